/*
 * Base class for live-room actions on an ad. It checks an ad's click id and skip offset, derives a
 * numeric id from the click id or from a parameter in the ad's resolved link, and checks whether
 * that link can be opened, returning a small status code. Subclasses supply isReportEnabled, which
 * reportEvent passes to the logger with each live event. mergeExtra folds a device-supplied JSON
 * object into an existing extra JSON string and falls back to the original string on any missing
 * input or error.
 */
package com.bytedance.sdk.openadsdk.core.live.action;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.bridge.BridgeWrapper;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.storage.UrlParser;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.live.LiveConfig;
import com.bytedance.sdk.openadsdk.core.live.support.LiveSupport;
import com.bytedance.sdk.openadsdk.core.request.TaskExecutor;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public abstract class LiveActionHandler implements LiveAction {

    public String url;

    public JSONObject extra;

    /**
     * Assigned only through setBridge, so it stays null until a non-null bridge is given.
     */
    public Bridge bridge = null;

    /**
     * Returns false for a null ad. Otherwise it delegates to isValidEntry with the ad's click id
     * and skip offset, so both the positive-id rule and the offset range apply.
     */
    public boolean isValid(AdInfo2 adInfo) {
        if (adInfo == null) {
            return false;
        }

        String clickId = adInfo.getClickId();
        int skipOffset = adInfo.getSkipOffset();

        return isValidEntry(clickId, skipOffset);
    }

    /**
     * Uses the click id first and, when it is empty, the parameter that getUrlFromLink pulls from
     * the resolved link. A null ad, or a null or non-numeric id, gives 0. For example, an empty
     * click id with a link that has no matching prefix gives null, parseLong throws, and the
     * result is 0.
     */
    public long getLongId(AdInfo2 adInfo) {
        if (adInfo == null) {
            return 0;
        }
        String uId = adInfo.getClickId();
        if (TextUtils.isEmpty(uId)) {
            uId = getUrlFromLink(adInfo.getAdBlockInfo());
        }
        try {
            return Long.parseLong(uId);
        } catch (Exception ignored) {
        }
        return 0;
    }

    @Override
    public void setBridge(Bridge bridge) {
        if (bridge == null) {
            return;
        }
        // Stores a wrapper around the given bridge rather than the bridge itself. A null argument
        // leaves any earlier bridge in place.
        this.bridge = new BridgeWrapper(bridge);
    }

    /**
     * Returns 2 when the auth status is not 1 and 3 when LiveSupport rejects the ad, checked in
     * that order. It returns 4 when a resolved link exists but no activity answers the intent.
     * Otherwise it returns 0, which also covers a null ad, intents not allowed, or an empty link.
     * It only queries and never starts an activity.
     */
    public int openDeepLink(AdInfo2 adInfo) {
        int authorize = LiveConfig.getInstance().getAuthStatus();
        if (1 != authorize) {
            return 2;
        }

        boolean can = LiveSupport.isSupported(adInfo);
        if (!can) {
            return 3;
        }

        if (adInfo != null && AdIdUtils.isIntentAllowed(AdSdkContext.getContext())) {
            AdBlockInfo adBlockInfo = adInfo.getAdBlockInfo();
            if (adBlockInfo != null) {
                String deeplinkUrl = adBlockInfo.getResolvedUrl();
                if (!TextUtils.isEmpty(deeplinkUrl)) {
                    Uri uri = Uri.parse(deeplinkUrl);
                    Intent intent = new Intent(
                            com.common.decrypt_string.decrypt(
                                    new int[]{23008, 129, 142, 132, 146, 143, 137, 132, 206, 137, 142, 148, 133, 142, 148, 206, 129, 131, 148, 137, 143, 142, 206, 182, 169, 165, 183}
                            ));
                    intent.setData(uri);

                    if (AdIdUtils.hasActivityForIntent(AdSdkContext.getContext(), intent, true)) {
                        return 0;
                    }
                    return 4;
                }
            }
        }

        return 0;
    }

    /**
     * Valid only when clickId parses to a positive long and skipOffset is between 2 and 8
     * inclusive. A null or non-numeric id throws inside the try and yields false. For example,
     * ("123", 7) is true, while ("123", 1) and ("0", 5) are false.
     */
    @Override
    public boolean isValidEntry(String clickId, int skipOffset) {
        boolean valid = false;

        try {
            long aId = Long.parseLong(clickId);
            if (aId <= 0) {
                return false;
            }

            switch (skipOffset) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    valid = true;
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }

        return valid;
    }

    /**
     * Returns one query parameter from the resolved link, but only when the link starts with one
     * of two fixed prefixes. It gives null for a null block, an empty link, any other prefix, an
     * unparsable link, or a parameter absent from the map.
     */
    public String getUrlFromLink(AdBlockInfo adBlockInfo) {
        if (adBlockInfo != null) {
            String link = adBlockInfo.getResolvedUrl();

            if (!TextUtils.isEmpty(link)) {
                if (
                        link.startsWith(com.common.decrypt_string
                                .decrypt(new int[]{48224, 19, 14, 19, 19, 4, 11, 82, 83, 82, 89}))
                        ||
                                link.startsWith(
                                        com.common.decrypt_string.decrypt(
                                                new int[]{55787, 152, 133, 152, 152, 143, 128, 218, 218, 217, 211}
                                        ))
                ) {
                    UrlParser.ParsedUrl parsed = UrlParser.parseUrl(link);
                    Map<String, String> map = parsed == null ? null : parsed.params;
                    if (map != null) {
                        return map.get(com.common.decrypt_string.decrypt(new int[]{64291, 81, 76, 76, 78, 124, 74, 71}));
                    }
                }
            }
        }
        return null;
    }

    public abstract boolean isReportEnabled();

    public void onUrlChanged(String url) {

    }


    /**
     * Reads a key name from the callback map and asks DeviceInfo2 for that item's value for this
     * ad. It then copies every top-level key of that JSON into the original extra object,
     * overwriting shared keys. For example, {"a":1} merged with {"a":2,"b":3} gives {"a":2,"b":3}.
     * A null map, empty key value or empty item returns originalExtra unchanged.
     */
    public String mergeExtra(AdInfo2 adInfo2, String originalExtra, Map jsoncallback) {
        if (jsoncallback == null) {
            return originalExtra;
        }
        String extraKey = com.common.decrypt_string
                .decrypt(new int[]{17661, 153, 141, 156, 162, 137, 156, 154});
        try {
            String extra = (String) jsoncallback.get(extraKey);
            if (TextUtils.isEmpty(extra)) {
                return originalExtra;
            }

            String sysExtra = DeviceInfo2.getItemValue(adInfo2, extra);
            if (TextUtils.isEmpty(sysExtra)) {
                return originalExtra;
            }

            JSONObject jsonObject = new JSONObject(originalExtra);
            JSONObject exObj = new JSONObject(sysExtra);

            Iterator<String> keys = exObj.keys();
            String key;
            while (keys.hasNext()) {
                key = keys.next();
                Object value = exObj.opt(key);
                jsonObject.putOpt(key, value);
            }

            return jsonObject.toString();
        } catch (Exception e) {
            Object[] args = new Object[1];
            args[0] = e;
            LogUtils.logArgs(com.common.decrypt_string
                    .decrypt(new int[]{6681, 77, 77, 85, 112, 111, 124, 74, 93, 114, 91, 107, 112, 125, 126, 124}), args);
            TaskExecutor.getInstance().reportThrowable(com.common.decrypt_string.decrypt(new int[]{60671, 152, 154, 139, 186, 156, 144, 146, 179, 150, 137, 154, 175, 158, 141, 158, 146, 140}), e);
        }

        return originalExtra;
    }

    @Override
    public void onEvent(String str, AdInfo2 adInfo2, long j) {
    }

    /**
     * Passes this handler's isReportEnabled result along with the event fields, so each subclass
     * decides whether its events are reported.
     */
    public void reportEvent(AdInfo2 adInfo2, String str, int adType, int skipOffset, int eventType) {
        AdLogger.logLiveEvent(adInfo2, str, adType, skipOffset, eventType, isReportEnabled());
    }

    /**
     * adInfo must be non-null, because getSkipOffset is called before adType is compared. The
     * result is true for skip offset 7 or adType 103.
     */
    public boolean isVideoType(AdInfo2 adInfo, int adType) {
        return adInfo.getSkipOffset() == 7 || adType == 103;
    }

    @Override
    public void release() {

    }

}
