/*
 * Forwards View layout changes to a stored EventHandler and logs any failure. onLayoutChange
 * places this listener and the view first, then boxes the four new bounds and the four old bounds,
 * all into one argument list. With the constructor flag true the handler runs inline; otherwise a
 * LayoutChangeTask takes the list to EventQueue.runOffMainThread. A Throwable raised while
 * building the list or during an inline invoke goes to ErrorLogger.logError, with the dispatcher's
 * session id and a message ending in the handler's name whose prefix comes from decodeString.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.common.decrypt_string;

import java.util.List;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private WebBridgeFunctions owner;
    private List listeners;
    private boolean async;
    public final EventHandler handler;
    public final EventBus info;
    public final AdEventDispatcher item;

    public LayoutChangeListener(WebBridgeFunctions functions, List list, boolean direct, EventHandler actionHandler, EventBus context, AdEventDispatcher dispatcher) {
        owner = functions;
        listeners = list;
        async = direct;
        handler = actionHandler;
        info = context;
        item = dispatcher;
    }

    // Decodes an obfuscated string literal: offset, rotate and optionally reverse.
    private static String decodeString(int shift, int length, int offset, String text, boolean reverse) {
        // Each output char is the input char plus offset minus charOffset. Only the first length
        // chars are read, so text must hold at least length chars, and a null text fails at the
        // first read.
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        // The loop index and current char live in SyncCounters' static fields, so this lock keeps
        // concurrent callers from overwriting each other's position.
        synchronized (SyncCounters.lock) {
            char[] out = new char[length];
            SyncCounters.counterB = 0;
            while (true) {
                int index = SyncCounters.counterB;
                if (index >= length) {
                    break;
                }
                SyncCounters.counterA = chars[index];
                out[SyncCounters.counterB] = (char) (SyncCounters.counterA + offset);
                int index1 = SyncCounters.counterB;
                out[index1] -= charOffset;
                SyncCounters.counterB = index1 + 1;
            }
            // A positive shift rotates the array left. For example, with length 5 and shift 2, the
            // chars at 2..4 move to 0..2 and the chars at 0..1 move to 3..4. The shift must not
            // exceed length.
            if (shift > 0) {
                SyncCounters.counterC = shift;
                char[] tmp = new char[length];
                System.arraycopy(out, 0, tmp, 0, length);
                int shiftCount = SyncCounters.counterC;
                System.arraycopy(tmp, 0, out, length - shiftCount, shiftCount);
                int shiftCount2 = SyncCounters.counterC;
                System.arraycopy(tmp, shiftCount2, out, 0, length - shiftCount2);
            }
            // Reversal runs after the rotation, so the final order is the rotated array read
            // backwards.
            if (reverse) {
                char[] tmp = new char[length];
                SyncCounters.counterB = 0;
                while (true) {
                    int index = SyncCounters.counterB;
                    if (index >= length) {
                        break;
                    }
                    tmp[index] = out[length - index - 1];
                    index++;
                    SyncCounters.counterB = index;
                }
                out = tmp;
            }
            return new String(out);
        }
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        stepIndex = (stepBase + 115) % 128;
        Throwable error;
        l1: {
            List list;
            try {
                list = WebBridgeFunctions.concatArgs(listeners,
                        new Object[]{this, view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right),
                        Integer.valueOf(bottom), Integer.valueOf(oldLeft), Integer.valueOf(oldTop), Integer.valueOf(oldRight),
                        Integer.valueOf(oldBottom)});
                // Only the deferred path returns here, and failures inside the queued
                // LayoutChangeTask are not caught by this method.
                if (!async) {
                    EventQueue.runOffMainThread(new LayoutChangeTask(this, list));
                    return;
                }
            } catch (Throwable ex) {
                error = ex;
                break l1;
            }
            stepBase = (stepIndex + 37) % 128;
            try {
                handler.invoke(info, item, list);
            } catch (Throwable ex) {
                error = ex;
                break l1;
            }
            stepBase = (stepIndex + 65) % 128;
            return;
        }
        // Reached only through a break from either try block. The message prefix is decoded with
        // shift 15, because getMode(0) is 0, and offset 281, because the maximum key code is far
        // below 65536 and shifts to 0.
        ErrorLogger.logError(item.buildSessionId(),
                new StringBuilder()
                .append(decodeString(View.MeasureSpec.getMode(0) + 15,
                38 - TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{47783}), '0', 0),
                281 - (KeyEvent.getMaxKeyCode() >> 16),
                decrypt_string.decrypt(new int[]{20804, 75, 93, 69, 110248, 74, 110251, 110212, 74, 77, 110212, 86, 75,
                86, 86, 110241, 110212, 65, 64, 77, 87, 74, 77, 110212, 86, 65, 74, 65, 80, 87, 77, 110248, 65, 67, 74,
                69, 76, 110247, 80, 81}), true).intern()).append(handler.getName()).toString(), error);
    }
    /**
     * Subtracted from every char in decodeString after the caller's offset has been added.
     */
    private static int charOffset = 185;
    private static int stepIndex = 1;
    private static int stepBase;
}
