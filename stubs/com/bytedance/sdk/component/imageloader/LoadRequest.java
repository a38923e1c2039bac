// Stand-in for the Pangle SDK's LoadRequest.
package com.bytedance.sdk.component.imageloader;

public interface LoadRequest {
    boolean cancel();

    android.graphics.Bitmap.Config getConfig();

    int getErrorResId();

    int getPlaceholderRes();

    android.widget.ImageView.ScaleType getScaleType();

    String getTagKey();

    String getTagText();

    String getUrl();
    default String getDetail() { return null; }
    default int getAttempt() { return 0; }
    default String getTag() { return null; }
}
