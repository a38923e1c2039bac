// Stand-in for the Pangle ad SDK class IVideoControllerView (members from its callers).
package com.bykv.vk.openvk.component.video.api.controller;

public class IVideoControllerView {
    public IVideoControllerView() {
    }
    public static class Component {
        public Component() {
        }
        public int BOTTOM_BAR;
        public int TOP_BAR;
    }
}
