/*
 * Checks that one click on DialogExitListener dismisses the dialog it was given and finishes the
 * activity it was given. A fresh View is clicked, which the listener accepts.
 */
package ads.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogExitListenerTest {

    @Test
    public void exitClickClosesDialogThenFinishesScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.show();

        new DialogExitListener(dialog, activity).onClick(new View(activity));

        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
