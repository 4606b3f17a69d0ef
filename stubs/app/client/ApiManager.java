// Stand-in for the vendor client SDK's API manager: active and pending connections by client key,
// and a handler thread where message 0 (obj = the client) connects that client's connection.
package app.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiManager<T> {
    public static volatile ApiManager instance;
    public static final Map<Api.ClientKey<?>, ClientConnection> connections = new ConcurrentHashMap<>();
    public static final Map<Api.ClientKey<?>, ClientConnection> pendingConnections = new ConcurrentHashMap<>();

    public final Context context;
    public final Handler handler;

    public ApiManager(Context context, Looper looper) {
        this.context = context;
        this.handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    ClientConnection connection = connections.get(((ApiClient) msg.obj).api.getClientKey());
                    if (connection != null) {
                        connection.connect();
                    }
                }
            }
        };
    }
}
