/*
 * Wraps another InfoHandler so each (what, extra) report is queued with
 * EventQueue.runOffMainThread and passed unchanged to the delegate later.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

public final class DeferredErrorListener implements InfoListenerWrapper.InfoHandler {
    public final InfoListenerWrapper.InfoHandler delegate;

    public DeferredErrorListener(InfoListenerWrapper.InfoHandler handler) {
        delegate = handler;
    }

    @Override
    public final boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra) {
        DeferredErrorListener self = this;
        EventQueue.runOffMainThread(new BaseTask() {
            @Override
            public final void run() {
                self.delegate.handleInfo(wrapper, player, what, extra);
            }
        });
        // The delegate has not run yet at this point, so its boolean result cannot be returned;
        // false is reported on every call, whatever the delegate later decides.
        return false;
    }
}
