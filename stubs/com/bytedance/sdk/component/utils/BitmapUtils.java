// Stand-in for the Pangle ad SDK class BitmapUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class BitmapUtils {
    public BitmapUtils() {
    }
    public static android.graphics.Bitmap blurBitmap(android.graphics.Bitmap bitmap, int width, int height) { return null; }
    public static android.graphics.Bitmap decodeBitmap(String data) { return null; }
    public static android.graphics.Bitmap scaleBitmap(android.graphics.Bitmap bitmap, int width, int height) { return null; }
}
