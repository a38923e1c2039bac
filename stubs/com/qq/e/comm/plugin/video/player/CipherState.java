// Stand-in for the GDT SDK's video scale mode.
package com.qq.e.comm.plugin.video.player;

public enum CipherState {
    COVER, FIT
}
