package app.client;

import android.os.Looper;
import android.os.Message;
import core.BaseHandler;
import log.Logger;
import status.StatusCodes;
import task.Task;

/**
 * A request whose result is passed to its success or failure listener on the given looper.
 */
public class ClientRequest<T> {

    public int state;

    public final String TAG = ClientRequest.class.getSimpleName();

    public Looper looper;

    public Task<T> task;

    public SuccessListener<T> successListener;

    public FailureListener<T> failureListener;

    public RequestHandler handler;

    public ClientRequest(final Looper looper, final Task<T> task, final SuccessListener<T> successListener,
                         final FailureListener<T> failureListener) {

        this.looper = looper;
        this.task = task;
        this.successListener = successListener;
        this.failureListener = failureListener;
        // The handler is bound to the looper given here, so both listeners run on that looper's
        // thread.
        this.handler = new RequestHandler(this.looper);
    }

    /**
     * Listener that is told the error code and message of a failed request.
     *
     * @param <T> The response payload type.
     */
    public interface FailureListener<T> {

        void onError(final Task<T> task, final int errorCode, final String message);
    }

    public interface SuccessListener<T> {

        void onSuccess(Task<T> response);
    }

    /**
     * Handler for receiving messages.
     */
    public class RequestHandler extends BaseHandler {

        public RequestHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Only result messages are expected; arg1 holds the error code, 0 meaning success.
            boolean isResult = msg.what == 1;
            if (isResult) {
                final int errorCode = msg.arg1;
                Logger.error(TAG, "errorCode " + errorCode);
                // Nonzero codes go to the failure listener with their status text; a missing
                // listener drops the result without notice.
                if (errorCode != 0) {
                    if (failureListener != null) {
                        failureListener.onError(task, errorCode, StatusCodes.getStatusMessage(errorCode));
                    }
                } else {
                    if (successListener != null) {
                        Logger.debug(TAG, "notifier is not null ");
                        successListener.onSuccess(task);
                    }
                }
            } else {
                throw new IllegalArgumentException();
            }
        }
    }
}
