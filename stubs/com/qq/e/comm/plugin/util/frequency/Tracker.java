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

    /** A tracker that no longer steps the preload leaves the whole file to be loaded. */
    default boolean isLoaded() {
        return !isEnabled();
    }

    /** The tracker keeps no play state of its own, so pausing, resuming and stopping change nothing. */
    default void pause() {
    }

    default void resume() {
    }

    default void stop() {
    }
}
