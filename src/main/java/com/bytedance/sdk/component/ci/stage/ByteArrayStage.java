/*
 * Chooses where bytes from the network or a cache go next, based on the request's scale mode and
 * on what ByteSniffer detects in the data. The bytes are decoded to a bitmap, passed through raw
 * as a result, or treated as a failure. The chosen stage is enqueued on the request.
 */
package com.bytedance.sdk.component.ci.stage;

import com.bytedance.sdk.component.ci.Engine;
import com.bytedance.sdk.component.ci.image.ImageRequest;
import com.bytedance.sdk.component.digest.ByteSniffer;
import com.common.decrypt_string;

public class ByteArrayStage implements RequestAction {

  private byte[] data;
  private Engine engine;

  public ByteArrayStage(byte[] data, final Engine engine) {
    this.data = data;
    this.engine = engine;
  }

  @Override
  public void process(final ImageRequest request) {
    int scaleMode = request.getScaleMode();
    // The request's priority is set to the byte count, so a 2048-byte payload gets priority 2048.
    request.setPriority(data.length);
    Stage stage = null;
    // Mode 2 needs decodable bytes. Mode 3 always returns the raw bytes. Any other mode returns
    // animated data raw, decodes decodable data, and returns everything else raw.
    if (scaleMode == 2) {
      if (ByteSniffer.isDecodable(data)) {
        stage = new BitmapDecodeStage(data, engine);
      } else {
        // A null engine means the bytes came from a cache, so undecodable data triggers a network
        // fetch rather than error 1001.
        if (engine == null) {
          stage = new NetworkFetchStage();
        } else {
          stage = new ErrorAction(1001,
                  decrypt_string.decrypt(new int[] {
                          55913, 7, 6, 29, 73, 0, 4, 8, 14, 12, 73, 15, 6, 27, 4, 8, 29
                  }), null);
        }
      }
    } else if (scaleMode == 3) {
      boolean isAnimation = ByteSniffer.isAnimated(data);
      stage = new ResultStage<>(data, data, engine, isAnimation);
    } else {
      boolean isAnimation = ByteSniffer.isAnimated(data);
      if (isAnimation) {
        stage = new ResultStage<>(data, data, engine, isAnimation);
      } else {
        if (ByteSniffer.isDecodable(data)) {
          stage = new BitmapDecodeStage(data, engine);
        } else {
          stage = new ResultStage<>(data, data, engine, isAnimation);
        }
      }
    }
    request.enqueue(stage);
  }

  @Override
  public String getName() {
    return decrypt_string.decrypt(new int[] {
            56219, 242, 246, 250, 252, 254, 196, 239, 226, 235, 254
    });
  }

}
