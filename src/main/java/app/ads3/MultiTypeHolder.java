/*
 * Holds three untyped slots whose meaning depends on which constructor filled them. Each interface
 * method assumes the slots hold the types of one role. Type 1 reads samples: onPrepare must run
 * before writeSample, because it stores the time source in secondary and the track output in
 * tertiary. Type 2's onFailure marks the engine slot failed under its lock, releases the load
 * request and may report a failure event. Types 6 and 7 serve dispatch and type 5 serves attach.
 * Type 0 wraps a custom-template ad. buildEngine reads primary as a parent component and
 * getResponseContent reads it as a request.
 */
package app.ads3;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.exoplayer2.C;
import com.google.android.gms.internal.ads.AdConfiguration;
import com.google.android.gms.internal.ads.AdResponseContent;
import com.google.android.gms.internal.ads.Assertions;
import com.google.android.gms.internal.ads.INativeAdImage;
import com.google.android.gms.internal.ads.INativeCustomTemplateAd;
import com.google.android.gms.internal.ads.JsEngineSlot;
import com.google.android.gms.internal.ads.NativeAdImageProxy;
import com.google.android.gms.internal.ads.SignalCallback;
import com.google.android.gms.internal.ads.TrackOutput;

import java.util.ArrayList;
import java.util.List;

import formats.NativeAdData;
import inject.Checks;
import util.EngineLog;

// The type field selects which of the implemented roles this instance serves.
public final class MultiTypeHolder implements SampleReader, FailureListener, NativeAdData.NativeAdLoadCallback, ListenerEvent {
    /**
     * Set once by each constructor; only dispatch reads it.
     */
    public final int type;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Type 1: primary holds a format whose sample MIME type is the given string.
     */
    public MultiTypeHolder(String sampleMimeType) { type = 1;
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = sampleMimeType;
        primary = new Format(builder);
    }
    public MultiTypeHolder(QueryRequest request, AdConfiguration info, String adapterClassName) {
        this.type = 4;
        this.primary = request;
        this.secondary = info;
        // A null adapter class name falls back to the AdMob adapter class name.
        this.tertiary = adapterClassName == null ? "com.google.ads.mediation.admob.AdMobAdapter" : adapterClassName;
    }
    /**
     * Type 0: wraps a native custom-template ad and collects its images into secondary.
     */
    public MultiTypeHolder(INativeCustomTemplateAd ad) {
        this.type = 0;
        this.secondary = new ArrayList();
        this.primary = ad;
        try {
            // Read over binder; on RemoteException the ID becomes an empty string, so tertiary is
            // not left null.
            this.tertiary = ad.getCustomTemplateId();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            this.tertiary = "";
        }
        // A RemoteException partway through keeps the images already added.
        try {
            for (Object next : ad.getImages()) {
                INativeAdImage image = null;
                // Only IBinder entries become images; other objects are skipped.
                if (next instanceof IBinder) {
                    IBinder iBinder = (IBinder) next;
                    if (iBinder != null) {
                        // Uses the local implementation when the binder has one, otherwise wraps
                        // the binder in a proxy.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        image = queryLocalInterface instanceof INativeAdImage ? (INativeAdImage) queryLocalInterface : new NativeAdImageProxy(iBinder);
                    }
                }
                if (image != null) {
                    ((List) this.secondary).add(new AdImage(image));
                }
            }
        } catch (RemoteException e2) {
            AdLogger.error("", e2);
        }
    }
    /**
     * Type 2 slots as read by onFailure: load request in primary, event in secondary, engine slot
     * in tertiary.
     */
    public MultiTypeHolder(JsEngineSlot engineState, LoadRequest loadRequest, ProtoEvent event) {
        this.type = 2;
        this.tertiary = engineState;
        this.primary=loadRequest;
        this.secondary=event;
    }

    /**
     * Type 5: attach passes tertiary first and secondary last.
     */
    public MultiTypeHolder(NativeAdDispatcher dispatcher, String templateId, String source) {
        this.type = 5;
        this.primary = dispatcher;
        this.tertiary = templateId;
        this.secondary = source;
    }

    /**
     * Type 6 for dispatch.
     */
    public MultiTypeHolder(Packet packet, LoadInfo info, SignalCallback details) {
        this.type = 6;
        this.primary = packet;
        this.secondary = info;
        this.tertiary = details;
    }

