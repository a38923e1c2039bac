// Stand-in for the Pangle SDK's CacheDirProvider: the root folder of the express-ad caches.
package com.bytedance.sdk.component.adexpress.cache;

public class CacheDirProvider {
    public static java.io.File getRootDir() {
        android.content.Context context = com.bytedance.sdk.component.adexpress.AdContextHolder.getContext();
        return context == null ? null : context.getCacheDir();
    }
}
