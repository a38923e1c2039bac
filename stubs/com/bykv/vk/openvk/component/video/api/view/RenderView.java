// Stand-in for the Pangle ad SDK class RenderView (members from its callers).
package com.bykv.vk.openvk.component.video.api.view;

public class RenderView {
    public RenderView() {
    }
}
