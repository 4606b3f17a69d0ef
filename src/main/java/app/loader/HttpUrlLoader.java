/*
 * Glide model loader that fetches GlideUrl images over HTTP with HttpUrlFetcher. The factory owns
 * one ModelCache shared by every loader it builds. buildLoadData swaps each incoming GlideUrl for
 * an equal one already cached, then reads the timeout from the request Options.
 */
package app.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class HttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {
   /**
    * A memory-only option, so it stays out of disk cache keys; when a request sets none,
    * options.get returns the default of 2500 milliseconds.
    */
   public static final Option<Integer> TIMEOUT_OPTION = Option.memory(
         "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
   public final ModelCache<GlideUrl, GlideUrl> cache;

   public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
      /**
       * Holds up to 500 URLs and is passed to each loader this factory builds, so all of those
       * loaders share it.
       */
      public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>(500L);

      @Override
      public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
         return new HttpUrlLoader(cache);
      }

      @Override
      public void teardown() {
      }
   }

   public HttpUrlLoader(ModelCache<GlideUrl, GlideUrl> cache) {
      this.cache = cache;
   }

   @Override
   public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model,
         int width, int height, Options options) {
      ModelCache<GlideUrl, GlideUrl> localCache = this.cache;
      if (localCache != null) {
         // The lookup ignores size by using 0 for width and height: requests for one URL at
         // 100x100 and 300x300 both get the instance that was stored first.
         GlideUrl cached = localCache.get(model, 0, 0);
         if (cached == null) {
            localCache.put(model, 0, 0, model);
         } else {
            model = cached;
         }
      }
      int timeout = options.get(TIMEOUT_OPTION);
      return new ModelLoader.LoadData<>(model, new HttpUrlFetcher(model, timeout));
   }

   @Override
   public boolean handles(GlideUrl model) {
      return true;
   }
}
