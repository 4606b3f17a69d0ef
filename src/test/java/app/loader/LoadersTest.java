/*
 * Checks the app's Glide model loaders. HttpUrlLoader reuses equal URLs through a ModelCache, and
 * UrlLoader converts a URL to a GlideUrl. The MediaStore image and video URI loaders decide which
 * URIs and request sizes they serve.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import app.cache.key.ObjectKey;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Uri image = Uri.parse("content://media/external/images/media/7");
    private final Uri video = Uri.parse("content://media/external/video/media/7");

    @Test
    public void httpLoaderReusesTheFirstEqualUrl() {
        HttpUrlLoader loader = new HttpUrlLoader(new ModelCache<GlideUrl, GlideUrl>(10));
        GlideUrl first = new GlideUrl("http://127.0.0.1/a.png");
        GlideUrl second = new GlideUrl("http://127.0.0.1/a.png");
        ModelLoader.LoadData<InputStream> one = loader.buildLoadData(first, 100, 100, new Options());
        ModelLoader.LoadData<InputStream> two = loader.buildLoadData(second, 300, 200, new Options());
        assertSame(first, one.sourceKey);
        // The second URL is equal to the first and requested at another size, yet it maps to the
        // first instance, so both loads share one source key.
        assertSame(first, two.sourceKey);
        assertTrue(two.fetcher instanceof HttpUrlFetcher);
        assertTrue(loader.handles(second));
    }

    @Test
    public void urlLoaderHandsAGlideUrlToItsDelegate() throws Exception {
        // Built with no cache, the loader still turns a java.net.URL into a GlideUrl for its
        // delegate.
        UrlLoader loader = new UrlLoader(new HttpUrlLoader(null));
        ModelLoader.LoadData<InputStream> data =
                loader.buildLoadData(new URL("http://127.0.0.1/b.jpg"), 10, 10, new Options());
        // GlideUrl equality follows the URL text, so a fresh instance matches.
        assertEquals(new GlideUrl("http://127.0.0.1/b.jpg"), data.sourceKey);
    }

    @Test
    public void mediaStoreLoadersSplitImagesAndVideos() {
        ImageUriLoader images = new ImageUriLoader(context);
        VideoUriLoader videos = new VideoUriLoader(context);
        assertTrue(images.handles(image));
        assertFalse(images.handles(video));
        assertTrue(videos.handles(video));
        assertFalse(videos.handles(image));
        // Each loader takes only its own kind of media content URI; an http URI with an images
        // path is refused.
        assertFalse(images.handles(Uri.parse("http://127.0.0.1/images/1")));
    }

    @Test
    public void mediaStoreLoadersServeOnlyThumbnailSizes() {
        // A 512 by 384 request is served by a MediaStore thumbnail fetcher keyed by the URI
        // itself, while 1024 by 768 yields null.
        ModelLoader.LoadData<InputStream> data = new ImageUriLoader(context).buildLoadData(image, 512, 384, new Options());
        assertEquals(new ObjectKey(image), data.sourceKey);
        assertTrue(data.fetcher instanceof ThumbFetcher);
        assertNull(new ImageUriLoader(context).buildLoadData(image, 1024, 768, new Options()));

        assertTrue(new VideoUriLoader(context).buildLoadData(video, 96, 96, new Options()).fetcher instanceof ThumbFetcher);
        // Asking for a particular frame through VideoDecoder.TARGET_FRAME turns the video loader
        // away, even at thumbnail size.
        Options frame = new Options().set(VideoDecoder.TARGET_FRAME, 5000L);
        assertNull(new VideoUriLoader(context).buildLoadData(video, 96, 96, frame));
    }
}
