// Stand-in for the Pangle image loader's bitmap post-processor.
package com.bytedance.sdk.component.imageloader;

import android.graphics.Bitmap;

public interface BitmapProcessor {
    Bitmap process(Bitmap bitmap);
}
