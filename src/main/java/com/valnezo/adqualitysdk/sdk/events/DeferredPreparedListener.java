/*
 * Wraps another PreparedCallback so the prepared notification is queued through
 * EventQueue.runOffMainThread rather than handled inside onPrepared. The wrapper and MediaPlayer
 * are captured and forwarded unchanged to the delegate when the queued task runs.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

public final class DeferredPreparedListener implements PreparedListenerWrapper.PreparedCallback {
    public final PreparedListenerWrapper.PreparedCallback delegate;

    public DeferredPreparedListener(PreparedListenerWrapper.PreparedCallback callback) {
        delegate = callback;
    }

    @Override
    public final void onPrepared(PreparedListenerWrapper wrapper, MediaPlayer player) {
        DeferredPreparedListener self = this;
        EventQueue.runOffMainThread(new BaseTask() {
            @Override
            public final void run() {
                self.delegate.onPrepared(wrapper, player);
            }
        });
    }
}
