// Stand-in for the GDT SDK's frame monitor for devices without FrameMetrics (Choreographer frames).
package com.qq.e.comm.plugin.diagnostic;

import android.app.Activity;
import android.view.Choreographer;

public class LegacyFrameMonitor extends FrameMonitorBase implements Choreographer.FrameCallback {

    private long lastFrameNanos;

    public LegacyFrameMonitor(Activity activity, long frameIntervalNanos) {
        super(activity, frameIntervalNanos);
    }

    @Override
    public String getTag() {
        return "LegacyFrameMonitor";
    }

    @Override
    public void start() {
        super.start();
        lastFrameNanos = 0;
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void onPause() {
        Choreographer.getInstance().removeFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (lastFrameNanos > 0) {
            recordFrameDuration((int) ((frameTimeNanos - lastFrameNanos) / frameIntervalNanos));
        }
        lastFrameNanos = frameTimeNanos;
        if (running.get()) {
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
