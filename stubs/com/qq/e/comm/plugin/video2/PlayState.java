// Stand-in for the GDT SDK's view of a playing ad video (its view, position and state).
package com.qq.e.comm.plugin.video2;

import android.view.View;

public interface PlayState {

    View getVideoView();

    int getCurrentPosition();

    int getDuration();

    AdEventType getVideoState();

    default boolean isFinished() {
        return getVideoState() == AdEventType.COMPLETED;
    }
}
