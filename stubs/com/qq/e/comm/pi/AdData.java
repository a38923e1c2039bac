// Stand-in for the GDT SDK's public ad data interface (its video player view).
package com.qq.e.comm.pi;

public interface AdData {

    interface VideoPlayer {
        int getCurrentPosition();

        int getDuration();

        int getVideoState();
    }
}
