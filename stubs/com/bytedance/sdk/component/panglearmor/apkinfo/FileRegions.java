// Stand-in for the Pangle SDK's FileRegions.
package com.bytedance.sdk.component.panglearmor.apkinfo;

public class FileRegions {
    public static com.bytedance.sdk.component.panglearmor.apkinfo.FileRegion slice(java.io.RandomAccessFile file, long offset, long size) {
        return null;
    }
}
