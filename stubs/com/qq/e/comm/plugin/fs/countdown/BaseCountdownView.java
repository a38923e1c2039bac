// Stand-in for the GDT SDK's full-screen countdown bar base (drives the bar from the play progress).
package com.qq.e.comm.plugin.fs.countdown;

import com.qq.e.comm.plugin.ui2.IconTextBar;

public abstract class BaseCountdownView {
    public final IconTextBar bar;
    public boolean counting;

    public BaseCountdownView(IconTextBar bar) {
        this.bar = bar;
    }

    public abstract int getCountdownMillis();

    public abstract void onCountdownEnd();

    public abstract void onCountdownStart();

    public int getRemainingSeconds(long duration) {
        return (int) ((getCountdownMillis() - duration) / 1000);
    }

    public void onProgress(long duration) {
        if (duration >= getCountdownMillis()) {
            counting = false;
            onCountdownEnd();
        } else {
            counting = true;
            onCountdownStart();
        }
    }

    private boolean finished;

    public boolean isFinished() {
        return finished;
    }

    /** Moves the bar to the given second of play; it is finished once the countdown ends. */
    public void update(int second) {
        onProgress(second * 1000L);
        finished = !counting;
    }
}