    /**
     * Type 7: dispatch forwards these three slots unchanged to onFormatChanged.
     */
    public MultiTypeHolder(Packet packet, Format format, ReuseEvaluation evaluation) {
        this.type = 7;
        this.primary = packet;
        this.secondary = format;
        this.tertiary = evaluation;
    }

    public MultiTypeHolder(ParentComponent component) { this.type = 3;
        this.primary = component;
    }

    public ChildComponent buildEngine() {
        // Needs a Context in secondary and a String in tertiary, besides the parent component in
        // primary.
        Checks.requireSet((Context) this.secondary, Context.class);
        return new ChildComponent((ParentComponent) this.primary, (Context) this.secondary, (String) this.tertiary);
    }

    public AdResponseContent getResponseContent() {
        return (AdResponseContent) ((QueryRequest) this.primary).response.content;
    }

    @Override
    public void writeSample(ParsableBuffer sample) {
        // secondary is set by onPrepare, so this fails if onPrepare has not run.
        Assertions.checkStateNotNull((TimeOffsetSource) secondary);
        TimeOffsetSource source = (TimeOffsetSource) secondary;
        long timeUs;
        // The last sample time and the timestamp offset are read under the source's lock so they
        // stay consistent.
        synchronized (source) {
            long last = source.lastSampleTimeUs;
            // Example: last = 1,000,000 and offset = 500 give timeUs = 1,000,500. When last is
            // unset, the source's first sample time is used.
            timeUs = last != C.TIME_UNSET ? last + source.timestampOffsetUs : source.firstSampleTimeUs();
        }
        long offsetUs = ((TimeOffsetSource) secondary).currentOffsetUs();
        // The sample is skipped entirely when either time is unknown.
        if (timeUs != C.TIME_UNSET && offsetUs != C.TIME_UNSET) {
            Format format = (Format) primary;
            // The format is sent again only when the offset changed. Updating primary means the
            // next sample compares against the new value.
            if (offsetUs != format.subsampleOffsetUs) {
                FormatBuilder builder = new FormatBuilder(format);
                builder.subsampleOffsetUs = offsetUs;
                Format updated = new Format(builder);
                primary = updated;
                ((TrackOutput) tertiary).format(updated);
            }
            // The whole remaining buffer becomes one key-frame sample at offset 0 with no
            // encryption data.
            int size = sample.bytesLeft();
            ((TrackOutput) tertiary).sampleData(sample, size);
            ((TrackOutput) tertiary).sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, size, 0, null);
        }
    }

    @Override
    public void onPrepare(TimeOffsetSource source, TrackOutputFactory extractorOutput, TrackIds positionHolder) {
        // Type 1 role: stores the source and opens a metadata track, whose format comes from primary.
        secondary = source;
        // A new ID is generated before the track ID is read.
        positionHolder.generateNewId();
        tertiary = extractorOutput.track(positionHolder.getTrackId(), C.TRACK_TYPE_METADATA);
        ((TrackOutput) tertiary).format((Format) primary);
    }

    @Override
    public void onFailure() {
        // The state change, the release and the report all happen under the slot's lock.
        synchronized (((JsEngineSlot) tertiary).lock) {
            ((JsEngineSlot) tertiary).state = 1;
            EngineLog.debug("Failed loading new engine. Marking new engine destroyable.");
            ((LoadRequest) primary).release();
            // Reports only when the flag is on and a reporter exists; the event is marked
            // unsuccessful before it is built.
            if ((Boolean) Flags.engineFailureReporting.get()) {
                EventReporter reporter = ((JsEngineSlot) tertiary).reporter;
                if (reporter != null) {
                    ProtoEvent event = (ProtoEvent) secondary;
                    event.setSuccess(false);
                    reporter.report(event.build());
                }
            }
        }
    }

    @Override
    public void dispatch(Object m) {
        switch (type) {
        case 6:
            PlaybackListener listener = (PlaybackListener) m;
            return;
        default:
            // Every type other than 6 reaches here and forwards the slots as packet, format and
            // reuse evaluation.
            Packet packet = (Packet) this.primary;
            Format format = (Format) this.secondary;
            ReuseEvaluation evaluation = (ReuseEvaluation) this.tertiary;
            ((PlaybackListener) m).onFormatChanged(packet, format, evaluation);
            return;
        }
    }

    /**
     * Type 5: delivers the ad data with the template ID from tertiary and the source string from
     * secondary.
     */
    @Override
    public void attach(NativeAdData nativeAdData) {
        ((NativeAdDispatcher) primary).deliver((String) tertiary, nativeAdData, (String) secondary);
    }
}
