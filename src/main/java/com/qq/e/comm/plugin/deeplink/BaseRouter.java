/*
 * Base for bridge routers. It holds the host web view and two string-keyed registries: handlers by
 * action name and processors by scheme or module. It parses bridge URI paths into RouteRequest
 * objects and runs generated JavaScript in the host. The three evaluate methods share one pattern:
 * skip null input, post a Runnable to the main looper, build the script with toScript, call
 * evaluateScript, and log any Throwable. Posts go onto the main queue, so scripts run in the order
 * they were posted. Subclasses supply handleMessage and handleUrl.
 */
package com.qq.e.comm.plugin.deeplink;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.appaction.ActionBase;
import com.qq.e.comm.plugin.appaction.BaseActionHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRouter implements JsBridge {
    /**
     * Compiled once for all instances. parseRequest uses matches(), so the whole path must fit the
     * pattern. Group 1 is the handler, group 2 the module and group 3 the callback id, in that
     * order.
     */
    private static final Pattern uriPattern = Pattern.compile(
            decrypt_string.decrypt(new int[]{26928,31,26,24,108,71,27,25,31,26,24,108,71,27,25,31,26,24,108,71,27,25,31,26})
    );
    
    public final AdWebView host;
    public final ProcessorRegistry processors;
    public final HandlerRegistry handlers;
    
    public BaseRouter(AdWebView host) {
        this.host = host;
        this.processors = new ProcessorRegistry();
        this.handlers = new HandlerRegistry();
    }
    
    /**
     * Returns null for a null URI, a path that does not match, or params that are not valid JSON.
     * The timestamp comes from a query parameter and falls back to the current time. For example,
     * "12345" becomes 12345L, while a missing value or "abc" keeps System.currentTimeMillis().
     */
    public RouteRequest parseRequest(Uri uri) {
        if (uri == null) {
            return null;
        }
        
        String path = uri.getPath();
        Matcher matcher = uriPattern.matcher(path);
        
        if (!matcher.matches()) {
            return null;
        }
        
        String handler = matcher.group(1);
        String module = matcher.group(2);
        String callbackId = matcher.group(3);
        String params = uri.getQueryParameter(decrypt_string.decrypt(new int[]{5365,132}));
        String timestamp = uri.getQueryParameter(decrypt_string.decrypt(new int[]{11320,76,9}));
        
        long ts = System.currentTimeMillis();
        if (!TextUtils.isEmpty(timestamp)) {
            try {
                ts = Long.parseLong(timestamp);
            } catch (NumberFormatException e) {
                // keep the current time
            }
        }
        
        // The batch handler's params are a JSON array, not an object, so they stay as raw text and
        // the params object is null.
        if (decrypt_string.decrypt(new int[]{63423,210,202,211,203,214,254,220,203,214,208,209}).equals(handler)) {
            return new RouteRequest(module, handler, callbackId, null, params, ts);
        }
        
        try {
            JSONObject paramsObj = new JSONObject();
            // Missing params give an empty object rather than null.
            if (!TextUtils.isEmpty(params)) {
                paramsObj = new JSONObject(params);
            }
            return new RouteRequest(module, handler, callbackId, paramsObj, ts);
        } catch (JSONException e) {
            Logger2.log(decrypt_string.decrypt(new int[]{22387,54,11,16,22,3,7,26,28,29,83,4,27,26,31,22,83,25,0,28,29,94,3,18,1,0,22,83,57,32,83,33,22,2,6,22,0,7,83,35,18,1,18,30,22,1,7,83,34}), e);
            return null;
        }
    }
    
    @Override
    public JsBridge addHandler(ActionBase handler) {
        if (handler != null) {
            handlers.register(handler.getActionName(), handler);
        }
        return this;
    }
    
    @Override
    public JsBridge addProcessor(String scheme, BaseActionHandler processor) {
        processors.register(scheme, processor);
        return this;
    }
    
    @Override
    public void evaluateJsonCall(final JsonCall jsonCall) {
        if (jsonCall == null) {
            return;
        }
        
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    String script = jsonCall.toScript();
                    host.evaluateScript(script);
                } catch (Throwable e) {
                    Logger2.log(decrypt_string.decrypt(new int[]{31665,244,201,210,212,193,197,216,222,223,145,198,217,216,221,212,145,215,216,195,212,145,251,226,244,199,212,223,197}));
                }
            }
        });
    }
    
    public void evaluateFunctionCall(final FunctionCall functionCall) {
        if (functionCall == null) {
            return;
        }
        
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    String script = functionCall.toScript();
                    host.evaluateScript(script);
                } catch (Throwable e) {
                    Logger2.log(decrypt_string.decrypt(new int[]{61989,96,93,70,64,85,81,76,74,75,5,82,77,76,73,64,5,86,64,75,65,76,75,66,5,111,118,119,64,86,85,74,75,86,64}));
                }
            }
        });
    }
    
    @Override
    public void evaluateRequest(final CallbackResponse request) {
        if (request == null) {
            return;
        }
        
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    String script = request.toScript();
                    host.evaluateScript(script);
                } catch (Throwable e) {
                    Logger2.log(decrypt_string.decrypt(new int[]{58583,146,175,180,178,167,163,190,184,185,247,160,191,190,187,178,247,164,178,185,179,190,185,176,247,157,132,133,178,164,167,184,185,164,178}), e);
                }
            }
        });
    }
    
    /**
     * Builds a call to a fixed page function with the given arguments as raw script text. With no
     * arguments the call has an empty argument list.
     */
    public void invokeFunction(String... args) {
        FunctionCall fc = new FunctionCall(decrypt_string.decrypt(new int[]{35049,139,155,128,141,142,140,199,134,135,187,140,138,140,128,159,140,141}), args);
        evaluateFunctionCall(fc);
    }
    
    /**
     * A null or empty name gives null without touching the map. Duplicate names overwrite.
     */
    public static class HandlerRegistry {
        private Map<String, ActionBase> handlers = new HashMap<>();
        
        public ActionBase find(String handler) {
            if (TextUtils.isEmpty(handler)) {
                return null;
            }
            return handlers.get(handler);
        }
        
        public void register(String handler, ActionBase object) {
            if (!TextUtils.isEmpty(handler) && object != null) {
                handlers.put(handler, object);
            }
        }
    }
    
    /**
     * Same rules as HandlerRegistry: an empty key finds nothing and is never stored.
     */
    public static class ProcessorRegistry {
        private Map<String, BaseActionHandler> processors = new HashMap<>();
        
        public BaseActionHandler find(String scheme) {
            if (TextUtils.isEmpty(scheme)) {
                return null;
            }
            return processors.get(scheme);
        }
        
        public void register(String scheme, BaseActionHandler processor) {
            if (!TextUtils.isEmpty(scheme) && processor != null) {
                processors.put(scheme, processor);
            }
        }
    }
}
