/*
 * Downloads the request's URL through the engine's HttpCaller and turns the response into the next
 * stage. A 200 response sends the body bytes to ByteArrayStage, stores them in the byte cache when
 * the DiskCache is memory-limited, and writes them to the ImageTask store on the engine's executor
 * when it is disk-limited. Any other status, or an exception, enqueues an ErrorAction.
 */
package com.bytedance.sdk.component.ci.stage;

import com.bytedance.sdk.component.imageloader.DiskCache;
import com.bytedance.sdk.component.imageloader.RequestInfo;
import com.bytedance.sdk.component.ci.Engine;
import com.bytedance.sdk.component.ci.HttpCaller;
import com.bytedance.sdk.component.ci.http.HttpRequest;
import com.bytedance.sdk.component.ci.image.ImageEngine;
import com.bytedance.sdk.component.ci.image.ImageRequest;
import com.common.decrypt_string;

public class NetworkFetchStage extends Stage {

  @Override
  public void process(ImageRequest request) {
    ImageEngine service = request.getEngine();
    HttpCaller caller = service.getHttpCaller();
    // The request is disabled before the network call is made.
    request.setEnabled(false);
    try {
      HttpRequest httpRequest = new HttpRequest(request.getUrl(), request.isSkipMemory(), request.isFadeIn(),request.getTransformer());
      // The returned Engine carries the status code, headers, body and message used below.
      Engine engine = caller.call(httpRequest);
      int code = engine.getStatusCode();
      request.setRequestInfo(new RequestInfo(engine.getHeaders()));
      // Only status 200 counts as success, so a 204 or 304 response goes to fail with the response
      // message.
      if (engine.getStatusCode() == 200) {
        byte[] result = (byte[]) engine.getBody();
        // Passing the response Engine means a decode failure becomes ErrorAction 1002 instead of
        // another fetch.
        request.enqueue(new ByteArrayStage(result, engine));
        String tagKey = request.getTagKey();
        DiskCache cache = request.getDiskCache();
        if (cache != null && cache.isMemoryLimited()) {
          service.getByteCache(request.getDiskCache()).put(tagKey, result);
        }
        // The disk write runs on the executor, so it may finish after the result has already been
        // delivered.
        service.getExecutor().submit(new Runnable() {
          @Override
          public void run() {
            if (cache != null && cache.isDiskLimited()) {
              service.getImageTask(request.getDiskCache()).put(tagKey, result);
            }
          }
        });
      } else {
        service.getLogger().log(String.valueOf(engine));
        Object body = engine.getBody();
        Throwable cause = null;
        // An error body that is a Throwable becomes the reported cause.
        if (body instanceof Throwable) {
          cause = (Throwable) body;
        }
        fail(code, engine.getMessage(), cause, request);
      }
    } catch (Throwable e) {
      // Any exception during the call or while handling the response is reported as code 1004.
      fail(1004,
              decrypt_string.decrypt(
                      new int[] {
                              56166, 8, 3, 18, 70, 20, 3, 23, 19, 3, 21, 18, 70, 0, 7, 15, 10, 3, 2, 71
                      }),
          e, request);
    }
  }

  private void fail(int statusCode, String message, Throwable e, ImageRequest request) {
    request.enqueue(new ErrorAction(statusCode, message, e));
  }

  @Override
  public String getName() {
    return decrypt_string.decrypt(new int[] {
            11233, 143, 132, 149, 190, 147, 132, 144, 148, 132, 146, 149
    });
  }
}
