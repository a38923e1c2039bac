// Stand-in for the Pangle SDK's ZipUtils.
package com.bytedance.sdk.component.utils;

public class ZipUtils {
    public static Object unzip(String zipPath, String destDir) {
        return null;
    }
}
