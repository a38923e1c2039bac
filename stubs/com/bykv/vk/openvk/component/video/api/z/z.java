// Stand-in for the Pangle ad SDK class z (members from its callers).
package com.bykv.vk.openvk.component.video.api.z;

public class z {
    public z() {
    }
}
