// Stand-in for the Pangle SDK's DataLoaderHelper.
package com.bykv.vk.component.ttvideo;

public class DataLoaderHelper {
    public static class DataLoaderCacheInfo {
        public long mCacheSizeFromZero;

        public long mMediaSize;
    }
}
