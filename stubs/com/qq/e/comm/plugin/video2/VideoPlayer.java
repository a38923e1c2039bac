// Stand-in for the GDT SDK's video player contract (state, duration and position).
package com.qq.e.comm.plugin.video2;

public interface VideoPlayer {

    int getDuration();

    int getCurrentPosition();

    AdEventType getVideoState();
}
