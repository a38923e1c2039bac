// Stand-in for the Pangle SDK's CacheDirProvider.
package com.bytedance.sdk.component.adexpress.cache;

public class CacheDirProvider {
    public static Object getRootDir() {
        return null;
    }
}
