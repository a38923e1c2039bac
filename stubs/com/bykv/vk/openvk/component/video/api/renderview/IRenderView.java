// Stand-in for the Pangle ad SDK class IRenderView (members from its callers).
package com.bykv.vk.openvk.component.video.api.renderview;

public class IRenderView {
    public IRenderView() {
    }
}
