/*
 * Tracks a set of WebViews, pairs each with a JsBridge client and a WebViewListener, and forwards
 * JSON events to the JsonTrackerBase callbacks. setup stores the flags and whitelist and builds
 * the WebViewInjector; processView injects only after setup has set enabled to true. addView
 * registers a view and makes the first one primary. It then attaches a listener, calls processView
 * and registers this object for layout changes, which rerun processView. clearAll undoes every
 * registration. The load dispatch paths first add an attached flag derived from the view's window
 * token; subclasses supply the session type T through createSession.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.common.decrypt_string;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker<T> extends JsonTrackerBase implements View.OnLayoutChangeListener {
    /**
     * WeakHashMap keys, so a WebView that is no longer strongly referenced elsewhere can drop out
     * of the map without clearAll.
     */
    private Map<WebView, JsBridge> trackers = new WeakHashMap<>();
    /**
     * Client of the first view added since construction or the last clearAll; getBridge and
     * getCurrentView read it, and only clearAll resets it.
     */
    private JsBridge primaryTracker;
    private WebViewInjector pageMonitor;
    /**
     * Every listener created by addView, one per added view; clearAll removes each of them from
     * every tracked client, not only from the client it was added to.
     */
    private List<WebViewCallbacks> listeners = new ArrayList<>();

    /**
     * Set by setTag and returned by keyOf for any item.
     */
    private String tag;
    /**
     * Set from jsEnabled in setup; processView does nothing while it is false.
     */
    private boolean enabled;
    /**
     * Set from sdkEnabled in setup; WhitelistCheckTask loads nothing while it is false.
     */
    private boolean active;
    /**
     * URL prefixes checked by WhitelistCheckTask; null or empty lets every URL through.
     */
    private List<String> whitelist;
    private static int branchCounter = 1;private static int branchIndex = 0;
    /**
     * Eighteen ints used by decodeBlocks as sixteen round keys plus two final XOR keys;
     * decodeBlocks works on a clone, so this table itself is not modified.
     */
    private static int[] keyTable = { -1062384603, -323842024, -497061888, -559740433, -357214044, 1630483275, -1153396497, 1233357459, 996759772, -347832069, 1669280728, -501863502, 2117746409, 1931318882, -1949263467, 581231776, 904858614, -131371034 };

    /**
     * Creates one WebViewListener bound to this tracker; addView calls it once per newly tracked
     * view.
     */
    private WebViewCallbacks createListener() {
        WebViewListener listener = new WebViewListener(this);
        int i = branchCounter + 65;
        branchIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return listener;
    }

    // Decodes a URL-encoded JSON string; returns an empty object when it is empty or cannot be parsed.
    private static JSONObject decodeJson(String encoded) {
        int i = branchIndex + 81;
        branchCounter = i % 128;
        try {
            String s;
            if (i % 2 == 0) {
                float length = PointF.length(2.0F, 2.0F);
                s = URLDecoder.decode(encoded, decodeBlocks(new int[]{1033344783, -1071411217, 778188404, -1866954535}, 2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern());
            } else {
                float length = PointF.length(0.0F, 0.0F);
                s = URLDecoder.decode(encoded, decodeBlocks(new int[]{1033344783, -1071411217, 778188404, -1866954535}, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5).intern());
            }
            // Only a non-empty decoded string is parsed; an empty one falls through to the empty
            // object below.
            if (!TextUtils.isEmpty(s)) {
                JSONObject json = new JSONObject(s);
                branchCounter = (branchIndex + 13) % 128;
                return json;
            }
        } catch (Exception ex) {
            // Reports the failure with the exception attached and then falls back to the empty
            // object, so callers cannot tell a parse error from empty input.
            Logger2.reportException(decodeBlocks(new int[]{-1215712433, 1764370700, 700568335, 623014170, 231519827, 1130197701, -1853310940, 1150806973}, View.getDefaultSize(0, 0) + 16).intern(), decodeBlocks(new int[]{1595330199, -347820987, 1608506441, 1641155071, -1107171384, -2066723524, 973042341, 1490678316, -146241878, -68764120}, 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), ex);
        }

        return new JSONObject();
    }

    /**
     * Fetches the view's client from trackers, so the view must already be registered there. It
     * continues only when enabled is true and the client reports isReady. If ClientFactory has no
     * client for the view, the bridge's web client is reset before the script is injected. addView
     * and every layout change call this, so injection can run more than once for the same view.
     */
    private void processView(WebView view) {
        JsBridge client = trackers.get(view);

        if (enabled) {
            branchIndex = (branchCounter + 91) % 128;
            if (client.isReady()) {
                branchIndex = (branchCounter + 45) % 128;
                if (!ClientFactory.hasClient(view)) {
                    branchCounter = (branchIndex + 103) % 128;
                    client.resetWebClient();
                }

                attachView(view);
            }
        }
    }
    /**
     * Passes the view to the WebViewInjector built in setup, which holds the script and the enable
     * flag given there.
     */
    private void attachView(WebView view) {
        int i = branchCounter + 121;
        branchIndex = i % 128;
        pageMonitor.inject(view);
        if (i % 2 != 0) {
            throw null;
        }
    }
    /**
     * Builds the per-view session object that travels with each event; UrlLoadTask calls it once
     * for each message it sends.
     */
    public abstract T createSession(WebView view);
    /**
     * Adds the attached flag and forwards to the base three-argument onLoad without a bridge
     * listener; the onLoad override below routes here.
     */
    public final void dispatchMessage(JSONObject json, WebView view, T session) {
        branchIndex = (branchCounter + 101) % 128;
        putAttachedFlag(json, view);
        super.onLoad(json, view, session);
        int i = branchCounter + 61;
        branchIndex = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{55583, 123, 118, 105, 118, 123, 122, 63, 125, 102, 63, 101, 122, 109, 112}));
        }
    }

    /**
     * Path used by MessageSendTask: adds the attached flag, then calls the four-argument onLoad
     * with the primary client's listener, which may be null.
     */
    public final void dispatchWithBridge(JSONObject json, WebView view, EventDispatcher2.AdListener bridge, T session) {
        putAttachedFlag(json, view);
        onLoad(json, view, bridge, session);
    }

    /**
     * Forwards as an error event without adding the attached flag, unlike the load paths.
     */
    public final void sendMessage(JSONObject json, WebView view, T session) {
        onError(json, view, session);
    }

    /**
     * Same as sendMessage but also passes a specific WebViewListener to the four-argument onError.
     */
    public final void sendWithListener(JSONObject json, WebView view, WebViewListener listener, T session) {
        onError(json, view, listener, session);
    }
        /**
         * Writes true when the view currently has a window token, meaning it is attached to a
         * window, and false otherwise. A null view leaves the object untouched. A failed put is
         * ignored, so dispatch still goes ahead.
         */
        private static void putAttachedFlag(JSONObject json, WebView view) {
        branchCounter = (branchIndex + 1) % 128;
        if (view != null) {
            branchIndex = (branchCounter + 1) % 128;
            IBinder token;
            try {
                token = view.getWindowToken();
                boolean attached = false;
                if (token != null) {
                    branchIndex = (branchCounter + 65) % 128;
                    attached = true;
                } else branchIndex = (branchCounter + 61) % 128;

                json.put(StringDecoder.attachedKey, attached);
            } catch (JSONException ignored) {
            }
        }}
 /**
  * Removes the excluded key before handing the object to the base onShow, so that entry never
  * reaches show handlers. The object is changed in place, so the caller's reference loses the key
  * too.
  */
 private void stripAndDispatch(JSONObject payload, WebView view, T session) {int i = branchIndex + 19;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            payload.remove(StringDecoder.excludedKey);
            super.onShow(payload, view, session);
            throw null;
        }
        payload.remove(StringDecoder.excludedKey);
        super.onShow(payload, view, session);
        int i1 = branchCounter + 117;
        branchIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }}
    /**
     * Ignores item and returns the tag from setTag, which is null until setTag is called.
     */
    @Override
    public final String keyOf(Object item) {int i = branchCounter + 43;
        branchIndex = i % 128;
        String tag = this.tag;
        if (i % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{46279, 163, 174, 177, 174, 163, 162, 231, 165, 190, 231, 189, 162, 181, 168}));
        }
        return tag;
    }
 /**
  * Returns the primary client's listener, or null when no view has been added since construction
  * or the last clearAll.
  */
 private EventDispatcher2.AdListener getBridge() {int i = branchIndex;
        int i1 = i + 87;
        branchCounter = i1 % 128;
        String message = decrypt_string.decrypt(new int[]{64212, 176, 189, 162, 189, 176, 177, 244, 182, 173, 244, 174, 177, 166, 187});
        if (i1 % 2 == 0) {
            throw new ArithmeticException(message);
        }
        if (primaryTracker != null) {
            return primaryTracker.getListener();
        }

        i += 109;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException(message);
        }
        return null;
    }
    /**
     * Static accessor that lets package classes such as WhitelistCheckTask read the active flag.
     */
    public static boolean isActive(WebViewTracker tracker){int i = branchIndex + 9;
        branchCounter = i % 128;
        boolean active = tracker.active;
        if (i % 2 == 0) {
            throw null;
        }
        return active; }
   /**
    * Returns the primary client's WebView, which is the first view added, not necessarily the most
    * recent or the visible one; null when none is tracked.
    */
   public final WebView getCurrentView() {
        if (primaryTracker != null) {
            branchCounter = (branchIndex + 69) % 128;
            WebView view = primaryTracker.getWebView();
            int i = branchIndex + 93;
            branchCounter = i % 128;
            if (i % 2 == 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{8880, 212, 217, 198, 217, 212, 213, 144, 210, 201, 144, 202, 213, 194, 223}));
            }
            return view;
        }

        branchCounter = (branchIndex + 3) % 128;
        return null;
    }
    public final void setTag(String s) {
        int i = branchCounter = (branchIndex + 97) % 128;
        tag = s;
        branchIndex = (i + 75) % 128;
    }

    /**
     * Replaces the injector on each call; views already tracked are not reprocessed here, so new
     * settings reach them on their next layout change or processViewOf call.
     */
    public final void setup(String js, List<String> whiteList, boolean jsEnabled, boolean sdkEnabled, boolean enable) {
        enabled = jsEnabled;
        pageMonitor = new WebViewInjector(js, enable);
        active = sdkEnabled;
        whitelist = whiteList;
        int i = branchIndex + 49;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{23164, 24, 21, 10, 21, 24, 25, 92, 30, 5, 92, 6, 25, 14, 19}));
        }
    }
    /**
     * A null list is ignored; each entry goes through addView, which skips null and already
     * tracked views.
     */
    public final void addViews(List<WebView> views) {int i = branchIndex + 47;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (views != null) {
            branchIndex = (branchCounter + 65) % 128;
            for (WebView view : views) {
                branchIndex = (branchCounter + 37) % 128;
                addView(view); }
        }
    }
    /**
     * Registers a WebView once: obtains its JsBridge client, records it, attaches a fresh
     * listener, runs processView, and subscribes to the view's layout changes.
     */
    public final void addView(WebView wv) {
        if (wv != null) {
            int i = branchIndex + 71;
            branchCounter = i % 128;
            if (i % 2 == 0) {
                trackers.containsKey(wv);
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{6725, 33, 44, 51, 44, 33, 32, 101, 39, 60, 101, 63, 32, 55, 42}));
            }
            // Duplicate views are skipped, so a view gets at most one listener and one layout
            // callback from this tracker.
            if (!trackers.containsKey(wv)) {
                JsBridge client = JsBridge.getOrCreate(wv, decodeBlocks(new int[]{-1955287396, -1128866343, -334314632, -1786782952, -331857369, 855412766}, 9 - (KeyEvent.getMaxKeyCode() >> 16)).intern());

                // Only the first view added after construction or clearAll becomes primary; later
                // views never replace it.
                if (primaryTracker == null) {
                    primaryTracker = client;
                branchCounter = (branchIndex + 5) % 128;
                }

                // Must precede processView, which looks the client up in trackers and would get
                // null otherwise.
                trackers.put(wv, client);
                WebViewCallbacks delegate = createListener();
                listeners.add(delegate);
                client.addListener(delegate);
                processView(wv);
                wv.addOnLayoutChangeListener(this);
            }
        }

        branchIndex = (branchCounter + 5) % 128;
    }

    /**
     * Unsubscribes from every tracked view's layout changes and removes every listener from every
     * client. It then empties the state and drops the primary client, so the next addView starts
     * fresh and its view becomes primary.
     */
    public final void clearAll() {
        for (WebView trackedView : trackers.keySet()) {
            branchCounter = (branchIndex + 63) % 128;
            trackedView.removeOnLayoutChangeListener(this);
            JsBridge comWebClient = trackers.get(trackedView);

            for (WebViewCallbacks comWebViewListener : listeners
            ) {
                int i = branchCounter + 71;
                branchIndex = i % 128;
                comWebClient.removeListener(comWebViewListener);
                if (i % 2 != 0) {
                    throw null;
                }
            }
        }

            // Cleared only after the loop, because the loop reads listeners for each tracked view.
            listeners.clear();
            primaryTracker = null;
            trackers.clear();
        }

    /**
     * Casts the untyped arguments; a view that is not a WebView throws ClassCastException, while
     * the cast to T is unchecked.
     */
    @Override
    public final void onShow(JSONObject json, Object view, Object session) {branchIndex = (branchCounter + 47) % 128;
        stripAndDispatch(json, (WebView) view, (T) session);
        int i = branchCounter + 19;
        branchIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }}

    /**
     * Routes untyped load events through dispatchMessage so they also get the attached flag.
     */
    @Override
    public final void onLoad(final JSONObject json, Object view, Object session) {
        branchIndex = (branchCounter + 35) % 128;dispatchMessage(json, (WebView) view, (T) session);
        branchCounter = (branchIndex + 27) % 128;
    }

    /**
     * Static accessor used by MessageSendTask to get the primary client's listener, which may be
     * null.
     */
    public static EventDispatcher2.AdListener getBridgeOf(WebViewTracker tracker) {branchIndex = (branchCounter + 107) % 128;
        EventDispatcher2.AdListener bridge = tracker.getBridge();
        int i = branchCounter + 21;
        branchIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return bridge;
    }
    /**
     * Returns the list stored by setup itself rather than a copy, so later changes to that list
     * affect later whitelist checks.
     */
    public static List getWhitelist(WebViewTracker tracker) {int i = branchIndex;
        branchCounter = (i + 107) % 128;
        List list = tracker.whitelist;
        int i1 = i + 39;
        branchCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return list;
    }
    /**
     * Static entry that lets package classes rerun processView for a view; the view should already
     * be tracked.
     */
    public static void processViewOf(WebViewTracker tracker, WebView view) {branchCounter = (branchIndex + 101) % 128;
        tracker.processView(view);
        int i = branchCounter + 85;
        branchIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Called for each layout change of every registered view, but only views still in trackers are
     * reprocessed. Any Throwable is reported and not rethrown, so a failure does not propagate out
     * of the layout callback.
     */
    @Override
    public void onLayoutChange(final View view, int left, int top, int right, int bottom, int oldLeft, int
            oldTop, int oldRight, int oldBottom) {
        try {
            // The instanceof check guards the cast; other views are ignored.
            if (view instanceof WebView && trackers.containsKey((WebView) view)) {
                branchCounter = (branchIndex + 93) % 128;
                processView((WebView) view);
                branchIndex = (branchCounter + 109) % 128;
            }
        } catch (Throwable ex) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String logTag = decodeBlocks(new int[]{-1215712433, 1764370700, 700568335, 623014170, 231519827, 1130197701, -1853310940, 1150806973}, 17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern();
            long threadTime = SystemClock.currentThreadTimeMillis();
            ExceptionLogger.reportException(logTag, decodeBlocks(new int[]{1595330199, -347820987, 1024045471, 897041808, 135806228, -589683021, -1841525177, -1539661940, 32349091, 798512107, -1275768687, 1339724219}, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 22).intern(), ex, false);
        }

    }

    /**
     * Public entry to decodeJson; never returns null, only an empty object on failure.
     */
    public static JSONObject parseJson(String json){branchIndex = (branchCounter + 13) % 128;
        JSONObject decodeJson = decodeJson(json);
        int i = branchIndex + 87;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return decodeJson;
    }

    // Block cipher that turns pairs of ints into four chars each, using the round keys in keyTable.
    private static String decodeBlocks(int[] encoded, int length) {
        // Each iteration takes two ints and runs sixteen rounds. Each round XORs roundC with a
        // key, mixes it through tableMix into roundB and swaps the two. The last swap is then
        // undone and the final two keys are XORed in. The four output chars go to position roundA
        // times two, so n ints give 2n chars, and length trims the result. Round state lives in
        // shared static CipherUtil fields, hence the lock.
        synchronized (CipherUtil.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[encoded.length << 1];
            int[] iArr = keyTable.clone();
            // With a four-int input, roundA takes 0 and then 2, filling chars 0 to 3 and then 4 to
            // 7 of the eight-char buffer.
            for (CipherUtil.roundA = 0; CipherUtil.roundA < encoded.length; CipherUtil.roundA += 2) {
                cArr[0] = (char) (encoded[CipherUtil.roundA] >> 16);
                cArr[1] = (char) encoded[CipherUtil.roundA];
                cArr[2] = (char) (encoded[CipherUtil.roundA + 1] >> 16);
                cArr[3] = (char) encoded[CipherUtil.roundA + 1];
                // Rebuilds each original int from its 16-bit halves; the low half is a char, so it
                // adds without sign extension.
                CipherUtil.roundC = (cArr[0] << 16) + cArr[1];
                CipherUtil.roundB = (cArr[2] << 16) + cArr[3];
                CipherUtil.reverseArray(iArr);

                int i4;
                for (int i3 = 0; i3 < 16; ++i3) {
                    CipherUtil.roundB = CipherUtil.tableMix(CipherUtil.roundC ^= iArr[i3]) ^ CipherUtil.roundB;
                    i4 = CipherUtil.roundC;
                    CipherUtil.roundC = CipherUtil.roundB;
                    CipherUtil.roundB = i4;
                }

                i4 = CipherUtil.roundC;
                CipherUtil.roundC = CipherUtil.roundB;
                CipherUtil.roundB = i4;
                CipherUtil.roundB ^= iArr[16];
                CipherUtil.roundC ^= iArr[17];
                cArr[0] = (char) (CipherUtil.roundC >>> 16);
                cArr[1] = (char) CipherUtil.roundC;
                cArr[2] = (char) (CipherUtil.roundB >>> 16);
                cArr[3] = (char) CipherUtil.roundB;
                CipherUtil.reverseArray(iArr);
                cArr2[CipherUtil.roundA << 1] = cArr[0];
                cArr2[(CipherUtil.roundA << 1) + 1] = cArr[1];
                cArr2[(CipherUtil.roundA << 1) + 2] = cArr[2];
                cArr2[(CipherUtil.roundA << 1) + 3] = cArr[3];
            }

            return new String(cArr2, 0, length);
        }
    }
}
