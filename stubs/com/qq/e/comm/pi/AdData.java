// Stand-in for the GDT SDK's public ad data interface (its video player view).
package com.qq.e.comm.pi;

public interface AdData {

    default java.util.Map<String, Object> getExtraInfo() {
        return null;
    }

    interface VideoPlayer {
        int getCurrentPosition();

        int getDuration();

        int getVideoState();
    }
}
