// Stand-in for the GDT SDK's video control view that a player drives.
package com.qq.e.comm.plugin.video2;

public interface VideoRenderer {

    boolean isShown();

    void show();

    void hide();

    void attachPlayer(VideoPlayer player);
}
