// Stand-in for the Pangle SDK's VideoSdk.
package com.bykv.vk.openvk.component.video.api.util;

public class VideoSdk {
    public static void init(android.content.Context context) {
    }
}
