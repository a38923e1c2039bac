/*
 * Checks the engine's byte cache for the request's tag key. A hit goes to ByteArrayStage, and a
 * miss moves on to CacheLookupStage.
 */
package com.bytedance.sdk.component.ci.stage;

import com.bytedance.sdk.component.ci.image.ImageRequest;
import com.common.decrypt_string;

public class DiskCacheStage extends Stage {

  @Override
  public void process(ImageRequest request) {
    byte[] bytes = request.getEngine().getByteCache(request.getDiskCache()).get(request.getTagKey());
    if (bytes == null) {
      request.enqueue(new CacheLookupStage());
    } else {
      // The null engine marks these bytes as local, so a decode failure later falls back to the
      // network.
      request.enqueue(new ByteArrayStage(bytes, null));
    }
  }

  @Override
  public String getName() {
    return decrypt_string.decrypt(new int[] {
            47951, 61, 46, 56, 16, 44, 46, 44, 39, 42
    });
  }
}
