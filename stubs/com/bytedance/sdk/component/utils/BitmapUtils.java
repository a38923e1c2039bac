// Stand-in for the Pangle ad SDK class BitmapUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class BitmapUtils {
    public BitmapUtils() {
    }
    public static android.graphics.Bitmap blurBitmap(android.graphics.Bitmap p0, int p1, int p2) { return null; }
    public static android.graphics.Bitmap decodeBitmap(String p0) { return null; }
    public static android.graphics.Bitmap scaleBitmap(android.graphics.Bitmap p0, int p1, int p2) { return null; }
}
