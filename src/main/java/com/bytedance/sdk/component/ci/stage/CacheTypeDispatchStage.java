/*
 * Picks the first lookup stage for a request from its DiskCache flags: a memory-limited cache
 * starts with the bitmap lookup, a disk-limited cache starts with the byte store lookup, and
 * anything else goes straight to the network.
 */
package com.bytedance.sdk.component.ci.stage;

import com.bytedance.sdk.component.imageloader.DiskCache;
import com.bytedance.sdk.component.ci.image.ImageRequest;
import com.common.decrypt_string;

public class CacheTypeDispatchStage extends Stage {
  @Override
  public void process(ImageRequest request) {
    DiskCache diskCache = request.getDiskCache();
    // Without a DiskCache no cache is consulted at all.
    if (diskCache == null) {
      request.enqueue(new NetworkFetchStage());
      return;
    }
    // The memory flag is checked first, so a cache that is both memory- and disk-limited starts at
    // MemoryBitmapStage.
    if (diskCache.isMemoryLimited()) {
      request.enqueue(new MemoryBitmapStage());
    } else if (diskCache.isDiskLimited()) {
      request.enqueue(new CacheLookupStage());
    } else {
      request.enqueue(new NetworkFetchStage());
    }
  }

  @Override
  public String getName() {
    return decrypt_string.decrypt(new int[] {
            18734, 77, 79, 77, 70, 75, 113, 94, 65, 66, 71, 77, 87
    });
  }
}
