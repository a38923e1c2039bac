// Stand-in for the GDT SDK's contract of an ad video's play tracker.
package com.qq.e.comm.plugin.util.frequency;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.video2.AdEventType;
import com.qq.e.comm.plugin.video2.PlayState;

public interface Tracker {

    AdInfo3 getAdInfo();

    void onProgress(int totalMs, int totalByte, int progressMs);

    void onPlayEvent(int playMs, AdEventType event);

    void onFinish(PlayState state);

    double getRatio();

    void reportTypeInfo();

    String getSummary();

    boolean isEnabled();

    void reportFinal();

    void reportClose();

    default boolean isLoaded() {
        return false;
    }

    /** No tracker here has pause, resume or stop steps of its own, so these change nothing. */
    default void pause() {
    }

    default void resume() {
    }

    default void stop() {
    }
}
