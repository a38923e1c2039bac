/*
 * Sends a JSON API request whose URL and params are prepared once, then parses the response body
 * into a JSONObject for a ResponseParser. The constructor adds device info to the params and sets
 * the cancelled flag, which getUrl treats as the switch for encrypting the request. getUrl builds
 * and caches the final URL: for type 1 it appends the params to the URL, encrypting the result
 * when it can; for other types it encrypts chosen params in place. getUrl then calls setFinished
 * with whether that succeeded, which HttpRequestExecutor checks right after calling getUrl. parse
 * maps body-reading and JSON failures to 402120 or 402121.
 */
package com.vivo.mobilead.http;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobilead.manager.ExceptionReporter;
import com.vivo.mobilead.response.ResponseParser;
import com.vivo.mobilead.util.EncryptHelper;
import com.vivo.mobilead.util.LogUtils;
import com.vivo.mobilead.util.VOpenLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest extends BaseRequest {

    /**
     * Shared and mutable: getUrl adds encrypted values to this map and removes common keys from
     * it, and the executor later reads it through getParams.
     */
    public HashMap<String, String> params;

    private ResponseParser parser;

    /**
     * Holds the built URL; while it is empty the building in getUrl runs again, so once set the
     * params are changed only once.
     */
    private String url2;

    public JsonRequest(int requestType, String url, HashMap<String, String> params, RequestConfig config, ResponseParser parser) {
        super(requestType, url, config);
        this.params = params;
        this.parser = parser;
        // With this flag true, the executor accepts the request only if getUrl later marks it
        // finished.
        setCancelled(true);
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        // Runs after the null replacement, so fillDeviceInfo always gets a map.
        RequestUtils.fillDeviceInfo(this.params);
    }

    @Override
    public Object parse(RawResponse response) throws RequestException {
        String parseExceptionTips = decrypt_string.decrypt(new int[]{39106, 130482, 129964, 69921, 130898, 116672, 116474, 92110, 116280, 70508, 67855, 70423});
        String TAG = decrypt_string.decrypt(new int[]{41871, 255, 238, 253, 252, 234, 175, 234, 225, 251, 230, 251, 246, 221, 234, 254, 250, 234, 252, 251, 175, 225, 234, 251, 248, 224, 253, 228, 175, 253, 234, 252, 255, 224, 225, 252, 234});
        String innerTAG = decrypt_string.decrypt(new int[]{49029, 192, 235, 241, 236, 241, 252, 215, 224, 244, 240, 224, 246, 241});
        try {
            // If reading fails, the trace is printed and the body stays empty; parsing then goes
            // on with an empty string.
            byte[] bodyAsBytes = new byte[0];
            try {
                bodyAsBytes = HttpUtils.readAllBytes(response.inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The charset comes from a header lookup; a name the platform does not support raises
            // UnsupportedEncodingException, which the outer catch turns into 402121.
            String charset = HttpUtils.getCookieValue(response.headers, decrypt_string.decrypt(new int[]{34353, 68, 69, 87, 28, 9}));
            String jsonString = new String(bodyAsBytes, charset);
            String data;
            JSONObject jsonObject;
            try {
                // A JSONException from passThrough or JSONObject maps to 402120, and any other
                // exception here maps to 402121.
                data = HttpUtils.passThrough(jsonString);
                jsonObject = new JSONObject(data);
                LogUtils.debug(innerTAG, decrypt_string.decrypt(new int[]{40652, 191, 169, 190, 186, 169, 190, 236, 190, 169, 191, 185, 160, 184, 246, 236}) + data);
            } catch (JSONException e) {
                LogUtils.errorWithCause(innerTAG, decrypt_string.decrypt(new int[]{41302, 50, 51, 53, 36, 47, 38, 34, 118, 51, 56, 34, 63, 34, 47, 118, 36, 51, 37, 38, 57, 56, 37, 51, 118, 28, 5, 25, 24, 19, 46, 53, 51, 38, 34, 63, 57, 56, 122, 118}), e);
                String jsonErrorTips = decrypt_string.decrypt(new int[]{60668, 100748, 102290, 91423, 101228, 113926, 96741, 70640, 111110, 91986, 97585, 91945});
                throw new RequestException(402120, jsonErrorTips);
            } catch (Exception e) {
                LogUtils.errorWithCause(innerTAG, decrypt_string.decrypt(new int[]{50947, 103, 102, 96, 113, 122, 115, 119, 35, 102, 109, 119, 106, 119, 122, 35, 113, 102, 112, 115, 108, 109, 112, 102, 35, 70, 123, 96, 102, 115, 119, 106, 108, 109, 47, 35}), e);
                throw new RequestException(402121, parseExceptionTips);
            }
            // parseJson runs outside the inner try, so its JSONException reaches the outer catch;
            // with no parser the result is null, and the executor returns it without delivering.
            return parser != null ? parser.parseJson(jsonObject) : null;
        } catch (UnsupportedEncodingException e) {
            LogUtils.errorWithCause(innerTAG, TAG, e);
        } catch (JSONException e) {
            LogUtils.errorWithCause(innerTAG, TAG, e);
        }
        // Reached only after one of the two outer catches has logged.
        throw new RequestException(402121, parseExceptionTips);
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String getUrl() {
        //没有请求过
        if (TextUtils.isEmpty(url2)) {
            EncryptHelper load = EncryptHelper.getInstance();
            String tmp_url = super.getUrl();
            int requestType = getRequestType();
            String tag = decrypt_string.decrypt(new int[]{35615, 90, 113, 107, 118, 107, 102, 77, 122, 110, 106, 122, 108, 107});
            String fallbackValue = decrypt_string.decrypt(new int[]{29546});
            boolean doNetReq = true;
            // Type 1 puts the params into the URL. When the flag is set, the URL is encrypted with
            // the helper's key; any Throwable there clears doNetReq.
            if (requestType == 1) {
                String builtUrl = RequestUtils.appendParams(tmp_url, params);
                String encryptedUrl = fallbackValue;
                if (isCancelled()) {
                    try {
                        byte[] bytes = load.getKey();
                        encryptedUrl = load.encryptUrl(builtUrl, bytes);
                        doNetReq = true;
                    } catch (Throwable e) {
                        doNetReq = false;
                        VOpenLog.w(tag, tag + e.getMessage());
                    }
                }
                String key = decrypt_string.decrypt(new int[]{58320, 163});
                // After a successful encryption the extra parameter, computed from both the plain
                // and encrypted URLs, is appended to the encrypted URL. Otherwise it is computed
                // from the plain URL and the fallback value and appended to the plain URL. In that
                // case setFinished(false) still makes the executor reject the request while the
                // flag is set.
                if (isCancelled() && doNetReq) {
                    String last4Keys = HttpUtils.getWithParams(builtUrl, false, encryptedUrl, false);
                    url2 = HttpUtils.appendQueryParam(encryptedUrl, key, last4Keys);
                } else {
                    String last4Keys = HttpUtils.getWithParams(builtUrl, true, fallbackValue, false);
                    url2 = HttpUtils.appendQueryParam(builtUrl, key, last4Keys);
                }
                LogUtils.debug(tag, decrypt_string.decrypt(new int[]{36088, 136, 138, 151, 155, 157, 139, 139, 173, 138, 148, 194}) + url2);
            } else {
                // For other types the URL is unchanged; the encrypted values for the keys picked
                // from params overwrite or add entries through putAll.
                url2 = tmp_url;
                if (isCancelled()) {
                    try {
                        byte[] bytes = load.getKey();
                        Map<String, String> resMap = load.encryptParams(RequestUtils.pickKeys(params, RequestUtils.getKeys()), bytes);
                        if (resMap != null && resMap.size() > 0) {
                            params.putAll(resMap);
                        }
                    } catch (Throwable e) {
                        String firstParamValue = fallbackValue;
                        String secondParamValue = fallbackValue;
                        String thirdParamValue = fallbackValue;
                        // Each lookup yields null for an absent key, so the report can carry
                        // nulls.
                        if (params != null) {
                            String firstParamKey = decrypt_string.decrypt(new int[]{21043, 67, 71, 74, 67, 86});
                            String secondParamKey = decrypt_string.decrypt(new int[]{11151, 253, 234, 254, 198, 235});
                            String thirdParamKey = decrypt_string.decrypt(new int[]{49274, 10, 21, 9, 19, 14, 19, 21, 20, 51, 30});
                            firstParamValue = params.get(firstParamKey);
                            secondParamValue = params.get(secondParamKey);
                            thirdParamValue = params.get(thirdParamKey);
                        }
                        ExceptionReporter.getInstance().report(e, true, firstParamValue, secondParamValue, thirdParamValue);
                        VOpenLog.w(tag, tag + e.getMessage());
                        doNetReq = false;
                    }
                }
                // Called after encryption and before the common keys are removed, so it sees the
                // full map.
                HttpUtils.postForResult(tmp_url, params);
                // 删除
                if (isCancelled() && doNetReq) {
                    String[] commonKeys = RequestUtils.getKeys();
                    for (String key : commonKeys) {
                        params.remove(key);
                    }
                }
            }
            // When the flag is false, doNetReq stays true and the request counts as finished.
            setFinished(doNetReq);
        }
        return url2;
    }
}
