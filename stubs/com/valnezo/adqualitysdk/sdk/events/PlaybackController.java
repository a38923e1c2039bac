// Stand-in for the ad quality SDK's periodic tick controller (ticks once a second on the main looper).
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.os.Looper;

public final class PlaybackController {
    private static final long TICK_MILLIS = 1000L;
    private static PlaybackController instance;

    private final Context context;
    private ControllerHandler handler;
    private long ticks;

    private PlaybackController(Context context) {
        this.context = context;
    }

    public static synchronized PlaybackController getInstance(Context context) {
        if (instance == null) {
            instance = new PlaybackController(context);
        }
        return instance;
    }

    public synchronized void start() {
        if (handler == null) {
            handler = new ControllerHandler(this, Looper.getMainLooper());
            handler.sendEmptyMessageDelayed(1, TICK_MILLIS);
        }
    }

    public synchronized void stop() {
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
    }

    public synchronized long getTicks() {
        return ticks;
    }

    public static void handleTick(PlaybackController controller) {
        synchronized (controller) {
            controller.ticks++;
            if (controller.handler != null) {
                controller.handler.sendEmptyMessageDelayed(1, TICK_MILLIS);
            }
        }
    }
}
