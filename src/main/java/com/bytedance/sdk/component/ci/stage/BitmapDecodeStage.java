/*
 * Decodes a byte array into a Bitmap for an image request and passes the outcome on by enqueuing
 * the next stage on the request. process gets a decoder from the request's engine and, when the
 * request has a transformer, reports status 10 before the decode and 11 after it. On success it
 * enqueues a ResultStage and then stores the bitmap in the bitmap cache under the request's tag
 * text. A null result or any Throwable goes through fail, which retries over the network when no
 * Engine was given and otherwise enqueues an ErrorAction with code 1002.
 */
package com.bytedance.sdk.component.ci.stage;

import android.graphics.Bitmap;

import com.bytedance.sdk.component.ci.Engine;
import com.bytedance.sdk.component.imageloader.ImageTransformer;
import com.bytedance.sdk.component.ci.image.ImageEngine;
import com.bytedance.sdk.component.ci.image.ImageRequest;
import com.bytedance.sdk.component.ci.image.decode.Decoder;
import com.common.decrypt_string;

public class BitmapDecodeStage extends Stage {
  /**
   * Raw bytes to decode; they are also handed to the ResultStage as its bytes.
   */
  private byte[] data;
  /**
   * Null when the bytes came from a local store, because the cache stages build ByteArrayStage
   * with a null engine and that value is passed through to here.
   */
  private Engine engine;

  public BitmapDecodeStage(byte[] data, final Engine engine) {
    this.data = data;
    this.engine = engine;
  }

  @Override
  public void process(ImageRequest request) {
    ImageEngine service = request.getEngine();
    Decoder decoder = service.createDecoder(request);
    ImageTransformer transformer = null;
    Bitmap bitmap = null;
    try {
      transformer = request.getTransformer();
      if (transformer != null) {
        // decode started
        transformer.reportStatus(10, null);
      }
      bitmap = decoder.decode(data);
      if (bitmap != null) {
        // The result stage is queued before the cache write, and it is marked not cacheable.
        request.enqueue(new ResultStage(bitmap, data, engine, false));
        String tagKey = request.getTagText();
        service.getBitmapCache(request.getDiskCache()).put(tagKey, bitmap);
      } else {
        // A null bitmap from the decoder counts as a failure, the same as a thrown exception.
        fail(1002,
            decrypt_string.decrypt(new int[] {
                    27067, 223, 222, 216, 212, 223, 222, 155, 221, 218, 210, 215, 222, 223, 155, 217, 210, 207, 214,
                    218, 203, 155, 213, 206, 215, 215
            }), null, request);
      }
      // This still runs after a null decode, so status 11 can be reported with a null bitmap.
      if (transformer != null) {
        // decode finished
        transformer.reportStatus(11, bitmap);
      }
    } catch (Throwable e) {
      // Catching Throwable also routes errors such as OutOfMemoryError into fail, with the
      // exception's message appended to the text.
      fail(1002,
              decrypt_string.decrypt(
                      new int[] {
                              41454, 138, 139, 141, 129, 138, 139, 206, 136, 143, 135, 130, 139, 138, 212
                      }) + e.getMessage(),
          e, request);
    }
  }

  private void fail(int code, String msg, Throwable exception, ImageRequest request) {
    // Without an Engine the bytes were local, so a fresh network fetch is queued instead of
    // reporting the error.
    if (engine == null) {
      request.enqueue(new NetworkFetchStage());
    } else {
      request.enqueue(new ErrorAction(code, msg, exception));
    }
  }

  @Override
  public String getName() {
    return decrypt_string.decrypt(new int[] {
            62385, 213, 212, 210, 222, 213, 212
    });
  }
}
