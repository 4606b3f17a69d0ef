/*
 * Handler that forwards connection outcome messages to the notifier: what 100 first calls the
 * optional callbacks' onConnectionSucceed, while 101 is only forwarded.
 */
package app.client;

import android.os.Looper;
import android.os.Message;
import core.BaseHandler;
import log.Logger;

/**
 * Handler for receiving messages.
 */
public class MessageHandler extends BaseHandler {

    public final String TAG = MessageHandler.class.getSimpleName();

    /**
     * Left null unless set from outside, in which case case 100 skips the callback and only
     * forwards.
     */
    public ConnectionCallbacks callbacks;
    /**
     * Notify whether connection success or not.
     */
    public ClientNotifier notifier;

    public MessageHandler(Looper looper, ClientNotifier notifier) {
        super(looper);
        this.notifier = notifier;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        Logger.debug(TAG, "business handler what " + what);
        // Both results are passed on to the notifier as message 5.
        switch (what) {
            case 100:
                if (this.callbacks != null) {
                    callbacks.onConnectionSucceed();
                }
                // 向订阅者发送通知
                Message connectionSucceedMessage = Message.obtain();
                connectionSucceedMessage.what = 5;
                notifier.sendMessage(connectionSucceedMessage);
                break;
            case 101:
                Message connectionFailMessage = Message.obtain();
                connectionFailMessage.what = 5;
                notifier.sendMessage(connectionFailMessage);
                break;
            // Any other code is only logged.
            default:
                break;
        }
    }
}
