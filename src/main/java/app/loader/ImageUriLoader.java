/*
 * Glide model loader for MediaStore image Uris that serves only thumbnail-sized requests. It reads
 * them through ThumbFetcher and keys them by the Uri itself; larger sizes get null load data. It
 * pairs with VideoUriLoader, which takes the MediaStore Uris that have a "video" path segment.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import app.cache.key.ObjectKey;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

public class ImageUriLoader implements ModelLoader<Uri, InputStream> {
   public final Context appContext;

   public ImageUriLoader(Context context) {
      // Keeps the application context rather than the one passed in, so a loader never holds on to
      // an Activity.
      appContext = context.getApplicationContext();
   }

   @Override
   public ModelLoader.LoadData<InputStream> buildLoadData(Uri model,
         int width, int height, Options options) {
      return MediaStoreUtil.isThumbnailSize(width, height)
            ? new ModelLoader.LoadData<>(new ObjectKey(model),
            ThumbFetcher.buildImageFetcher(appContext, model))
            : null;
   }

   @Override
   public boolean handles(Uri model) {
      return MediaStoreUtil.isMediaStoreUri(model)
            && !model.getPathSegments().contains("video");
   }

   public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
      public final Context context;

      public Factory(Context context) {
         this.context = context;
      }

      @Override
      public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
         return new ImageUriLoader(context);
      }

      @Override
      public void teardown() {
      }
   }
}
