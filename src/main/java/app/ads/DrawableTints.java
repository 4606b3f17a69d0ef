/*
 * Resolves a colour resource id through the activity's resources and tints the given drawable with
 * it; putting the drawable on a view is left to the caller.
 */
package app.ads;

import android.app.Activity;
import android.graphics.drawable.Drawable;

public final class DrawableTints {

    public static void tintWithColorRes(Activity activity, int color, Drawable buttonBackgroundCompat) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(buttonBackgroundCompat, activity.getResources().getColor(color));
    }
}
