/*
 * Builds, in the constructor, a parameter map for an ad-list request from the caller's arguments,
 * device data, screen size and SDK state, and wraps it in a JsonRequest whose AdListParser turns
 * the reply into a list of AdModel. call() runs that request through an HttpRequestExecutor on
 * whatever thread runs the task. It hands the list, or the error code and message, to the optional
 * AdLoadListener and returns the list, or null on a RequestException. Every device and context
 * read happens at construction, so a task carries the state from when it was created, not from
 * when it runs.
 */
package com.vivo.mobilead.http;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.ScreenResolution;
import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.manager.ScreenManager;
import com.vivo.mobilead.manager.SdkManager;
import com.vivo.mobilead.model.HttpInterface;
import com.vivo.mobilead.response.AdListParser;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.DeviceIdProvider;
import com.vivo.mobilead.util.DeviceInfo;
import com.vivo.mobilead.util.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class AdRequestTask implements Callable<List<AdModel>> {
    private JsonRequest request;
    private AdLoadListener callback;
    public AdRequestTask(String pid, String reqID, int type, int templateId, int templateType, int deltaTime, int displayTime, String posId,
                         Map<String, String> params, HashMap<String, String> headers, AdLoadListener callback, int adCount, int offset,
                         String extOffset, String seqNumId, int loadType, int weight) {

        this.callback = callback;

        ClickReporter.record(type);
        HashMap<String, String> requestParams = new HashMap<>();
        // The placement id and extOffset are always added, even when null, since HashMap accepts
        // null values.
        requestParams.put(decrypt_string.decrypt(new int[]{28779, 27, 4, 24, 2, 31, 2, 4, 5, 34, 15}), pid);
        requestParams.put(decrypt_string.decrypt(new int[]{7292, 26, 21, 18, 27, 25, 14, 12, 14, 21, 18, 8, 53, 24}), extOffset);
        // Caller params are merged after the two fixed keys, so a caller entry with the same key
        // replaces them, and keys put later in this constructor in turn overwrite caller entries
        // with the same key.
        if (params != null) {
            requestParams.putAll(params);
        }
        // -1 means no offset, so the key is left out rather than sent as "-1"; any other value,
        // including 0, is sent.
        if(offset != -1){
            String strOffset = String.valueOf(offset);
            requestParams.put(decrypt_string.decrypt(new int[]{51882, 200, 195, 206, 236, 198, 197, 197, 216}), strOffset);
        }
        if(!TextUtils.isEmpty(seqNumId)){
            requestParams.put(decrypt_string.decrypt(new int[]{6263, 26, 30, 25, 30, 39, 5, 24, 16, 5, 22, 26, 54, 7, 7, 62, 19}), seqNumId);
        }
        // A loadType of 0 is likewise treated as absent and not sent.
        if(loadType != 0){
            String strLoadType = String.valueOf(loadType);
            requestParams.put(decrypt_string.decrypt(new int[]{42303, 93, 77, 80, 72, 76, 90, 77, 105, 90, 77, 76, 86, 80, 81}), strLoadType);
        }
        // Unlike offset and loadType, weight is always sent, even when 0.
        String strWeight = String.valueOf(weight);
        requestParams.put(decrypt_string.decrypt(new int[]{15428, 45, 55, 23, 49, 52, 52, 43, 54, 48, 9, 45, 42, 45, 20, 54, 43, 35, 54, 37, 41}), strWeight);
        // A null or empty reqID is replaced by a fixed fallback, so the request-id key is always
        // present.
        String strReqID = TextUtils.isEmpty(reqID) ? decrypt_string.decrypt(new int[]{19269}) : reqID;
        // shared key for the ad type 2 stored value and the default count
        String countKey = decrypt_string.decrypt(new int[]{39644, 179, 174, 181, 185, 178, 168, 189, 168, 181, 179, 178, 143, 172, 176, 189, 175, 180});
        // Only type 2 and the default branch fill countKey. Type 2 reads a stored int, defaulting
        // to 1 when nothing is stored, and adds a second fixed pair. Types 4 and 5 send templateId
        // or adCount instead and leave countKey out. Every other type sends
        // ClickReporter.getCount(). Example: type 5 with adCount 3 sends "3" under its own key and
        // no countKey entry.
        switch (type) {
            case 2:
                requestParams.put(countKey, String.valueOf(com.vivo.mobilead.manager.PrefsManager.getPreferences().getInt(decrypt_string.decrypt(new int[]{9400, 203, 200, 212, 217, 203, 208, 231, 215, 202, 209, 221, 214, 204, 217, 204, 209, 215, 214, 231, 211, 221, 193}), 1)));
                requestParams.put(decrypt_string.decrypt(new int[]{34785, 141, 128, 148, 143, 130, 137, 181, 152, 145, 132}), decrypt_string.decrypt(new int[]{12442, 170}));
                break;
            case 4:
                String strTemplateId = String.valueOf(templateId);
                requestParams.put(decrypt_string.decrypt(new int[]{23988, 217, 213, 192, 209, 198, 221, 213, 216, 230, 209, 197, 193, 221, 198, 209, 224, 205, 196, 209}), strTemplateId);
                break;
            case 5:
                String strAdCount = String.valueOf(adCount);
                requestParams.put(decrypt_string.decrypt(new int[]{63820, 62, 41, 34, 40, 41, 62, 31, 56, 53, 32, 41}), strAdCount);
                break;
            default:
                String strCount = String.valueOf(ClickReporter.getCount());
                requestParams.put(countKey, strCount);
                break;
        }
        // The same ClickReporter.getCount() value is sent again under a separate key for every
        // type, including 2, 4 and 5.
        String strVersion = String.valueOf(ClickReporter.getCount());
        requestParams.put(decrypt_string.decrypt(new int[]{53293, 66, 95, 68, 72, 67, 89, 76, 89, 68, 66, 67}), strVersion);
        String strTemplateType = String.valueOf(templateType);
        requestParams.put(decrypt_string.decrypt(new int[]{24090, 104, 127, 116, 126, 127, 104, 78, 99, 106, 127}), strTemplateType);
        requestParams.put(decrypt_string.decrypt(new int[]{42988, 159, 131, 153, 158, 143, 137, 173, 156, 156, 137, 130, 136}), strReqID);
        // 下面是http请求header信息
        String values = HttpUtils.mapToJson(headers);
        if (!TextUtils.isEmpty(values)) {
            String value = HttpUtils.base64Encode(values);
            requestParams.put(decrypt_string.decrypt(new int[]{47335, 130, 159, 147, 183, 134, 149, 134, 138}), value);
        }
        // Put unconditionally, so a null IMEI is still sent as a null-valued entry.
        String imei = DeviceInfo.getInstance().getImei();
        requestParams.put(decrypt_string.decrypt(new int[]{25270, 195, 215}), imei);


        // The second identifier is only requested on vivo devices when DeviceInfo reports
        // identifiers as allowed; type is passed through to getOdid.
        if (SystemUtils.isVivoPhone() && DeviceInfo.getInstance().isIdentifierAllowed()) {
            String oDidValue = DeviceIdProvider.getInstance().getOdid(type);
            requestParams.put(decrypt_string.decrypt(new int[]{27261, 28, 13, 13, 46, 9, 18, 15, 24, 49, 20, 14, 9}), oDidValue);
        }
        Context context = SdkManager.getInstance().getContext();
        // Screen size and token both need a Context; with none available from SdkManager, those
        // keys are left out rather than failing.
        if (context != null) {
            ScreenResolution screenResolution = ScreenManager.getInstance().getScreenResolution(context);
            if (screenResolution != null) {
                int width = screenResolution.getWidth();
                int height = screenResolution.getHeight();
                String strWidth = String.valueOf(width);
                requestParams.put(decrypt_string.decrypt(new int[]{12649, 27, 25, 2, 57, 2, 14, 63, 12, 27, 42, 6, 13, 12}), strWidth);
                String strHeight = String.valueOf(height);
                requestParams.put(decrypt_string.decrypt(new int[]{36939, 57, 59, 32, 27, 29, 46, 57, 8, 36, 47, 46}), strHeight);
            }
            // The token is added only on vivo devices, and only when a Context exists.
            if (SystemUtils.isVivoPhone()) {
                String token = com.vivo.ad.token.TokenManager.getToken(context, com.vivo.ad.token.PrefsProvider.getPrefs(context));
                requestParams.put(decrypt_string.decrypt(new int[]{54461, 220, 205, 205, 206, 201, 210, 207, 216, 238, 216, 222, 200, 207, 212, 201, 196, 254, 210, 217, 216}), token);
            }
        }
        // deltaTime is sent only for type 5 with templateType 2; in every other combination it is
        // ignored.
        if (2 == templateType && 5 == type) {
            String strCacheTime = String.valueOf(deltaTime);
            requestParams.put(decrypt_string.decrypt(new int[]{22975, 222, 219, 252, 208, 202, 209, 203}), strCacheTime);
        }
        String channel = SdkManager.getInstance().getChannel();
        requestParams.put(decrypt_string.decrypt(new int[]{13578, 126, 120, 107, 105, 111, 94, 99, 103, 111, 121}), channel);
        String strDisplayTime = String.valueOf(displayTime);
        requestParams.put(decrypt_string.decrypt(new int[]{23117, 36, 35, 57, 40, 63, 43, 44, 46, 40, 27, 40, 63, 62, 36, 34, 35}), strDisplayTime);
        String sdkVersion = ScreenUtils.getSdkVersion();
        requestParams.put(decrypt_string.decrypt(new int[]{62239, 105, 121, 104, 73, 122, 109, 108, 118, 112, 113}), sdkVersion);

        // AdListParser receives the same type and adCount that chose the branch above, so parsing
        // can follow them.
        request = new JsonRequest(2,
                HttpInterface.URL_INTERFACE_FOR_URL_LOAD, requestParams, null,
                new AdListParser(type, adCount));
    }

    @Override
    public List<AdModel> call() throws Exception {
        // Only RequestException is caught below; any other exception from execute or from a
        // listener callback leaves call() without onAdFailed being invoked.
        HttpRequestExecutor executor = new HttpRequestExecutor(request);
        try {
            // The unchecked cast relies on AdListParser producing a List<AdModel>.
            List<AdModel> Result =  (List<AdModel>) executor.execute();
            if(callback != null){
                callback.onAdLoaded(Result);
            }
            return Result;
        } catch (RequestException e) {
            if(callback != null){
                callback.onAdFailed(e.getErrorCode(), e.getErrorMsg());
            }
            // Callers of the Future see null on failure and must handle it alongside the listener
            // callback.
            return null;
        }
    }

}
