// Stand-in for Google Mobile Ads' internal MediaContent implementation (s6.x_2); a() is its video controller.
package s6;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.g_2;

public class x_2 implements MediaContent {
    private final g_2 videoController = new g_2();

    public g_2 a() {
        return videoController;
    }
}
