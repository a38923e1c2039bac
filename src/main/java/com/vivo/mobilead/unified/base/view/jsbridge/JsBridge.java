/*
 * Exposes the methods the page script calls through the WebView JavaScript interface. Each parses
 * its string argument as JSON, wraps it in a JsMessage and passes it to the current listener.
 * These calls arrive on a WebView thread, not the main thread, which is why AdWebView posts most
 * of its handlers. A null listener turns every call into a no-op, and malformed JSON is logged and
 * dropped.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import android.webkit.JavascriptInterface;

import com.common.decrypt_string;
import com.vivo.mobilead.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

    /**
     * Each method copies this into a local before the null check, so a concurrent
     * setListener(null) cannot clear it between the check and the call.
     */
    private JsBridgeListener listener;

    public void setListener(JsBridgeListener listener) {
        this.listener = listener;
    }

    /**
     * The argument must be the text of a JSON object; an array or other text throws JSONException,
     * which is logged and swallowed.
     */
    @JavascriptInterface
    public void adsConvert(String json) {
        try {
            JsBridgeListener listener = this.listener;
            if (listener != null) {
                listener.adsConvert2(new JsMessage(new JSONObject(json)));
            }
        } catch (JSONException e) {
            Logger2.error(decrypt_string.decrypt(new int[]{6111, 149, 140, 150, 177, 171, 186, 173, 185, 190, 188, 186}), decrypt_string.decrypt(new int[]{2667, 10, 15, 24, 40, 4, 5, 29, 14, 25, 31, 81, 75}), e);
        }
    }

    @JavascriptInterface
    public void reduceTime(String s) {
        //空实现
    }

    /**
     * Parse failures are logged with a fixed tag and message and never reach the page.
     */
    @JavascriptInterface
    public void setVideoState(String json) {
        try {
            JsBridgeListener listener = this.listener;
            if (listener != null) {
                listener.setVideoState2(new JsMessage(new JSONObject(json)));
            }
        } catch (JSONException e) {
            Logger2.error(decrypt_string.decrypt(new int[]{19124, 254, 231, 253, 218, 192, 209, 198, 210, 213, 215, 209}), decrypt_string.decrypt(new int[]{30285, 62, 40, 57, 27, 36, 41, 40, 34, 30, 57, 44, 57, 40, 119, 109}), e);
        }
    }

    /**
     * The listener's work for this call runs on this bridge thread, since the AdWebView handler
     * does not post it.
     */
    @JavascriptInterface
    public void sendTrack(String json) {
        try {
            JsBridgeListener listener = this.listener;
            if (listener != null) {
                listener.sendTrack2(new JsMessage(new JSONObject(json)));
            }
        } catch (JSONException e) {
            Logger2.error(decrypt_string.decrypt(new int[]{34444, 198, 223, 197, 226, 248, 233, 254, 234, 237, 239, 233}), decrypt_string.decrypt(new int[]{28115, 160, 182, 189, 183, 135, 161, 178, 176, 184, 233, 243}), e);
        }
    }

    @JavascriptInterface
    public void closeWebview(String json) {
        try {
            JsBridgeListener listener = this.listener;
            if (listener != null) {
                listener.closeWebview2(new JsMessage(new JSONObject(json)));
            }
        } catch (JSONException e) {
            Logger2.error(decrypt_string.decrypt(new int[]{20732, 182, 175, 181, 146, 136, 153, 142, 154, 157, 159, 153}), decrypt_string.decrypt(new int[]{8528, 51, 60, 63, 35, 53, 7, 53, 50, 38, 57, 53, 39, 106, 112}), e);
        }
    }

    @JavascriptInterface
    public void registerVideoStateChange(String json) {
        try {
            JsBridgeListener listener = this.listener;
            if (listener != null) {
                listener.registerVideoStateChange2(new JsMessage(new JSONObject(json)));
            }
        } catch (JSONException e) {
            Logger2.error(decrypt_string.decrypt(new int[]{37945, 115, 106, 112, 87, 77, 92, 75, 95, 88, 90, 92}), decrypt_string.decrypt(new int[]{39759, 61, 42, 40, 38, 60, 59, 42, 61, 25, 38, 43, 42, 32, 28, 59, 46, 59, 42, 12, 39, 46, 33, 40, 42, 117, 111}), e);
        }
    }

    @JavascriptInterface
    public void registerVisibilityStateChange(String json) {
        try {
            JsBridgeListener listener = this.listener;
            if (listener != null) {
                listener.registerVisibilityStateChange2(new JsMessage(new JSONObject(json)));
            }
        } catch (JSONException e) {
            Logger2.error(decrypt_string.decrypt(new int[]{17202, 120, 97, 123, 92, 70, 87, 64, 84, 83, 81, 87}), decrypt_string.decrypt(new int[]{60770, 16, 7, 5, 11, 17, 22, 7, 16, 52, 11, 17, 11, 0, 11, 14, 11, 22, 27, 49, 22, 3, 22, 7, 33, 10, 3, 12, 5, 7, 88, 66}), e);
        }
    }

    /**
     * Catches Exception rather than JSONException, so a runtime failure inside the listener is
     * logged here instead of propagating into the WebView.
     */
    @JavascriptInterface
    public void getAdsData(String json) {
        try {
            JsBridgeListener listener = this.listener;
            if (listener != null) {
                listener.getAdsData2(new JsMessage(new JSONObject(json)));
            }
        } catch (Exception e) {
            Logger2.error(decrypt_string.decrypt(new int[]{38900, 190, 167, 189, 154, 128, 145, 134, 146, 149, 151, 145}), decrypt_string.decrypt(new int[]{31791, 72, 74, 91, 110, 75, 92, 107, 78, 91, 78, 21, 15}), e);
        }
    }

    /**
     * A message replaces any earlier threshold request; only the latest callback id and threshold
     * stay active.
     */
    @JavascriptInterface
    public void requestVideoCallback(String json) {
        try {
            JsBridgeListener listener = this.listener;
            if (listener != null) {
                listener.requestVideoCallback2(new JsMessage(new JSONObject(json)));
            }
        } catch (JSONException e) {
            Logger2.error(decrypt_string.decrypt(new int[]{5398, 92, 69, 95, 120, 98, 115, 100, 112, 119, 117, 115}), decrypt_string.decrypt(new int[]{8764, 78, 89, 77, 73, 89, 79, 72, 106, 85, 88, 89, 83, 127, 93, 80, 80, 94, 93, 95, 87, 6, 28}), e);
        }
    }

    /**
     * One method per exposed call, each taking the parsed message and invoked on the bridge
     * thread.
     */
    public interface JsBridgeListener {
        void adsConvert2(JsMessage jsMessage);

        void setVideoState2(JsMessage jsMessage);

        void sendTrack2(JsMessage jsMessage);

        void closeWebview2(JsMessage jsMessage);

        void registerVideoStateChange2(JsMessage jsMessage);

        void registerVisibilityStateChange2(JsMessage jsMessage);

        void getAdsData2(JsMessage jsMessage);

        void requestVideoCallback2(JsMessage jsMessage);
    }
}
