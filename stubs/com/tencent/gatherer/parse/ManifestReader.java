// Stand-in for the Tencent gatherer SDK's ManifestReader.
package com.tencent.gatherer.parse;

public class ManifestReader {
    public static boolean isVersionString(String text) {
        return false;
    }

    public static boolean isVersionBytes(byte[] bytesValue) {
        return false;
    }
}
