// Stand-in for Google Mobile Ads' internal remote call: sends the request over the connection and
// passes the answer (or failure) to the callback's future.
package tasks;

import java.util.concurrent.Callable;

import app.ads3.ConnectCallback;
import app.ads3.RemoteConnection;
import app.ads3.RemoteRequest;
import com.google.android.gms.internal.ads.RemoteCallCallback;

public final class RemoteCall implements Callable<Object> {
    public final ConnectCallback owner;
    public final RemoteConnection connection;
    public final RemoteRequest request;
    public final RemoteCallCallback callback;

    public RemoteCall(ConnectCallback owner, RemoteConnection connection, RemoteRequest request, RemoteCallCallback callback) {
        this.owner = owner;
        this.connection = connection;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public Object call() throws Exception {
        try {
            Object answer = connection.call(request);
            callback.result.set(answer);
            return answer;
        } catch (Exception e) {
            callback.result.setException(e);
            throw e;
        }
    }
}
