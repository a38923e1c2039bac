/*
 * Turns web-page bridge calls into RouteRequest objects and routes them, whether they arrive as
 * JSON text through handleMessage or as bridge URIs through handleUrl. handleRequest sends one
 * fixed module name to the handler registry inherited from BaseRouter, and expands one fixed
 * handler name there into a batch through parseBatch. Every other module goes to the processor
 * registry. A lookup miss posts a NOT_FOUND CallbackResponse to the page through evaluateRequest,
 * so handlers and processors must be registered before calls arrive.
 */
package com.qq.e.comm.plugin.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.StringUtils;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.appaction.ActionBase;
import com.qq.e.comm.plugin.appaction.BaseActionHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRouter extends BaseRouter {
    public ApiRouter(AdWebView host) {
        super(host);
    }
    
    /**
     * Routing depends only on the request's handler name, and the handler reports back to the page
     * on its own. On a miss, the page gets a NOT_FOUND response that carries a fixed error text
     * and 0, posted asynchronously to the main thread.
     */
    private void dispatch(RouteRequest request) {
        ActionBase handler = handlers.find(request.getHandler());
        if (handler != null) {
            handler.process(host, request);
        } else {
            String error = decrypt_string.decrypt(new int[]{35895,98,89,68,66,71,71,88,69,67,82,83,23,86,84,67,94,88,89,22});
            evaluateRequest(new CallbackResponse(request, CallbackResponse.Status.NOT_FOUND, error, 0));
        }
    }
    
    /**
     * Expects params to be a JSON array with one request object per element, and gives every
     * element the batch's timestamp. The loop sits inside the try, so an element that is not an
     * object ends the batch. For example, with three elements where the one at index 1 is a
     * number, element 0 is dispatched, getJSONObject(1) throws, and element 2 is never reached.
     */
    private void parseBatch(String params, long timestamp) {
        try {
            JSONArray array = new JSONArray(params);
            int size = array.length();
            
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // optString returns an empty string for a missing key, and HandlerRegistry.find
                // then returns null, so such an element ends as NOT_FOUND.
                String handler = jsonObject.optString(decrypt_string.decrypt(new int[]{62662,167,165,178,175,169,168}));
                String callbackId = jsonObject.optString(decrypt_string.decrypt(new int[]{49854,221,223,210,210,220,223,221,213,247,218}));
                JSONObject paramsObj = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{12895,47,62,45,62,50,44}));
                
                // dispatch never reads the module, so the value given to each batch item does not
                // affect where it goes.
                String module = decrypt_string.decrypt(new int[]{26703});
                dispatch(new RouteRequest(module, handler, callbackId, paramsObj, timestamp));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * A null request gives an empty success result. On the handler-module path the result is
     * always code 0 with no value, whatever the handler later does. On the processor path the
     * processor's own result is returned.
     */
    private Result2<String> handleRequest(RouteRequest request) {
        if (request == null) {
            return new Result2<>(null);
        }
        
        String module = request.getModule();
        
        if (decrypt_string.decrypt(new int[]{35455,11,26,18,15,19,30,11,26}).equals(module)) {
            String handler = request.getHandler();
            if (decrypt_string.decrypt(new int[]{25825,140,148,141,149,136,160,130,149,136,142,143}).equals(handler)) {
                // batched calls arrive as a JSON array of single requests
                String params = TextUtils.isEmpty(request.getRawParams()) ? request.getParams().toString() : request.getRawParams();
                parseBatch(params, request.getTimestamp());
            } else {
                dispatch(request);
            }
            return new Result2<>(null);
        }
        
        // Processors are keyed by module name, in the map that addProcessor fills by scheme.
        BaseActionHandler processor = processors.find(request.getModule());
        if (processor != null) {
            return processor.process(host, request);
        }
        
        String error = decrypt_string.decrypt(new int[]{8332,217,226,255,249,252,252,227,254,248,233,232,172,255,233,254,250,229,239,233,173});
        evaluateRequest(new CallbackResponse(request, CallbackResponse.Status.NOT_FOUND, error, 0));
        // Code 1000 marks an unknown module, apart from the -1 that handleMessage returns for a
        // message it cannot parse.
        return new Result2<>(1000, decrypt_string.decrypt(new int[]{38369,180,143,146,148,145,145,142,147,149,132,133,193,146,132,147,151,136,130,132}));
    }
    
    /**
     * Calls the page function that invokeFunction builds. It passes no arguments when there is no
     * request or no handler name. Otherwise it passes one JSON object text holding the handler
     * name. FunctionCall inserts arguments unquoted, so that text reaches the script as an object
     * literal.
     */
    private void notifyCallback(RouteRequest request) {
        if (request == null || TextUtils.isEmpty(request.getHandler())) {
            invokeFunction();
            return;
        }
        
        try {
            JSONObject json = new JSONObject();
            String handlerKey = decrypt_string.decrypt(new int[]{8227,66,64,87,74,76,77});
            json.put(handlerKey, request.getHandler());
            invokeFunction(json.toString());
        } catch (JSONException e) {
            // If building the JSON fails, the call falls back to the no-argument form, so the page
            // is still called.
            invokeFunction();
            Logger2.log(e.getMessage(), e);
        }
    }
    
    @Override
    public Result2<String> handleMessage(String message) {
        Logger2.log(decrypt_string.decrypt(new int[]{5312,149,174,138,179,130,178,169,164,167,165,237,170,179,144,178,175,173,176,180}), message);
        
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        if (jsonObj == null) {
            EventReporter.report(100292, null, 3, new ReportParams().put(decrypt_string.decrypt(new int[]{8730,119,105,125}), message));
            return new Result2<>(-1, decrypt_string.decrypt(new int[]{43976,129,166,190,169,164,161,172,232,165,173,187,187,169,175,173}));
        }
        
        String apiVsn = decrypt_string.decrypt(new int[]{32205,170,169,185,135,143});
        String apiVersion = jsonObj.optString(apiVsn);
        
        // The version must equal a fixed value exactly, so a message without that field fails
        // here.
        if (!decrypt_string.decrypt(new int[]{65398,49,50,34,60,5,52,4,31,18,17,19}).equals(apiVersion)) {
            EventReporter.report(100292, null, 4, new ReportParams().put(decrypt_string.decrypt(new int[]{8730,119,105,125}), message));
            return new Result2<>(-1, decrypt_string.decrypt(new int[]{35544,141,182,171,173,168,168,183,170,172,189,188,248,168,170,183,172,183,187,183,180}));
        }
        
        String moduleName = decrypt_string.decrypt(new int[]{10110,13,27,12,8,23,29,27});
        String module = jsonObj.optString(moduleName);
        
        String handlerName = decrypt_string.decrypt(new int[]{28000,1,3,20,9,15,14});
        String handler = jsonObj.optString(handlerName);
        
        String paramsName = decrypt_string.decrypt(new int[]{123,11,26,9,26,22,8});
        String paramsStr = jsonObj.optString(paramsName);
        
        String callbackName = decrypt_string.decrypt(new int[]{472,187,185,180,180,186,185,187,179,145,188});
        String callbackId = jsonObj.optString(callbackName);
        
        // params stays an empty object when the field is missing or does not parse, so handlers
        // never receive null params from this path.
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(paramsStr)) {
                params = new JSONObject(paramsStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        RouteRequest request = new RouteRequest(module, handler, callbackId, params);
        return handleRequest(request);
    }
    
    @Override
    public void handleUrl(String url) {
        Uri uri = Uri.parse(url);
        if (!StringUtils.isBridgeUri(uri)) {
            return;
        }
        
        RouteRequest request;
        try {
            request = parseRequest(uri);
        } catch (Throwable e) {
            Logger2.log(String.format(decrypt_string.decrypt(new int[]{55394,39,26,1,7,18,22,11,13,12,53,10,11,14,7,42,3,12,6,14,7,40,49,48,7,19,23,7,17,22,78,16,7,19,55,16,14,95,71,17}), url), e);
            request = null;
        }
        notifyCallback(request);
        handleRequest(request);
    }
}
