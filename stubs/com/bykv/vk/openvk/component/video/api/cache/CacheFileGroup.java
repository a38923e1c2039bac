// Stand-in for the Pangle SDK's CacheFileGroup.
package com.bykv.vk.openvk.component.video.api.cache;

public class CacheFileGroup {
    private int keepCount;

    private java.io.File[] files;

    public CacheFileGroup(java.io.File[] a0, int a1) {
    }

    public CacheFileGroup() {
    }

    public java.io.File[] getFiles() {
        return files;
    }

    public int getKeepCount() {
        return keepCount;
    }
}
