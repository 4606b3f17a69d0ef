/*
 * Packs one of seventeen deferred actions into a Runnable so it can be handed to an executor or
 * handler and run later. Each constructor sets kind to its own value from 0 to 16 and stores its
 * three inputs in target, argument and extra. The types in those fields depend on kind. run()
 * switches on kind, casts the three fields back and performs that one action. The actions include
 * forwarding events, loading stored preferences, replaying lifecycle callbacks, delivering request
 * responses, rejecting late loads, starting measurement, updating offline ping rows, chaining
 * timed mediation loads, queuing analytics events and posting asset pack updates.
 */
package app.ads.dispatch;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.AdConfiguration;
import com.google.android.gms.internal.ads.AdapterCallback;
import com.google.android.gms.internal.ads.AdapterConnectionHolder;
import com.google.android.gms.internal.ads.AnalyticsCollector;
import com.google.android.gms.internal.ads.EventForwarder;
import com.google.android.gms.internal.ads.EventSinkForwarder;
import com.google.android.gms.internal.ads.Futures;
import com.google.android.gms.internal.ads.IMeasurementManager;
import com.google.android.gms.internal.ads.ImmutableList;
import com.google.android.gms.internal.ads.JsEngineSlot;
import com.google.android.gms.internal.ads.MeasurementBufferWrapper;
import com.google.android.gms.internal.ads.MeasurementManagerProxy;
import com.google.android.gms.internal.ads.MediationLoadCallback;
import com.google.android.gms.internal.ads.RemoteAdapter;
import com.google.android.gms.internal.ads.Request;
import com.google.android.gms.internal.ads.Response;
import com.google.android.gms.internal.ads.SignalCallback;
import com.google.android.gms.internal.ads.Util;
import com.google.android.gms.internal.ads.VideoInputFormatChangedEvent;
import com.google.android.play.core.assetpacks.AssetPackState;

import app.assetpack.AsyncGate;
import app.assetpack.AssetPackStorage;
import app.assetpack.AssetPackHolder;

import app.lifecycle.ActivityLifecycleState;
import app.lifecycle.FragmentLifecycleState;

import app.ads3.AdContext;
import app.ads3.AdLogger;
import app.ads3.AdType;
import app.ads3.AdWebView;
import app.ads3.AppSettings;
import app.ads3.AsyncExecutor;
import app.ads3.BinderRequest;
import app.ads3.ChannelSession;
import app.ads3.ContextHolder;
import app.ads3.Constants;
import app.ads3.Dispatcher;
import app.ads3.ErrorListener;
import app.ads3.EventCallback;
import app.ads3.EventSink;
import app.ads3.FlagKey;
import app.ads3.Format;
import app.ads3.Future;
import app.ads3.IndexedList;
import app.ads3.KeyConfig;
import app.ads3.LoadCallback;
import app.ads3.LoadRequest;
import app.ads3.LoaderFactory;
import app.ads3.MultiTypeHolder;
import app.ads3.OfflinePings;
import app.ads3.Packet;
import app.ads3.PingRecord;
import app.ads3.PreloadHolder;
import app.ads3.ProtoEvent;
import app.ads3.QueryRequest;
import app.ads3.RemoteFailure;
import app.ads3.RequestError;
import app.ads3.ResourceList;
import app.ads3.ResultHolder;
import app.ads3.Scheduler;
import app.ads3.Session;
import app.ads3.SessionHolder;
import app.ads3.SessionListener;
import app.ads3.SignalSource;
import app.ads3.SlotConfig;
import app.ads3.SlotHolder;
import app.ads3.SlotSpec;
import app.ads3.TaskExecutor;
import app.ads3.TimeoutTask;
import app.ads3.Version;

import app.ads.flags.FlagStore;

import app.analytics.MeasurementBuffer;

import app.measurement.AnalyticsSession;

import app.proto.ProtoFactory;

import app.task.GateRequest;

import app.util.ChainedFutureCallback;
import app.util.Logger;
import app.util.PostTask;

import app.wrapper.BinderWrapper;

