/*
 * Exposes operations that read a positional argument list and hook into web views, views and media
 * players. Static methods fetch Chrome and WebView clients, reset a JsBridge, build touch and
 * click listeners, and queue or cancel ReadyListener tasks on the FrameTaskScheduler singleton.
 * Instance methods either install a MediaPlayer or View callback through ListenerFactory, or build
 * a listener object bound to this instance, an EventHandler, the EventBus and the
 * AdEventDispatcher. When building a listener throws, the error is logged through EventLogger
 * under the dispatcher's session id. createProxy wraps a target so that each call is reported to
 * the dispatcher's session tracker, and the decoding helpers keep their loop state in shared
 * static fields guarded by the matching lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.decrypt_string;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * getArg and getList are not declared here, so they come from BaseCommand2 or its supertypes;
 * every operation reads its inputs through them by position.
 */
public final class WebBridgeFunctions extends BaseCommand2 {
    /**
     * stateA and stateB are static counters. Each method rewrites one as the other plus a constant
     * modulo 128, so they stay in 0 to 127, and several methods pick an argument position from
     * their parity.
     */
    private static int stateA = 1;
    /**
     * Column count of the grid that decryptText reads keyTable as. With a modulus of 6, an input
     * value of 14 maps to row 2, column 2.
     */
    private static char shiftKey = 6;
    private static int stateB = 0;
    /**
     * Used by decryptString both as the seed handed to permuteChars and as the per-position
     * multiplier in its XOR step.
     */
    private static long seedKey = -4213525505828552577L;
    /**
     * Grid consulted by decryptText at index row * shiftKey + column.
     */
    private static char[] keyTable = {};

    /**
     * Returns the WebChromeClient that ClientFactory reports for a WebView, read from position 0
     * or 1 by the parity of stateA. With stateB at 0, stateA becomes 121, which is odd, so
     * position 0 is read.
     */
    public static WebChromeClient getChromeClient(List<Object> args) {
        stateA = (stateB + 121) % 128;
        int idx = (stateA % 2 == 0) ? 1 : 0;
        WebView webView = getArg(args, idx, WebView.class);
        WebChromeClient client = ClientFactory.getWebChromeClient(webView);
        stateB = (stateA + 77) % 128;
        if (stateB % 2 != 0) {
            throw null;
        }
        return client;
    }

    /**
     * Same lookup for the WebViewClient, reading the WebView from position 0 in every case.
     */
    public static WebViewClient getWebViewClient(List<Object> args) {
        stateA = (stateB + 119) % 128;
        WebView webView = getArg(args, 0, WebView.class);
        WebViewClient client = ClientFactory.getWebViewClient(webView);
        stateB = (stateA + 55) % 128;
        return client;
    }

