/*
 * Base client whose constructor sets the logging flags from a system setting, creates the shared
 * ApiManager on its own handler thread the first time, and registers one connection per client key
 * before posting message 0 with this client to the manager's handler. requestConnect and
 * registerListener find that connection by the Api's client key in the static
 * ApiManager.connections map. Once ConnectionCleanup has moved it to
 * ApiManager.pendingConnections, requestConnect does nothing and registerListener fails each new
 * request at once with the stored error code. Clients built while a key is registered share its
 * connection.
 */
package app.client;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import log.Logger;
import settings.ClientSettings;
import status.StatusCodes;
import task.Task;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Base class for API clients that connect through the shared {@link ApiManager}.
 *
 * @param <O> Api options of the {@link Api}.
 */
public abstract class ApiClient<O extends Api.ApiOptions, R extends ApiClient> {

    public Context context;

    public Api<O> api;

    public O options;

    public ClientSettings clientSettings;

    public ApiManager apiManager;

    public ApiClient(final Context context,
                     final Api<O> api,
                     O options,
                     ClientSettings clientSettings) {

        // The Api must be non-null because its client key is read below for every map lookup.
        Preconditions.checkNotNull(api, "Api must not be null.");

        // The application context is what gets passed on to the ApiManager, which is static and so
        // outlives any single client.
        this.context = context.getApplicationContext();
        if (this.context != null) {
            // The log switch is read from the system settings.
            int logSwitch = Settings.System.getInt(this.context.getContentResolver(), "log_switch_type", 0);
            // Any non-zero setting turns logging on, and debug output is on when either logging or
            // the debug tag flag is set.
            Logger.sIsLogOn = logSwitch != 0;
            Logger.sIsDebug = Logger.sIsLogOn || Logger.sIsDebugTagOn;
            Log.i("OcsBase", "AFLog, sIsLogOn = " + Logger.sIsLogOn + ", sIsDebugTagOn = " + Logger.sIsDebugTagOn);
        }

        this.api = api;
        // The given options are not kept.
        this.options = null;
        this.clientSettings = clientSettings;

        Context appContext = this.context;
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check keeps two threads that both saw null from each creating a manager.
        if (ApiManager.instance == null) {
            synchronized (ApiManager.class) {
                if (ApiManager.instance == null) {
                    HandlerThread thread = new HandlerThread("ColorApiManager", 9);
                    thread.start();
                    ApiManager.instance = new ApiManager<>(appContext, thread.getLooper());
                }
            }
        }
        ApiManager manager = ApiManager.instance;
        apiManager = manager;
        ClientSettings settings = this.clientSettings;
        // Settings are checked only after the manager exists, so a null here still leaves the
        // shared manager created.
        Preconditions.checkNotNull(settings, "clientsettings not be null");
        // A new connection is made only when none is active for this key; otherwise the existing
        // one is reused and no connect message is posted.
        if (!ApiManager.connections.containsKey(this.api.getClientKey())) {
            Logger.debug("ColorApiManager", "addColorClient");
            ClientConnectionImpl connection = new ClientConnectionImpl(manager.context, this.api, this.options, settings);
            ConnectionCleanup cleanup = new ConnectionCleanup(manager, this, connection);
            // The cleanup callback is attached only when the connection produced a client, and
            // that client must be a BaseClient for the cast to succeed.
            Api.ClientRequirement client = connection.client;
            if (client != null) {
                ((BaseClient) client).clientCallback = cleanup;
            }
            Logger.verbose("TAG", "getClientKey " + this.api.getClientKey());
            // The key is registered before the message is posted, so the handler can already find
            // the connection when it handles message 0.
            ApiManager.connections.put(this.api.getClientKey(), connection);
            Logger.debug("ColorApiManager", "handlerConnect");
            Message message = manager.handler.obtainMessage();
            message.what = 0;
            message.obj = this;
            manager.handler.sendMessage(message);
        }
    }

    /**
     * 请求连接
     * @return ApiClient
     */
    public R requestConnect(final ConnectionCallbacks callbacks) {

        // 这里是我们真正往下发请求的地方，确认建立连接的时候，会回调callbacks里面的方法

        Handler handler = new Handler(Looper.getMainLooper());
        // Nothing happens unless the key has an active connection, and in that case the callbacks
        // are never called.
        ApiManager manager = apiManager;
        if (ApiManager.connections.containsKey(this.api.getClientKey())) {
            ClientConnection connection = ApiManager.connections.get(this.api.getClientKey());
            if (connection != null) {
                boolean connected;
                // If already connected, success is reported by posting to a CallbackHandler on the
                // main looper; otherwise the connection connects and reports through the callbacks
                // using the main-looper handler.
                if (ApiManager.connections.containsKey(this.api.getClientKey())) {
                    ClientConnection current = ApiManager.connections.get(this.api.getClientKey());
                    connected = current != null && current.isConnected();
                } else {
                    connected = false;
                }
                if (connected) {
                    new CallbackHandler(manager, handler.getLooper(), callbacks).sendEmptyMessage(0);
                } else {
                    connection.connectWithCallbacks(callbacks, handler);
                }
            }
        }
        // The unchecked cast to R lets subclasses chain calls.
        return (R) this;
    }

    /**
     * Queues a request on the connection of this client. If the connection has already been
     * moved to the pending connections, the failure listener is told its error code at once.
     *
     * @param looper The looper on which the listeners are called.
     * @param successListener A listener that will be notified upon success.
     * @param failureListener A listener that will be notified upon failure.
     * @param <TResult> The type of the response data.
     */
    public <TResult> Task<TResult> registerListener(Looper looper, ClientRequest.SuccessListener<TResult> successListener, ClientRequest.FailureListener<TResult> failureListener) {
        if (Logger.sIsDebug) {
            Log.d("OcsBase", "color doRegisterListener");
        }
        // The task is returned in every case, even when the key is in neither map and no listener
        // is ever called.
        Task<TResult> task = new Task<>();
        ClientRequest<TResult> request =
                new ClientRequest<>(looper, task, successListener, failureListener);
        Logger.debug("ColorApiManager", "addQueue " + getClass().getSimpleName());
        if (ApiManager.connections.containsKey(this.api.getClientKey())) {
            ClientConnection connection = ApiManager.connections.get(this.api.getClientKey());
            if (connection != null) {
                connection.enqueue(request);
            }
        } else if (ApiManager.pendingConnections.containsKey(this.api.getClientKey())) {
            // For a pending connection the error code comes from its ConnectionResult, or -1 if
            // none is recorded, and only the failure listener is called, directly on the calling
            // thread rather than on the given looper.
            ClientConnection connection = ApiManager.pendingConnections.get(this.api.getClientKey());
            if (connection != null && request.failureListener != null) {
                int errorCode;
                if (connection.getConnectionResult() != null) {
                    errorCode = connection.getConnectionResult().errorCode;
                } else {
                    errorCode = -1;
                }
                request.failureListener.onError(request.task, errorCode, StatusCodes.getStatusMessage(errorCode));
            }
        }
        return task;
    }

}
