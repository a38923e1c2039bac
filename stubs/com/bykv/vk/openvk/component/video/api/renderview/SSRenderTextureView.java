// Stand-in for the Pangle ad SDK class SSRenderTextureView (members from its callers).
package com.bykv.vk.openvk.component.video.api.renderview;

public class SSRenderTextureView {
    public SSRenderTextureView() {
    }
}
