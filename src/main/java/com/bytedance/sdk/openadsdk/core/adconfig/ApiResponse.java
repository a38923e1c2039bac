/*
 * Turns a server reply into status, code, message and data without throwing on bad input.
 * parseJson logs a JSON syntax error and returns an empty response whose status is 0, so isSuccess
 * is false. fromJson reads each key with the opt getters, so an absent key yields 0 or an empty
 * string instead of an exception. toString writes the four fields back out as a JSON string.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {

    private int status;
    private int code;
    private String message;
    private String data;

    public static ApiResponse parseJson(String response) {
        try {
            JSONObject json = new JSONObject(response);
            return fromJson(json);
        } catch (JSONException e) {
            String error = decrypt_string.decrypt(new int[] {33973, 197, 212, 199, 198, 208, 149, 211, 212, 220, 217, 208, 209, 143}) + e;
            LogUtils.e(decrypt_string.decrypt(new int[] {61135, 131, 166, 185, 170, 156, 171, 164, 140, 160, 161, 169, 166, 168}), error);
        }
        // Reached only after a parse error. Every field keeps its default here: status and code
        // are 0, and message and data are null.
        return new ApiResponse();
    }

    public boolean isSuccess() {
        // Success means status is exactly 1. Any other value, including the 0 that a missing key
        // produces, counts as failure.
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static ApiResponse fromJson(JSONObject json) {
        ApiResponse response = new ApiResponse();
        // optInt gives 0 for a missing or non-numeric value, and optString gives "" for a missing
        // key. So data and message are never null on this path, unlike the error path of
        // parseJson.
        response.setStatus(json.optInt(decrypt_string.decrypt(new int[] {2408, 9, 12, 55, 4, 1, 30, 13, 55, 27, 28, 9, 28, 29, 27})));
        response.setCode(json.optInt(decrypt_string.decrypt(new int[] {37950, 95, 78, 78, 97, 87, 90})));
        response.setData(json.optString(decrypt_string.decrypt(new int[] {11323, 75, 90, 73, 79, 85, 94, 73})));
        response.setMessage(json.optString(decrypt_string.decrypt(new int[] {991, 172, 186, 188, 170, 173, 186, 128, 180, 186, 166})));
        return response;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[] {43134, 31, 26, 33, 18, 23, 8, 27, 33, 13, 10, 31, 10, 11, 13}), getStatus());
            json.put(decrypt_string.decrypt(new int[] {59788, 237, 252, 252, 211, 229, 232}), getCode());
            json.put(decrypt_string.decrypt(new int[] {31405, 221, 204, 223, 217, 195, 200, 223}), getData());
            json.put(decrypt_string.decrypt(new int[] {48933, 86, 64, 70, 80, 87, 64, 122, 78, 64, 92}), getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws, the fields added before it still appear in the returned string.
        return json.toString();
    }
}
