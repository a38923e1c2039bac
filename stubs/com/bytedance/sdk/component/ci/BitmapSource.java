// Stand-in for the Pangle image loader's extra bitmap source.
package com.bytedance.sdk.component.ci;

import android.graphics.Bitmap;

public interface BitmapSource {
    Bitmap load(String key);
}
