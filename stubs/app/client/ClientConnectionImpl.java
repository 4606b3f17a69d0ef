// Stand-in for the vendor client SDK's connection to its capability service. There is no such
// service on this host, so the connection is local: connect() succeeds, and each queued request is
// answered with success (message 1, code 0) on its own looper.
package app.client;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import core.ConnectionResult;
import settings.ClientSettings;

public final class ClientConnectionImpl implements ClientConnection {
    public final Context context;
    public final Api api;
    public final ClientSettings settings;
    public final Api.ClientRequirement client = new BaseClient();
    private final List<ClientRequest<?>> queued = new ArrayList<>();
    private ConnectionResult result;
    private boolean connected;

    public ClientConnectionImpl(Context context, Api api, Api.ApiOptions options, ClientSettings settings) {
        this.context = context;
        this.api = api;
        this.settings = settings;
    }

    @Override
    public void connect() {
        List<ClientRequest<?>> waiting;
        synchronized (this) {
            connected = true;
            result = new ConnectionResult(0);
            waiting = new ArrayList<>(queued);
            queued.clear();
        }
        for (ClientRequest<?> request : waiting) {
            answer(request);
        }
    }

    @Override
    public synchronized void disconnect() {
        connected = false;
    }

    @Override
    public synchronized boolean isConnected() {
        return connected;
    }

    @Override
    public void connectWithCallbacks(ConnectionCallbacks callbacks, Handler handler) {
        MessageHandler messages = new MessageHandler(handler.getLooper(), new ClientNotifier(handler.getLooper()));
        messages.callbacks = callbacks;
        connect();
        messages.sendEmptyMessage(isConnected() ? 100 : 101);
    }

    @Override
    public synchronized ConnectionResult getConnectionResult() {
        return result;
    }

    @Override
    public <T> void enqueue(ClientRequest<T> request) {
        synchronized (this) {
            if (!connected) {
                queued.add(request);
                return;
            }
        }
        answer(request);
    }

    private static void answer(ClientRequest<?> request) {
        Message message = request.handler.obtainMessage(1);
        message.arg1 = 0;
        request.handler.sendMessage(message);
    }
}
