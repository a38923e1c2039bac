/*
 * Looks for a ready bitmap before any byte-level lookup. In scale modes 1 and 2 it checks the
 * engine's bitmap cache when caching is allowed and enabled, and the engine's bitmap sources
 * otherwise. A hit is returned directly through ResultStage. A miss, or any other mode, continues
 * to DiskCacheStage.
 */
package com.bytedance.sdk.component.ci.stage;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.ci.BitmapSource;
import com.bytedance.sdk.component.ci.image.ImageRequest;
import com.common.decrypt_string;

import java.util.Collection;

public class MemoryBitmapStage extends Stage {

  /**
   * Stops at the first source that returns a bitmap for the tag text, and returns null if the
   * collection is null or no source has one.
   */
  private Bitmap loadFromCollection(ImageRequest request) {
    Collection<BitmapSource> bitmapSources = request.getEngine().getBitmapSources();
    if (bitmapSources == null) {
      return null;
    }
    Bitmap localBitmap = null;
    for (BitmapSource bitmapSource : bitmapSources) {
      localBitmap = bitmapSource.load(request.getTagText());
      if (localBitmap != null) {
        break;
      }
    }
    return localBitmap;
  }

  private Bitmap loadFromCache(ImageRequest request) {
    return request.getEngine().getBitmapCache(request.getDiskCache()).get(request.getTagText());
  }

  @Override
  public void process(ImageRequest request) {
    Bitmap bitmap = null;
    int scaleMode = request.getScaleMode();
    // Only modes 1 and 2 can use a cached bitmap, so other modes always go on to DiskCacheStage.
    if (scaleMode == 2 || scaleMode == 1) {
      if (!request.isIgnoreCache() && request.getDiskCache().isEnabled()) {
        bitmap = loadFromCache(request);
      } else {
        bitmap = loadFromCollection(request);
      }
    }
    if (bitmap == null) {
      request.enqueue(new DiskCacheStage());
    } else {
      // No bytes or Engine exist here, so ResultStage sends no headers and, in mode 3, looks the
      // bytes up in the byte cache itself.
      request.enqueue(new ResultStage(bitmap, null, null,false));
    }
  }

  @Override
  public String getName() {
    return decrypt_string.decrypt(new int[] {
            19845, 232, 224, 232, 234, 247, 252, 218, 230, 228, 230, 237, 224
    });
  }
}
