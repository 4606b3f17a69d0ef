/*
 * Glide model loader for MediaStore video Uris that returns a frame through ThumbFetcher's video
 * fetcher, keyed by the Uri. It does so only for thumbnail-sized requests whose TARGET_FRAME
 * option is -1, and every other request gets null load data. handles accepts only MediaStore Uris
 * with a "video" path segment, which are the ones ImageUriLoader rejects.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import app.cache.key.ObjectKey;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

public class VideoUriLoader implements ModelLoader<Uri, InputStream> {
   public final Context appContext;

   public VideoUriLoader(Context context) {
      appContext = context.getApplicationContext();
   }

   @Override
   public ModelLoader.LoadData<InputStream> buildLoadData(Uri model,
         int width, int height, Options options) {
      if (MediaStoreUtil.isThumbnailSize(width, height)) {
         // The null check comes before the comparison because unboxing a null Long would throw. A
         // null value or any frame other than -1, such as 1000000, returns null even at thumbnail
         // size.
         Long option = options.get(VideoDecoder.TARGET_FRAME);
         if (option != null && option == -1L) {
            return new ModelLoader.LoadData<>(new ObjectKey(model),
                  ThumbFetcher.buildVideoFetcher(appContext, model));
         }
      }
      return null;
   }

   @Override
   public boolean handles(Uri model) {
      return MediaStoreUtil.isMediaStoreUri(model)
            && model.getPathSegments().contains("video");
   }

   public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
      public final Context context;

      public Factory(Context context) {
         this.context = context;
      }

      @Override
      public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
         return new VideoUriLoader(context);
      }

      @Override
      public void teardown() {
      }
   }
}
