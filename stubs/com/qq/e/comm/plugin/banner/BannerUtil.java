// Stand-in for the GDT SDK's banner support check (the SDK's banner module answers for every UI type).
package com.qq.e.comm.plugin.banner;

public class BannerUtil {
    public static boolean isSupported(String uiType) {
        return true;
    }
}
