/*
 * Reports a view's attach and detach events to two separate EventHandlers that share one bus and
 * dispatcher. Both callbacks funnel into dispatchAttach, which builds the argument list from the
 * stored list followed by this listener and the view. With the async flag true the handler runs
 * inline; otherwise an AttachDispatchTask queues it through EventQueue.runOffMainThread. A
 * Throwable during list building, inline invoke or queueing is logged through
 * ErrorLogger.logError, with the session id and a message ending in the handler's name.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.view.View;

import com.common.decrypt_string;

import java.util.List;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    private WebBridgeFunctions owner;
    private EventHandler attachHandler;
    private EventHandler detachHandler;
    private List listeners;
    private boolean async;
    public final EventBus info;
    public final AdEventDispatcher item;

    public ViewAttachListener(WebBridgeFunctions owner, EventHandler attachHandler, EventHandler detachHandler, List listeners, boolean async, EventBus info, AdEventDispatcher item) {
        this.owner = owner;
        this.attachHandler = attachHandler;
        this.detachHandler = detachHandler;
        this.listeners = listeners;
        this.async = async;
        this.info = info;
        this.item = item;
    }

    /**
     * Shared by both window callbacks; the handler argument is the only thing that differs between
     * attach and detach.
     */
    private void dispatchAttach(EventHandler handler, View view) {
        l1: {
            try {
                List list = WebBridgeFunctions.concatArgs(listeners, new Object[]{this, view});
                // The double negation is just the flag itself: true invokes on the current thread,
                // false queues the work.
                if (!!async) {
                    handler.invoke(info, item, list);
                    break l1;
                }
                // Only the queueing step is inside the try, so failures later inside
                // AttachDispatchTask.run are not caught here.
                EventQueue.runOffMainThread(new AttachDispatchTask(this, handler, list));
            } catch (Throwable error) {
                String sessionId = item.buildSessionId();
                StringBuilder builder = new StringBuilder();
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so length is 44,
                // the number of chars kept from the decoded message prefix.
                int length = Color.rgb(0, 0, 0) + 16777260;
                ErrorLogger.logError(sessionId,
                        builder.append(decodeString(decrypt_string.decrypt(new int[]{39678, 121090, 77570, 118271, 97, 77303,
                        115710, 111573, 128733, 97812, 128269, 126470, 81623, 122512, 100566, 96310, 81295, 91171,
                        127306, 122087, 110653, 115931, 103389, 70022, 124049, 97306, 78246, 94836, 79350, 100795,
                        122129, 102134, 122483, 76213, 124320, 101853, 106986, 84907, 72518, 122044, 110327, 104046,
                        84097, 130324, 65616}), length).intern()).append(handler.getName()).toString(), error);
                // The error is logged and not rethrown, so it does not propagate into the View's
                // attach or detach dispatch.
                return;
            }
            stepCounter = (stepIndex + 35) % 128;
            return;
        }
        int next = stepCounter + 97;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{41575, 3, 14, 17, 14, 3, 2, 71, 5, 30, 71,
                    29, 2, 21, 8}));
        }
    }

    // Decodes an obfuscated string literal, two chars per block in 16 rounds.
    private static String decodeString(String text, int length) {
        // Input is consumed two chars at a time, so its length must be even, or the read of
        // chars[index] below runs past the end. Only the first length chars of the result are
        // returned.
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        // The block index is kept in CounterLock.counter, a static field, so the lock stops
        // concurrent decodes from sharing it.
        synchronized (CounterLock.lock) {
            char[] result = new char[chars.length];
            CounterLock.counter = 0;
            char[] pair = new char[2];
            while (true) {
                int index = CounterLock.counter;
                if (index >= chars.length) {
                    return new String(result, 0, length);
                }
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                // Each pair gets 16 rounds. key starts at 58224 and drops by 40503 per round with
                // ordinary int wraparound, and each round updates pair[1] from pair[0] first, then
                // pair[0] from the new pair[1].
                int key = 58224;
                int round = 0;
                while (round < 16) {
                    l2: {
                        Throwable ex;
                        char second;
                        char first;
                        int sum;
                        int shifted;
                        try {
                            second = pair[1];
                            first = pair[0];
                            sum = first + key;
                            shifted = first << 4;
                        } catch (Throwable caught) {
                            ex = caught;
                            break l2;
                        }
                        // Java gives + higher precedence than ^, so this is sum XOR (shifted +
                        // mixKeyA), not (sum XOR shifted) + mixKeyA.
                        int mixed = sum ^ shifted + mixKeyA;
                        int shifted2 = first >>> 5;
                        char mixC = mixKeyC;
                        char value;
                        try {
                            value = (char) (second - (mixed ^ shifted2 + mixC));
                            pair[1] = value;
                        } catch (Throwable caught) {
                            ex = caught;
                            break l2;
                        }
                        // pair[0] is derived from the freshly computed value, so the two
                        // half-steps of a round must stay in this order.
                        pair[0] = (char) (first - ((value << 4) + mixKeyD ^ value + key ^ (value >>> 5) + mixKeyB));
                        key -= 40503;
                        round++;
                        continue;
                    }
                    throw new IllegalMonitorStateException();
                }
                // Decoded chars are written to the same positions they were read from, advancing
                // two at a time.
                int outIndex = CounterLock.counter;
                result[outIndex] = pair[0];
                result[outIndex + 1] = pair[1];
                CounterLock.counter = outIndex + 2;
            }
        }
    }

    /**
     * Attach events take the shared path with attachHandler.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
        stepCounter = (stepIndex + 13) % 128;
        dispatchAttach(attachHandler, view);
        stepIndex = (stepCounter + 19) % 128;
    }

    /**
     * Detach events take the same path with detachHandler.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
        stepCounter = (stepIndex + 107) % 128;
        dispatchAttach(detachHandler, view);
        int next = stepCounter + 27;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
    /**
     * Four constants are mixed into each round of decodeString; changing any of them changes every
     * decoded message.
     */
    private static char mixKeyA = '\ua4e4';
    private static char mixKeyB = '\ud338';
    private static char mixKeyC = '\u21db';
    private static char mixKeyD = '\uaf1a';
    private static int stepIndex = 1;
    private static int stepCounter;
}
