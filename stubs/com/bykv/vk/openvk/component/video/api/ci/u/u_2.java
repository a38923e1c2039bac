// Stand-in for the Pangle ad SDK class u_2 (members from its callers).
package com.bykv.vk.openvk.component.video.api.ci.u;

public interface u_2 {
}
