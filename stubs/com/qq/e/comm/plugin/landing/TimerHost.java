// Stand-in for the GDT SDK's countdown host contract (the view it counts down over, told of ticks and of the time running out).
package com.qq.e.comm.plugin.landing;

import android.view.View;

public interface TimerHost {

    View getView();

    void onTimeUp(long elapsedMs);

    void onTick(long elapsedMs);

    long getCountdownDuration();
}
