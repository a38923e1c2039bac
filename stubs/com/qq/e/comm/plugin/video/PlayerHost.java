// Stand-in for the GDT SDK's holder of the video player a controller load reports to.
package com.qq.e.comm.plugin.video;

public class PlayerHost {
    public final VideoPlayer player;

    public PlayerHost(VideoPlayer player) {
        this.player = player;
    }
}
