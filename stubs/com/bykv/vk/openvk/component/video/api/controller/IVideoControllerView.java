// Stand-in for the Pangle video SDK's controller view interface IVideoControllerView (members from its callers).
package com.bykv.vk.openvk.component.video.api.controller;

public interface IVideoControllerView {
    public static enum Component {
        TOP_BAR, BOTTOM_BAR
    }
}
