// Stand-in for the Pangle SDK's VideoLogger.
package com.bykv.vk.openvk.component.video.api.util;

public class VideoLogger {
    public static Object error(String a0, String a1, Throwable a2) {
        return null;
    }
}
