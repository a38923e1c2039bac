// Stand-in for the Pangle SDK's ImageLoader.
package com.bytedance.sdk.component.imageloader;

public interface ImageLoader {
    void clearCache();

    com.bytedance.sdk.component.imageloader.ImageOptions newRequest(String a0);

    java.io.InputStream openCachedStream(String a0, String a1, String a2);

    java.io.InputStream openStream(String a0, String a1);

    boolean removeCache(String a0, String a1, String a2);

    void setLimit(double a0);

    void setMemoryLimit(double a0);

    void setStreamLimit(double a0);
}
