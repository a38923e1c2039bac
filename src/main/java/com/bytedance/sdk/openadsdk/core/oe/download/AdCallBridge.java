/*
 * Static helpers that hand ad download work to the shared Caller held by AdConfigHolder. They
 * return quietly when no Caller is set. Each send method puts its arguments in a QueryBuilder at
 * slot 0 of a ValueSet and calls the Caller with an integer code: 30, 26, 28 or 29.
 * sendDownloadInterceptor gets its interceptor from buildMarketInterceptor, which ties the ad's
 * cached RenderBridge to market-link handling. The other helpers read an int from a given Bridge,
 * add an SdkItem to a map without overwriting, or launch a deep link.
 */
package com.bytedance.sdk.openadsdk.core.oe.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdRequestCache;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.download.control.DynamicRenderView;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.QueryBuilder;
import com.bytedance.sdk.openadsdk.core.model.item.data.SdkItem;
import com.bytedance.sdk.openadsdk.core.request.TaskExecutor;
import com.bytedance.sdk.openadsdk.ext.render.bridge.RenderBridge;
import com.common.decrypt_string;
import com.ss.android.download.api.config.DownloadMarketInterceptor;

import java.util.Map;

import app.value.set.ValueSetBuilder;

import org.json.JSONObject;

/**
 * Static helpers that forward ad download calls through the shared {@link Caller}.
 */
public class AdCallBridge {

    /**
     * Sends code 30 with the ad id under a single key, and does nothing when no Caller is
     * configured.
     */
    public static void sendCode30(int adId) {
        Caller caller = AdConfigHolder.getInstance().getCaller();
        if (caller == null) {
            return;
        }
        // The int is boxed so that QueryBuilder stores it as an object value.
        Integer value = adId;
        QueryBuilder ad_id = new QueryBuilder().put(decrypt_string.decrypt(new int[]{22094, 42, 33, 57, 32, 34, 33, 47, 42, 29, 45, 43, 32, 43}), value);
        caller.call(30, ValueSetBuilder.create()
                .putObject(0, ad_id)
                .build(), Void.class);
    }

    /**
     * Same pattern as sendCode30, but with code 26 and a different key.
     */
    public static void sendCode26(int adId) {
        Caller caller = AdConfigHolder.getInstance().getCaller();
        if (caller == null) {
            return;
        }
        Integer value = adId;
        QueryBuilder ad_id = new QueryBuilder().put(decrypt_string.decrypt(new int[]{45912, 60, 55, 47, 54, 52, 55, 57, 60, 21, 55, 60, 61}), value);
        caller.call(26, ValueSetBuilder.create()
                .putObject(0, ad_id)
                .build(), Void.class);
    }

    /**
     * Returns 0 for a null bridge. Otherwise it returns whatever the bridge gives for code 27,
     * called with no values.
     */
    public static int queryIntValue(Bridge xBridge) {
        if (xBridge == null)
            return 0;
        return xBridge.call(27, ValueSetBuilder.EMPTY_VALUES, Integer.class);
    }

    /**
     * The interceptor may be null when the ad does not qualify; it is still sent next to the check
     * flag under code 28.
     */
    public static void sendDownloadInterceptor(AdInfo2 adModel, boolean switchOn, boolean check) {
        Caller caller = AdConfigHolder.getInstance().getCaller();
        if (caller == null) {
            return;
        }

        DownloadMarketInterceptor interceptor = buildMarketInterceptor(adModel, switchOn);

        QueryBuilder params = new QueryBuilder()
                .put(decrypt_string.decrypt(new int[]{2310, 111, 117, 67, 104, 103, 100, 106, 99, 73, 118, 118, 105, 71, 115, 114, 105, 66, 105, 113, 104, 106, 105, 103, 98}), check)
                .put(decrypt_string.decrypt(new int[]{26685, 89, 82, 74, 83, 81, 82, 92, 89, 112, 92, 79, 86, 88, 73, 116, 83, 73, 88, 79, 94, 88, 77, 73, 82, 79}), interceptor);
        // Capacity 1 is enough because only slot 0 is filled.
        caller.call(28, ValueSetBuilder.withCapacity(1)
                .putObject(0, params)
                .build(), Void.class);
    }

