/*
 * Opens ad-driven live rooms and queries their state by routing every request through the
 * inherited bridge, which is called with numeric op codes. openLiveRoom checks the ad and
 * readiness (getState, query sub-code 1), then sends the URL from buildUrl as op 0. After a
 * successful call it may also open a deep link, and it always ends by reporting. buildParams is
 * shared by buildUrl and reportEventSync: it merges click id, bridge-derived type strings, merged
 * extras and query fields from the ad's block-info URL. The query methods (getState,
 * queryLiveState, queryStatus, queryDuration, getAppState, getPackageName) each send op 3 with a
 * distinct sub-code and turn results of the wrong type or thrown errors into fixed fallback
 * values.
 */
package com.bytedance.sdk.openadsdk.core.live.action;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.component.task.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.live.LiveUrlUtils;
import com.bytedance.sdk.openadsdk.core.live.deeplink.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.live.result.LiveResult;
import com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.adutil.VideoAdUtils;
import com.bytedance.sdk.openadsdk.core.video.report.VideoAdChecker;
import com.bytedance.sdk.openadsdk.executor.TaskExecutor;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import app.value.set.ValueSetBuilder;

import org.json.JSONObject;

/**
 * Each method that calls the bridge returns a fallback value when it is null, except
 * queryLiveState, which has no null check and relies on its catch block.
 */
public class LiveAdProxy extends LiveActionHandler {

    @Override
    public int openLiveRoom(Context context, AdInfo2 ad, Map<String, Object> extraParams) {
        if (context == null || ad == null) {
            return -1;
        }
        boolean valid = isValid(ad);
        String TAG = decrypt_string.decrypt(new int[]{30645, 225, 225, 249, 220, 195, 208, 230, 241, 222, 247, 199, 220, 209, 210, 208});
        if (!valid) {
            LogUtils.d(TAG, decrypt_string.decrypt(new int[]{3505, 220, 208, 197, 208, 145, 217, 208, 194, 145, 223, 222, 197, 145, 221, 212, 145, 193, 195, 222, 193, 212, 195, 197, 200}));
            return -1;
        }

        // With no extraParams a fixed default source is used. If the map exists but lacks the key,
        // source_text is null, and that null reaches reportEvent and DeepLinkOpener.setUrl
        // unchanged.
        String source_text = extraParams != null
                ? (String) extraParams.get(decrypt_string.decrypt(new int[]{59718, 35, 48, 35, 40, 50, 25, 50, 39, 33}))
                : decrypt_string.decrypt(new int[]{5012});

        // The ad's skip offset doubles as the open token that every reportEvent call in this
        // method carries.
        int open_token = ad.getSkipOffset();
        boolean isReady = isReady();
        //跳失败事件
        if (!isReady) {
            // A not-ready bridge is reported with 1 as the second token argument. The error code
            // depends on the token: for example, token 7 reports error 1 and any other token
            // reports error 2.
            reportEvent(ad, source_text, open_token, 1, open_token == 7 ? 1 : 2);
            return 1;
        }

        // The readiness check above already returns 0 when the bridge is null, so in that case
        // this branch is not reached; it guards a bridge that is cleared between the two checks.
        if (bridge == null) {
            reportEvent(ad, source_text, open_token, open_token, 1);
            return 1;
        }

        int errorCode = 0;
        int ret = 0;

        // Op 0 takes the full live URL as its only string argument. A return value of 0 is treated
        // as success and anything else as failure.
        ret = bridge.call(0, ValueSetBuilder.create().putString(0, buildUrl(ad, extraParams)).build(), Integer.class).intValue();

        if (ret == 0) {
            // The deep-link step runs only for ads matched by isVideoType with argument 0.
            // openDeepLink must return 0 before DeepLinkOpener is tried, and an exception from the
            // opener is recorded as error 3 instead of propagating.
            if (isVideoType(ad, 0)) {
                errorCode = openDeepLink(ad);
                if (errorCode == 0) {
                    try {
                        new DeepLinkOpener().setUrl(source_text).open(context, ad);
                    } catch (Exception e) {
                        errorCode = 3;
                        e.printStackTrace();
                    }
                }
            }
        } else {
            errorCode = 3;
        }
        LogUtils.d(TAG, ret == 0 ?
                decrypt_string.decrypt(new int[]{14751, 243, 250, 191, 240, 239, 250, 241, 243, 246, 233, 191, 236, 234, 252, 252}) : decrypt_string.decrypt(new int[]{9065, 10, 8, 5, 5, 59, 83, 73})  + ret);
        // Every path that reaches the bridge call reports exactly once here, with errorCode 0 on
        // full success and 3 on any failure seen above.
        reportEvent(ad, source_text, open_token, open_token, errorCode);
        return ret;
    }


