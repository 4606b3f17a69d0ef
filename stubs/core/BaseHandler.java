// Stand-in for the vendor client SDK's base handler on a given looper.
package core;

import android.os.Handler;
import android.os.Looper;

public class BaseHandler extends Handler {
    public BaseHandler(Looper looper) {
        super(looper);
    }
}
