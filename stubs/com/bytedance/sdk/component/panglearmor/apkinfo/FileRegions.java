// Stand-in for the Pangle SDK's FileRegions.
package com.bytedance.sdk.component.panglearmor.apkinfo;

public class FileRegions {
    public static com.bytedance.sdk.component.panglearmor.apkinfo.FileRegion slice(java.io.RandomAccessFile a0, long a1, long a2) {
        return null;
    }
}