    /**
     * Builds a tracking payload and sends it through bridge op 4, paired with the given source
     * text. Because any Throwable is caught and only logged in debug builds, a failed report never
     * reaches the caller.
     */
    private void reportEventSync(String source_text, AdInfo2 ad, long open_token) {
        String TAG = decrypt_string.decrypt(new int[]{45862, 111, 99, 117, 106, 79, 80, 67, 99, 64, 64, 67, 69, 82, 103, 66, 114, 84, 71, 69, 77, 99, 94, 82, 84, 71, 117, 67, 84, 80, 79, 69, 67, 109, 67, 95});
        String TGA_MP_CID = decrypt_string.decrypt(new int[]{22096, 34, 53, 33, 37, 53, 35, 36, 15, 57, 52});
        String TGA_MP_MISC_CDID = decrypt_string.decrypt(new int[]{8815, 10, 1, 27, 10, 29, 48, 2, 10, 27, 7, 0, 11});
        String TGA_MP_LOGTYPEID = decrypt_string.decrypt(new int[]{62045, 56, 51, 41, 56, 47, 2, 59, 47, 50, 48, 2, 48, 56, 47, 58, 56});
        String TGA_MP_PLATFORMTYPE = decrypt_string.decrypt(new int[]{25842, 128, 157, 157, 159, 173, 155, 150});

        try {
            if (bridge == null) {
                return;
            }
            // Passing null extras means mergeExtra sees no caller extras here. Only selected keys
            // are copied from the ad params onto the device-info map, plus a few fixed values.
            Map<String, String> adParams = buildParams(ad, null);
            Map<String, String> params = VideoAdChecker.buildDeviceInfo(AdSdkContext.getContext());
            params.put(TGA_MP_PLATFORMTYPE,adParams.get(TGA_MP_PLATFORMTYPE));
            params.put(decrypt_string.decrypt(new int[]{38942, 127, 112, 125, 118, 113, 108, 65, 119, 122}), adParams.get(decrypt_string.decrypt(new int[]{65177, 246, 238, 247, 252, 235, 198, 246, 233, 252, 247, 198, 240, 253})));
            params.put(TGA_MP_LOGTYPEID, adParams.get(TGA_MP_LOGTYPEID));
            params.put(TGA_MP_MISC_CDID, adParams.get(TGA_MP_MISC_CDID));
            params.put(decrypt_string.decrypt(new int[]{8043, 10, 8, 31, 2, 4, 5, 52, 31, 18, 27, 14}), decrypt_string.decrypt(new int[]{45867, 72, 71, 66, 72, 64}));
            params.put(TGA_MP_CID, adParams.get(TGA_MP_CID));
            // The open token is stored as a string by appending a constant suffix to the number.
            params.put(decrypt_string.decrypt(new int[]{12045, 105, 120, 127, 108, 121, 100, 98, 99}), open_token + decrypt_string.decrypt(new int[]{54975}));
            params.put(decrypt_string.decrypt(new int[]{57192, 1, 27, 55, 7, 28, 0, 13, 26, 55, 11, 0, 9, 6, 6, 13, 4}), decrypt_string.decrypt(new int[]{35462, 243, 232, 239, 233, 232, 217, 231, 226}));
            params.put(TAG, adParams.get(TAG));

            JSONObject eventData = new JSONObject();
            // org.json drops a key when put receives a null value, so an ad param missing from
            // buildParams is left out of the event JSON rather than sent as null.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                eventData.put(entry.getKey(), entry.getValue());
            }
            bridge.call(4, ValueSetBuilder.create().putString(0, source_text).putObject(1, eventData).build(), Void.class);

        } catch (Throwable e) {
            if (LogUtils.isDebug()) {
                LogUtils.d(decrypt_string.decrypt(new int[]{1333, 97, 97, 124, 91, 91, 80, 71, 121, 92, 67, 80, 125, 80, 89, 69, 80, 71}), decrypt_string.decrypt(new int[]{7811, 215, 235, 241, 236, 244, 226, 225, 239, 230, 163, 185, 163}), e);
            }
        }
    }

    @Override
    public int getState() {
        int status = 0;
        if (bridge != null) {
            try {
                Object obj = bridge.call(3, ValueSetBuilder.create().putInt(0, 1).build(), Object.class);
                if (obj != null && obj instanceof Integer) {
                    status = (int) obj;
                }
            } catch (Throwable e) {
                LogUtils.d(decrypt_string.decrypt(new int[]{36252, 200, 200, 208, 245, 234, 249, 207, 216, 247, 222, 238, 245, 248, 251, 249}), e);
            }
        }

        return status;
    }


    @Override
    public boolean isAvailable(AdInfo2 ad) {
        return isValid(ad) && bridge != null;
    }

    @Override
    public boolean isReady() {
        return getState() == 2;
    }

    @Override
    public void reportEventAsync(String event, AdInfo2 ad, long open_token) {
        TaskExecutor.execute(new NamedTask(decrypt_string.decrypt(new int[]{64945, 210, 194, 219, 238, 221, 216, 199, 212, 238, 221, 222, 214, 238, 212, 199, 212, 223, 197, 238, 199, 131})) {
            @Override
            public void run() {
                reportEventSync(event, ad, open_token);
            }
        });
    }

    /**
     * Returns an empty map for a null ad, otherwise a map that may hold null values for absent
     * query parameters or bridge results. Entries added before an exception in the block-info
     * section stay in the result.
     */
    public Map<String, String> buildParams(AdInfo2 ad, Map<String, Object> extraParams) {
        String KEY_AD_TYPE = decrypt_string.decrypt(new int[]{19203, 113, 102, 114, 118, 102, 112, 119, 92, 106, 103});
        String KEY_AD_LOG_EXTRA = decrypt_string.decrypt(new int[]{61011, 35, 50, 61, 52, 63, 54, 12, 63, 58, 37, 54, 12, 33, 60, 60, 62, 12, 55, 50, 39, 50});
        String KEY_PAIR = decrypt_string.decrypt(new int[]{49374, 177, 169, 176, 187, 172, 129, 177, 174, 187, 176, 129, 183, 186});
        String KEY_ENCRYPT_EXTRA = decrypt_string.decrypt(new int[]{5621, 153, 154, 146, 170, 144, 141, 129, 135, 148});
        Map<String, String> params = new HashMap<>();

        if (ad == null) {
            return params;
        }
        String cid = ad.getClickId();
        params.put(decrypt_string.decrypt(new int[]{43703, 197, 216, 216, 218, 232, 222, 211}), cid);

        // Both type strings come from the bridge, keyed by the ad's type code. Op 2 also receives
        // whether VideoAdUtils treats the ad as a video, and without a bridge both keys are left
        // out.
        if (bridge != null) {
            int material_value = AdIdUtils.getAdTypeCode(ad);
            String materialTypes = bridge.call(1, ValueSetBuilder.create().putInt(0, material_value).build(), String.class);
            String platformType = bridge.call(2, ValueSetBuilder.create().putInt(0, material_value).putBoolean(1, VideoAdUtils.isVideoAd(ad)).build(), String.class);
            params.put(decrypt_string.decrypt(new int[]{50457, 124, 119, 109, 124, 107, 70, 127, 107, 118, 116, 70, 116, 124, 107, 126, 124}), materialTypes);
            params.put(decrypt_string.decrypt(new int[]{13379, 38, 45, 55, 38, 49, 28, 46, 38, 55, 43, 44, 39}), platformType);
        }
        params.put(decrypt_string.decrypt(new int[]{43182, 198, 193, 221, 218}), decrypt_string.decrypt(new int[]{24369, 80, 70, 84, 92, 84}));
        params.put(decrypt_string.decrypt(new int[]{44421, 236, 246, 218, 234, 241, 237, 224, 247, 218, 230, 237, 228, 235, 235, 224, 233}), decrypt_string.decrypt(new int[]{62329, 12, 23, 16, 22, 23, 38, 24, 29}));
        // The merged extra is stored only when non-empty, so callers see the key as absent rather
        // than empty.
        String extra = mergeExtra(ad, ad.getSource(), extraParams);
        if (!TextUtils.isEmpty(extra)) {
            params.put(decrypt_string.decrypt(new int[]{7873, 164, 162, 174, 172, 158, 173, 168, 183, 164, 158, 177, 160, 179, 160, 172, 178}), extra);
        }

        // Copy the tracking fields carried in the block info url's query into the params
        AdBlockInfo adBlockInfo = ad.getAdBlockInfo();
        // Everything below depends on the block info's resolved URL. One of its query parameters
        // must hold a JSON object; if it is missing or malformed, the constructor throws, the
        // catch prints it, and the remaining fields are skipped.
        if (adBlockInfo != null && !TextUtils.isEmpty(adBlockInfo.getResolvedUrl())) {
            try {
                Uri uri = Uri.parse(adBlockInfo.getResolvedUrl());
                JSONObject adLogExtraObj = new JSONObject(uri.getQueryParameter(decrypt_string.decrypt(new int[]{27452, 93, 88, 99, 88, 93, 72, 93, 99, 76, 93, 78, 93, 81, 79})));
                String encrypt_extra_str = adLogExtraObj.optString(KEY_ENCRYPT_EXTRA);
                JSONObject adType = new JSONObject();
                // The encrypted-extra string is parsed, enriched with values from the query JSON,
                // several URL query parameters, the holder's config value and a constant, and then
                // stored both as a top-level param and inside the adType object.
                if (!TextUtils.isEmpty(encrypt_extra_str)) {
                    JSONObject encrypt_extra = new JSONObject(encrypt_extra_str);
                    encrypt_extra.put(decrypt_string.decrypt(new int[]{31964, 189, 184, 131, 185, 170, 185, 178, 168, 131, 189, 181, 184}), adLogExtraObj.optString(decrypt_string.decrypt(new int[]{42406, 199, 207, 194})));
                    encrypt_extra.put(decrypt_string.decrypt(new int[]{1630, 63, 58, 1, 59, 40, 59, 48, 42, 1, 45, 49, 43, 44, 61, 59}), LiveUrlUtils.getQueryParam(uri, decrypt_string.decrypt(new int[]{48210, 33, 61, 39, 32, 49, 55})));
                    encrypt_extra.put(decrypt_string.decrypt(new int[]{61729, 64, 69, 126, 68, 87, 68, 79, 85, 126, 70, 69, 126, 77, 64, 67, 68, 77}), LiveUrlUtils.getQueryParam(uri, decrypt_string.decrypt(new int[]{44841, 78, 77, 118, 69, 72, 75, 76, 69})));
                    encrypt_extra.put(decrypt_string.decrypt(new int[]{36217, 24, 29, 38, 28, 15, 28, 23, 13, 38, 12, 23, 16, 22, 23, 38, 12, 10, 28, 11, 38, 16, 29}), LiveUrlUtils.getQueryParam(uri, decrypt_string.decrypt(new int[]{45128, 61, 38, 33, 39, 38, 23, 61, 59, 45, 58, 23, 33, 44})));
                    encrypt_extra.put(decrypt_string.decrypt(new int[]{15031, 214, 211, 232, 210, 193, 210, 217, 195, 232, 214, 199, 199, 232, 196, 222, 195, 210, 222, 211}), AdConfigHolder.getInstance().getConfigValue());
                    encrypt_extra.put(decrypt_string.decrypt(new int[]{1043, 114, 119, 76, 118, 101, 118, 125, 103, 76, 127, 122, 101, 118, 76, 103, 106, 99, 118}), decrypt_string.decrypt(new int[]{682, 155}));
                    params.put(KEY_ENCRYPT_EXTRA, encrypt_extra.toString());
                    adType.put(KEY_ENCRYPT_EXTRA, encrypt_extra.toString());
                }
                String ad_type = adLogExtraObj.optString(decrypt_string.decrypt(new int[]{62120, 203, 193, 204}));
                adType.put(decrypt_string.decrypt(new int[]{43679, 252, 237, 250, 254, 235, 246, 233, 250, 214, 219}), ad_type);
                params.put(decrypt_string.decrypt(new int[]{64984, 187, 170, 189, 185, 172, 177, 174, 189, 135, 177, 188}), ad_type);

                // adType always carries the ad type and carries the enriched encrypted extra only
                // when one was present. It is serialized as a JSON string under a separate key.
                params.put(decrypt_string.decrypt(new int[]{696, 241, 253, 235, 244, 209, 206, 221, 253, 222, 222, 221, 219, 204, 249, 220, 236, 202, 217, 219, 211, 253, 192, 204, 202, 217, 235, 221, 202, 206, 209, 219, 221, 243, 221, 193}), adType.toString());
                String request_id = LiveUrlUtils.getQueryParam(uri, KEY_PAIR);
                // The request id falls back to a second query parameter when the first is empty.
                // If both are absent, the key is still stored with a null or empty value.
                if (TextUtils.isEmpty(request_id)) {
                    request_id = LiveUrlUtils.getQueryParam(uri, decrypt_string.decrypt(new int[]{2979, 214, 208, 198, 209, 252, 202, 199}));
                }
                params.put(KEY_PAIR, request_id);
                String ad_log_extra = LiveUrlUtils.getQueryParam(uri, KEY_AD_LOG_EXTRA);
                if (!TextUtils.isEmpty(ad_log_extra)) {
                    params.put(KEY_AD_LOG_EXTRA, ad_log_extra);
                }

                String ad_type2 = LiveUrlUtils.getQueryParam(uri, KEY_AD_TYPE);
                params.put(KEY_AD_TYPE, ad_type2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return params;

    }

    /**
     * Builds the live deep-link URI by appending every buildParams entry to a base URI assembled
     * from three string pieces. On a null ad or any failure while building, it returns the default
     * deepUrl string instead, logging an error in the failure case.
     */
    private String buildUrl(AdInfo2 ad, Map<String, Object> extraParams) {
        String TAG = (decrypt_string.decrypt(new int[]{26886, 82, 82, 74, 111, 112, 99, 85, 66, 109, 68, 116, 111, 98, 97, 99}));
        String deepUrl = (decrypt_string.decrypt(new int[]{37943}));
        if (ad == null) {
            return deepUrl;
        }
        Map<String, String> params = buildParams(ad, extraParams);
        String URI_LIVE = decrypt_string.decrypt(new int[]{9183, 172, 172, 179, 176, 188, 190, 179}) + decrypt_string.decrypt(new int[]{4512, 154, 143, 143}) + decrypt_string.decrypt(new int[]{13536, 151, 133, 130, 131, 129, 147, 148, 191, 146, 143, 143, 141});
        try {
            Uri builder = LiveUrlUtils.appendParams(Uri.parse(URI_LIVE), params);
            LogUtils.d(TAG, decrypt_string.decrypt(new int[]{51571, 31, 26, 29, 24, 73, 83}) + builder.toString());
            return builder.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        LogUtils.e(TAG, decrypt_string.decrypt(new int[]{43376, 28, 25, 30, 27, 74, 80, 30, 5, 28, 28}));
        return deepUrl;
    }

    @Override
    public int queryLiveState(String liveInfo) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(decrypt_string.decrypt(new int[]{25542, 181, 165, 174, 163, 171, 167}), liveInfo);
            Object obj = bridge.call(3, ValueSetBuilder.create().putInt(0, 6).putObject(1, bundle).build(), Object.class);
            if (!(obj instanceof Integer)) {
                return 0;
            }
            LogUtils.i(decrypt_string.decrypt(new int[]{13229, 249, 249, 225, 196, 219, 200, 254, 233, 198, 239, 223, 196, 201, 202, 200}), decrypt_string.decrypt(new int[]{7029, 85, 28, 27, 27, 16, 7, 85, 29, 20, 27, 17, 25, 16, 38, 22, 29, 16, 24, 20, 85, 79, 85}) + obj);
            return (int) obj;
        } catch (Throwable ignored) {
        }

        return 0;
    }


    @Override
    public int queryStatus(AdInfo2 ad) {
        if(ad == null) {
            return -1;
        }
        if (TextUtils.isEmpty(ad.getLandingUrl())) {
            return -1;
        }
        if (bridge == null) {
            return -1;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString(decrypt_string.decrypt(new int[]{1833, 90, 74, 65, 76, 68, 72}), ad.getLandingUrl());

            Object obj = bridge.call(3, ValueSetBuilder.create().putInt(0, 5).putObject(1, bundle).build(), Object.class);
            if (obj == null) {
                return 4;
            }
            if (obj instanceof Integer) {
                return (int) obj;
            }
        } catch (Throwable ignored) {
        }

        return -1;
    }

    @Override
    public int queryDuration(AdInfo2 ad) {
        if (bridge != null) {
            long id = getLongId(ad);
            if (id == 0) {
                return 1;
            }

            try {
                Bundle bundle = new Bundle();
                bundle.putLong(decrypt_string.decrypt(new int[]{28757, 39, 58, 58, 56, 10, 60, 49}), id);

                Object obj = bridge.call(3, ValueSetBuilder.create().putInt(0, 2).putObject(1, bundle).build(), Object.class);
                if (obj != null && obj instanceof Integer) {
                    return (int) obj;
                }
            } catch (Throwable e) {
                LogUtils.d(decrypt_string.decrypt(new int[]{23462, 242, 242, 234, 207, 208, 195, 245, 226, 205, 228, 212, 207, 194, 193, 195}), e);
            }
        }

        return 0;
    }

    @Override
    public boolean isReportEnabled() {
        return true;
    }

    @Override
    public int prepareOpen(Context context, AdInfo2 ad, Map<String, Object> extraParams) {
        return -1;
    }

    @Override
    public int handleResult(LiveResult result, boolean isWebOpen) {
        return 0;
    }

    @Override
    public void release() {

    }

    @Override
    public int getAppState() {
        boolean isRead = false;
        if (bridge != null) {
            try {
                Object obj = bridge.call(3, ValueSetBuilder.create().putInt(0, 3).build(), Object.class);
                if (obj != null && obj instanceof Boolean) {
                    isRead = (boolean) obj;
                }
            } catch (Throwable e) {
                LogUtils.d(decrypt_string.decrypt(new int[]{55820, 88, 88, 64, 101, 122, 105, 95, 72, 103, 78, 126, 101, 104, 107, 105}), e);
            }
        }

        return isRead ? 2 : 1;
    }

    @Override
    public String getPackageName() {
        if (bridge != null) {
            try {
                Object obj = bridge.call(3, ValueSetBuilder.create().putInt(0, 4).build(), Object.class);
                if (obj != null && obj instanceof String) {
                    return (String) obj;
                }
            } catch (Throwable e) {
                LogUtils.d(decrypt_string.decrypt(new int[]{35777, 149, 149, 141, 168, 183, 164, 146, 133, 170, 131, 179, 168, 165, 166, 164}), e);
            }
        }

        return null;
    }

    @Override
    public void onStateChanged(String packageName, boolean installed) {

    }

    @Override
    public JSONObject getExtraJson() {
        return extra;
    }
}
