/*
 * Connects a WebView's JavaScript to a native BridgeCallback. Messages from the page arrive as
 * JSON in onMessageReceived and are routed to callbacks. Native calls through the name-based
 * sendMessage are checked against a fixed list of names, turned into a script and run with
 * evaluateJavascript on the main thread. A ValueStore holds named values, which buildState wraps
 * together with the current token. That state goes to the listener when an init-type name is
 * stored or when sendStateUpdate is called. The WebView, listener and token should be set before
 * messages flow, and reset clears the listener and the store.
 */
package com.valnezo;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    private WebView webView;
    private ValueStore storage;
    private BridgeCallback callback;
    private String token;
    private String logTag;
    /**
     * Holds one name, which also appears in allowedNames; onMessageReceived handles names listed
     * here itself instead of forwarding them.
     */
    private String[] primaryNames;
    /**
     * The five names that the name-based sendMessage accepts; matching ignores case.
     */
    private final String[] allowedNames;

    /**
     * The anonymous Runnables use static accessors like this one to read private fields of the
     * bridge they captured.
     */
    public static String getLogTag(JsBridge bridge) {
        return bridge.logTag;
    }

    public JsBridge() {
        String value = decrypt_string.decrypt(new int[]{43357, 58, 53});
        this.logTag = value;
        String primaryName = decrypt_string.decrypt(new int[]{1053, 117, 124, 115, 121, 113, 120, 90, 120, 105, 75, 116, 120, 106, 75, 116, 110, 116, 127, 116, 113, 116, 105, 100});
        this.primaryNames = new String[]{primaryName};
        value = decrypt_string.decrypt(new int[]{20208, 156, 159, 145, 148, 167, 153, 132, 152, 165, 130, 156});
        String second = decrypt_string.decrypt(new int[]{53840, 37, 32, 52, 49, 36, 53, 17, 52});
        String third = decrypt_string.decrypt(new int[]{10312, 33, 59, 13, 48, 60, 45, 58, 38, 41, 36, 9, 44, 30, 33, 45, 63, 1, 38, 33, 60, 33, 41, 60, 45, 44});
        String last = decrypt_string.decrypt(new int[]{14264, 203, 221, 214, 220, 245, 221, 203, 203, 217, 223, 221});
        this.allowedNames = new String[]{value, second, third, primaryName, last};
        this.storage = new ValueStore();
    }

    /**
     * Inserts the message as the single argument of a fixed String.format pattern; the result goes
     * to evaluateScript.
     */
    private String formatScript(String json) {
        return String.format(decrypt_string.decrypt(new int[]{8813, 26, 4, 3, 9, 2, 26, 67, 30, 30, 12, 67, 2, 3, 32, 8, 30, 30, 12, 10, 8, 63, 8, 14, 8, 4, 27, 8, 9, 69, 72, 92, 73, 30, 68}), new Object[]{json});
    }

    /**
     * Copies one string field from the incoming object and adds the store's contents as a second
     * field. If that field is missing, getString throws and an empty payload is returned. If reset
     * has cleared the store, the payload holds only the first field. Either failure is reported
     * and logged with the incoming object.
     */
    private JSONObject buildPayload(JSONObject jsonObject) {
        String key = decrypt_string.decrypt(new int[]{17851, 210, 223});
        JSONObject finalPayload = new JSONObject();

        try {
            finalPayload.put(key, jsonObject.getString(key));
            key = decrypt_string.decrypt(new int[]{3397, 33, 36, 49, 36});
            finalPayload.put(key, this.storage.toJson());
        } catch (Exception exception) {
            ErrorReporter2.getInstance().reportCrash(exception);
            String message = decrypt_string.decrypt(new int[]{60789, 48, 7, 7, 26, 7, 85, 2, 29, 28, 25, 16, 85, 1, 7, 12, 28, 27, 18, 85, 16, 13, 16, 22, 0, 1, 16, 85, 24, 16, 1, 29, 26, 17, 85, 23, 0, 28, 25, 17, 35, 28, 6, 28, 23, 28, 25, 28, 1, 12, 56, 16, 6, 6, 20, 18, 16, 51, 26, 7, 52, 17, 32, 27, 28, 1, 85, 9, 85, 5, 20, 7, 20, 24, 6, 79, 85});
            Log.e(this.logTag, (new StringBuilder(message)).append(jsonObject).toString());
            IronLog.INTERNAL.error(exception.toString());
        }

        return finalPayload;
    }

    public static boolean isAllowed(JsBridge bridge, String name) {
        return bridge.isAllowedName(name);
    }

    /**
     * Scans the names in order and ignores case; a null name matches nothing because
     * equalsIgnoreCase returns false for null.
     */
    private boolean isAllowedName(String name) {
        String[] names = this.allowedNames;
        boolean allowed = false;
        for (String candidate : names) {
            if (candidate.equalsIgnoreCase(name)) {
                allowed = true;
                break;
            }
        }

        return allowed;
    }

    /**
     * Does nothing without a listener or after reset; it sends the same state as sendStateUpdate,
     * but under a different callback name.
     */
    private void sendStateChanged() {
        if (this.callback != null && this.storage != null) {
            JSONObject state = this.buildState();
            String callbackName = decrypt_string.decrypt(new int[]{26496, 227, 239, 238, 244, 225, 233, 238, 229, 242, 201, 243, 214, 233, 243, 233, 226, 236, 229});
            this.sendToCallback(callbackName, state);
        }

    }

    /**
     * Places the script between a fixed prefix and suffix and posts the evaluation to the main
     * thread, which WebView calls require. Any Throwable is caught, reported and logged with the
     * script and the device's SDK level, including the one raised when no WebView is set.
     */
    private void evaluateScript(final String script) {
        final String wrappedScript = (new StringBuilder(decrypt_string.decrypt(new int[]{40680, 130, 137, 158, 137, 155, 139, 154, 129, 152, 156, 210, 156, 154, 145, 147}))).append(script).append(decrypt_string.decrypt(new int[]{3997, 224, 254, 252, 233, 254, 245, 181, 248, 180, 230, 254, 242, 243, 238, 242, 241, 248, 179, 241, 242, 250, 181, 191, 215, 206, 189, 248, 229, 254, 248, 237, 233, 244, 242, 243, 167, 189, 191, 189, 182, 189, 215, 206, 210, 211, 179, 238, 233, 239, 244, 243, 250, 244, 251, 228, 181, 248, 180, 180, 166, 224})).toString();
        final JsBridge bridge = this;
        TaskExecutor taskExecutor = TaskExecutor.INSTANCE;
        taskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JsBridge.getWebView(bridge).evaluateJavascript(wrappedScript, null);
                } catch (Throwable throwable) {
                    ErrorReporter2.getInstance().reportCrash(throwable);
                    Log.e(JsBridge.getLogTag(bridge), new StringBuilder(decrypt_string.decrypt(new int[]{552, 65, 70, 66, 77, 75, 92, 98, 73, 94, 73, 123, 75, 90, 65, 88, 92, 97, 70, 92, 71, 127, 77, 74, 126, 65, 77, 95, 8, 84, 8, 109, 90, 90, 71, 90, 8, 95, 64, 65, 68, 77, 8, 92, 90, 81, 65, 70, 79, 8, 65, 70, 66, 77, 75, 92, 8, 98, 123, 8, 65, 70, 92, 71, 8, 77, 80, 92, 77, 90, 70, 73, 68, 8, 73, 76, 125, 70, 65, 92, 18, 8})).append(script).append(decrypt_string.decrypt(new int[]{5442, 3, 44, 38, 48, 45, 43, 38, 98, 3, 18, 11, 98, 46, 39, 52, 39, 46, 120, 98})).append(Build.VERSION.SDK_INT).toString());
                }

            }
        });

    }

    public static WebView getWebView(JsBridge bridge) {
        return bridge.webView;
    }

    /**
     * Same case-insensitive match as isAllowedName, but over primaryNames, and it returns as soon
     * as a name matches.
     */
    private boolean isPrimaryName(String name) {
        String[] names = this.primaryNames;
        for (String candidate : names) {
            if (candidate.equalsIgnoreCase(name)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Compares the name against one fixed name, ignoring case; storeValue uses the result to
     * decide whether to push state.
     */
    private boolean isInitEvent(String name) {
        return name.equalsIgnoreCase(decrypt_string.decrypt(new int[]{41586, 27, 1, 36, 27, 1, 27, 16, 30, 23}));
    }

    /**
     * Nests the store's JSON one level deep inside a values object and then adds the token; on a
     * JSONException it returns an empty object rather than a partial one.
     */
    public JSONObject buildState() {
        JSONObject state = new JSONObject();

        try {
            JSONObject values = new JSONObject();
            values.put(decrypt_string.decrypt(new int[]{30012, 74, 85, 79, 85, 94, 85, 80, 85, 72, 69, 108, 93, 78, 93, 81, 79}), this.storage.toJson());
            state.put(decrypt_string.decrypt(new int[]{61092, 199, 203, 202, 194, 205, 195, 215}), values);
            state.put(decrypt_string.decrypt(new int[]{36393, 72, 77, 127, 64, 76, 94, 96, 77}), this.getToken());
            return state;
        } catch (JSONException exception) {
            ErrorReporter2.getInstance().reportCrash(exception);
            IronLog.INTERNAL.error(exception.toString());
            return new JSONObject();
        }
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setListener(BridgeCallback listener) {
        this.callback = listener;
    }

    /**
     * Writes to the store first, so the state pushed for an init-type name already holds the new
     * value.
     */
    public void storeValue(String name, int value, boolean flag) {
        this.storage.put(name, value, flag);
        if (this.isInitEvent(name)) {
            this.sendStateChanged();
        }

    }

    /**
     * This String variant reports through onError and passes the token, while the JSONObject
     * variant uses onResult; both do nothing when no listener is set.
     */
    public void sendToCallback(String callbackName, String message) {
        BridgeCallback callback = this.callback;
        if (callback != null) {
            callback.onError(callbackName, message, this.token);
        }

    }

    /**
     * Without a WebView, the message is reported to the error callback. Otherwise the message is
     * run as a script, and the success callback receives an object that holds the token.
     */
    public void sendMessage(String message, final String callbackId, final String errorCallbackId) throws JSONException {
        String text;
        if (this.webView == null) {
            text = (new StringBuilder(decrypt_string.decrypt(new int[]{31946, 132, 165, 234, 175, 178, 190, 175, 184, 164, 171, 166, 234, 171, 174, 159, 164, 163, 190, 234, 171, 190, 190, 171, 169, 162, 175, 174, 234, 190, 165, 234, 131, 153, 132, 139, 174, 156, 163, 175, 189, 234, 189, 162, 163, 166, 175, 234, 190, 184, 179, 163, 164, 173, 234, 190, 165, 234, 185, 175, 164, 174, 234, 167, 175, 185, 185, 171, 173, 175, 240, 234}))).append(message).toString();
            Log.e(this.logTag, text);
            this.callback.onError(errorCallbackId, text, this.token);
        } else {
            try {
                // The parse only checks whether the message is valid JSON; the parsed object is
                // discarded.
                new JSONObject(message);
            } catch (JSONException exception) {
                ErrorReporter2.getInstance().reportCrash(exception);
                // Messages that are not JSON are wrapped before formatting
                text = decrypt_string.decrypt(new int[]{38966, 20});
                // The same short text is placed before and after the message.
                message = (new StringBuilder(text)).append(message).append(text).toString();
            }

            text = this.formatScript(message);
            // evaluateScript only posts the work, so the success result below is sent before the
            // script has run on the main thread.
            this.evaluateScript(text);
            JSONObject result = new JSONObject();
            String token = this.token;
            result.put(decrypt_string.decrypt(new int[]{11161, 248, 253, 207, 240, 252, 238, 208, 253}), token);
            this.sendToCallback(callbackId, result);
        }

    }

    public void sendToCallback(String callbackName, JSONObject data) {
        BridgeCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(callbackName, data);
        }

    }

    /**
     * Without a listener, ControllerHolder shows an event and nothing is posted. Otherwise the
     * whole check runs on the main thread. A name outside allowedNames sends an error to the
     * failure callback. One fixed name answers with the store and token. Two other names send a
     * string field from params as a message. Any other allowed name is ignored.
     */
    public void sendMessage(final String name, final JSONObject params, final String successCallback, final String failureCallback) {
        if (this.callback == null) {
            ControllerHolder.showWithData(AdConfig.BRIDGE_CALLBACK_MISSING, new ParamsBuilder().put(decrypt_string.decrypt(new int[]{63768, 127, 125, 118, 125, 106, 121, 116, 117, 125, 107, 107, 121, 127, 125}), decrypt_string.decrypt(new int[]{7451, 118, 95, 126, 119, 126, 124, 122, 111, 126, 59, 114, 104, 59, 117, 110, 119, 119})).getParams());
        } else {
            final JsBridge bridge = this;
            TaskExecutor taskExecutor = TaskExecutor.INSTANCE;
            taskExecutor.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    String message;
                    try {
                        if (JsBridge.isAllowed(bridge, name)) {
                            if (name.equalsIgnoreCase(decrypt_string.decrypt(new int[]{55912, 0, 9, 6, 12, 4, 13, 47, 13, 28, 62, 1, 13, 31, 62, 1, 27, 1, 10, 1, 4, 1, 28, 17}))) {
                                bridge.respondWithToken(successCallback);
                                return;
                            }

                            if (name.equalsIgnoreCase(decrypt_string.decrypt(new int[]{37743, 28, 10, 1, 11, 34, 10, 28, 28, 14, 8, 10}))
                                    || name.equalsIgnoreCase(decrypt_string.decrypt(new int[]{12604, 73, 76, 88, 93, 72, 89, 125, 88}))) {
                                bridge.sendMessage(params.getString(decrypt_string.decrypt(new int[]{50662, 150, 135, 148, 135, 139, 149})), successCallback, failureCallback);
                            }

                            return;
                        }

                        message = decrypt_string.decrypt(new int[]{9713, 184, 162, 191, 176, 149, 167, 152, 148, 134, 189, 158, 150, 152, 146, 209, 141, 209, 153, 144, 159, 149, 157, 148, 188, 148, 130, 130, 144, 150, 148, 183, 131, 158, 156, 178, 158, 159, 133, 131, 158, 157, 157, 148, 131, 209, 141, 209, 146, 144, 159, 159, 158, 133, 209, 153, 144, 159, 149, 157, 148, 209, 146, 158, 156, 156, 144, 159, 149, 203, 209});
                        message = (new StringBuilder(message)).append(name).toString();
                        Log.e(JsBridge.getLogTag(bridge), message);
                        bridge.sendToCallback(failureCallback, message);
                    } catch (Exception ex) {
                        ErrorReporter2.getInstance().reportCrash(ex);
                        IronLog.INTERNAL.error(ex.toString());
                        message = decrypt_string.decrypt(new int[]{11155, 218, 192, 221, 210, 247, 197, 250, 246, 228, 223, 252, 244, 250, 240, 179, 239, 179, 251, 242, 253, 247, 255, 246, 222, 246, 224, 224, 242, 244, 246, 213, 225, 252, 254, 208, 252, 253, 231, 225, 252, 255, 255, 246, 225, 179, 239, 179, 214, 225, 225, 252, 225, 179, 228, 251, 250, 255, 246, 179, 231, 225, 234, 250, 253, 244, 179, 251, 242, 253, 247, 255, 246, 179, 254, 246, 224, 224, 242, 244, 246, 169, 179});
                        message = (new StringBuilder(message)).append(name).toString();
                        Log.e(JsBridge.getLogTag(bridge), message);
                        bridge.sendToCallback(failureCallback, message);
                    }
                }
            });
        }

    }

    /**
     * Reshapes the payload with buildPayload first, so the string variant runs a script built from
     * the reshaped object rather than from the raw input.
     */
    public void sendMessage(JSONObject payload, String successCallback, String failureCallback) throws JSONException {
        payload = this.buildPayload(payload);
        this.sendMessage(payload.toString(), successCallback, failureCallback);
    }

    public void reset() {
        this.callback = null;
        this.storage = null;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Primary names are handled here and are never forwarded. The matching one is sent back to the
     * page through buildPayload with null callbacks, so its token reply goes to a null callback
     * name, and the others are dropped. Every other message goes to onResult under the callback
     * name the message carries, or under a default name when that field is absent.
     */
    public void onMessageReceived(String rawJson) {
        try {
            JSONObject obj = new JSONObject(rawJson);
            String name = decrypt_string.decrypt(new int[]{59179, 70, 78, 95, 67, 68, 79});
            name = obj.optString(name);
            if (!TextUtils.isEmpty(name) && this.isPrimaryName(name)) {
                if (name.equalsIgnoreCase(decrypt_string.decrypt(new int[]{41918, 214, 223, 208, 218, 210, 219, 249, 219, 202, 232, 215, 219, 201, 232, 215, 205, 215, 220, 215, 210, 215, 202, 199}))) {
                    this.sendMessage(obj, (String) null, (String) null);
                }

                return;
            }

            String cbField = decrypt_string.decrypt(new int[]{19602, 241, 253, 252, 230, 224, 253, 254, 254, 247, 224, 223, 225, 245, 198, 253, 226, 251, 241});
            String defCb = decrypt_string.decrypt(new int[]{16905, 106, 102, 103, 125, 104, 96, 103, 108, 123, 90, 108, 103, 109, 68, 108, 122, 122, 104, 110, 108});
            cbField = obj.optString(cbField, defCb);
            this.sendToCallback(cbField, obj);
        } catch (JSONException exception) {
            ErrorReporter2.getInstance().reportCrash(exception);
            String message = decrypt_string.decrypt(new int[]{41781, 124, 102, 123, 116, 81, 99, 92, 80, 66, 121, 90, 82, 92, 86, 21, 73, 21, 71, 80, 86, 80, 92, 67, 80, 120, 80, 70, 70, 84, 82, 80, 115, 71, 90, 88, 112, 77, 65, 80, 71, 91, 84, 89, 21, 73, 21, 112, 71, 71, 90, 71, 21, 66, 93, 92, 89, 80, 21, 65, 71, 76, 92, 91, 82, 21, 93, 84, 91, 81, 89, 80, 21, 88, 80, 70, 70, 84, 82, 80, 15, 21});
            Log.e(this.logTag, (new StringBuilder(message)).append(rawJson).toString());
            IronLog.INTERNAL.error(exception.toString());
        }

    }

    public void sendStateUpdate() {
        if (this.callback != null && this.storage != null) {
            JSONObject state = this.buildState();
            String callbackName = decrypt_string.decrypt(new int[]{50495, 92, 80, 81, 75, 94, 86, 81, 90, 77, 104, 94, 76, 109, 90, 82, 80, 73, 90, 91});
            this.sendToCallback(callbackName, state);
        }

    }

    /**
     * Adds the token to the store's JSON before sending; a null token makes put remove that key
     * instead of storing null.
     */
    public void respondWithToken(String callbackId) throws JSONException {
        JSONObject obj = this.storage.toJson();
        String token = this.token;
        obj.put(decrypt_string.decrypt(new int[]{49711, 78, 75, 121, 70, 74, 88, 102, 75}), token);
        this.sendToCallback(callbackId, obj);
    }

    /**
     * Sends only the token, so a null token yields an empty object; unlike respondWithToken, a
     * JSONException is reported here rather than thrown.
     */
    public void sendTokenTo(final String callbackId) {
        JSONObject obj = new JSONObject();
        String key = decrypt_string.decrypt(new int[]{52182, 183, 178, 128, 191, 179, 161, 159, 178});

        try {
            obj.put(key, this.token);
            this.sendToCallback(callbackId, obj);
        } catch (JSONException exception) {
            ErrorReporter2.getInstance().reportCrash(exception);
            IronLog.INTERNAL.error(exception.toString());
        }

    }
}
