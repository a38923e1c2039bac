/*
 * Receives callbacks from a tracked WebView and routes them back into the owning WebViewTracker.
 * Page events go to a worker-thread whitelist check, URL loads are posted to the main thread, and
 * page starts re-process the view. Error callbacks carry a "command?payload" string, and the
 * command picks one of several tracker actions on the parsed JSON payload. Command names and JSON
 * keys are rebuilt at run time by two string transforms that keep shared static cursor state, so
 * each transform runs under its own lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class WebViewListener implements WebViewCallbacks {
    /**
     * The four 16-bit round keys that decodeCipher mixes into the halves of each char pair.
     */
    private static char teaKey0 = '\ucd95';
    private static char teaKey1 = '\u3b26';
    private static char teaKey2 = '\u0152';
    private static char teaKey3 = '\u4cf8';
    /**
     * Only its low 16 bits reach the output, since each XOR result is narrowed to a char.
     */
    private static long xorKey = 4386436876627656361L;

    /**
     * The tracker that owns this listener; the callbacks act on it or hand this listener on.
     */
    public final WebViewTracker outer;
    public WebViewListener(WebViewTracker webViewTracker) {
        this.outer = webViewTracker;
    }

    // TEA-style decryption over pairs of chars; the result is cut to resultLength chars.
    private static String decodeCipher(String cipherText, int resultLength) {
        // Expects an even-length input, since each step reads two chars, and a resultLength no
        // larger than that length; the output is sized to the input and then cut.
        char[] charArray = cipherText != null ? cipherText.toCharArray() : null;
        // CipherUtils.counter is shared static state, so the lock keeps concurrent calls from
        // moving each other's cursor.
        synchronized (CipherUtils.lock) {
            char[] output = new char[charArray.length];
            CipherUtils.counter = 0;
            char[] pair = new char[2];
            while (CipherUtils.counter < charArray.length) {
                pair[0] = charArray[CipherUtils.counter];
                pair[1] = charArray[CipherUtils.counter + 1];
                // The sum starts at 58224 and drops by 40503 per round; the char casts make all
                // the arithmetic wrap modulo 65536, undoing the rounds from last to first.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    // The right half is undone first, with the left still in its round state, and
                    // the left is then undone using the new right.
                    right = (char) (right - ((left + sum) ^ ((left << 4) + teaKey2) ^ ((left >>> 5) + teaKey3)));
                    pair[1] = right;
                    pair[0] = (char) (left - (((right << 4) + teaKey0) ^ (right + sum) ^ ((right >>> 5) + teaKey1)));
                    sum -= 40503;
                }
                int start = CipherUtils.counter;
                output[start] = pair[0];
                output[start + 1] = pair[1];
                CipherUtils.counter = start + 2;
            }
            return new String(output, 0, resultLength);
        }
    }

    private static String decryptXor(String obfuscated, int key) {
        char[] charArray = obfuscated != null ? obfuscated.toCharArray() : null;
        synchronized (XorState.lock) {
            // shift and cursor are static and shared, so they are only touched inside the lock.
            XorState.shift = key;
            char[] output = new char[charArray.length];
            XorState.cursor = 0;
            while (XorState.cursor < charArray.length) {
                // Char i is XORed with shift*i and xorKey, and the long result is narrowed to its
                // low 16 bits; for i = 0 only xorKey changes the char.
                output[XorState.cursor] = (char) (XorState.shift * XorState.cursor ^ xorKey ^ charArray[XorState.cursor]);
                XorState.cursor++;
            }
            return new String(output);
        }
    }
    private void postUrlLoad(WebView target, String url, boolean isLoaded) {
        // Wraps the load in a UrlLoadTask that carries this listener and posts it to the main
        // thread.
        EventQueue.postToMainThread(new UrlLoadTask(this, target, url, isLoaded));
    }

    // Static entry point to postUrlLoad.
    public static void requestUrlLoad(WebViewListener listener, WebView target, String url, boolean isLoaded) {
        listener.postUrlLoad(target, url, isLoaded);
    }

    @Override
    public void onPageEvent(WebView webView, String pageUrl, boolean isLoaded) {
        // Moves the whitelist check off the calling thread; the task receives this listener
        // together with the page data.
        EventQueue.postToWorkerThread(new WhitelistCheckTask(this, webView, pageUrl, isLoaded));
    }

    @Override
    public void onPageStarted(WebView webView) {
        // Hands the WebView to the tracker's static view processing.
        WebViewTracker.processViewOf(this.outer, webView);
    }

    @Override
    public void onReceivedError(WebView webView, String eventSource, String errorData) {
        // The data has the form "command?payload".
        int separator = errorData != null ? errorData.indexOf(63) : -1;
        if (separator < 0) {
            return;
        }
        String commandName = errorData.substring(0, separator);
        // For "a?b?c" the command is "a" and the payload is "b?c", because only the first '?'
        // splits.
        String commandPayload = errorData.substring(separator + 1);
        // Each branch compares against a name rebuilt on every call; View.resolveSize(0, 0) is 0,
        // so the key here is 58603.
        if (commandName.equals(decryptXor(decrypt_string.decrypt(new int[]{25303, 121869, 80097, 71114, 94940, 85939, 107660}),
                View.resolveSize(0, 0) + 58603).intern())) {
            WebViewTracker.processViewOf(this.outer, webView);
        } else if (commandName.equals(decodeCipher(decrypt_string.decrypt(new int[]{55576, 77864, 111469, 104371, 74813, 95791, 96934}),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 6).intern())) {
            // getWindowTouchSlop() >> 8 is 0 for any slop under 256, so the name length is 6. This
            // branch sends the parsed payload with the session from createSession.
            JSONObject jsonObject = WebViewTracker.parseJson(commandPayload);
            this.outer.dispatchMessage(jsonObject, webView, this.outer.createSession(webView));
        } else if (commandName.equals(decodeCipher(decrypt_string.decrypt(new int[]{41755, 84523, 117102, 126384, 89662, 99100, 69381}),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 6).intern())) {
            JSONObject jsonObject2 = WebViewTracker.parseJson(commandPayload);
            // This command also passes the tracker's bridge, which is read through getBridgeOf.
            this.outer.dispatchWithBridge(jsonObject2, webView, WebViewTracker.getBridgeOf(this.outer), this.outer.createSession(webView));
        } else if (commandName.equals(decodeCipher(decrypt_string.decrypt(new int[]{40755, 95747, 128326, 119192, 90646, 84116, 120171}),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 6).intern())) {
            JSONObject jsonObject3 = WebViewTracker.parseJson(commandPayload);
            // The key named by StringDecoder.excludedKey is dropped before sending.
            jsonObject3.remove(StringDecoder.excludedKey);
            this.outer.sendMessage(jsonObject3, webView, this.outer.createSession(webView));
        } else if (commandName.equals(decodeCipher(decrypt_string.decrypt(new int[]{55832, 78632, 110701, 103603, 75581, 103934, 102121}),
                5 - TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{9405}), '0', 0, 0)).intern())) {
            JSONObject jsonObject4 = WebViewTracker.parseJson(commandPayload);
            // The sign of the process CPU time (-1, 0 or 1) is added to 36228, which gives 36229
            // for any positive time.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String firstKey = decrypt_string.decrypt(new int[]{59451, 87782, 121718, 85503});
            String secondKey = decrypt_string.decrypt(new int[]{10210, 93123, 127764, 122119, 125852, 82075, 85764});
            String thirdKey = decrypt_string.decrypt(new int[]{16896, 69153, 104182, 66608, 70668, 95411, 129446});
            String fourthKey = decrypt_string.decrypt(new int[]{48635, 66359, 79093, 93323, 107609, 121965});
            // Four string fields go to ExceptionLogger.report; optString yields an empty string
            // for a missing key rather than failing. Drawable.resolveOpacity(0, 0) returns 0, so
            // the third key length is 6.
            ExceptionLogger.report(
                    jsonObject4.optString(decryptXor(firstKey, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 36228).intern()),
                    jsonObject4.optString(decodeCipher(secondKey, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5).intern()),
                    jsonObject4.optString(decodeCipher(thirdKey, 6 - Drawable.resolveOpacity(0, 0)).intern()),
                    jsonObject4.optString(decryptXor(fourthKey, (ViewConfiguration.getLongPressTimeout() >> 16) + 14293).intern()));
        }
    }

    @Override
    public void onPageFinished(WebView webView, String pageUrl) {
        try {
            // Builds {payloadKey: {urlKey: pageUrl, typeKey: typeValue}}, with the key names taken
            // from StringDecoder.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.urlKey, pageUrl);
            jsonObject.put(StringDecoder.typeKey, StringDecoder.typeValue);
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put(StringDecoder.payloadKey, jsonObject);
            // Passes this listener along with the session created for the WebView.
            this.outer.sendWithListener(jsonObject2, webView, this, this.outer.createSession(webView));
        } catch (Exception e) {
            // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and the first key is 64373.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            String type = decrypt_string.decrypt(new int[]{55537, 91663, 105800, 102608, 103505, 101349, 102260, 98961,
                    99882, 114068, 110861, 111787, 108593, 110400, 107205, 108123, 122353});
            String message = decrypt_string.decrypt(new int[]{4504, 110452, 85444, 92749, 67787, 75103, 115634, 123000,
                    106226, 113516, 88559, 95747, 70805, 78091, 77709, 117875, 125615, 100130, 107941, 82543, 98129,
                    73163, 80455, 121029, 128356, 103353, 110708, 110324, 84835, 92571});
            // getMaximumDrawingCacheSize() >> 24 is 0 while the size stays below 2^24, which gives
            // 57991.
            ExceptionLogger.reportException(
                    decryptXor(type, 64373 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
                    decryptXor(message, 57991 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(),
                    e, false);
        }
    }
}
