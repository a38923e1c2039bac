// Stand-in for the GDT SDK's native ad support check (the SDK's native ad module answers for every UI type).
package com.qq.e.comm.plugin.gdtnativead;

public class NativeAdUtil {
    public static boolean isSupported(String uiType) {
        return true;
    }
}
