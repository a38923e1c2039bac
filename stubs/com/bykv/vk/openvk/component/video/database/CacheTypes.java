// Stand-in for the Pangle SDK's CacheTypes.
package com.bykv.vk.openvk.component.video.database;

public class CacheTypes {
    public static int typeOf(boolean a0) {
        return 0;
    }
}
