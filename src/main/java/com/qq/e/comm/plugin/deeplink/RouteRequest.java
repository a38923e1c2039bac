/*
 * Immutable description of one bridge call: module, handler name, callback id, parsed params, raw
 * params text and timestamp. Every constructor chains into the six-argument one. The shorter forms
 * set rawParams to null and stamp the request with the current time at construction. Only
 * parseRequest's batch-handler path fills rawParams, and it leaves params null there.
 */
package com.qq.e.comm.plugin.deeplink;

import com.common.decrypt_string;

import org.json.JSONObject;

public class RouteRequest {
    private final String module;
    private final String handler;
    private final String callbackId;
    private final JSONObject params;
    private final String rawParams;
    private final long timestamp;
    
    /**
     * Every field but the callback id is null. Given to handleRequest, such a request falls
     * through to NOT_FOUND, because ProcessorRegistry.find returns null for a null module.
     */
    public RouteRequest(String callbackId) {
        this(null, null, callbackId, null);
    }
    
    public RouteRequest(String module, String handler, String callbackId, JSONObject params) {
        this(module, handler, callbackId, params, null, System.currentTimeMillis());
    }
    
    public RouteRequest(String module, String handler, String callbackId, JSONObject params, long timestamp) {
        this(module, handler, callbackId, params, null, timestamp);
    }
    
    public RouteRequest(String module, String handler, String callbackId, JSONObject params, String rawParams, long timestamp) {
        this.module = module;
        this.handler = handler;
        this.callbackId = callbackId;
        this.params = params;
        this.rawParams = rawParams;
        this.timestamp = timestamp;
    }
    
    public String getHandler() {
        return handler;
    }
    
    public String getCallbackId() {
        return callbackId;
    }
    
    public String getRawParams() {
        return rawParams;
    }
    
    public JSONObject getParams() {
        return params;
    }
    
    public String getModule() {
        return module;
    }
    
    public long getTimestamp() {
        return timestamp;
    }
    
    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{23360,7,4,20,10,51,18,37,49,53,37,51,52,96,27,51,37,50,54,41,35,37,125}) +
               module +
               decrypt_string.decrypt(new int[]{61023,115,127,62,60,43,54,48,49,98}) +
               handler +
               decrypt_string.decrypt(new int[]{1718,154,150,213,215,218,218,212,215,213,221,255,210,139}) +
               callbackId +
               decrypt_string.decrypt(new int[]{58710,122,118,38,55,36,55,25,52,60,107}) +
               params +
               decrypt_string.decrypt(new int[]{9301,121,117,56,32,57,33,60,20,54,33,60,58,59,5,52,39,52,111}) +
               rawParams +
               decrypt_string.decrypt(new int[]{23237,233,177,172,168,160,150,177,164,168,181,255}) +
               timestamp +
               decrypt_string.decrypt(new int[]{14871,74});
    }
}