    /**
     * Calls resetChromeClient on the JsBridge at position 0 and returns null, so only the side
     * effect matters.
     */
    public static Object invokeScript(List<Object> args) {
        stateB = (stateA + 55) % 128;
        JsBridge bridge = getArg(args, 0, JsBridge.class);
        bridge.resetChromeClient();
        stateB = (stateA + 47) % 128;
        if (stateB % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return null;
    }

    /**
     * Fetches or creates the JsBridge for the WebView at position 0. The key is an interned string
     * that decryptString builds from a decrypt_string result and a shift derived from the current
     * thread id.
     */
    public static JsBridge getScriptCall(List<Object> args) {
        stateB = (stateA + 17) % 128;
        String strA = decrypt_string.decrypt(new int[]{});
        WebView webView;
        String decrypted;
        boolean parityB = (stateB % 2 == 0);
        if (parityB) {
            webView = getArg(args, 0, WebView.class);
            long tid = android.os.Process.myTid();
            int modVal = (int)(tid >> 22);
            // For thread ids below 2^22 the shifted term is 0, so the shift passed on is 1.
            decrypted = decryptString(strA, modVal + 1);
        } else {
            webView = getArg(args, 0, WebView.class);
            long tid2 = android.os.Process.myTid();
            int modVal2 = (int)(tid2 / 95L);
            // The shift is 1 % (tid / 95), which is 1 whenever the quotient exceeds 1 and 0 when
            // it equals 1.
            decrypted = decryptString(strA, 1 % modVal2);
        }
        return JsBridge.getOrCreate(webView, decrypted.intern());
    }

    /**
     * Asks ProxyFactory.isProxy about the argument at position 0 or 1, chosen by stateB parity.
     * With stateA at 1, stateB becomes 126, which is even, so position 0 is read.
     */
    public static boolean isEnabled(List<Object> args) {
        stateB = (stateA + 125) % 128;
        Object arg = getArg(args, (stateB % 2 != 0) ? 1 : 0, Object.class);
        boolean result = ProxyFactory.isProxy(arg);
        stateA = (stateB + 27) % 128;

        return result;
    }

    /**
     * Returns the listener held by a ListenerProvider, or null when the chosen slot is null. An
     * odd stateB reads position 1 and an even one reads 0; for example, stateA 1 gives stateB 34,
     * so position 0 is read.
     */
    public static Object getPayloadValue(List<Object> args) {
        stateB = (stateA + 33) % 128;
        ListenerProvider item;
        boolean parity = (stateB % 2 != 0);
        if (parity) {
            item = getArg(args, 1, ListenerProvider.class);
            if (item == null) {
                return null;
            }
        } else {
            item = getArg(args, 0, ListenerProvider.class);
            if (item == null) {
                return null;
            }
        }
        Object payload = item.getListener();
        stateA = (stateB + 71) % 128;
        return payload;
    }

    /**
     * Counterpart of invokeScript that resets the bridge's WebViewClient instead of its Chrome
     * client, reading the bridge from position 0 or 1 by stateB parity.
     */
    public static Object runScriptCall(List<Object> args) {
        stateB = (stateA + 125) % 128;
        JsBridge bridge = getArg(args, (stateB % 2 != 0) ? 1 : 0, JsBridge.class);
        bridge.resetWebClient();
        stateA = (stateB + 101) % 128;
        return null;
    }

    /**
     * Builds a touch listener through ListenerFactory for the View at position 0.
     */
    public static View.OnTouchListener getTouchListener(List<Object> args) {
        stateA = (stateB + 41) % 128;
        View view = getArg(args, 0, View.class);
        View.OnTouchListener listener = ListenerFactory.createTouchListener(view);
        stateB = (stateA + 69) % 128;
        if (stateB % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Queues the ReadyListener at position 0 on the FrameTaskScheduler singleton; cancelRequest
     * hands a listener to cancelTask on the same singleton.
     */
    public static Object enqueueRequest(List<Object> args) {
        stateB = (stateA + 105) % 128;
        ReadyListener listener = getArg(args, 0, ReadyListener.class);
        FrameTaskScheduler.getInstance().addTask(listener);
        stateB = (stateA + 97) % 128;
        if (stateB % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return null;
    }

    /**
     * Public entry to appendArgs, called by the proxy callback in createProxy. The result holds
     * objs first and list second.
     */
    public static List concatArgs(List list, Object[] objs) {
        stateB = (stateA + 25) % 128;
        List result = appendArgs(list, objs);
        stateB = (stateA + 119) % 128;
        if (stateB % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return result;
    }

    /**
     * Decodes raw with the given shift. The chars are first permuted by
     * PackageNameProbe.permuteChars with seedKey, then mixed against their first four positions,
     * which are dropped from the result.
     */
    private static String decryptString(String raw, int shift) {
        char[] chars = (raw != null) ? raw.toCharArray() : null;
        // The lock is held for the whole pass because the loop counters live in shared static
        // fields of PackageNameProbe, and interleaved threads would overwrite each other's
        // counters.
        synchronized (PackageNameProbe.lock) {
            char[] buffer = PackageNameProbe.permuteChars(seedKey, chars, shift);
            // Positions 0 to 3 act as a four-char key. Each later char is XORed with buffer[i % 4]
            // and with (i - 4) * seedKey truncated to 16 bits; for a six-char buffer, index 4 uses
            // buffer[0] and 0, and index 5 uses buffer[1] and seedKey.
            for (PackageNameProbe.counterB = 4; PackageNameProbe.counterB < buffer.length; PackageNameProbe.counterB++) {
                PackageNameProbe.counterA = (PackageNameProbe.counterB - 4);
                int idx = PackageNameProbe.counterB;
                buffer[idx] = (char)(int)((long)buffer[idx] ^ (long)buffer[PackageNameProbe.counterB % 4] ^ PackageNameProbe.counterA * seedKey);
            }
            // The result is four chars shorter than the permuted buffer.
            return new String(buffer, 4, buffer.length - 4);
        }
    }

    /**
     * Removes the ReadyListener at position 0 from the FrameTaskScheduler singleton and returns
     * null.
     */
    public static Object cancelRequest(List<Object> args) {
        stateB = (stateA + 71) % 128;
        ReadyListener listener = getArg(args, 0, ReadyListener.class);
        FrameTaskScheduler.getInstance().cancelTask(listener);
        stateA = (stateB + 47) % 128;
        if (stateA % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Builds a click listener through ListenerFactory for the View at position 0 or 1, by stateA
     * parity. With stateB at 0, stateA becomes 125, which is odd, so position 0 is read.
     */
    public static View.OnClickListener getClickListener(List<Object> args) {
        stateA = (stateB + 125) % 128;
        View view = getArg(args, (stateA % 2 == 0) ? 1 : 0, View.class);
        return ListenerFactory.createClickListener(view);
    }

    /**
     * Decodes raw into count chars, working on pairs of input chars against the keyTable grid with
     * shiftKey columns. Its loop state lives in Constants fields, so the Constants lock is held
     * throughout.
     */
    private static String decryptText(byte shift, String raw, int count) {
        char[] data = (raw != null) ? raw.toCharArray() : null;
        synchronized (Constants.lock) {
            char[] table = keyTable;
            char modulus = shiftKey;
            char[] buffer = new char[count];
            try {
                // An odd count decodes the last char alone by subtracting shift, then shrinks
                // count so the pair loop sees an even length. Any failure in this step, such as
                // raw being null, is rethrown as IllegalMonitorStateException.
                if (count % 2 != 0) {
                    count--;
                    int idx = count;
                    buffer[idx] = (char)(data[idx] - shift);
                }
            } catch (Throwable error) {
                throw new IllegalMonitorStateException();
            }
            // Counts of 0 or 1 skip the pair loop, leaving the buffer as set above.
            if (count > 1) {
                Constants.length = 0;
                while (Constants.length < count) {
                    Constants.delimiter = data[Constants.length];
                    Constants.separator = data[Constants.length + 1];
                    // Two equal chars are each simply lowered by shift, without a grid lookup.
                    if (Constants.delimiter == Constants.separator) {
                        buffer[Constants.length] = (char)(Constants.delimiter - shift);
                        buffer[Constants.length + 1] = (char)(Constants.separator - shift);
                    } else {
                        // Each char splits into a row (value / modulus) and a column (value %
                        // modulus) of the grid.
                        Constants.cursor = Constants.delimiter / modulus;
                        Constants.offset = Constants.delimiter % modulus;
                        Constants.stride = Constants.separator / modulus;
                        Constants.counter = Constants.separator % modulus;
                        // For chars in the same column, both rows step back one with wrap-around.
                        // With modulus 6, chars 14 (row 2) and 20 (row 3) in column 2 give rows 1
                        // and 2, so the output is table[8] and table[14].
                        if (Constants.offset == Constants.counter) {
                            Constants.cursor = (Constants.cursor + modulus - 1) % modulus;
                            Constants.stride = (Constants.stride + modulus - 1) % modulus;
                            buffer[Constants.length] = table[Constants.cursor * modulus + Constants.offset];
                            buffer[Constants.length + 1] = table[Constants.stride * modulus + Constants.counter];
                        } else if (Constants.cursor == Constants.stride) {
                            Constants.offset = (Constants.offset + modulus - 1) % modulus;
                            Constants.counter = (Constants.counter + modulus - 1) % modulus;
                            buffer[Constants.length] = table[Constants.cursor * modulus + Constants.offset];
                            buffer[Constants.length + 1] = table[Constants.stride * modulus + Constants.counter];
                        } else {
                            buffer[Constants.length] = table[Constants.cursor * modulus + Constants.counter];
                            buffer[Constants.length + 1] = table[Constants.stride * modulus + Constants.offset];
                        }
                    }
                    Constants.length += 2;
                }
            }
            return new String(buffer);
        }
    }

    /**
     * Builds a fresh ArrayList with objs first and then every element of list, leaving both inputs
     * unchanged; a null list yields just objs. For list [a, b] and objs [s], the result is [s, a,
     * b].
     */
    private static List<Object> appendArgs(List<Object> list, Object... objs) {
        List original = new ArrayList(Arrays.asList(objs));
        if (list != null) {
            stateA = (stateB + 81) % 128;
            original.addAll(list);
        }
        stateB = (stateA + 97) % 128;
        if (stateB % 2 != 0) {
            throw null;
        }
        return original;
    }

    /**
     * Reads the Boolean at idx only when the list is long enough to hold it, and a shorter list
     * yields false, so trailing flags may be left off. With three args, idx 2 is read and idx 3
     * gives false; a null Boolean fails when it is unboxed.
     */
    private static boolean isArgTrue(List<Object> args, int idx) {
        if (args.size() > idx) {
            stateA = (stateB + 15) % 128;
            boolean val = (stateA % 2 == 0);
            Boolean bVal = getArg(args, idx, Boolean.class);
            if (val) {
                bVal.booleanValue();
                throw null;
            }
            if (bVal) {
                stateA = (stateB + 99) % 128;
                if (stateA % 2 == 0) {
                    throw null;
                }
                return true;
            }
        }
        stateA = (stateB + 71) % 128;
        return false;
    }

    /**
     * Builds a CompletionListener from this instance, the handler at position 0, the list at
     * position 1, the bus and the dispatcher. If reading the arguments or building the listener
     * throws, the exception is logged under the dispatcher's session id and null is returned.
     */
    public final Object createMediaCall(AdEventDispatcher dispatcher, List<Object> args, EventBus ref) {
        CompletionListener task;
        try {
            EventHandler handler = getArg(args, 0, EventHandler.class);
            List<Object> extra = getList(args, 1);
            task = new CompletionListener(this, handler, ref, dispatcher, extra);
        } catch (Exception e) {
            String id = dispatcher.buildSessionId();
            byte diff = (byte)(125 + KeyEvent.keyCodeFromString(decrypt_string.decrypt(new int[]{})));
            // The decoded tag has 48 chars plus the tap timeout shifted right by 16, which is 48
            // for any timeout under 65536 ms.
            int diff2 = 48 + (ViewConfiguration.getTapTimeout() >> 16);
            String tag = decryptText(diff, decrypt_string.decrypt(new int[]{}), diff2).intern();
            EventLogger.logError(id, tag, e);
            return null;
        }
        stateB = (stateA + 77) % 128;
        if (stateB % 2 != 0) {
            throw null;
        }
        return task;
    }

    /**
     * Installs the InfoHandler at position 1 as the MediaPlayer's error listener. When the flag at
     * position 2 is false or absent, the handler is wrapped in a DeferredErrorListener first.
     */
    public final Object bindErrorListener(List<Object> args) {
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        InfoListenerWrapper.InfoHandler listener = getArg(args, 1, InfoListenerWrapper.InfoHandler.class);
        if (isArgTrue(args, 2)) {
            ListenerFactory.setErrorListener(player, listener);
            stateB = (stateA + 1) % 128;
        } else {
            ListenerFactory.setErrorListener(player, new DeferredErrorListener(listener));
        }
        stateA = (stateB + 39) % 128;
        return null;
    }

    /**
     * Like createMediaCall, but builds a LayoutChangeListener and also passes the optional flag at
     * position 2, which is false when absent.
     */
    public final Object createPlayerCall(AdEventDispatcher dispatcher, List<Object> args, EventBus ref) {
        try {
            EventHandler handler = getArg(args, 0, EventHandler.class);
            List<Object> followUp = getList(args, 1);
            boolean flag = isArgTrue(args, 2);
            LayoutChangeListener task = new LayoutChangeListener(this, followUp, flag, handler, ref, dispatcher);
            stateB = (stateA + 87) % 128;
            return task;
        } catch (Exception e) {
            String id = dispatcher.buildSessionId();
            float scale = ViewConfiguration.getScrollFriction();
            // The sign of the scroll friction sets the shift, so a positive friction gives 9. The
            // tag length is 37 for double-tap timeouts under 65536 ms.
            byte diff = (byte)(8 + (scale > 0.0f ? 1 : (scale == 0.0f ? 0 : -1)));
            int diff2 = 37 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            String tag = decryptText(diff, decrypt_string.decrypt(new int[]{}), diff2).intern();
            EventLogger.logError(id, tag, e);
            return null;
        }
    }

    /**
     * Installs the SeekCallback at position 1 through ListenerFactory.setCompletionListener,
     * wrapped in a DeferredCompletionListener unless the flag at position 2 is true.
     */
    public final Object setErrorListener(List<Object> args) {
        stateB = (stateA + 101) % 128;
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        SeekCompleteWrapper.SeekCallback listener = getArg(args, 1, SeekCompleteWrapper.SeekCallback.class);
        if (isArgTrue(args, 2)) {
            ListenerFactory.setCompletionListener(player, listener);
        } else {
            ListenerFactory.setCompletionListener(player, new DeferredCompletionListener(listener));
        }
        stateB = (stateA + 23) % 128;
        if (stateB % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Builds an ActionReceiver from the handler at position 0, the list at 1 and the optional flag
     * at 2; any failure is logged and yields null.
     */
    public final Object createListCall(AdEventDispatcher dispatcher, List<Object> args, EventBus ref) {
        ActionReceiver task;
        try {
            EventHandler prompt = getArg(args, 0, EventHandler.class);
            List<Object> extra = getList(args, 1);
            boolean flag = isArgTrue(args, 2);
            task = new ActionReceiver(this, flag, prompt, ref, dispatcher, extra);
        } catch (Exception e) {
            String id = dispatcher.buildSessionId();
            // For a window touch slop under 256, the shifted term is 0, so the shift is 1.
            int diff = 1 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            String tag = decryptString(decrypt_string.decrypt(new int[]{}), diff).intern();
            EventLogger.logError(id, tag, e);
            return null;
        }
        stateA = (stateB + 41) % 128;
        if (stateA % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return task;
    }

    /**
     * Takes two EventHandlers at positions 0 and 1, the list at 2 and an optional flag at 3 to
     * build a ViewAttachListener; any failure is logged and yields null.
     */
    public final Object createTask(AdEventDispatcher dispatcher, List<Object> args, EventBus ref) {
        ViewAttachListener task;
        try {
            EventHandler title = getArg(args, 0, EventHandler.class);
            EventHandler channel = getArg(args, 1, EventHandler.class);
            List<Object> content = getList(args, 2);
            boolean flag = isArgTrue(args, 3);
            task = new ViewAttachListener(this, title, channel, content, flag, ref, dispatcher);
        } catch (Exception e) {
            String id = dispatcher.buildSessionId();
            // Thread priorities run from -20 to 19, so level is 0 to 39, the shift by 6 gives 0
            // and the decode shift is 90. The length stays 42 while the maximum drawing cache size
            // is under 2^24.
            int level = android.os.Process.getThreadPriority(0) + 20;
            byte diff = (byte)(90 - (level >> 6));
            int diff2 = 42 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            String tag = decryptText(diff, decrypt_string.decrypt(new int[]{}), diff2).intern();
            EventLogger.logError(id, tag, e);
            return null;
        }
        stateB = (stateA + 67) % 128;
        if (stateB % 2 != 0) {
            throw null;
        }
        return task;
    }

    public final Object setTouchCallback(List<Object> args) {
        stateA = (stateB + 69) % 128;
        boolean parity = (stateA % 2 == 0);
        MediaPlayer player;
        InfoSource.MediaInfoListener listener;
        if (parity) {
            player = getArg(args, 0, MediaPlayer.class);
            listener = getArg(args, 0, InfoSource.MediaInfoListener.class);
            if (isArgTrue(args, 4)) {
                ListenerFactory.setInfoListener(player, listener);
            } else {
                ListenerFactory.setInfoListener(player, new DeferredInfoListener(listener));
            }
        } else {
            // When stateA is odd, the player comes from position 0, the MediaInfoListener from 1
            // and the flag from 2. The listener is wrapped in a DeferredInfoListener unless the
            // flag is true.
            player = getArg(args, 0, MediaPlayer.class);
            listener = getArg(args, 1, InfoSource.MediaInfoListener.class);
            if (isArgTrue(args, 2)) {
                ListenerFactory.setInfoListener(player, listener);
            } else {
                ListenerFactory.setInfoListener(player, new DeferredInfoListener(listener));
            }
        }
        stateA = (stateB + 111) % 128;
        return null;
    }

    /**
     * Builds an InfoListener from the handler at position 0 and the list at 1; any failure is
     * logged and yields null.
     */
    public final Object createBufferCall(AdEventDispatcher dispatcher, List<Object> args, EventBus ref) {
        try {
            EventHandler handler = getArg(args, 0, EventHandler.class);
            List<Object> extra = getList(args, 1);
            InfoListener listener = new InfoListener(this, handler, ref, dispatcher, extra);
            stateB = (stateA + 109) % 128;
            return listener;
        } catch (Exception e) {
            String id = dispatcher.buildSessionId();
            // For tap timeouts under 65536 ms, the decode shift is 1.
            int diff = 1 - (ViewConfiguration.getTapTimeout() >> 16);
            String tag = decryptString(decrypt_string.decrypt(new int[]{}), diff).intern();
            EventLogger.logError(id, tag, e);
            return null;
        }
    }

    /**
     * Installs the PreparedCallback at position 1 as the MediaPlayer's prepared listener, wrapped
     * in a DeferredPreparedListener unless the flag at position 2 is true.
     */
    public final Object setBufferListener(List<Object> args) {
        stateB = (stateA + 47) % 128;
        MediaPlayer player = getArg(args, 0, MediaPlayer.class);
        PreparedListenerWrapper.PreparedCallback listener = getArg(args, 1, PreparedListenerWrapper.PreparedCallback.class);
        if (isArgTrue(args, 2)) {
            stateB = (stateA + 49) % 128;
            ListenerFactory.setPreparedListener(player, listener);
        } else {
            ListenerFactory.setPreparedListener(player, new DeferredPreparedListener(listener));
            stateA = (stateB + 59) % 128;
        }
        stateA = (stateB + 31) % 128;
        return null;
    }

    /**
     * Builds a TouchListener from the handler at position 0 and the list at 1; any failure is
     * logged and yields null.
     */
    public final Object createEventCall(AdEventDispatcher dispatcher, List<Object> args, EventBus ref) {
        try {
            EventHandler prompt = getArg(args, 0, EventHandler.class);
            List<Object> extra = getList(args, 1);
            TouchListener task = new TouchListener(this, prompt, ref, dispatcher, extra);
            stateB = (stateA + 65) % 128;
            return task;
        } catch (Exception e) {
            String id = dispatcher.buildSessionId();
            int diff = 1 - TextUtils.getOffsetAfter(decrypt_string.decrypt(new int[]{}), 0);
            String tag = decryptString(decrypt_string.decrypt(new int[]{}), diff).intern();
            EventLogger.logError(id, tag, e);
            return null;
        }
    }

    /**
     * Unlike the other builders, this one has no catch, so failures reach the caller. Position 1
     * is optional and its elements are copied into a fresh list, and a null handler at position 0
     * gives null instead of a DispatchTask.
     */
    public final ReadyListener createDispatchTask(AdEventDispatcher dispatcher, List<Object> args, EventBus ref) {
        EventHandler channel = getArg(args, 0, EventHandler.class);
        List<Object> extra = new ArrayList();
        if (args.size() > 1) {
            stateB = (stateA + 55) % 128;
            extra.addAll(getArg(args, 1, List.class));
        }
        if (channel != null) {
            return new DispatchTask(extra, channel, ref, dispatcher);
        }
        stateA = (stateB + 9) % 128;
        return null;
    }

    /**
     * Wraps target in a ProxyFactory proxy of type base. Optional position 2 sets whether
     * forwarded arguments are nested in an extra list, and optional position 3 overrides the name
     * used in session keys, which otherwise is base's simple name.
     */
    public final Object createProxy(AdEventDispatcher dispatcher, List<Object> args) {
        stateA = (stateB + 105) % 128;
        boolean flag = false;
        Class base = getArg(args, 0, Class.class);
        Object target = getArg(args, 1, Object.class);
        if (args.size() > 2) {
            Boolean value = getArg(args, 2, Boolean.class);
            flag = value.booleanValue();
        }
        String tag = null;
        if (args.size() > 3) {
            String key = getArg(args, 3, String.class);
            stateB = (stateA + 17) % 128;
            tag = key;
        } else {
            tag = base.getSimpleName();
        }
        // className and wrapArgs are copies that are never reassigned, because the anonymous class
        // below may only capture effectively final locals, and tag is assigned twice.
        String className = tag;
        boolean wrapArgs = flag;
        ProxyFactory.InvocationCallback callback = new ProxyFactory.InvocationCallback() {
            private static int stateIndex = 0;
            private static int stateFlag = 1;
            private static char[] keyChars = {};

            // params holds a start index, a size, a subtraction amount and a rotation distance.
            // Size chars are copied from keyChars at start, then optionally rebuilt from the bits
            // in raw, rotated, reversed and lowered.
            private static String decodeSegment(boolean shift, int[] params, String raw) {
                byte[] data = (raw != null) ? raw.getBytes(Charset.forName(decrypt_string.decrypt(new int[]{}))) : null;
                synchronized (ShiftState.lock) {
                    int indexVal;
                    int size;
                    int modulus;
                    int delta;
                    // Any failure reading the four parameters surfaces as
                    // IllegalMonitorStateException.
                    try {
                        indexVal = params[0];
                        size = params[1];
                        modulus = params[2];
                        delta = params[3];
                    } catch (Throwable error) {
                        throw new IllegalMonitorStateException();
                    }
                    char[] buffer = keyChars;
                    char[] working = new char[size];
                    System.arraycopy(buffer, indexVal, working, 0, size);
                    // Where raw is given, each output char is twice the key char, plus 1 if the
                    // byte at that index is 1, minus the previous output char. Key chars 3 and 5
                    // with bytes 1 and 0 give 7, then 10 - 7 = 3.
                    if (data != null) {
                        char[] result = new char[size];
                        ShiftState.index = 0;
                        char previous = '\0';
                        while (ShiftState.index < size) {
                            boolean flag = data[ShiftState.index] == 1;
                            if (flag)
                                result[ShiftState.index] = (char)((working[ShiftState.index] << 1) + 1 - previous);
                            else 
                                result[ShiftState.index] = (char)((working[ShiftState.index] << 1) - previous);
                            previous = result[ShiftState.index];
                            ShiftState.index += 1;
                        }
                        working = result;
                    }
                    // Rotates left by delta: with size 5 and delta 2, abcde becomes cdeab.
                    if (delta > 0) {
                        char[] newWorking = new char[size];
                        System.arraycopy(working, 0, newWorking, 0, size);
                        int delta2 = size - delta;
                        System.arraycopy(newWorking, 0, working, delta2, delta);
                        System.arraycopy(newWorking, delta, working, 0, delta2);
                    }
                    // When shift is true, the working chars are reversed.
                    if (shift) {
                        char[] result = new char[size];
                        ShiftState.index = 0;
                        while (ShiftState.index < size) {
                            result[ShiftState.index] = working[size - ShiftState.index - 1];
                            ShiftState.index += 1;
                        }
                        working = result;
                    }
                    // Every char is lowered by params[2], the same value tested here.
                    if (modulus > 0) {
                        ShiftState.index = 0;
                        while (ShiftState.index < size) {
                            int delta2 = params[2];
                            working[ShiftState.index] -= delta2;
                            ShiftState.index += 1;
                        }
                    }
                    return new String(working);
                }
            }

            @Override
            public final void onInvoke(Object provider, Method method, Object[] args) {
                stateIndex = (stateFlag + 77) % 128;
                boolean isReady = stateIndex % 2 == 0;
                String message = decrypt_string.decrypt(new int[]{});
                Exception failure = null;
                if (isReady) {
                    // With no Method, failure stays null and the call returns without forwarding
                    // or logging.
                    if (method != null) {
                        try {
                            int[] keyTemplate = {};
                            String prefix = decodeSegment(false, keyTemplate, decrypt_string.decrypt(new int[]{}));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builderA = builder.append(className);
                            String intern = prefix.intern();
                            StringBuilder builderB = builderA.append(intern);
                            String methodName = method.getName();
                            StringBuilder builderC = builderB.append(methodName);
                            // The tracker key joins className, a decoded segment and the method
                            // name.
                            String sessionId = builderC.toString();

                            ListenerProvider source = (ListenerProvider) provider;
                            // A null args array becomes an empty list. The provider is placed
                            // first, so arguments [x, y] are forwarded as [provider, x, y].
                            List argument = args != null ? Arrays.asList(args) : new ArrayList();
                            List extended = WebBridgeFunctions.concatArgs(argument, new Object[]{source});
                            // With wrapArgs, the whole list is nested as the only element of a new
                            // list, giving [[provider, x, y]].
                            if (wrapArgs) {
                                stateFlag = (stateIndex + 113) % 128;
                                List<Object> tmpList = new ArrayList();
                                tmpList.add(extended);
                                stateFlag = (stateIndex + 97) % 128;
                                extended = tmpList;
                            }
                            dispatcher.getSessionTracker().accept(sessionId, extended);
                        } catch (Exception e) {
                            failure = e;
                        }
                    }
                    if (failure == null) {
                        stateFlag = (stateIndex + 125) % 128;
                        if (stateFlag % 2 == 0) {
                            throw new ArithmeticException(message);
                        }
                        return;
                    }
                } else {
                    failure = new ArithmeticException(message);
                }
                // The error tag joins decoded segments with the method name and className.
                String id = dispatcher.buildSessionId();
                int[] keyDecoded = {};
                String keyRaw = decrypt_string.decrypt(new int[]{});
                String sessionKey = decodeSegment(false, keyDecoded, keyRaw);
                sessionKey = sessionKey.intern();
                StringBuilder errBuilder = new StringBuilder();
                StringBuilder errBuilderA = errBuilder.append(sessionKey);
                String methodName = method.getName();
                StringBuilder errBuilderB = errBuilderA.append(methodName);
                StringBuilder errBuilderC = errBuilderB.append(decodeSegment(true, new int[]{}, decrypt_string.decrypt(new int[]{})).intern());
                StringBuilder errBuilderD = errBuilderC.append(className);
                StringBuilder errBuilderE = errBuilderD.append(decodeSegment(true, new int[]{}, decrypt_string.decrypt(new int[]{})).intern());
                String tag = errBuilderE.toString();
                EventLogger.logError(id, tag, failure);
            }
        };
        return ProxyFactory.newProxy(base, target, callback);
    }

    /**
     * Installs the TouchCallback at position 1 as the View's touch listener, wrapped in a
     * DeferredTouchListener unless the flag at position 2 is true.
     */
    public final Object setMediaListener(List<Object> args) {
        stateA = (stateB + 77) % 128;
        View view = getArg(args, 0, View.class);
        TouchListenerWrapper.TouchCallback listener = getArg(args, 1, TouchListenerWrapper.TouchCallback.class);
        if (isArgTrue(args, 2)) {
            ListenerFactory.setTouchListener(view, listener);
            stateB = (stateA + 115) % 128;
        } else {
            ListenerFactory.setTouchListener(view, new DeferredTouchListener(listener));
        }
        stateA = (stateB + 65) % 128;
        if (stateA % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Builds a PreparedListener from the handler at position 0 and the list at 1; any failure is
     * logged and yields null.
     */
    public final Object createDragCall(AdEventDispatcher dispatcher, List<Object> args, EventBus ref) {
        try {
            EventHandler prompt = getArg(args, 0, EventHandler.class);
            List<Object> extra = getList(args, 1);
            PreparedListener task = new PreparedListener(this, prompt, ref, dispatcher, extra);
            stateA = (stateB + 21) % 128;
            return task;
        } catch (Exception e) {
            String id = dispatcher.buildSessionId();
            int diff = -TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{}), '0', 0, 0);
            String tag = decryptString(decrypt_string.decrypt(new int[]{}), diff).intern();
            EventLogger.logError(id, tag, e);
            return null;
        }
    }

    public final Object setDragListener(List<Object> args) {
        stateA = (stateB + 15) % 128;
        boolean parity = (stateA % 2 == 0);
        ClickListenerWrapper.ClickHandler listener;
        View view;
        if (parity) {
            view = getArg(args, 1, View.class);
            listener = getArg(args, 0, ClickListenerWrapper.ClickHandler.class);
            if (isArgTrue(args, 3)) {
                ListenerFactory.setClickListener(view, listener);
                return null;
            }
        } else {
            // When stateA is odd, the View comes from position 0, the ClickHandler from 1 and the
            // flag from 2. A true flag installs the handler directly and returns early.
            view = getArg(args, 0, View.class);
            listener = getArg(args, 1, ClickListenerWrapper.ClickHandler.class);
            if (isArgTrue(args, 2)) {
                ListenerFactory.setClickListener(view, listener);
                return null;
            }
        }
        // Reached when the flag is false or absent, so the handler is installed wrapped in a
        // DeferredClickListener.
        ListenerFactory.setClickListener(view, new DeferredClickListener(listener));
        stateB = (stateA + 95) % 128;
        return null;
    }

    /**
     * Builds a ClickListener from the handler at position 0 and the list at 1; any failure is
     * logged and yields null.
     */
    public final Object createClickCall(AdEventDispatcher dispatcher, List<Object> args, EventBus ref) {
        ClickListener task;
        try {
            EventHandler prompt = getArg(args, 0, EventHandler.class);
            List<Object> extra = getList(args, 1);
            task = new ClickListener(this, prompt, ref, dispatcher, extra);
        } catch (Exception e) {
            String id = dispatcher.buildSessionId();
            int diff = -MotionEvent.axisFromString(decrypt_string.decrypt(new int[]{}));
            String tag = decryptString(decrypt_string.decrypt(new int[]{}), diff).intern();
            EventLogger.logError(id, tag, e);
            return null;
        }
        stateB = (stateA + 21) % 128;
        if (stateB % 2 != 0) {
            throw null;
        }
        return task;
    }

    /**
     * Builds an ErrorListener from the handler at position 0 and the list at 1; any failure is
     * logged and yields null.
     */
    public final Object createTouchCall(AdEventDispatcher dispatcher, List<Object> args, EventBus ref) {
        try {
            EventHandler prompt = getArg(args, 0, EventHandler.class);
            List<Object> extra = getList(args, 1);
            ErrorListener task = new ErrorListener(this, prompt, ref, dispatcher, extra);
            stateA = (stateB + 79) % 128;
            return task;
        } catch (Exception e) {
            String id = dispatcher.buildSessionId();
            byte diff = (byte)(40 + TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{}), '0', 0));
            // MeasureSpec.getMode(0) is 0, UNSPECIFIED, so the decoded tag has 40 chars.
            int diff2 = 40 + View.MeasureSpec.getMode(0);
            String tag = decryptText(diff, decrypt_string.decrypt(new int[]{}), diff2).intern();
            EventLogger.logError(id, tag, e);
            return null;
        }
    }
}
