// Stand-in for the Pangle ad SDK class u (members from its callers).
package com.bykv.vk.openvk.component.video.api.f;

public class u {
    public u() {
    }
}
