/*
 * Holds a WebView by weak reference so that its WebViewClient can be replaced by a
 * WebViewClientProxy, which combines the client already on the view with a new one.
 * setWebViewClient looks up the current client through ClientFactory, installs the proxy, keeps it
 * as the listener and records the outcome in the attached flag. Failures are reported through
 * ExceptionLogger with a tag and message decoded by decodeTable. setWebChromeClient sets the given
 * chrome client only when the view has none. Since only weak references are kept, getWebView and
 * getListener return null once the view or the proxy has been collected.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.decrypt_string;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WebViewClientHolder {
    // Decoder switches, table and offset used by decodeTable.
    private static boolean useByteSource = true;
    private static boolean useCharSource = true;
    private static int tableOffset = 55;
    private static char[] charTable = {};
    // Opaque counters advanced as control flow passes through the methods.
    private static int counterPrimary = 1;
    private static int counterSecondary;
    private WeakReference<EventDispatcher2.AdListener> listener;
    private WeakReference<WebView> webView;
    private boolean attached;

    public WebViewClientHolder(WebView webView) {
        this.webView = new WeakReference<>(webView);
    }

    // Decodes a string by reading the chosen source back to front and mapping each value through the character table.
    private static String decodeTable(String charSource, int[] intSource, int tableShift, String byteSource) {
        try {
            // A checked exception from getBytes for the charset is passed out unchanged through
            // rethrow.
            byte[] bytes = byteSource != null
                    ? byteSource.getBytes(decrypt_string.decrypt(new int[]{})) : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            String result;
            synchronized (TableDecoderState.lock) {
                char[] table = charTable;
                int base = tableOffset;
                // The byte source wins while useByteSource is set, then the char source while
                // useCharSource is set, then the int array. Only the source actually chosen needs
                // to be non-null.
                if (useByteSource) {
                    char[] decoded = new char[TableDecoderState.length = bytes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int index = TableDecoderState.index;
                        // Reads the source from its end, so output position i uses index
                        // length-1-i. That value plus tableShift selects a table slot, from which
                        // tableOffset is subtracted; with length 3, position 0 reads bytes[2].
                        decoded[index] = (char) (table[bytes[TableDecoderState.length - 1 - index] + tableShift] - base);
                        TableDecoderState.index = index + 1;
                    }
                    return new String(decoded);
                }
                if (useCharSource) {
                    char[] decoded = new char[TableDecoderState.length = chars.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        int index = TableDecoderState.index;
                        // The char and int paths subtract tableShift where the byte path adds it.
                        decoded[index] = (char) (table[chars[TableDecoderState.length - 1 - index] - tableShift] - base);
                        TableDecoderState.index = index + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableDecoderState.length = intSource.length];
                TableDecoderState.index = 0;
                while (TableDecoderState.index < TableDecoderState.length) {
                    int index = TableDecoderState.index;
                    decoded[index] = (char) (table[intSource[TableDecoderState.length - 1 - index] - tableShift] - base);
                    TableDecoderState.index = index + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void referenceListener(EventDispatcher2.AdListener listener) {
        new WeakReference<>(listener);
        counterPrimary = (counterSecondary + 53) % 128;
    }

    /**
     * Only a weak reference is kept, so the proxy stays reachable only while something else holds
     * it, such as the WebView after setWebViewClient installs it.
     */
    private void setListener(EventDispatcher2.AdListener listener) {
        this.listener = new WeakReference<>(listener);
        counterSecondary = (counterPrimary + 99) % 128;
    }

    public final EventDispatcher2.AdListener getListener() {
        Reference<EventDispatcher2.AdListener> reference = this.listener;
        // Returns null when no listener was ever set or the proxy has been collected.
        if (reference != null) {
            counterPrimary = (counterSecondary + 61) % 128;
            EventDispatcher2.AdListener listener = reference.get();
            int step = counterPrimary + 21;
            counterSecondary = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return listener;
        }
        return null;
    }

    public final void setWebViewClient(WebViewClient client) {
        int step = counterPrimary + 123;
        counterSecondary = step % 128;
        if (step % 2 != 0) {
            this.getWebView();
            throw null;
        }
        WebView webView = this.getWebView();
        // With no live WebView, the call only clears the attached flag.
        if (webView != null) {
            try {
                // The current client is fetched first so the proxy can forward to both it and the
                // new client. The listener is stored before the proxy is installed on the view.
                WebViewClient existing = ClientFactory.getWebViewClient(webView);
                WebViewClientProxy proxy = new WebViewClientProxy(existing, client);
                this.setListener(proxy);
                webView.setWebViewClient(proxy);
                this.attached = true;
            } catch (Exception e) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                String tagText = decrypt_string.decrypt(new int[]{});
                String msgText = decrypt_string.decrypt(new int[]{});
                // The tag's table shift is 126 plus the sign of the thread time compared with -1.
                String tag = decodeTable(null, null,
                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126, tagText).intern();
                float complexValue = TypedValue.complexToFloat(0);
                String msg = decodeTable(null, null,
                        127 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), msgText).intern();
                ExceptionLogger.reportException(tag, msg, e, false);
                this.attached = false;
                return;
            }
            int nextStep = counterSecondary + 69;
            counterPrimary = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return;
        }
        this.attached = false;
    }

    /**
     * True only after a setWebViewClient call has installed the proxy without an exception; false
     * after a failure or when no view was available.
     */
    public final boolean isAttached() {
        int current = counterPrimary;
        counterSecondary = (current + 43) % 128;
        boolean attached = this.attached;
        counterSecondary = (current + 41) % 128;
        return attached;
    }

    /**
     * Returns the weakly held view, which is null once it has been collected.
     */
    public final WebView getWebView() {
        int step = counterSecondary + 21;
        counterPrimary = step % 128;
        int parity = step % 2;
        String message = decrypt_string.decrypt(new int[]{});
        if (parity == 0) {
            this.webView.get();
            throw new ArithmeticException(message);
        }
        WebView webView = this.webView.get();
        int nextStep = counterSecondary + 59;
        counterPrimary = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw new ArithmeticException(message);
        }
        return webView;
    }

    /**
     * Leaves an existing chrome client in place and sets the given one only when the view
     * currently has none. A failed lookup is reported, and nothing is set.
     */
    public final void setWebChromeClient(WebChromeClient client) {
        WebView webView = this.getWebView();
        if (webView != null) {
            counterPrimary = (counterSecondary + 85) % 128;
            WebChromeClient existing;
            try {
                existing = ClientFactory.getWebChromeClient(webView);
            } catch (Exception e) {
                float length = PointF.length(0.0F, 0.0F);
                String tagText = decrypt_string.decrypt(new int[]{});
                String msgText = decrypt_string.decrypt(new int[]{});
                String tag = decodeTable(null, null, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127, tagText).intern();
                String msg = decodeTable(null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, msgText).intern();
                ExceptionLogger.reportException(tag, msg, e, false);
                counterPrimary = (counterSecondary + 111) % 128;
                return;
            }
            if (existing != null) {
                counterSecondary = (counterPrimary + 73) % 128;
            } else {
                webView.setWebChromeClient(client);
            }
            return;
        }
        // With no live WebView nothing is set, and only the counters advance.
        counterPrimary = (counterSecondary + 111) % 128;
    }

    /**
     * Throws the given throwable unchanged, letting checked exceptions from decodeTable pass
     * through undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
