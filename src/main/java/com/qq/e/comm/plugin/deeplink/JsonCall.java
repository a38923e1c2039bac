/*
 * Builds a script that hands a named call and a JSON payload to the page through fixed script
 * fragments. The name is inserted unquoted. JSONObject.quote turns the data's JSON text into a
 * JavaScript string literal, and null data becomes a fixed literal instead, so the payload cannot
 * break out of the script.
 */
package com.qq.e.comm.plugin.deeplink;

import com.common.decrypt_string;

import org.json.JSONObject;

public class JsonCall {
    private String name;
    private JSONObject data;
    
    public JsonCall(String name, JSONObject data) {
        this.name = name;
        this.data = data;
    }
    
    public String toScript() {
        return decrypt_string.decrypt(new int[]{43857,37,35,40,113,42}) +
               decrypt_string.decrypt(new int[]{34602,72,88,67,78,77,79,4,78,67,89,90,75,94,73,66}) +
               decrypt_string.decrypt(new int[]{30955,195,144,204,159,146,155,142,204,209,204}) +
               name +
               decrypt_string.decrypt(new int[]{1633,70,77,70,17,0,19,0,12,70,91}) +
               (data == null ? decrypt_string.decrypt(new int[]{10011,117,110,119,119}) : JSONObject.quote(data.toString())) +
               decrypt_string.decrypt(new int[]{29461,104,60}) +
               decrypt_string.decrypt(new int[]{51686,155,198,133,135,146,133,142,206,131,207,198,157,198,133,137,136,149,137,138,131,200,138,137,129,206,131,207,198,155});
    }
}