    /**
     * Returns an interceptor only when the ad carries a usable render bridge; otherwise logs and returns null.
     */
    private static DownloadMarketInterceptor buildMarketInterceptor(AdInfo2 adModel, boolean switchOn) {
        if (adModel == null) return null;
        String adId = adModel.getAdId();
        // An empty ad id, or a VERSION_CODE below 6400, gives no interceptor.
        if (TextUtils.isEmpty(adId)
                || SdkConstants.VERSION_CODE < 6400) {
            return null;
        }
        // These values are read now and captured by the anonymous interceptor, so later changes to
        // adModel do not reach it.
        String sdkRenderUrl = adModel.getSdkRenderUrl();
        String webTitle = adModel.getWebTitle();

        // The render bridge must already be stored in AdRequestCache under this ad id; without it
        // no interceptor is built.
        RenderBridge renderBridge = AdRequestCache.get(adId,
                RenderBridge.class);
        // Any one of three conditions stops the build: no bridge, an empty market URL, or a market
        // mode other than 1.
        if (renderBridge == null
                || TextUtils.isEmpty(adModel.getMarketUrl())
                || adModel.getDownloadSettings().getMarketMode() != 1) {
            LogUtils.warn(decrypt_string.decrypt(new int[]{26416, 72, 87, 83, 111, 84, 95, 86}), decrypt_string.decrypt(new int[]{22509, 158, 130, 128, 136, 153, 133, 132, 131, 138, 205, 132, 131, 155, 140, 129, 132, 137}));
            return null;
        }

        // The interceptor changes the given map in place and returns the same reference, so a null
        // map comes back as null.
        return new DownloadMarketInterceptor() {
            @Override
            public Map<String, Object> interceptObmMarket(Map<String, Object> map) {
                if (map != null) {
                    LogUtils.info(decrypt_string.decrypt(new int[]{47290, 194, 221, 217, 229, 222, 213, 220}), decrypt_string.decrypt(new int[]{41090, 235, 236, 246, 231, 240, 207, 227, 240}));
                    // With switchOn false, the flag is forced to false before the bridge sees the
                    // map.
                    if (!switchOn) {
                        map.put(decrypt_string.decrypt(new int[]{59654, 111, 117, 89, 100, 115, 114, 114, 105, 104}), false);
                    }
                    // The value is read before renderBridge.handle runs. handleMarketParams
                    // therefore gets the value as it was before the bridge could change it,
                    // alongside the map after the bridge ran.
                    Object oldMarketMap = map.get(decrypt_string.decrypt(new int[]{59654, 111, 117, 89, 100, 115, 114, 114, 105, 104}));
                    renderBridge.handle(100, map);
                    DynamicRenderView.handleMarketParams(map, oldMarketMap, sdkRenderUrl, webTitle);
                } else {
                    // A null map is not forwarded to the bridge; it is only reported through
                    // TaskExecutor with the render URL and title.
                    TaskExecutor.getInstance().reportValues(false, false, decrypt_string.decrypt(new int[]{37705, 57, 40, 59, 40, 36, 105, 32, 58, 105, 39, 60, 37, 37}), sdkRenderUrl, webTitle);
                }
                return map;
            }
        };
    }

