// Stand-in for the Pangle video SDK's render view interface IRenderView (members from its callers).
package com.bykv.vk.openvk.component.video.api.renderview;

public interface IRenderView {
}
