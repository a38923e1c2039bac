/*
 * Groups concurrent requests by their tag-key text so that only the first one for a key runs the
 * loading pipeline. The others wait in a shared list, and ResultStage or ErrorAction later answers
 * all of them at once and removes the entry.
 */
package com.bytedance.sdk.component.ci.stage;

import com.bytedance.sdk.component.ci.image.ImageRequest;
import com.common.decrypt_string;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RequestQueueStage extends Stage {
  @Override
  public void process(ImageRequest request) {
    String tagKey = request.getTagKeyValueText();
    Map<String, List<ImageRequest>> pendingRequests = request.getEngine().getPendingRequests();
    List<ImageRequest> list;
    // The map is locked for the get-or-create step, so two requests for the same key end up
    // sharing one list.
    synchronized (pendingRequests) {
      list = pendingRequests.get(tagKey);
      if (list == null) {
        list = new LinkedList<>();
        pendingRequests.put(tagKey, list);
      }
    }
    synchronized (list) {
      list.add(request);
      pendingRequests.put(tagKey, list);
      // Only the first request for a key continues. For example, a second request finds a list of
      // size 2, is just added, and waits for the first request's result.
      if (list.size() <= 1) {
        request.enqueue(new CacheTypeDispatchStage());
      }
    }
  }

  @Override
  public String getName() {
    return decrypt_string.decrypt(new int[] {
            50578, 241, 250, 247, 241, 249, 205, 246, 231, 226, 254, 251, 241, 243, 230, 247
    });
  }
}
