// Stand-in for the Pangle ad SDK class ThreadUtils (members from its callers).
package com.bykv.vk.openvk.component.video.api.utils;

public class ThreadUtils {
    public ThreadUtils() {
    }
    public static boolean isMainThread() { return com.bykv.vk.openvk.component.video.util.TaskExecutor.isMainThread(); }
}