import java.util.AbstractCollection;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Only the constructors set it, to 0 through 16, and the value 16
     * is handled by the default branch.
     */
    public final int kind;
    /**
     * Main object of the action, cast back in run() to the type its constructor took. For kind 8
     * it holds the event data string instead.
     */
    public final Object target;
    /**
     * Second input of the action. Its type depends on kind, and for kind 1 it is the fixed
     * preferences file name.
     */
    public final Object argument;
    /**
     * Third input of the action. For some kinds it is a callback that may be null.
     */
    public final Object extra;

    /**
     * Kind 0: run() sends eventName and params to the holder's eventSink. The sink is read when
     * the task runs, so a sink attached after construction still gets the event.
     */
    public DispatchTask(ListenerHolder listenerHolder, String eventName, Map params) {
        this.kind = 0;
        this.target = listenerHolder;
        this.argument = eventName;
        this.extra = params;
    }

    /**
     * Kind 1: the preferences file name is fixed to "admob" here rather than passed in. run()
     * loads that file into prefsStore.
     */
    public DispatchTask(com.google.android.gms.ads.internal.util.PreferencesStore prefsStore, Context context) {
        this.kind = 1;
        this.target = prefsStore;
        this.extra = context;
        this.argument = "admob";
    }

    /**
     * Kind 2: run() replays lifecycleCallback from onCreate up to onDestroy, based on the state's
     * lifecycleState at run time. The tag selects the callback's entry in the saved bundle.
     */
    public DispatchTask(ActivityLifecycleState activityLifecycleState, LifecycleCallback lifecycleCallback, String tag) {
        this.kind = 2;
        this.extra = activityLifecycleState;
        this.target = lifecycleCallback;
        this.argument = tag;
    }

    /**
     * Kind 3: the same replay as kind 2, driven by a fragment's lifecycle state.
     */
    public DispatchTask(FragmentLifecycleState fragmentLifecycleState, LifecycleCallback lifecycleCallback, String tag) {
        this.kind = 3;
        this.extra = fragmentLifecycleState;
        this.target = lifecycleCallback;
        this.argument = tag;
    }

    /**
     * Kind 4: runnable may be null. If it is set, it runs after the request has been finished or
     * marked intermediate.
     */
    public DispatchTask(Request pendingRequest, Response response, Runnable runnable) {
        this.kind = 4;
        this.target = pendingRequest;
        this.argument = response;
        this.extra = runnable;
    }

    /**
     * Kind 5: run() rejects request only if it is still pending, holding lockOwner's lock.
     */
    public DispatchTask(JsEngineSlot lockOwner, LoadRequest request, LoadCallback loadCallback) {
        this.kind = 5;
        this.target = lockOwner;
        this.argument = request;
        this.extra = loadCallback;
    }

    /**
     * Kind 6: measurementId is used only if this task is the one that creates the shared
     * AnalyticsSession.
     */
    public DispatchTask(ContextHolder contextHolder, Context context, String measurementId) {
        this.kind = 6;
        this.target = contextHolder;
        this.extra = context;
        this.argument = measurementId;
    }

    /**
     * Kind 7: requestKey names the entry that is recorded as failed if the adapter callback
     * throws.
     */
    public DispatchTask(AdapterConnectionHolder connectionHolder, AdapterCallback adapterCallback, String requestKey) {
        this.kind = 7;
        this.target = connectionHolder;
        this.extra = adapterCallback;
        this.argument = requestKey;
    }

    /**
     * Note the swap: the second string goes into target, and case 8 passes argument then target,
     * so the call keeps eventName before eventData.
     */
    public DispatchTask(AdWebView adWebView, String eventName, String eventData) {
        this.kind = 8;
        this.extra = adWebView;
        this.argument = eventName;
        this.target = eventData;
    }

    /**
     * Kind 9: queryId selects the offline ping rows to update before pingRecord's pings are sent.
     */
    public DispatchTask(SQLiteDatabase database, String queryId, PingRecord pingRecord) {
        this.kind = 9;
        this.target = database;
        this.argument = queryId;
        this.extra = pingRecord;
    }

    /**
     * Kind 10: requestConfig supplies both the load configuration and the timeout that run()
     * applies to that load.
     */
    public DispatchTask(LoaderFactory loaderFactory, QueryRequest queryRequest, AdConfiguration requestConfig) {
        this.kind = 10;
        this.target = loaderFactory;
        this.argument = queryRequest;
        this.extra = requestConfig;
    }

    /**
     * Kind 11: eventCallback may be null, in which case run() reports the event itself.
     */
    public DispatchTask(ResultHolder resultHolder, String resultKey, EventCallback eventCallback) {
        this.kind = 11;
        this.target = resultHolder;
        this.argument = resultKey;
        this.extra = eventCallback;
    }

    /**
     * Kind 12: slotSpec becomes the requested spec only if resourceList has items when run()
     * executes.
     */
    public DispatchTask(PreloadHolder preloadHolder, ResourceList resourceList, SlotSpec slotSpec) {
        this.kind = 12;
        this.target = preloadHolder;
        this.argument = resourceList;
        this.extra = slotSpec;
    }

    /**
     * Kind 13: format and the listener are queued as a MultiTypeHolder event on the analytics
     * collector of the session's owner.
     */
    public DispatchTask(Session session, Format format, SessionListener sessionListener) {
        this.kind = 13;
        this.target = session;
        this.argument = format;
        this.extra = sessionListener;
    }

    /**
     * Kind 14: signalSource collects using binderRequest's source and options and reports to
     * signalCallback.
     */
    public DispatchTask(BinderRequest binderRequest, SignalSource signalSource, SignalCallback signalCallback) {
        this.kind = 14;
        this.target = binderRequest;
        this.argument = signalSource;
        this.extra = signalCallback;
    }

    /**
     * Kind 15: like kind 13, but the queued event is a VideoInputFormatChangedEvent.
     */
    public DispatchTask(ChannelSession channelSession, Format format, SessionListener sessionListener) {
        this.kind = 15;
        this.target = channelSession;
        this.argument = format;
        this.extra = sessionListener;
    }

    /**
     * Kind 16: handled by the default branch of run(), which posts assetPackState only if the gate
     * accepts the bundle.
     */
    public DispatchTask(AssetPackHolder assetPackHolder, Bundle bundle, AssetPackState assetPackState) {
        this.kind = 16;
        this.target = assetPackHolder;
        this.argument = bundle;
        this.extra = assetPackState;
    }

    @Override
    public final void run() {
        // Each case casts the fields back in the slots its matching constructor filled, so a case
        // can only read what that constructor stored.
        switch (this.kind) {
            case 0:
                ListenerHolder listenerHolder = (ListenerHolder) this.target;
                String eventName = (String) this.argument;
                Map params = (Map) this.extra;
                EventSink eventSink = listenerHolder.eventSink;
                // With no sink attached, the event is dropped without error.
                if (eventSink == null) {
                    return;
                }
                eventSink.onEvent(eventName, params);
                return;
            case 1:
                com.google.android.gms.ads.internal.util.PreferencesStore prefsStore = (com.google.android.gms.ads.internal.util.PreferencesStore) this.target;
                Context context = (Context) this.extra;
                String prefsName = (String) this.argument;
                // Preferences are read and the editor created outside the lock, so only the field
                // assignments below are serialized against other users of prefsStore.lock.
                Objects.requireNonNull(prefsStore);
                // Mode 0 is Context.MODE_PRIVATE. prefsName is always "admob", set by the kind 1
                // constructor.
                SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                synchronized (prefsStore.lock) {
                    prefsStore.preferences = sharedPreferences;
                    prefsStore.editor = edit;
                    if (Build.VERSION.SDK_INT >= 23) {
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                    }
                    // Each read passes the field's current value as the default, so a key missing
                    // from the file leaves that field unchanged. For example, with no "use_https"
                    // entry, useHttps keeps whatever it held before.
                    prefsStore.useHttps = prefsStore.preferences.getBoolean("use_https", prefsStore.useHttps);
                    prefsStore.contentUrlOptedOut = prefsStore.preferences.getBoolean("content_url_opted_out", prefsStore.contentUrlOptedOut);
                    prefsStore.contentUrlHashes = prefsStore.preferences.getString("content_url_hashes", prefsStore.contentUrlHashes);
                    prefsStore.gadIdless = prefsStore.preferences.getBoolean("gad_idless", prefsStore.gadIdless);
                    prefsStore.contentVerticalOptedOut = prefsStore.preferences.getBoolean("content_vertical_opted_out", prefsStore.contentVerticalOptedOut);
                    prefsStore.contentVerticalHashes = prefsStore.preferences.getString("content_vertical_hashes", prefsStore.contentVerticalHashes);
                    prefsStore.versionCode = prefsStore.preferences.getInt("version_code", prefsStore.versionCode);
                    // AppSettings is rebuilt from two keys, each falling back to the matching part
                    // of the previous AppSettings. prefsStore.appSettings must therefore be
                    // non-null before this runs.
                    prefsStore.appSettings = new AppSettings(prefsStore.preferences.getString("app_settings_json", prefsStore.appSettings.json), prefsStore.preferences.getLong("app_settings_last_update_ms", prefsStore.appSettings.lastUpdateMs));
                    prefsStore.appLastBackgroundTimeMs = prefsStore.preferences.getLong("app_last_background_time_ms", prefsStore.appLastBackgroundTimeMs);
                    prefsStore.requestInSessionCount = prefsStore.preferences.getInt("request_in_session_count", prefsStore.requestInSessionCount);
                    prefsStore.firstAdRequestTimeMs = prefsStore.preferences.getLong("first_ad_req_time_ms", prefsStore.firstAdRequestTimeMs);
                    prefsStore.neverPoolSlots = prefsStore.preferences.getStringSet("never_pool_slots", prefsStore.neverPoolSlots);
                    prefsStore.displayCutout = prefsStore.preferences.getString("display_cutout", prefsStore.displayCutout);
                    prefsStore.appMeasurementNpa = prefsStore.preferences.getInt("app_measurement_npa", prefsStore.appMeasurementNpa);
                    prefsStore.sdAppMeasureNpa = prefsStore.preferences.getInt("sd_app_measure_npa", prefsStore.sdAppMeasureNpa);
                    prefsStore.sdAppMeasureNpaTs = prefsStore.preferences.getLong("sd_app_measure_npa_ts", prefsStore.sdAppMeasureNpaTs);
                    prefsStore.inspectorInfo = prefsStore.preferences.getString("inspector_info", prefsStore.inspectorInfo);
                    prefsStore.linkedDevice = prefsStore.preferences.getBoolean("linked_device", prefsStore.linkedDevice);
                    prefsStore.linkedAdUnit = prefsStore.preferences.getString("linked_ad_unit", prefsStore.linkedAdUnit);
                    prefsStore.gdprApplies = prefsStore.preferences.getString("IABTCF_gdprApplies", prefsStore.gdprApplies);
                    prefsStore.purposeConsents = prefsStore.preferences.getString("IABTCF_PurposeConsents", prefsStore.purposeConsents);
                    prefsStore.tcString = prefsStore.preferences.getString("IABTCF_TCString", prefsStore.tcString);
                    prefsStore.hasConsentForCookies = prefsStore.preferences.getInt("gad_has_consent_for_cookies", prefsStore.hasConsentForCookies);
                    try {
                        // A missing key parses as an empty object; a malformed stored value leaves
                        // nativeAdvancedSettings as it was and only logs.
                        prefsStore.nativeAdvancedSettings = new JSONObject(prefsStore.preferences.getString("native_advanced_settings", "{}"));
                    } catch (JSONException e2) {
                        AdLogger.warn("Could not convert native advanced settings to json object", e2);
                    }
                    // markLoaded runs last and still inside the lock, so whatever it signals
                    // happens only after every field above is set.
                    prefsStore.markLoaded();
                }
                return;
            case 2:
                // lifecycleState is checked against rising thresholds, replaying each callback the
                // component has already passed. For example, state 3 gives onCreate, onStart and
                // onResume and then stops, while state 5 also calls onStop and onDestroy.
                if (((ActivityLifecycleState) this.extra).lifecycleState > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) this.target;
                    Bundle bundle = ((ActivityLifecycleState) this.extra).savedState;
                    // The saved state bundle may be null. Otherwise the callback gets only the
                    // sub-bundle stored under its tag, which is null if no such entry exists.
                    lifecycleCallback.onCreate(bundle != null ? bundle.getBundle((String) this.argument) : null);
                }
                if (((ActivityLifecycleState) this.extra).lifecycleState >= 2) {
                    ((LifecycleCallback) this.target).onStart();
                }
                if (((ActivityLifecycleState) this.extra).lifecycleState >= 3) {
                    ((LifecycleCallback) this.target).onResume();
                }
                if (((ActivityLifecycleState) this.extra).lifecycleState >= 4) {
                    ((LifecycleCallback) this.target).onStop();
                }
                // Below 5 the replay ends here without onDestroy.
                if (((ActivityLifecycleState) this.extra).lifecycleState < 5) {
                    return;
                }
                ((LifecycleCallback) this.target).onDestroy();
                return;
            case 3:
                // Same threshold replay as case 2, read from the fragment's state.
                if (((FragmentLifecycleState) this.extra).lifecycleState > 0) {
                    LifecycleCallback lifecycleCallback2 = (LifecycleCallback) this.target;
                    Bundle bundle2 = ((FragmentLifecycleState) this.extra).savedState;
                    lifecycleCallback2.onCreate(bundle2 != null ? bundle2.getBundle((String) this.argument) : null);
                }
                if (((FragmentLifecycleState) this.extra).lifecycleState >= 2) {
                    ((LifecycleCallback) this.target).onStart();
                }
                if (((FragmentLifecycleState) this.extra).lifecycleState >= 3) {
                    ((LifecycleCallback) this.target).onResume();
                }
                if (((FragmentLifecycleState) this.extra).lifecycleState >= 4) {
                    ((LifecycleCallback) this.target).onStop();
                }
                if (((FragmentLifecycleState) this.extra).lifecycleState < 5) {
                    return;
                }
                ((LifecycleCallback) this.target).onDestroy();
                return;
            case 4:
                ((Request) this.target).isCanceled();
                Request pendingRequest = (Request) this.target;
                Response response = (Response) this.argument;
                Object error = response.error;
                // A null error means success and the result is delivered; otherwise the error
                // listener is read under its lock, then called outside it so the listener can't
                // block other users of the lock.
                if (error == null) {
                    pendingRequest.deliverResponse(response.result);
                } else {
                    ErrorListener errorListener;
                    synchronized (pendingRequest.lock) {
                        errorListener = pendingRequest.errorListener;
                    }
                    if (errorListener != null) {
                        errorListener.onError((RequestError) error);
                    }
                }
                // An intermediate response only adds a marker and leaves the request open for a
                // later response. A final one finishes the request with "done".
                if (((Response) this.argument).intermediate) {
                    ((Request) this.target).addMarker("intermediate-response");
                } else {
                    ((Request) this.target).finish("done");
                }
                // The extra runnable, if present, runs only after the finish or marker step.
                Runnable runnable = (Runnable) this.extra;
                if (runnable == null) {
                    return;
                }
                runnable.run();
                return;
            case 5:
                JsEngineSlot lockOwner = (JsEngineSlot) this.target;
                LoadRequest request = (LoadRequest) this.argument;
                LoadCallback loadCallback = (LoadCallback) this.extra;
                Object lock = lockOwner.lock;
                synchronized (lock) {
                    // Status -1 or 1 means the load already settled, so only a still-pending
                    // request is rejected; the check and reject share lockOwner.lock so a late
                    // arrival can't slip between them.
                    if (request.getStatus() != -1 && request.getStatus() != 1) {
                        // The timeout task receives loadCallback and is handed to the background
                        // executor rather than called here, and the warning is logged while the
                        // lock is still held.
                        request.reject();
                        TaskExecutor executor = Scheduler.backgroundExecutor;
                        TimeoutTask timeoutTask = new TimeoutTask(loadCallback, 0);
                        ((AsyncExecutor) executor).execute(timeoutTask);
                        Logger.warn("Could not receive loaded message in a timely manner. Rejecting.");
                    }
                }
                return;
            case 6:
                Context measurementContext = (Context) this.extra;
                String measurementId = (String) this.argument;
                // KeyConfig is initialized with the context before either flag is read from
                // FlagStore.
                KeyConfig.initialize(measurementContext);
                Bundle measurementParams = new Bundle();
                FlagKey measurementFlag = KeyConfig.measurementEnabled;
                FlagStore flagStore = FlagStore.instance;
                // Both flag values are unboxed from the reader and feed the Bundle that is passed
                // to the session constructor.
                measurementParams.putBoolean("measurementEnabled", (Boolean) flagStore.reader.read(measurementFlag));
                FlagKey flagKey = KeyConfig.storageDenied;
                // When storage is denied, both the ad and analytics storage entries are set to
                // "denied". Otherwise neither key is present in the Bundle.
                if ((Boolean) flagStore.reader.read(flagKey)) {
                    measurementParams.putString("ad_storage", "denied");
                    measurementParams.putString("analytics_storage", "denied");
                }
                Objects.requireNonNull(measurementContext, "null reference");
                // Double-checked creation: only the first task to reach this point builds the
                // shared session. measurementId and measurementParams from later tasks are not
                // used.
                if (AnalyticsSession.instance == null) {
                    synchronized (AnalyticsSession.class) {
                        if (AnalyticsSession.instance == null) {
                            AnalyticsSession.instance = new AnalyticsSession(measurementContext, "FA-Ads", "am", measurementId, measurementParams);
                        }
                    }
                }
                MeasurementBuffer measurementBuffer = AnalyticsSession.instance.measurementBuffer;
                try {
                    IMeasurementManager measurementManager = null;
                    // Failures while loading the module or looking up the binder are reported as RemoteFailure.
                    try {
                        DynamiteModule module;
                        try {
                            module = DynamiteModule.load(measurementContext, DynamiteModule.PREFER_REMOTE, "com.google.android.gms.ads.dynamite");
                        } catch (Exception loadFailure) {
                            throw new RemoteFailure(loadFailure);
                        }
                        IBinder binder = module.instantiate("com.google.android.gms.ads.measurement.DynamiteMeasurementManager");
                        int versionCode = Version.code;
                        if (binder != null) {
                            // A binder in this process returns its interface directly. Otherwise
                            // calls go through a MeasurementManagerProxy that wraps the binder.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
                            measurementManager = localInterface instanceof IMeasurementManager ? (IMeasurementManager) localInterface : new MeasurementManagerProxy(binder);
                        }
                    } catch (Exception lookupFailure) {
                        throw new RemoteFailure(lookupFailure);
                    }
                    // If the module returned no binder, measurementManager stays null, and this
                    // call throws a NullPointerException that is logged below like the remote
                    // failures.
                    measurementManager.initialize(new BinderWrapper<>(measurementContext), new MeasurementBufferWrapper(measurementBuffer));
                } catch (RemoteFailure failure) {
                    // All three failure types are logged with the same message and swallowed, so
                    // the task returns normally.
                    AdLogger.error("#007 Could not call remote method.", failure);
                } catch (NullPointerException nullPointer) {
                    AdLogger.error("#007 Could not call remote method.", nullPointer);
                } catch (RemoteException remoteException) {
                    AdLogger.error("#007 Could not call remote method.", remoteException);
                }
                return;
            case 7:
                AdapterConnectionHolder connectionHolder = (AdapterConnectionHolder) this.target;
                AdapterCallback adapterCallback = (AdapterCallback) this.extra;
                String requestKey = (String) this.argument;
                // The adapter is called only when the holder currently has one. With none, nothing
                // is called or recorded.
                if (connectionHolder.adapter.get() != null) {
                    try {
                        adapterCallback.onAdapterConnected((RemoteAdapter) connectionHolder.adapter.get());
                    } catch (Exception callFailure) {
                        // Any exception from the callback is recorded as a false result for
                        // requestKey instead of propagating out of run().
                        connectionHolder.recordResult(requestKey, false);
                    }
                }
                return;
            case 8:
                // The forwarder is read when the task runs. A web view without one drops the
                // event.
                EventForwarder forwarder = ((AdWebView) this.extra).eventForwarder;
                if (forwarder == null) {
                    return;
                }
                ((EventSinkForwarder) forwarder).forward((String) this.argument, (String) this.target);
                return;
            case 9:
                SQLiteDatabase database = (SQLiteDatabase) this.target;
                String queryId = (String) this.argument;
                PingRecord pingRecord = (PingRecord) this.extra;
                int schemaVersion = OfflinePings.version;
                ContentValues contentValues = new ContentValues();
                // Every buffered row for queryId gets event_state 1 before the pings are sent.
                // queryId is bound as a selection argument, not inserted into the SQL text.
                contentValues.put("event_state", (Integer) 1);
                database.update("offline_buffered_pings", contentValues, "gws_query_id = ?", new String[]{queryId});
                // Sending uses the same database, so it sees the rows already updated above.
                OfflinePings.sendPings(database, pingRecord);
                return;
            case 10:
                LoaderFactory loaderFactory = (LoaderFactory) this.target;
                QueryRequest queryRequest = (QueryRequest) this.argument;
                AdConfiguration requestConfig = (AdConfiguration) this.extra;
                // Wraps the load so it fails after requestConfig.loadTimeoutSeconds, timed on
                // loaderFactory.executor; the completion is delivered on taskRunner.
                Future timedFuture = Futures.withTimeout(loaderFactory.loader.loadAsync(queryRequest, requestConfig), requestConfig.loadTimeoutSeconds, TimeUnit.SECONDS, loaderFactory.executor);
                TaskExecutor callbackExecutor = loaderFactory.taskRunner;
                MediationLoadCallback completion = new MediationLoadCallback(loaderFactory);
                // ChainedFutureCallback passes the timed future's outcome, whether a result or a
                // timeout failure, to MediationLoadCallback on taskRunner.
                timedFuture.addListener(new ChainedFutureCallback(timedFuture, completion), callbackExecutor);
                return;
            case 11:
                ResultHolder resultHolder = (ResultHolder) this.target;
                String resultKey = (String) this.argument;
                EventCallback eventCallback = (EventCallback) this.extra;
                // The event is created from the holder's context with code 14, started, and then
                // given the mapped result for resultKey.
                ProtoEvent protoEvent = ProtoFactory.create(resultHolder.context, 14);
                protoEvent.start();
                protoEvent.setResult(resultHolder.resultMapper.map(resultKey));
                // With no callback, the event is built and reported here. With one, the callback
                // receives the unbuilt event and is completed right away.
                if (eventCallback == null) {
                    resultHolder.reporter.report(protoEvent.build());
                    return;
                } else {
                    eventCallback.attach(protoEvent);
                    eventCallback.complete();
                    return;
                }
            case 12:
                PreloadHolder preloadHolder = (PreloadHolder) this.target;
                ResourceList resourceList = (ResourceList) this.argument;
                SlotSpec slotSpec = (SlotSpec) this.extra;
                SlotHolder slotHolder = preloadHolder.slotHolder;
                AbstractCollection items = resourceList.items();
                AnalyticsCollector slotController = (AnalyticsCollector) slotHolder;
                SlotConfig slotConfig = slotController.mediaPeriodQueueTracker;
                AdContext adContext = slotController.player;
                Objects.requireNonNull(adContext);
                Objects.requireNonNull(slotConfig);
                // candidates is always replaced, even by an empty list. primary and requested
                // change only when the list has items, so an empty list keeps the earlier values.
                slotConfig.candidates = ImmutableList.copyOf(items);
                if (!items.isEmpty()) {
                    // The first item becomes primary. For example, items [a, b] give primary a and
                    // requested slotSpec.
                    slotConfig.primary = (SlotSpec) ((IndexedList) items).get(0);
                    // This null check runs only for a non-empty list, so a null slotSpec with an
                    // empty list passes through.
                    Objects.requireNonNull(slotSpec);
                    slotConfig.requested = slotSpec;
                }
                // An existing selection is kept. Only when none exists is one chosen from the
                // candidates, the primary spec and adType.
                if (((SlotSpec) slotConfig.selected) == null) {
                    slotConfig.selected = SlotConfig.select(adContext, (ImmutableList) slotConfig.candidates, (SlotSpec) slotConfig.primary, (AdType) slotConfig.adType);
                }
                // Runs on every path, pushing the context's current snapshot into the config just
                // updated.
                slotConfig.update(adContext.snapshot());
                return;
            case 13:
                Session session = (Session) this.target;
                Format format = (Format) this.argument;
                SessionListener sessionListener = (SessionListener) this.extra;
                Objects.requireNonNull(session);
                int sdkVersion = Constants.sdkVersion;
                SessionHolder sessionHolder = (SessionHolder) session.owner;
                int typeId = Util.SDK_INT;
                Objects.requireNonNull(sessionHolder.adComponent);
                AnalyticsCollector controller = (AnalyticsCollector) sessionHolder.adComponent.analyticsCollector;
                // One packet serves both as the stored event time under 1009 and inside the queued
                // holder, so both refer to the same packet.
                Packet packet = controller.generatePlayingMediaPeriodEventTime();
                MultiTypeHolder multiTypeHolder = new MultiTypeHolder(packet, format, sessionListener);
                // The time is stored under the same id used for register(), keeping the time and
                // the queued event paired.
                controller.eventTimes.put(1009, packet);
                Dispatcher dispatcher = controller.listeners;
                dispatcher.register(1009, multiTypeHolder);
                dispatcher.dispatch();
                return;
            case 14:
                BinderRequest binderRequest = (BinderRequest) this.target;
                ((SignalSource) this.argument).collect(binderRequest.source, binderRequest.options, (SignalCallback) this.extra);
                return;
            case 15:
                ChannelSession channelSession = (ChannelSession) this.target;
                Format format2 = (Format) this.argument;
                SessionListener sessionListener2 = (SessionListener) this.extra;
                Objects.requireNonNull(channelSession);
                int sdkVersion2 = Constants.sdkVersion;
                SessionHolder sessionHolder2 = (SessionHolder) channelSession.owner;
                int typeId2 = Util.SDK_INT;
                Objects.requireNonNull(sessionHolder2.adComponent);
                AnalyticsCollector controller2 = (AnalyticsCollector) sessionHolder2.adComponent.analyticsCollector;
                // Same sequence as case 13, with id 1017 and a VideoInputFormatChangedEvent as the
                // queued entry.
                Packet packet2 = controller2.generatePlayingMediaPeriodEventTime();
                VideoInputFormatChangedEvent channelTask = new VideoInputFormatChangedEvent(packet2, format2, sessionListener2);
                controller2.eventTimes.put(1017, packet2);
                Dispatcher dispatcher2 = controller2.listeners;
                dispatcher2.register(1017, channelTask);
                dispatcher2.dispatch();
                return;
            default:
                // Reached only for kind 16, the one constructor value not matched above.
                AssetPackHolder assetPackHolder = (AssetPackHolder) this.target;
                Bundle packBundle = (Bundle) this.argument;
                AssetPackState assetPackState = (AssetPackState) this.extra;
                AsyncGate asyncGate = assetPackHolder.gate;
                // The gate decides from the bundle whether to act. Only on true is the state
                // posted to the handler and storage told of the update; otherwise the task does
                // nothing.
                if ((Boolean) asyncGate.call(new GateRequest(asyncGate, packBundle))) {
                    // notifyUpdated is called after the PostTask has been queued on the handler.
                    assetPackHolder.handler.post(new PostTask(assetPackHolder, assetPackState));
                    ((AssetPackStorage) assetPackHolder.storageProvider.get()).notifyUpdated();
                    return;
                }
                return;
        }
    }
}
