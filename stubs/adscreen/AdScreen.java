// Stand-in for the full screen that the ad networks put up when an interstitial, app-open or Unity
// ad is shown: a plain full-screen dialog with the word "Ad". On the main looper it shows (and the
// ad's "shown" callback runs), then it closes (and the ad's "dismissed" callback runs).
package adscreen;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdScreen extends Dialog {

    private AdScreen(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Ad");
        setContentView(text);
    }

    public static void show(Context context, Runnable shown, Runnable dismissed) {
        AdScreen screen = new AdScreen(context);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            screen.show();
            shown.run();
        });
        // Closes at once; real ads wait until the user closes them.
        handler.post(() -> {
            screen.dismiss();
            dismissed.run();
        });
    }
}
