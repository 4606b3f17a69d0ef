/*
 * Glide model loader for java.net.URL. It wraps each URL in a GlideUrl and hands the request to
 * the GlideUrl-to-InputStream loader supplied by the MultiModelLoaderFactory, passing size and
 * options unchanged.
 */
package app.loader;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class UrlLoader implements ModelLoader<URL, InputStream> {
   public final ModelLoader<GlideUrl, InputStream> urlLoader;

   public UrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
      this.urlLoader = urlLoader;
   }

   @Override
   public ModelLoader.LoadData<InputStream> buildLoadData(URL model,
         int width, int height, Options options) {
      return urlLoader.buildLoadData(new GlideUrl(model), width, height, options);
   }

   @Override
   public boolean handles(URL model) {
      return true;
   }

   public static class Factory implements ModelLoaderFactory<URL, InputStream> {
      @Override
      public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
         // The delegate is looked up when the factory builds the loader, so it is whatever the
         // registry holds for GlideUrl to InputStream at that moment, possibly several loaders
         // combined.
         return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
      }

      @Override
      public void teardown() {
      }
   }
}
