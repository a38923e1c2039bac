/*
 * Final stage for a failed request: it stores an ErrorResponse on the request and reports the
 * code, message and cause to listeners. It uses the same pending-request map that
 * RequestQueueStage fills, so every request waiting on the same key receives the error at once.
 */
package com.bytedance.sdk.component.ci.stage;

import com.bytedance.sdk.component.imageloader.ImageListener;
import com.bytedance.sdk.component.ci.image.ErrorResponse;
import com.bytedance.sdk.component.ci.image.ImageRequest;
import com.common.decrypt_string;

import java.util.List;
import java.util.Map;

public class ErrorAction extends Stage {

  private int code;
  private String message;
  private Throwable cause;

  public ErrorAction(int code, String message, Throwable cause) {
    this.code = code;
    this.message = message;
    this.cause = cause;
  }

  /**
   * Skips requests that have no listener.
   */
  private void notifyCallback(ImageRequest request) {
    ImageListener listener = request.getListener();
    if (listener != null) {
      listener.onError(code, message, cause);
    }
  }

  @Override
  public void process(ImageRequest request) {
    ErrorResponse response = new ErrorResponse(code, message, cause);
    // The response is recorded on this request even when the error is delivered to other waiting
    // requests.
    request.setTask(response);
    String tagKey = request.getTagKeyValueText();
    Map<String, List<ImageRequest>> pendingRequests = request.getEngine().getPendingRequests();
    List<ImageRequest> list = pendingRequests.get(tagKey);
    // With no pending list for the key, only this request is told.
    if (list == null) {
      notifyCallback(request);
    } else {
      // Every waiting request is notified, including this one, since RequestQueueStage added it to
      // the list. The entry is then cleared and removed so that a later request for the same key
      // starts a new load.
      synchronized (list) {
        for (ImageRequest mr : list) {
          notifyCallback(mr);
        }
        list.clear();
        pendingRequests.remove(tagKey);
      }
    }
  }

  @Override
  public String getName() {
    return decrypt_string.decrypt(new int[] {
            19053, 11, 12, 4, 1, 8, 9
    });
  }
}
