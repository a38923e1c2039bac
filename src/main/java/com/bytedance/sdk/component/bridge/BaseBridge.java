/*
 * Turns incoming JSON message strings into BridgeResponse requests, routes each one to a
 * MethodHandler, and sends the handler's JSON reply back through respondJson, dispatchResult and
 * finally the subclass's reportError. invokeMethod may be called from any thread, and it posts
 * parsing and routing to the main thread through mainHandler. init must run first, because it
 * fills in context, dispatcher, reporter, the default handler and hostId before it calls the
 * subclass's prepare. Every stage checks the volatile destroyed flag, so messages still queued
 * when destroy() runs are dropped without a reply.
 */
package com.bytedance.sdk.component.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.AnyThread;
import com.bytedance.component.sdk.annotation.MainThread;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseBridge的实现的关键在于 对消息的接收和发送， 并把消息顺利转为 BridgeResponse 给到 MethodHandler 对消息的处理是延后的，但是发送是时时刻刻的。
 */
public abstract class BaseBridge {

    public Context context;

    /**
     * Optional, and every use checks it for null first. The failure codes passed to it are 1 for
     * an unparseable request, 2 for a missing handler or a null result, and 3 when there is no
     * page URL.
     */
    public Reporter reporter;

    /**
     * Default handler created by init and used for an empty method name or one equal to hostId.
     * destroy() calls it without a null check, so init must have run first.
     */
    public MethodHandler handler;

    /**
     * Bound to the main looper. invokeMethod posts its work here, and destroy() clears anything
     * still queued.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public Dispatcher2 dispatcher;

    /**
     * Volatile because destroy() and the threads calling invokeMethod may differ. Each entry point
     * reads it before doing any work.
     */
    public volatile boolean destroyed = false;

    /**
     * Last step of every outgoing message: the default dispatchResult and sendEvent both hand
     * their finished string here.
     */
    @AnyThread
    public abstract void reportError(String responseJson);

    public abstract String getUrl();

    /**
     * Named handlers that findMethod consults for any name other than an empty one or hostId.
     * destroy() destroys each entry.
     */
    private final Map<String, MethodHandler> handlers = new HashMap<>();

    public static BridgeResponse parse(BaseBridge bridge, JSONObject jsonObject) {
        return bridge.parseRequest(jsonObject);
    }

    public abstract Context getContext(RequestBuilder builder);

