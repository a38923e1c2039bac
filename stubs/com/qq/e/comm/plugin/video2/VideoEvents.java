// Stand-in for the GDT SDK's video event listener contracts.
package com.qq.e.comm.plugin.video2;

public class VideoEvents {

    public interface EventListener2 {

        void onPositionChanged(int position);
    }
}
