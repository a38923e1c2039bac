/*
 * Looks up raw image bytes for the request's tag key and hands them to ByteArrayStage, or falls
 * back to NetworkFetchStage when nothing is found. When caching is allowed and the disk cache is
 * enabled, it reads the engine's ImageTask store. Otherwise it asks the engine's stream sources.
 */
package com.bytedance.sdk.component.ci.stage;

import com.bytedance.sdk.component.ci.ImageTask;
import com.bytedance.sdk.component.imageloader.StreamSource;
import com.bytedance.sdk.component.ci.image.ImageRequest;
import com.common.decrypt_string;

import java.util.Collection;

public class CacheLookupStage extends Stage {

  /**
   * Returns null when the engine has no ImageTask for this disk cache, and the caller then falls
   * back to the network.
   */
  private byte[] loadFromCache(ImageRequest request, String tagKey) {
    ImageTask localCache = request.getEngine().getImageTask(request.getDiskCache());
    if (localCache == null) {
      return null;
    }
    return (byte[]) localCache.get(tagKey);
  }

  @Override
  public void process(ImageRequest request) {
    String tagKey = request.getTagKey();
    byte[] data;
    // If the request ignores the cache or the disk cache is disabled, the ImageTask store is
    // skipped and the stream sources are consulted instead.
    if (!request.isIgnoreCache() && request.getDiskCache().isEnabled()) {
      data = loadFromCache(request, tagKey);
    } else {
      data = loadFromSources(request, tagKey);
    }
    if (data == null) {
      request.enqueue(new NetworkFetchStage());
    } else {
      // A null engine lets a later decode failure retry over the network. The bytes are also
      // copied into the byte cache so that DiskCacheStage finds them next time.
      request.enqueue(new ByteArrayStage(data, null));
      request.getEngine().getByteCache(request.getDiskCache()).put(tagKey, data);
    }
  }

  /**
   * The first source that returns non-null bytes wins, in the collection's iteration order. The
   * getImageTask result on the next line is not used.
   */
  private byte[] loadFromSources(ImageRequest request, String tagKey) {
    request.getEngine().getImageTask(request.getDiskCache());
    Collection<StreamSource> streamSources = request.getEngine().getStreamSources();
    if (streamSources == null) {
      return null;
    }
    for (StreamSource streamSource : streamSources) {
      byte[] data = (byte[]) streamSource.load(tagKey);
      if (data != null) {
        return data;
      }
    }
    return null;
  }

  @Override
  public String getName() {
    return decrypt_string.decrypt(new int[] {
            42138, 254, 243, 233, 241, 197, 249, 251, 249, 242, 255
    });
  }
}
