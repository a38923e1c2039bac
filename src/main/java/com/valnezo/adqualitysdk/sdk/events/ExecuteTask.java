/*
 * Runs one event request for an AdTaskRunner. If the runner's loader is not connected, process
 * registers a FinishListener that removes itself and re-submits the same callback and supplier
 * through AdTaskRunner.start. Once connected, it resolves the supplier, logs the request body and
 * queues a NotifyTask on the main thread. A null event goes to EventCountReportTask instead. An
 * exception from resolving or logging is passed straight to the two-argument onSuccess with a null
 * event and a prefixed localized message.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;

import java.io.UnsupportedEncodingException;

/**
 * Resolves an event once the loader is connected and routes the result to the callback.
 */
public final class ExecuteTask extends BaseTask {
    private static int stateIndex = 1;

    private static long scrambleKey = 6296192607542500884L;

    private static int lastState;
    private ResponseCallback callback;
    public final AdTaskRunner owner;
    private AdTaskRunner.ResultSupplier supplier;

    public ExecuteTask(AdTaskRunner owner, ResponseCallback callback, AdTaskRunner.ResultSupplier supplier) {
        this.owner = owner;
        this.callback = callback;
        this.supplier = supplier;
    }

    private void process(ResponseCallback callback, AdTaskRunner.ResultSupplier supplier) throws UnsupportedEncodingException {

        // When there is no connection, the request is deferred instead of failed. The listener
        // later reruns the whole check, not just the resolve.
        if (!AdTaskRunner.loaderOf(owner).isConnected()) {
            schedule(callback, supplier);
            lastState = (stateIndex + 83) % 128;
            return;
        }

        try {
            CachedEvent event = supplier.resolve();

            // A null result is still handed to EventCountReportTask on the main thread instead of
            // being dropped here.
            if (event == null) {
                EventCountReportTask task = new EventCountReportTask(event, callback);
                EventQueue.runOnMainThread(task);
                return;
            }

            String body = HttpClient.getBody(event);
            float maxVolume = AudioTrack.getMaxVolume();
            String tag = decode(decrypt_string.decrypt(new int[]{}),
                    44866
                            + (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)));

            Logger2.info(tag.intern(),
                    decode(decrypt_string.decrypt(new int[]{}), 39089 - View.combineMeasuredStates(0, 0)).intern()
                            + body);

            EventQueue.runOnMainThread(new NotifyTask(callback, event));

            lastState = (stateIndex + 27) % 128;

        } catch (Exception exception) {
            int key = TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{}), '0', 0, 0) + 20594;
            String prefix = decode(decrypt_string.decrypt(new int[]{}), key);

            // Errors are delivered on the current thread rather than through EventQueue, unlike
            // the success path.
            callback.onSuccess(null, prefix.intern() + exception.getLocalizedMessage());
        }
    }

    private void schedule(ResponseCallback callback, AdTaskRunner.ResultSupplier supplier) {

        // The listener removes itself before restarting, so each finish event triggers at most one
        // retry from this listener.
        AdTaskRunner.loaderOf(owner).addListener(new FinishListener() {
            private ExecuteTask task;

            {
                task = ExecuteTask.this;
            }

            @Override
            public final void onFinish() {
                AdTaskRunner.loaderOf(task.owner).removeListener(this);
                AdTaskRunner.start(task.owner, callback, supplier);
            }

        });

        lastState = (stateIndex + 27) % 128;
        if ((stateIndex + 27) % 2 != 0) {
            throw null;
        }
    }

    /**
     * Each char is XORed with key times its index and with scrambleKey, then narrowed to 16 bits.
     * At index 0 the key term is zero, so out[0] is data[0] XOR the low 16 bits of scrambleKey.
     * The shared XorState counters are used only under XorState.lock.
     */
    private static String decode(String value, int key) {
        char[] data = (value != null) ? value.toCharArray() : null;

        synchronized (XorState.lock) {
            XorState.key = key;
            char[] out = new char[data.length];
            XorState.index = 0;

            while (XorState.index < data.length) {
                out[XorState.index] = (char) (data[XorState.index] ^ XorState.key * XorState.index ^ scrambleKey);
                XorState.index++;
            }

            return new String(out);
        }
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        int state = lastState + 11;
        stateIndex = state % 128;

        ResponseCallback callback = this.callback;

        if (state % 2 == 0) {
            process(callback, supplier);
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }

        process(callback, supplier);
    }

}