    /**
     * Sends nothing when there is no Caller or when extra is null. Otherwise it sends code 29 with
     * the event, the tag, several fixed string labels, two fixed booleans and extra.
     */
    public static void sendDownloadEvent(String event, String tag, JSONObject extra) {
        Caller caller = AdConfigHolder.getInstance().getCaller();
        if (caller == null || extra == null) {
            return;
        }
        QueryBuilder params = new QueryBuilder()
                .put(decrypt_string.decrypt(new int[]{7306, 233, 230, 227, 233, 225, 200, 255, 254, 254, 229, 228, 222, 235, 237}), event)
                .put(decrypt_string.decrypt(new int[]{20945, 178, 189, 184, 178, 186, 152, 165, 180, 188, 133, 176, 182}), tag)
                .put(decrypt_string.decrypt(new int[]{10232, 155, 148, 145, 155, 147, 171, 140, 153, 138, 140, 180, 153, 154, 157, 148}), decrypt_string.decrypt(new int[]{15016, 203, 196, 193, 203, 195, 247, 219, 220, 201, 218, 220}))
                .put(decrypt_string.decrypt(new int[]{31027, 80, 95, 90, 80, 88, 112, 92, 93, 71, 90, 93, 70, 86, 127, 82, 81, 86, 95}), decrypt_string.decrypt(new int[]{47255, 244, 251, 254, 244, 252, 200, 244, 248, 249, 227, 254, 249, 226, 242}))
                .put(decrypt_string.decrypt(new int[]{4091, 152, 151, 146, 152, 144, 171, 154, 142, 136, 158, 183, 154, 153, 158, 151}), decrypt_string.decrypt(new int[]{27110, 133, 138, 143, 133, 141, 185, 150, 135, 147, 149, 131}))
                .put(decrypt_string.decrypt(new int[]{49675, 120, 127, 100, 121, 106, 108, 110, 79, 110, 101, 114, 71, 106, 105, 110, 103}), decrypt_string.decrypt(new int[]{59941, 65, 74, 82, 75, 73, 74, 68, 65, 122, 67, 68, 76, 73, 64, 65}))
                .put(decrypt_string.decrypt(new int[]{62020, 39, 40, 45, 39, 47, 13, 42, 55, 48, 37, 40, 40, 8, 37, 38, 33, 40}), decrypt_string.decrypt(new int[]{63957, 182, 185, 188, 182, 190, 138, 188, 187, 166, 161, 180, 185, 185}))
                .put(decrypt_string.decrypt(new int[]{41702, 143, 149, 163, 136, 135, 132, 138, 131, 165, 138, 143, 133, 141, 163, 144, 131, 136, 146}), true)
                .put(decrypt_string.decrypt(new int[]{27623, 142, 148, 162, 137, 134, 133, 139, 130, 177, 212, 162, 145, 130, 137, 147}), false)
                .put(decrypt_string.decrypt(new int[]{42380, 233, 244, 248, 254, 237, 201, 250, 233, 226, 248, 195, 238, 230, 233, 239, 248}), extra);

        caller.call(29, ValueSetBuilder.create()
                .putObject(0, params)
                .build(), Void.class);
    }

    /**
     * Works only when VERSION_CODE is 4400 or higher and both map and item are non-null.
     */
    public static void putSdkItem(Map<String, Object> map, SdkItem item) {
        if (SdkConstants.VERSION_CODE >= 4400
                && map != null && item != null) {
            String key = decrypt_string.decrypt(new int[]{51603, 247, 252, 228, 253, 255, 252, 242, 247, 209, 230, 231, 231, 252, 253, 208, 255, 250, 240, 248, 223, 250, 224, 231, 246, 253, 246, 225});
            // An existing non-null entry is kept, so repeated calls keep the first item. A key
            // mapped to null counts as absent and gets replaced.
            if (map.get(key) == null) {
                map.put(key, item);
            }
        }
    }

    /**
     * Returns true only when startActivity returns normally. A null context, or any Throwable
     * during reporting, parsing or launching, gives false.
     */
    public static boolean openDeepLink(Context context, String deepLink, AdInfo2 adModel, String source, boolean reportSuccess) {
        if (context == null) {
            return false;
        }

        try {
            // The open is reported before the launch, so it is recorded even when the launch then
            // fails.
            AdIdUtils.reportDeepLinkOpen(reportSuccess, false, adModel, source);
            Uri parse = Uri.parse(deepLink);
            Intent intent = new Intent(decrypt_string.decrypt(new int[]{39724, 77, 66, 72, 94, 67, 69, 72, 2, 69, 66, 88, 73, 66, 88, 2, 77, 79, 88, 69, 67, 66, 2, 122, 101, 105, 123}));
            intent.setData(parse);
            // NEW_TASK lets startActivity run from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The raw deep link string also goes into an extra, next to the parsed data Uri.
            intent.putExtra(decrypt_string.decrypt(new int[]{8723, 124, 99, 118, 125, 76, 102, 97, 127}), deepLink);
            context.startActivity(intent);
            return true;
        } catch (Throwable ignored) {
            // any failure while launching counts as not opened
        }
        return false;
    }
}
