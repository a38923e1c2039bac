// Stand-in for the GDT SDK's video player states.
package com.qq.e.comm.plugin.video2;

public enum AdEventType {
    UNKNOWN, IDLE, PREPARED, PLAYING, PAUSED, STOPPED, COMPLETED, ERROR, CLOSED, IGNORED, SECONDARY
}
