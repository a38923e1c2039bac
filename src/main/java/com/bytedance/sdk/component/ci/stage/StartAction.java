/*
 * Entry stage of the pipeline. When the request has no tag text yet, it uses the engine's
 * KeyGenerator2 to set both the tag (buildKey) and the tag key (baseKey). It then hands the
 * request to RequestQueueStage.
 */
package com.bytedance.sdk.component.ci.stage;

import android.text.TextUtils;

import com.bytedance.sdk.component.imageloader.KeyGenerator2;
import com.bytedance.sdk.component.ci.image.ImageRequest;
import com.common.decrypt_string;

public class StartAction extends Stage {

  @Override
  public void process(final ImageRequest request) {
    // Keys are computed only when the tag text is empty, so a preset tag is kept as it is.
    if (TextUtils.isEmpty(request.getTagText())) {
      KeyGenerator2 keyGenerator = request.getEngine().getKeyGenerator();
      String tag = keyGenerator.buildKey(request);
      request.setTag2(tag);
      String tagKey = keyGenerator.baseKey(request);
      request.setTagKey(tagKey);
    }
    request.enqueue(new RequestQueueStage());
  }

  @Override
  public String getName() {
    return decrypt_string.decrypt(new int[] {
            38989, 42, 40, 35, 40, 63, 44, 57, 40, 18, 38, 40, 52
    });
  }
}
