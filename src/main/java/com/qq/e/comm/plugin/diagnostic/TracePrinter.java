/*
 * Printer that forwards each line to an optional delegate. It uses the line's first character to
 * tell every non-null LooperMonitor listener that a message dispatch started or ended. Other
 * non-empty lines are only logged.
 */
package com.qq.e.comm.plugin.diagnostic;

import android.text.TextUtils;
import android.util.Printer;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

public class TracePrinter implements Printer {

    private static final String TAG = TracePrinter.class.getSimpleName();

    private final LooperMonitor tracer;

    private final Printer delegate;


    public TracePrinter(LooperMonitor tracer, Printer delegate) {
        this.tracer = tracer;
        this.delegate = delegate;
    }

    public void notifyDispatchEnd() {
        // Listeners are fetched from the monitor on every call, so changes to its list apply from
        // the next line.
        for (LooperMonitor.LooperListener eventExtractor : tracer.getListeners()) {
            if (eventExtractor != null) {
                eventExtractor.onMessageEnd();
            }
        }
    }

    public void notifyDispatchStart() {
        for (LooperMonitor.LooperListener eventExtractor : tracer.getListeners()) {
            if (eventExtractor != null) {
                eventExtractor.onMessageStart();
            }
        }
    }

    /**
     * May return null when no delegate was given.
     */
    public Printer getDelegate() {
        return delegate;
    }

    @Override
    public void println(String x) {
        // The delegate gets every line first, empty ones included, so wrapping does not change
        // what it receives.
        if (delegate != null) {
            delegate.println(x);
        }
        if (TextUtils.isEmpty(x)) {
            return;
        }
        // '>' marks the start of a message dispatch, '<' its end
        if (x.charAt(0) == '>') {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{20817, 33, 35, 56, 63, 37, 61, 63, 107, 113, 28, 52, 34, 34, 48, 54, 52, 113, 67669, 75095, 66332}));
            notifyDispatchStart();
        } else if (x.charAt(0) == '<') {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{55006, 174, 172, 183, 176, 170, 178, 176, 228, 254, 147, 187, 173, 173, 191, 185, 187, 254, 102362, 107224, 108557, 110977}));
            notifyDispatchEnd();
        } else {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{58246, 246, 244, 239, 232, 242, 234, 232, 188, 166, 99942, 100046, 103682, 101902, 99305}));
        }
    }
}
