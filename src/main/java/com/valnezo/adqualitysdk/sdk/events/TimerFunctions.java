/*
 * Schedules script-supplied work through EventQueue on worker or main threads. Each public
 * scheduling method builds a ReportTask with createTask, posts it through a different EventQueue
 * call, and returns null. setTimeout and setInterval also pass a delay from readDelay. createTask
 * either reuses a ReportTask given as argument 0, or wraps an EventHandler and its argument list
 * in a DelayedTask. Construction failures are logged with the dispatcher's session id and yield a
 * null task. decodeText repeats BaseCommand2's decoder over this class's own table.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;

import java.util.List;

public final class TimerFunctions extends BaseCommand2 {
    private static char[] table;
    private static int counter;
    private static int index;

    static {
        table = new char[0];
        index = 1;
    }
    /**
     * Reads the delay from index 1 when that element is an Integer, otherwise from index 2 when
     * present, otherwise 0. [handler, 250] gives 250, [handler, list, 250] gives 250 from index 2,
     * and [handler] gives 0. A null at index 1 passes the type check and then fails on unboxing.
     */
    private static long readDelay(List<Object> arrangedParams) {
        long delay = 0;
        if (arrangedParams.size() > 1 && isArgOfType(arrangedParams, 1, Integer.class)) {
            delay = (long) getArg(arrangedParams, 1, Integer.class).intValue();
        } else if (arrangedParams.size() > 2) {
            counter = (index + 43) % 128;
            delay = (long) getArg(arrangedParams, 2, Integer.class).intValue();
        }
        index = (counter + 95) % 128;
        return delay;
    }

    /**
     * Posts the task to the worker thread after the readDelay value.
     */
    public final Object setTimeout(AdEventDispatcher dispatcher, List<Object> arrangedParams, EventBus scope) {
        int next = counter + 13;
        index = next % 128;
        int parity = next % 2;
        EventQueue.postDelayedOnWorkerThread(createTask(dispatcher, arrangedParams, scope), readDelay(arrangedParams));
        if (parity == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[0]));
        }
        return null;
    }

    /**
     * Posts the task to the worker thread with no delay.
     */
    public final Object clearTimeout(AdEventDispatcher dispatcher, List<Object> arrangedParams, EventBus scope) {
        index = (counter + 17) % 128;
        EventQueue.postToWorkerThread(createTask(dispatcher, arrangedParams, scope));
        index = (counter + 11) % 128;
        if (index % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Hands the task to EventQueue.runOnMainThread.
     */
    public final Object pauseTimer(AdEventDispatcher dispatcher, List<Object> arrangedParams, EventBus scope) {
        int next = index + 5;
        counter = next % 128;
        int parity = next % 2;
        EventQueue.runOnMainThread(createTask(dispatcher, arrangedParams, scope));
        if (parity != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[0]));
        }
        int following = index + 59;
        counter = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * A ReportTask at index 0 is returned as is; a null there also passes isArgOfType and comes
     * back as null. Otherwise index 0 must be an EventHandler. Its arguments come from index 2
     * when there are more than two elements, since index 1 then holds the delay, and from index 1
     * otherwise. [handler, 500, [x]] and [handler, [x]] both give [x], while [handler, 500] gives
     * an empty list. Any exception, such as ClassCastException for an unrelated first element, is
     * logged and null is returned.
     */
    public final ReportTask createTask(AdEventDispatcher dispatcher, List<Object> arrangedParams, EventBus scope) {
        ReportTask task;
        try {
            if (isArgOfType(arrangedParams, 0, ReportTask.class)) {
                task = getArg(arrangedParams, 0, ReportTask.class);
            } else {
                EventHandler handler = getArg(arrangedParams, 0, EventHandler.class);
                List<Object> arrayList;
                if (arrangedParams.size() > 2) {
                    index = (counter + 9) % 128;
                    arrayList = getList(arrangedParams, 2);
                } else {
                    arrayList = getList(arrangedParams, 1);
                }
                return new DelayedTask(arrayList, handler, scope, dispatcher);
            }
        } catch (Exception e) {
            EventLogger.logError(dispatcher.buildSessionId(), decodeText(false, new int[0], decrypt_string.decrypt(new int[0])).intern(), e);
            return null;
        }
        index = (counter + 59) % 128;
        return task;
    }

    /**
     * Hands the task to EventQueue.runOffMainThread.
     */
    public final Object resumeTimer(AdEventDispatcher dispatcher, List<Object> arrangedParams, EventBus scope) {
        int next = index + 59;
        counter = next % 128;
        int parity = next % 2;
        EventQueue.runOffMainThread(createTask(dispatcher, arrangedParams, scope));
        if (parity != 0) {
            throw null;
        }
        counter = (index + 77) % 128;
        return null;
    }

    /**
     * Posts the task once to the main thread after the readDelay value.
     */
    public final Object setInterval(AdEventDispatcher dispatcher, List<Object> arrangedParams, EventBus scope) {
        index = (counter + 81) % 128;
        EventQueue.postDelayedOnMainThread(createTask(dispatcher, arrangedParams, scope), readDelay(arrangedParams));
        counter = (index + 67) % 128;
        return null;
    }

    /**
     * Posts the task to the main thread with no delay.
     */
    public final Object cancelTimer(AdEventDispatcher dispatcher, List<Object> arrangedParams, EventBus scope) {
        int next = counter + 93;
        index = next % 128;
        int parity = next % 2;
        EventQueue.postToMainThread(createTask(dispatcher, arrangedParams, scope));
        if (parity == 0) {
            throw null;
        }
        int following = counter + 31;
        index = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        return null;
    }

    // Rebuilds a string from a slice of the packed character table.
    private static String decodeText(boolean reversed, int[] shift, String text) {
        try {
            byte[] flags = text != null ? text.getBytes(decrypt_string.decrypt(new int[0])) : null;
            String result;
            // Shares TextUtilsex.lock with BaseCommand2's decoder because both use
            // TextUtilsex.counter as their loop index.
            synchronized (TextUtilsex.lock) {
                int offset;
                int length;
                int delta;
                int rotation;
                try {
                    offset = shift[0];
                    length = shift[1];
                    delta = shift[2];
                    rotation = shift[3];
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                char[] source = table;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    TextUtilsex.counter = 0;
                    char previous = '\0';
                    while (TextUtilsex.counter < length) {
                        int pos = TextUtilsex.counter;
                        if (flags[pos] == 1) {
                            decoded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                        } else {
                            decoded[pos] = (char) ((chars[pos] << 1) - previous);
                        }
                        previous = decoded[pos];
                        TextUtilsex.counter = pos + 1;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reversed) {
                    char[] mirrored = new char[length];
                    TextUtilsex.counter = 0;
                    while (TextUtilsex.counter < length) {
                        int pos = TextUtilsex.counter;
                        mirrored[pos] = chars[length - pos - 1];
                        TextUtilsex.counter = pos + 1;
                    }
                    chars = mirrored;
                }
                if (delta > 0) {
                    TextUtilsex.counter = 0;
                    while (TextUtilsex.counter < length) {
                        int pos = TextUtilsex.counter;
                        chars[pos] -= shift[2];
                        TextUtilsex.counter = pos + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable e) {
            // Checked failures such as UnsupportedEncodingException from getBytes leave through
            // sneakyThrow unchanged.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
