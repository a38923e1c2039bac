// Stand-in for the Pangle ad SDK class DefaultVideoEngine (members from its callers).
package com.bykv.vk.openvk.component.video.impl.local.engine;

public class DefaultVideoEngine {
    public DefaultVideoEngine() {
    }
}
