/*
 * Implements a numbered-call bridge between a live-streaming plugin and a LiveAdController. Type 0
 * looks up an action by the string tag in slot 0, and it is the only type that can return a value.
 * Type 1 sends a log event. Types 2 and 3 push state changes, each with an optional no-report flag
 * read from a map argument. Null arguments and any other type return null, and values() also
 * returns null.
 */
package com.bytedance.sdk.openadsdk.core.live.bridge;

import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.cache.JsonHelper;
import com.bytedance.sdk.openadsdk.core.live.LiveConfig;
import com.bytedance.sdk.openadsdk.core.live.action.LiveAdController;
import com.bytedance.sdk.openadsdk.core.report.log.AdLogRequest;
import com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback;
import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveBridgeHandler implements Bridge {

    public final LiveAdController handler;

    public LiveBridgeHandler(LiveAdController handler) {
        this.handler = handler;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> valueType) {
        // A missing argument set short-circuits every call type, including the logging one.
        if (args == null) {
            return null;
        }
        switch (type) {
            case 0: {
                // The cast is unchecked and valueType is never consulted, so a caller expecting
                // the wrong type gets a ClassCastException at its own use site.
                return (T) dispatchAction(args);
            }
            case 1:
                // Arguments are positional: 0 enabled flag, 1 tag, 2 label, 3 a map of extra
                // values.
                boolean enabled = args.booleanValue(0);
                String tag = args.stringValue(1);
                String label = args.stringValue(2);
                Map<String, String> extra = args.objectValue(3, Map.class);

                sendEvent(enabled, tag, label, extra);

                break;
            case 2: {
                final int code = args.intValue(0);
                String msg = args.stringValue(1);

                // For type 2 the no-report map sits in slot 2, but type 3 reads it from slot 4.
                boolean noReport = readBooleanFlag(args, 2);

                handler.onStateChanged(code, msg, noReport);
                break;
            }
            case 3: {
                final int code = args.intValue(0);
                boolean noReport = readBooleanFlag(args, 4);
                // Code 1000 becomes state 1, and notifyStarted runs only when reporting is
                // allowed. Code 1001 becomes state -2, with the string from slot 1 as the message.
                // Any other code is ignored.
                if (1000 == code) {
                    handler.onStateChanged(1, null, noReport);
                    if (!noReport) {
                        handler.notifyStarted();
                    }
                } else if (1001 == code) {
                    String token = args.stringValue(1);
                    handler.onStateChanged(-2, token, noReport);
                }
                break;
            }
        }

        return null;
    }

    /**
     * Yields false when the slot is missing or not a map, the key is absent, or anything throws.
     * The value goes through String.valueOf and Boolean.parseBoolean, so Boolean.TRUE or "TRUE"
     * gives true, while "yes" or 1 gives false.
     */
    private boolean readBooleanFlag(ValueSet extra, int k) {
        String noReportKey = decrypt_string.decrypt(new int[]{44948, 251, 250, 248, 237, 193, 228, 240, 245, 224, 241,
                199, 224, 245, 224, 241});
        boolean bValue = false;
        try {
            Map<String, Object> entries = extra.objectValue(k, Map.class);
            if (entries != null && entries.containsKey(noReportKey)) {
                bValue = Boolean.parseBoolean(String.valueOf(entries.get(noReportKey)));
            }
        } catch (Throwable ignored) {}
        return bValue;
    }

    /**
     * Reads the template id from the arguments.
     */
    private Integer getTemplateType(ValueSet args) {
        // The configured version decides whether slot 1 holds an array or a map, and with no
        // version there is no template id.
        String str = LiveConfig.getInstance().getVersion();
        if (str == null) {
            return null;
        }

        // The version is normalized with replaceAll and then prefix-checked. A match selects the
        // array layout.
        if (str.replaceAll(decrypt_string.decrypt(new int[]{53395, 189}), decrypt_string.decrypt(new int[]{27719}))
                .startsWith(decrypt_string.decrypt(new int[]{45510, 244, 247, 247, 244}))) {
            Object[] ids = args.arrayValue(1, Object[].class);
            if (ids == null || ids.length == 0) {
                return null;
            }
            Object id = ids[0];
            // A first element that is not an Integer throws ClassCastException, which
            // createRenderResult catches and turns into null.
            return (Integer) id;
        }

        Map<String, String> ids = args.objectValue(1, Map.class);
        if (ids == null || ids.size() == 0) {
            return null;
        }
        String id = ids.get(decrypt_string.decrypt(new int[]{41058, 3, 6, 54, 27, 18, 7}));
        // A missing or non-numeric value makes Integer.valueOf throw NumberFormatException, which
        // is also caught by the caller.
        return Integer.valueOf(id);
    }

    /**
     * Turns the template id into JSON from JsonHelper and builds a render object through the ad
     * manager. A null id or any thrown error ends in null, and errors are also logged.
     */
    private Object createRenderResult(ValueSet args) {
        try {
            Integer type = getTemplateType(args);
            if (type == null) {
                return null;
            }
            String json = JsonHelper.getTemplate(type.intValue());
            return AdSdkContext.getAdManager().buildFromTemplate(json);
        } catch (Throwable ex) {
            LogUtils.error(decrypt_string.decrypt(new int[]{40408, 140, 140, 148, 177, 174, 189, 139, 156, 179, 154,
                            170, 177, 188, 191, 189}),
                    decrypt_string.decrypt(new int[]{65361, 56, 63, 39, 62, 58, 52, 22, 52, 37, 19, 56, 53, 53, 56,
                            63, 54, 5, 62, 58, 52, 63, 113, 55, 48, 56, 61, 52, 53, 107}) + ex.getMessage());
            return null;
        }
    }

    private Object dispatchAction(ValueSet args) {
        // Slot 0 names the action. A null or empty tag returns null without touching the
        // controller.
        String tag = args.stringValue(0);
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        if (tag.equals(decrypt_string.decrypt(new int[]{44427, 236, 238, 255, 201, 226, 239, 239, 226, 229, 236, 223,
                228, 224, 238, 229}))) {
            return createRenderResult(args);
        } else if (tag.equals(decrypt_string.decrypt(new int[]{58632, 111, 109, 124, 88, 105, 102, 111, 100, 109, 88,
                100, 125, 111, 97, 102, 94, 109, 122, 123, 97, 103, 102}))) {
            // This action answers with a fixed number and has no side effect.
            return 6466;
        } else if (tag.equals(decrypt_string.decrypt(new int[]{14218, 229, 228, 203, 255, 254, 226, 201, 235, 230,
                230, 232, 235, 233, 225}))) {
            // The status and config actions work only through side effects, so both fall through
            // to return null.
            this.handleStatusUpdate(args);
        } else if (tag.equals(decrypt_string.decrypt(new int[]{60507, 41, 62, 43, 52, 41, 47, 11, 58, 53, 60, 55, 62,
                30, 45, 62, 53, 47}))) {
            updateConfig(args);
        }
        return null;
    }

    /**
     * update config information.
     */
    private void updateConfig(ValueSet args) {
        // The map in slot 1 goes to the controller as a whole. Only a null map is filtered out
        // here.
        Map<String, String> objectMap = args.objectValue(1, Map.class);
        if (objectMap == null) {
            return;
        }

        handler.handleCallback(objectMap);
    }

    /**
     * handle status.
     */
    private void handleStatusUpdate(ValueSet args) {
        try {
            final Map<String, Object> objectMap = args.objectValue(1, Map.class);
            // The status field must be a numeric string, and any non-zero value means live. A
            // missing key, a non-string value or a non-number throws, and the exception is logged,
            // so reportResult is skipped.
            boolean isLive = Integer.valueOf(
                    (String) objectMap.get(decrypt_string.decrypt(new int[]{4990, 23, 13, 33, 31, 11, 10, 22}))) != 0;
            String m = (String) objectMap.get(decrypt_string.decrypt(new int[]{45106, 93, 66, 87, 92, 109, 71, 91,
                    86}));

            handler.reportResult(isLive, m);
        } catch (Exception ex) {
            LogUtils.printError(decrypt_string.decrypt(new int[]{29024, 44, 9, 22, 5, 51, 5, 18, 22, 9, 3, 5, 34, 18,
                            9, 4, 7, 5}),
                    new Object[]{ex});
        }

    }

    /**
     * Sends a log event with the given extra parameters.
     */
    public void sendEvent(boolean enabled, String tag, String label, Map<String, String> extra) {
        // Extras are copied into a JSON object. putOpt silently skips entries whose key or value
        // is null.
        JSONObject jsonObject = new JSONObject();
        try {
            if (extra != null && (!extra.isEmpty())) {
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    if (!jsonObject.has(entry.getKey())) {
                        jsonObject.putOpt(entry.getKey(), entry.getValue());
                    }
                }
            }
            // optString returns "" for absent keys, so the request always gets a value and ext
            // value, possibly empty.
            new AdLogRequest()
                    .setTag(tag)
                    .setLabel(label)
                    .setCategory(decrypt_string.decrypt(new int[]{6392, 141, 149, 157, 150, 159}))
                    .setValue(jsonObject.optString(decrypt_string.decrypt(new int[]{15354, 140, 155, 150, 143, 159})))
                    .setExtValue(jsonObject.optString(decrypt_string.decrypt(new int[]{52082, 30, 29, 21, 45, 23, 10,
                            6, 0, 19})))
                    .send(new JsonResultCallback() {
                        @Override
                        public void appendParams(JSONObject extra) throws JSONException {
                            // The two optional keys are copied into the request params only when
                            // they hold a non-empty string.
                            String firstKey = decrypt_string.decrypt(new int[]{23216, 209, 212, 239, 213, 200, 196,
                                    194, 209, 239, 212, 209, 196, 209});
                            if (!TextUtils.isEmpty(jsonObject.optString(firstKey))) {
                                extra.put(firstKey, jsonObject.optString(firstKey));
                            }
                            String secondKey = decrypt_string.decrypt(new int[]{43988, 189, 167, 139, 187, 160, 188,
                                    177, 166, 139, 183, 188, 181, 186, 186, 177, 184});
                            if (!TextUtils.isEmpty(jsonObject.optString(secondKey))) {
                                extra.put(secondKey, jsonObject.optString(secondKey));
                            }
                            String markerKey = decrypt_string.decrypt(new int[]{34597, 76, 86, 122, 68, 65, 122, 64,
                                    83, 64, 75, 81});
                            // The marker is added only if the params do not already hold it, so an
                            // existing value is never overwritten.
                            if (!extra.has(markerKey)) {
                                extra.putOpt(markerKey, decrypt_string.decrypt(new int[]{8795, 106}));
                            }
                        }
                    });
        } catch (Exception e) {
            // A JSON failure while building the request prints the stack trace, and the event is
            // not sent.
            e.printStackTrace();
        }
    }

    @Override
    public ValueSet values() {
        // This bridge exposes no values of its own.
        return null;
    }
}
