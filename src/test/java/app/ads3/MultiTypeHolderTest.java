/*
 * Tests three uses of MultiTypeHolder. Built from a custom template ad, it holds the template id
 * and the images it can obtain from binders. Built from a MIME type, it acts as a section reader
 * that opens a track on prepare and writes each sample to it with adjusted times. Built from a
 * packet, format and evaluation, it is an event that an EventQueue passes to a PlaybackListener's
 * onFormatChanged.
 */
package app.ads3;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.INativeAdImage;
import com.google.android.gms.internal.ads.INativeCustomTemplateAd;
import com.google.android.gms.internal.ads.NativeAdImageProxy;
import com.google.android.gms.internal.ads.TrackOutput;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {
    /**
     * The interface descriptor under which the local binder registers its image.
     */
    private static final String IMAGE = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";

    @Test
    public void nativeAdFutureGivesItsTemplateIdAndTheImagesThatAreBinders() {
        Binder local = new Binder();
        INativeAdImage localImage = () -> local;
        // After attachInterface, this binder hands back localImage for the descriptor instead of
        // being wrapped.
        local.attachInterface(localImage, IMAGE);
        Binder remote = new Binder();
        INativeCustomTemplateAd ad = new INativeCustomTemplateAd() {
            @Override public String getCustomTemplateId() { return "tmpl-7"; }
            // A mixed list: a binder with a local interface, a value that is not a binder, and a
            // plain binder.
            @Override public List getImages() { return asList(local, "not a binder", remote); }
        };

        MultiTypeHolder holder = new MultiTypeHolder(ad);

        assertEquals("tmpl-7", holder.tertiary);
        List<AdImage> images = (List<AdImage>) holder.secondary;
        // The string is skipped, which leaves two images.
        assertEquals(2, images.size());
        // The local binder gives back the registered image itself.
        assertSame(localImage, images.get(0).image);
        // The plain binder is wrapped in a NativeAdImageProxy around that same binder.
        assertSame(remote, ((NativeAdImageProxy) images.get(1).image).asBinder());
    }

    @Test
    public void aFailedTemplateIdReadLeavesAnEmptyString() {
        INativeCustomTemplateAd ad = new INativeCustomTemplateAd() {
            @Override public String getCustomTemplateId() throws RemoteException { throw new RemoteException("gone"); }
            @Override public List getImages() { return new ArrayList(); }
        };
        // The RemoteException is absorbed, so construction succeeds and the id is left empty.
        assertEquals("", new MultiTypeHolder(ad).tertiary);
    }

    @Test
    public void sectionReaderWritesSamplesAtAdjustedTimesAndRepushesTheFormatOnOffsetChange() {
        List<String> out = new ArrayList<>();
        TrackOutput track = new TrackOutput() {
            @Override public void format(Format format) { out.add(format.sampleMimeType + "@" + format.subsampleOffsetUs); }
            @Override public void sampleData(ParsableBuffer data, int length) { out.add("data " + length); }
            @Override public void sampleMetadata(long timeUs, int flags, int size, int offset, Object crypto) { out.add("sample " + timeUs + " " + flags); }
        };
        // The test observes these ids through the track factory as track 1 of type 5.
        TrackIds ids = new TrackIds(1, 1);
        // Timing that the reader consults for each sample.
        TimeOffsetSource timing = new TimeOffsetSource(1000, 50);
        MultiTypeHolder reader = new MultiTypeHolder("application/x-scte35");
        // The factory logs the id and type it is asked for and returns the recording track.
        reader.onPrepare(timing, (id, type) -> { out.add("track " + id + " type " + type); return track; }, ids);

        reader.writeSample(new ParsableBuffer(new byte[3]));
        timing.lastSampleTimeUs = 2000;
        // No format line is expected before this sample, since the offset stays at 50; the
        // expected first sample is at 1000, and after lastSampleTimeUs moves to 2000 the second is
        // at 2050.
        reader.writeSample(new ParsableBuffer(new byte[2]));

        // On prepare the format is pushed with an offset of Long.MAX_VALUE; the first write pushes
        // it again with an offset of 50 before writing its data.
        assertEquals(asList("track 1 type 5", "application/x-scte35@" + Long.MAX_VALUE,
                "application/x-scte35@50", "data 3", "sample 1000 1",
                "data 2", "sample 2050 1"), out);
    }

    @Test
    public void formatChangeEventsReachThePlaybackListener() {
        EventQueue queue = new EventQueue();
        List<Object> seen = new ArrayList<>();
        // The lambda collects each format delivered through onFormatChanged.
        queue.listeners.add((PlaybackListener) (packet, format, evaluation) -> seen.add(format));
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = "video/avc";
        Format format = new Format(builder);

        queue.register(1009, new MultiTypeHolder(new Packet(), format, new ReuseEvaluation()));
        // An event built from a LoadInfo delivers no format change, so only the first event shows
        // up.
        queue.register(1010, new MultiTypeHolder(new Packet(), new LoadInfo(), null));
        // Registered events reach listeners only when dispatch() runs.
        queue.dispatch();

        assertEquals(asList(format), seen);
    }
}
