// Stand-in for the Pangle image loader's bitmap decoder.
package com.bytedance.sdk.component.ci.image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Decoder {
    private final Bitmap.Config config;

    public Decoder(Bitmap.Config config) {
        this.config = config;
    }

    public Decoder(int maxWidth, int maxHeight, android.widget.ImageView.ScaleType scaleType, Bitmap.Config config, int width, int height) {
        this(config);
    }

    public Bitmap decode(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (config != null) {
            options.inPreferredConfig = config;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
