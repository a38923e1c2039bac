/*
 * Wraps another SeekCallback so each completion is handed to EventQueue.runOffMainThread rather
 * than processed inside the callback. The queued task captures the wrapper and MediaPlayer, so the
 * delegate may run after onCompletion has already returned.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

public final class DeferredCompletionListener implements SeekCompleteWrapper.SeekCallback {
    public final SeekCompleteWrapper.SeekCallback delegate;

    public DeferredCompletionListener(SeekCompleteWrapper.SeekCallback callback) {
        delegate = callback;
    }

    @Override
    public final void onCompletion(SeekCompleteWrapper wrapper, MediaPlayer player) {
        DeferredCompletionListener self = this;
        EventQueue.runOffMainThread(new BaseTask() {
            @Override
            public final void run() {
                self.delegate.onCompletion(wrapper, player);
            }
        });
    }
}
