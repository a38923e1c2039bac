// Stand-in for the GDT SDK's video player status listener (free, stuck and progress callbacks).
package com.qq.e.comm.plugin.video2;

public interface PlayerStatusListener {

    void reportFree(int isRemote, int playerType);

    /**
     * Returns false to stop further stuck reports for the view.
     */
    boolean onStuck(int playDuration, AdEventType videoState, float speed);

    void onProgress(int position, int duration, int playerVersion);
}
