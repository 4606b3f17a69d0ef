// Stand-in for the vendor client SDK's notifier handler told of connection outcomes (message 5).
package app.client;

import android.os.Handler;
import android.os.Looper;

public class ClientNotifier extends Handler {
    public ClientNotifier(Looper looper) {
        super(looper);
    }
}