    /**
     * Destroys the default and named handlers, removes queued main-thread work, then sets
     * destroyed so that later calls return early.
     */
    public void destroy() {
        handler.destroy();
        for (MethodHandler handler : handlers.values()) {
            handler.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        destroyed = true;
    }

    /**
     * Invoke a bridge method; return the result by response(BridgeResponse).
     */
    public void invokeMethod(final String msg) {
        if (destroyed) {
            return;
        }
        EventBus.post(decrypt_string.decrypt(new int[]{17580, 254, 201, 207, 201, 197, 218, 201, 200, 140, 207, 205, 192, 192, 150, 140}) + msg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                BridgeResponse response = null;
                try {
                    response = parse(BaseBridge.this, new JSONObject(msg));
                } catch (Exception e) {
                    // Malformed JSON leaves response null, and the error is only posted to
                    // EventBus.
                    EventBus.postError(decrypt_string.decrypt(new int[]{26679, 114, 79, 84, 82, 71, 67, 94, 88, 89, 23, 67, 95, 69, 88, 64, 89, 23, 64, 95, 94, 91, 82, 23, 71, 86, 69, 68, 94, 89, 80, 23, 81, 66, 89, 84, 67, 94, 88, 89, 25}), e);
                }
                // An invalid response gets an error reply, reusing its code, only when the object
                // exists; a null one is only logged.
                if (BridgeResponse.isInvalid(response)) {
                    EventBus.post(decrypt_string.decrypt(new int[]{54606, 12, 55, 110, 62, 47, 61, 61, 110, 39, 32, 56, 47, 34, 39, 42, 110, 45, 47, 34, 34, 116, 110}) + response);
                    if (response != null) {
                        String json = BridgeUtils.formatError(new BridgeException(response.code, decrypt_string.decrypt(new int[]{13383, 1, 38, 46, 43, 34, 35, 103, 51, 40, 103, 55, 38, 53, 52, 34, 103, 46, 41, 49, 40, 36, 38, 51, 46, 40, 41, 105})));
                        respondJson(json, response);
                    }
                } else {
                    respond(response);
                }
            }
        });
    }

    /**
     * If callback-id is absent or null, there will be no response.
     */
    @MainThread
    public final void respond(BridgeResponse response) {
        if (destroyed) {
            return;
        }
        // With no page URL the message is dropped silently, with no reply and no report.
        String url = getUrl();
        if (url == null) {
            return;
        }
        // Example: with hostId set from the builder's namespace, a name equal to it or an empty
        // name resolves to the default handler, and any other name not in the map returns null.
        final MethodHandler h = findMethod(response.methodName);
        // Unknown method: failure code 2 is reported and the reply carries error code -4.
        if (h == null) {
            EventBus.postError(decrypt_string.decrypt(new int[]{62385, 227, 212, 210, 212, 216, 199, 212, 213, 145, 210, 208, 221, 221, 145, 198, 216, 197, 217, 145, 196, 223, 218, 223, 222, 198, 223, 145, 223, 208, 220, 212, 194, 193, 208, 210, 212, 157, 145}) + response);
            if (reporter != null) {
                reporter.reportFailure(getUrl(), response.id, 2);
            }
            String message = decrypt_string.decrypt(new int[]{36801, 143, 160, 172, 164, 178, 177, 160, 162, 164, 225}) + response.methodName + decrypt_string.decrypt(new int[]{35916, 108, 57, 34, 39, 34, 35, 59, 34, 98});
            String json = BridgeUtils.formatError(new BridgeException(-4, message));
            respondJson(json, response);
            return;
        }
        CallContext callContext = new CallContext();
        callContext.url = url;
        callContext.context = context;
        callContext.handler = h;
        try {
            MethodHandler.Result result = h.handle(response, callContext);
            if (result != null) {
                // Only a handled result is answered now, but success is reported whether or not it
                // was handled.
                if (result.handled) {
                    respondJson(result.response, response);
                }
                if (reporter != null) {
                    reporter.reportSuccess(getUrl(), response.id);
                }
            } else {
                // A null result: failure code 2 is reported and the reply carries error code -2,
                // with the request id in its message.
                EventBus.postError(decrypt_string.decrypt(new int[]{984, 138, 189, 187, 189, 177, 174, 189, 188, 248, 187, 185, 180, 180, 248, 186, 173, 172, 248, 182, 183, 172, 248, 170, 189, 191, 177, 171, 172, 189, 170, 189, 188, 244, 248}) + response);
                if (reporter != null) {
                    reporter.reportFailure(getUrl(), response.id, 2);
                }
                String msg = decrypt_string.decrypt(new int[]{42568, 14, 61, 38, 43, 60, 33, 39, 38, 104}) + response.id + decrypt_string.decrypt(new int[]{25683, 115, 58, 32, 115, 61, 60, 39, 115, 33, 54, 52, 58, 32, 39, 54, 33, 54, 55, 125});
                String json = BridgeUtils.formatError(new BridgeException(-2,
                        msg));
                respondJson(json, response);
            }
        } catch (Exception e) {
            // Any exception from the handler becomes an error reply. formatError gives code 0
            // unless it is a BridgeException, and no failure is reported in this case.
            EventBus.post(decrypt_string.decrypt(new int[]{12325, 70, 68, 73, 73, 5, 67, 76, 75, 76, 86, 77, 64, 65, 5, 82, 76, 81, 77, 5, 64, 87, 87, 74, 87, 9, 5}) + response, e);
            String json = BridgeUtils.formatError(e);
            respondJson(json, response);
        }
    }

    public final void respondJson(String json, BridgeResponse response) {
        if (destroyed) {
            return;
        }
        // 如果调用者没有 callback-id  不发送响应消息
        if (TextUtils.isEmpty(response.callbackId)) {
            EventBus.post(decrypt_string.decrypt(new int[]{27793, 211, 232, 177, 225, 240, 226, 226, 248, 255, 246, 177, 251, 226, 177, 242, 240, 253, 253, 243, 240, 242, 250, 177, 245, 228, 244, 177, 229, 254, 177, 244, 252, 225, 229, 232, 177, 242, 240, 253, 253, 243, 240, 242, 250, 171, 177}) + json);
            return;
        }
        // check validity
        if (!json.startsWith(decrypt_string.decrypt(new int[]{286, 101})) || !json.endsWith(decrypt_string.decrypt(new int[]{30962, 143}))) {
            // The prefix and suffix check only posts an IllegalArgumentException to EventBus; the
            // reply is still sent.
            EventBus.post(new IllegalArgumentException(decrypt_string.decrypt(new int[]{60157, 180, 145, 145, 152, 154, 156, 145, 221, 158, 156, 145, 145, 159, 156, 158, 150, 221, 153, 156, 137, 156, 199, 221}) + json));
        }
        EventBus.post(decrypt_string.decrypt(new int[]{45755, 242, 213, 205, 212, 208, 210, 213, 220, 155, 209, 200, 155, 216, 218, 215, 215, 217, 218, 216, 208, 129, 155}) + response.callbackId);
        JSONObject jsonObject;
        try {
            // JSON that fails to parse becomes an empty object, so the caller still gets a reply,
            // just without payload fields.
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            jsonObject = new JSONObject();
        }
        // Packs a fixed pair, the callback id and the parsed payload into one string through
        // CipherUtils.
        String data = CipherUtils.builder()
                .put(decrypt_string.decrypt(new int[]{13280, 191, 191, 141, 147, 135, 191, 148, 153, 144, 133}), decrypt_string.decrypt(new int[]{5524, 247, 245, 248, 248, 246, 245, 247, 255}))
                .put(decrypt_string.decrypt(new int[]{49975, 104, 104, 84, 86, 91, 91, 85, 86, 84, 92, 104, 94, 83}), response.callbackId)
                .put(decrypt_string.decrypt(new int[]{61878, 233, 233, 198, 215, 196, 215, 219, 197}), jsonObject)
                .build();
        dispatchResult(data, response);
    }

    /**
     * The default delivery ignores response and passes the string to reportError; subclasses may
     * override it to use response.data.
     */
    public void dispatchResult(String jsonMsg, BridgeResponse response) {
        reportError(jsonMsg);
    }

    private MethodHandler findMethod(String name) {
        return TextUtils.equals(name, hostId) || TextUtils.isEmpty(name) ? handler : handlers.get(name);
    }

    public String hostId;

    public abstract void prepare(RequestBuilder builder);

    /**
     * Order matters: the context comes first, then the fields and the default handler, and prepare
     * runs last so subclasses see everything already set.
     */
    public final void init(RequestBuilder builder, BridgeMethod method) {
        context = getContext(builder);
        dispatcher = builder.scheduler;
        reporter = builder.reporter;
        handler = new MethodHandler(builder, this, method);
        hostId = builder.namespace;
        prepare(builder);
    }

    /**
     * Sends an unsolicited event with no callback id. The data is serialized by dispatcher, which
     * init must have set, and the name and JSON are joined into one string passed to reportError.
     */
    public final <T> void sendEvent(String name, T data) {
        if (destroyed) {
            return;
        }
        final String json = dispatcher.toJson(data);
        EventBus.post(decrypt_string.decrypt(new int[]{35210, 217, 239, 228, 238, 227, 228, 237, 170, 224, 249, 170, 239, 252, 239, 228, 254, 176, 170}) + name);
        reportError(decrypt_string.decrypt(new int[]{35225, 226, 187, 198, 198, 244, 234, 254, 198, 237, 224, 233, 252, 187, 163, 187, 252, 239, 252, 247, 237, 187, 181, 187, 198, 198, 252, 239, 252, 247, 237, 198, 240, 253, 187, 163, 187}) + name + decrypt_string.decrypt(new int[]{58286, 140, 130, 140, 241, 241, 222, 207, 220, 207, 195, 221, 140, 148}) + json + decrypt_string.decrypt(new int[]{15201, 28}));
    }

    /**
     * Optional fields are read with optString and default to empty. method and type use getString,
     * so if either is missing a JSONException follows, giving failure code 1 and an error response
     * built from url with code -1.
     */
    private BridgeResponse parseRequest(JSONObject object) {
        if (destroyed) {
            return null;
        }
        String url = object.optString(decrypt_string.decrypt(new int[]{18234, 101, 101, 89, 91, 86, 86, 88, 91, 89, 81, 101, 83, 94}));
        String id = object.optString(decrypt_string.decrypt(new int[]{47185, 55, 36, 63, 50}));
        String myURL = getUrl();
        // With no page URL the request is reported with failure code 3 and a null url and id, and
        // null is returned.
        if (myURL == null) {
            if (reporter != null) {
                reporter.reportFailure(null, null, 3);
            }
            return null;
        }
        try {
            String method = object.getString(decrypt_string.decrypt(new int[]{15859, 172, 172, 158, 128, 148, 172, 135, 138, 131, 150}));
            String data = decrypt_string.decrypt(new int[]{31457});
            try {
                // An object or any other non-string value is turned into a string, a string is
                // used as is, and a missing field keeps the default set just above. Any throwable
                // falls back to optString.
                Object optData = object.opt(decrypt_string.decrypt(new int[]{43998, 174, 191, 172, 191, 179, 173}));
                if (optData != null) {
                    if (optData instanceof JSONObject) {
                        data = String.valueOf(optData);
                    } else if (optData instanceof String) {
                        data = (String) optData;
                    } else {
                        data = String.valueOf(optData);
                    }
                }
            } catch (Throwable e) {
                data = object.optString(decrypt_string.decrypt(new int[]{43998, 174, 191, 172, 191, 179, 173}));
            }
            String type = object.getString(decrypt_string.decrypt(new int[]{46746, 208, 201, 201, 222, 209}));
            String callbackId = object.optString(decrypt_string.decrypt(new int[]{22599, 41, 38, 42, 34, 52, 55, 38, 36, 34}));
            String params = object.optString(decrypt_string.decrypt(new int[]{7611, 228, 228, 210, 221, 201, 218, 214, 222, 228, 206, 201, 215}));
            return BridgeResponse.builder()
                    .setType(type)
                    .setMethodName(method)
                    .setId(id)
                    .setValue(data)
                    .setUrl(url)
                    .setCallbackId(callbackId)
                    .setParams(params)
                    .build();
        } catch (JSONException e) {
            EventBus.postError(decrypt_string.decrypt(new int[]{10304, 6, 33, 41, 44, 37, 36, 96, 52, 47, 96, 35, 50, 37, 33, 52, 37, 96, 35, 33, 44, 44, 110}), e);
            if (reporter != null) {
                reporter.reportFailure(myURL, id, 1);
            }
            return BridgeResponse.error(url, -1);
        }
    }
}
