// Stand-in for the GDT SDK's loaded video controller (holds its info and event listener).
package com.qq.e.comm.plugin.video;

public class VideoController {
    private final Object info;
    private PlayerEventListener eventListener;

    public VideoController(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return info;
    }

    public void setEventListener(PlayerEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
