// Stand-in for the GDT SDK's progress timer of an ad (ticks on the main thread until stopped or at its cap).
package com.qq.e.comm.plugin.util.timer;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.plugin.adinfo.VideoAd;

public class ProgressTimer {

    private static final long TICK_MS = 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressListener listener;
    private long position;
    private boolean running;

    public ProgressTimer(VideoAd ad) {
    }

    /**
     * A self-timed run counts its own time. Otherwise the position follows the ad's player, which
     * is not wired here, so no tick arrives.
     */
    public void start(ProgressListener listener, boolean selfTimed) {
        this.listener = listener;
        running = true;
        position = 0;
        listener.onStart(position);
        if (selfTimed) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            position += TICK_MS;
            listener.onProgress(position);
            if (position < listener.getMaxDuration()) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };
}
