/*
 * Delivers a loaded value to the listener of the request and of every other request waiting on the
 * same key, then clears that key's pending entry. deliver adjusts the value to the scale mode:
 * mode 3 requires raw bytes, and mode 2 decodes byte arrays into a bitmap. It then builds the
 * response with the network headers, if there are any, and the cacheable flag.
 */
package com.bytedance.sdk.component.ci.stage;

import com.bytedance.sdk.component.ci.Engine;
import com.bytedance.sdk.component.imageloader.ImageListener;
import com.bytedance.sdk.component.ci.image.ImageRequest;
import com.bytedance.sdk.component.ci.image.ResponseBuilder;
import com.common.decrypt_string;

import java.util.List;
import java.util.Map;

public class ResultStage<T> extends Stage {

  private T value;
  private Engine engine;
  /**
   * Passed to ResponseBuilder.build. Callers set it from ByteSniffer's animation check or to
   * false.
   */
  private boolean cacheable;
  /**
   * May be null, for example when the value is a bitmap from memory. deliver then fills it from
   * the byte cache and keeps it for the waiting requests that follow.
   */
  private byte[] bytes;

  public ResultStage(T value, byte[] bytes, Engine engine, boolean cacheable) {
    this.value = value;
    this.engine = engine;
    this.cacheable = cacheable;
    this.bytes = bytes;
  }

  /**
   * Headers exist only when the value came from a network response.
   */
  private Map<String, String> getHeaders() {
    if (engine != null) {
      return engine.getRequestHeaders();
    }
    return null;
  }

  @Override
  public void process(ImageRequest request) {
    String tagKey = request.getTagKeyValueText();
    Map<String, List<ImageRequest>> pendingRequests = request.getEngine().getPendingRequests();
    List<ImageRequest> list = pendingRequests.get(tagKey);
    // With no pending list, only this request receives the value.
    if (list == null) {
      deliver(request);
    } else {
      // Each waiting request is served under the list's lock, and the key is then removed so that
      // new requests start a fresh load.
      synchronized (list) {
        for (ImageRequest mr : list) {
          deliver(mr);
        }
        list.clear();
        pendingRequests.remove(tagKey);
      }
    }
  }

  private void deliver(ImageRequest request) {
    ImageListener listener = request.getListener();
    int scaleMode = request.getScaleMode();
    if (listener != null) {
      Object value = this.value;
      // Mode 3 wants raw bytes. It falls back to the byte cache by tag key, and if no byte array
      // can be found it reports error 2000 instead of a result.
      if (scaleMode == 3) {
        if (bytes == null) {
          bytes = request.getEngine().getByteCache(request.getDiskCache()).get(request.getTagKey());
        }
        value = bytes == null ? value : bytes;
        if (!(value instanceof byte[])) {
          String err = decrypt_string.decrypt(new int[] {
                  651, 237, 226, 229, 234, 231, 171, 239, 234, 255, 234, 171, 226, 248, 171, 229, 228, 255, 171, 249,
                  234, 252
          });
          listener.onError(2000, err,
                  new RuntimeException(err));
          return;
        }
      } else if (scaleMode == 2 && value instanceof byte[]) {
        try {
          value = request.getEngine().createDecoder(request).decode(((byte[]) value));
        } catch (Throwable e) {
          listener.onError(2000,
              decrypt_string.decrypt(
                      new int[] {
                              1875, 55, 54, 48, 60, 55, 54, 115, 53, 50, 58, 63, 54, 55
                      }),
            e);
          return;
        }
      }
      listener.onResult(new ResponseBuilder().build(request, value, getHeaders(), cacheable));
    }
  }

  @Override
  public String getName() {
    return decrypt_string.decrypt(new int[] {
            43801, 106, 108, 122, 122, 124, 106, 106
    });
  }
}
