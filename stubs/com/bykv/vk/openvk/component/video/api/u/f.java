// Stand-in for the Pangle ad SDK class f (members from its callers).
package com.bykv.vk.openvk.component.video.api.u;

public class f<T0> {
    public f() {
    }
}
