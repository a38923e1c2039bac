/*
 * Wraps a MediaInfoListener so each onInfo call is queued through EventQueue.runOffMainThread. The
 * InfoSource and MediaPlayer are captured and passed unchanged to the delegate when the task runs,
 * after onInfo has already returned.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

public final class DeferredInfoListener implements InfoSource.MediaInfoListener {
    public final InfoSource.MediaInfoListener delegate;

    public DeferredInfoListener(InfoSource.MediaInfoListener callback) {
        delegate = callback;
    }

    @Override
    public final void onInfo(InfoSource source, MediaPlayer player) {
        DeferredInfoListener self = this;
        EventQueue.runOffMainThread(new BaseTask() {
            @Override
            public final void run() {
                self.delegate.onInfo(source, player);
            }
        });
    }
}
