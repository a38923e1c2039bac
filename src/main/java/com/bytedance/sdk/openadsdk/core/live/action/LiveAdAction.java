/*
 * Launches an ad's live-stream room through the inherited bridge and reports how the attempt
 * ended. There are two entry points. openLiveRoom does the launch directly; prepareOpen validates
 * its input first and then hands off to openWithUrl. Both check isReady, build a launch Bundle
 * with buildLaunchBundle, call bridge action 0 with the context and that bundle, record url,
 * uniqueId and adReference, may open a deep link, and then call reportEvent. buildLaunchBundle
 * merges ad fields, the interact type, a once-per-ad action type and query parameters of the
 * resolved URL into nested bundles. Each failure maps to its own integer return code.
 */
package com.bytedance.sdk.openadsdk.core.live.action;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.CacheUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.DislikeInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.ResourceRecord;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.QueryBuilder;
import com.bytedance.sdk.openadsdk.core.interaction.action.type.InteractActionUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveConfig;
import com.bytedance.sdk.openadsdk.core.live.LiveUtils;
import com.bytedance.sdk.openadsdk.core.live.deeplink.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.live.interact.InteractTypeUtils;
import com.bytedance.sdk.openadsdk.core.live.result.LiveResult;
import com.bytedance.sdk.openadsdk.core.video.report.VideoAdChecker;
import com.common.decrypt_string;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import app.value.set.ValueSetBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播广告关联的具体操作
 */
public abstract class LiveAdAction extends LiveActionHandler {
    /**
     * Kept only for the setPackageName and getPackageName pair; nothing else in this class reads
     * it.
     */
    public String packageName;
    /**
     * Set right after a bridge launch call in either open path, even when that call returns a
     * nonzero status.
     */
    public String uniqueId;
    /**
     * A soft reference, so the ad may be reclaimed under memory pressure and a reader can find it
     * cleared; openLiveRoom sets it only on a successful launch, openWithUrl after any bridge
     * call.
     */
    public SoftReference<AdInfo2> adReference;

    @Override
    public boolean isReportEnabled() {
        return false;
    }

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getPackageName() {
        return this.packageName;
    }

    /**
     * Only forwards to the superclass; the inherited bridge field is what the open, query and
     * state methods test for null.
     */
    @Override
    public void setBridge(Bridge bridge) {
        super.setBridge(bridge);
    }

    /**
     * Returns 6 for an invalid ad, 1 when not ready and 4 with no bridge; otherwise it returns the
     * bridge status, with the interact type shifted into bits 8 and up when it applies.
     */
    @Override
    public int openLiveRoom(Context context, AdInfo2 adInfo, Map<String, Object> extraParams) {
        // An invalid ad returns before any event is reported.
        if (!isValid(adInfo)) return 6;
        // A null map falls back to a fixed default, while a map that lacks the key yields null.
        String originalUrl = extraParams != null
                ? (String) extraParams.get(decrypt_string.decrypt(new int[]{1077, 80, 67, 80, 91, 65, 106, 65, 84, 82}))
                : decrypt_string.decrypt(new int[]{16628});
        // skipOffset is reported as is and becomes the event type on most paths; the initial
        // eventType of 7 survives only on the video path when the deep link is available.
        int skipOffset = adInfo.getSkipOffset();
        int eventType = 7;
        int openStatus;
        int resultCode;
        // Not ready means no bridge call: the event is reported with type 1 and result 1 when
        // skipOffset is 7, otherwise result 2, and the method returns 1.
        if (!isReady()) {
            reportEvent(adInfo, originalUrl, skipOffset, 1, skipOffset == 7 ? 1 : 2);
            return 1;
        }
        String tag = decrypt_string.decrypt(new int[]{25299, 135, 135, 159, 186, 165, 182, 128, 151, 184, 145, 161, 186,
                183, 180, 182});
        LogUtils.info(tag, decrypt_string.decrypt(new int[]{23958, 249, 230, 243, 248, 218, 255, 224, 243, 182, 253, 243,
                239, 172}) + adInfo.getUniqueId());
        if (bridge != null) {
            // Bridge action 0 receives the context and the launch bundle under two keys and
            // returns an Integer status, where 0 means the room was opened.
            Bundle bundle = buildLaunchBundle(context, adInfo, extraParams);
            openStatus = bridge.call(0, ValueSetBuilder.withCapacity(1)
                    .putObject(0, new QueryBuilder<>()
                            .put(decrypt_string.decrypt(new int[]{1975, 212, 216, 217, 195, 210, 207, 195}), context)
                            .put(decrypt_string.decrypt(new int[]{54459, 217, 206, 213, 223, 215, 222}), bundle))
                    .build(), Integer.class);
            // resultCode starts at 0 and url and uniqueId are recorded before the status is
            // checked, so a refused launch still updates them.
            resultCode = 0;
            url = originalUrl;
            uniqueId = adInfo.getUniqueId();
            if (openStatus == 0) {
                adReference = new SoftReference<>(adInfo);
                // Read again from extraParams; buildLaunchBundle reads the same value from the
                // same map.
                int adType = InteractTypeUtils.getInteractType(extraParams);
                LogUtils.debug(tag, decrypt_string.decrypt(new int[]{56705, 237, 232, 247, 228, 197, 232, 243, 228, 226,
                        245, 205, 238, 230, 232, 226, 213, 248, 241, 228, 161}) + adType);
                // Example: a status of 0 with adType 102 becomes 102 << 8 = 26112, and the low 8
                // bits stay 0.
                if (adType == 101 || adType == 102) {
                    // the interact type is packed above the bridge status
                    openStatus = openStatus | adType << 8;
                    eventType = skipOffset;
                } else if (isVideoType(adInfo, adType)) {
                    resultCode = openDeepLink(adInfo);
                    if (resultCode == 0) {
                        try {
                            // If open throws, the exception is printed and openStatus keeps its
                            // unshifted value 0 while eventType stays 7.
                            new DeepLinkOpener().setUrl(originalUrl).open(context, adInfo);
                            openStatus = openStatus | adType << 8;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // When no deep link is available, eventType 2 is reported along with the
                        // nonzero result from openDeepLink.
                        eventType = 2;
                    }
                    skipOffset = 7;
                } else {
                    eventType = skipOffset;
                }
            } else {
                // The bridge refused the launch, so result 3 is reported with skipOffset as the
                // event type.
                resultCode = 3;
                eventType = skipOffset;
            }
        } else {
            // With no bridge, the method still reports (result 1) and returns 4, unlike
            // openWithUrl, which skips the report.
            openStatus = 4;
            eventType = skipOffset;
            resultCode = 1;
        }
        // Each path that gets past the readiness check reports exactly once here.
        reportEvent(adInfo, originalUrl, skipOffset, eventType, resultCode);
        return openStatus;
    }

    /**
     * Checks run in a fixed order, and the first failure decides the code: 5 for a null context or
     * ad, 7 for a non-Activity context, 5 when the ad is not a live ad, 6 when it is invalid, 8
     * for a negative duration, 9 for live status 1.
     */
    @Override
    public int prepareOpen(Context context, AdInfo2 innerAdInfo, Map<String, Object> innerParams) {
        // These defaults apply when innerParams is null or reading from it throws.
        long duration = 0;
        String originalUrl = decrypt_string.decrypt(new int[]{61726});
        try {
            if (innerParams != null) {
                // A missing or non-Long duration entry throws during the cast or unboxing before
                // the URL is read, so both values keep their defaults and only a log line is
                // written.
                duration = (Long) innerParams.get(decrypt_string.decrypt(new int[]{20877, 255, 232, 250, 236, 255, 233,
                        210, 238, 226, 248, 227, 249, 233, 226, 250, 227}));
                originalUrl = (String) innerParams.get(decrypt_string.decrypt(new int[]{25809, 180, 167, 180, 191, 165,
                        142, 165, 176, 182}));
            }
        } catch (Exception e) {
            LogUtils.logMessage(e.toString());
        }
        // The null check runs after parameter parsing, so a bad map cannot mask code 5.
        if (context == null || innerAdInfo == null) {
            return 5;
        }
        if (!(context instanceof Activity)) return 7;
        if (!LiveConfig.getInstance().isLiveAd(innerAdInfo)) return 5;
        if (!isValid(innerAdInfo)) return 6;
        // Zero is accepted; only a negative duration is rejected.
        if (duration < 0) return 8;
        // Live status 1 blocks the launch with code 9; any other status proceeds.
        int liveType = LiveConfig.getInstance().getLiveStatus(innerAdInfo);
        if (liveType == 1) {
            return 9;
        }
        return openWithUrl(context, innerAdInfo, originalUrl, duration, innerParams);
    }

    /**
     * Follows openLiveRoom's readiness and bridge flow but defaults eventType to 2, ignores the
     * interact-type packing, and returns 4 without reporting when there is no bridge.
     */
    private int openWithUrl(Context context, AdInfo2 adInfo, String originalUrl, long duration, Map<String, Object> innerParams) {
        int skipOffset = adInfo.getSkipOffset();
        int eventType = 2;
        int openStatus;
        // Same not-ready report and return value as in openLiveRoom.
        if (!isReady()) {
            reportEvent(adInfo, originalUrl, skipOffset, 1, skipOffset == 7 ? 1 : 2);
            return 1;
        }
        if (bridge != null) {
            Bundle bundle = buildBundleWithDuration(context, adInfo, duration, innerParams);
            openStatus = bridge.call(0, ValueSetBuilder.withCapacity(1)
                    .putObject(0, new QueryBuilder<>()
                            .put(decrypt_string.decrypt(new int[]{48196, 39, 43, 42, 48, 33, 60, 48}), context)
                            .put(decrypt_string.decrypt(new int[]{53073, 51, 36, 63, 53, 61, 52}), bundle))
                    .build(), Integer.class);
            // Stored even when the bridge refuses, unlike in openLiveRoom.
            adReference = new SoftReference<>(adInfo);
            url = originalUrl;
            uniqueId = adInfo.getUniqueId();
            int resultCode;
            if (openStatus == 0) {
                // The deep link is opened only when it is available and skipOffset is 7, giving
                // event type 7; otherwise a successful launch reports event type 2 with result 0.
                // An exception from open is not caught here.
                if (openDeepLink(adInfo) == 0 && skipOffset == 7) {
                    new DeepLinkOpener().setUrl(originalUrl).open(context, adInfo);
                    eventType = 7;
                }
                resultCode = 0;
            } else {
                // A refused launch reports skipOffset as the event type with result 3.
                eventType = skipOffset;
                resultCode = 3;
            }
            reportEvent(adInfo, originalUrl, skipOffset, eventType, resultCode);
        } else {
            // No bridge means no report at all; the caller just gets 4.
            openStatus = 4;
        }
        return openStatus;
    }

    /**
     * Adds the duration and flag entries only when the ad carries dislike info; otherwise the
     * plain launch bundle is returned.
     */
    private Bundle buildBundleWithDuration(Context context, AdInfo2 innerAdInfo, long duration, Map<String, Object> innerParams) {
        Bundle bundle = buildLaunchBundle(context, innerAdInfo, innerParams);
        if (innerAdInfo.getDislikeInfo() == null) {
            return bundle;
        }
        // Stored as a long under a fixed key; prepareOpen has already rejected negative values.
        bundle.putLong(decrypt_string.decrypt(new int[]{34557, 158, 142, 151, 211, 143, 152, 138, 156, 143, 153, 162,
                158, 146, 136, 147, 137, 153, 146, 138, 147, 162, 153, 136, 143, 156, 137, 148, 146, 147, 162, 144, 142}),
                duration);
        bundle.putInt(decrypt_string.decrypt(new int[]{40514, 35, 44, 38, 48, 45, 43, 38, 108, 35, 50, 50, 108, 35, 33,
                54, 43, 52, 43, 54, 59, 108, 48, 39, 51, 55, 39, 49, 54, 29, 33, 45, 38, 39}), 1);
        if (innerParams != null) {
            // The reward flag is added only when this key is present and its value equals 1.
            String rewardKey = decrypt_string.decrypt(new int[]{61775, 61, 42, 56, 46, 61, 43, 16, 35, 38, 57, 42, 16,
                    60, 44, 42, 33, 42});
            // The value is cast to Integer, so a non-Integer entry throws ClassCastException and a
            // null value throws NullPointerException out of this method.
            if (innerParams.containsKey(rewardKey) && ((Integer) innerParams.get(rewardKey)).intValue() == 1) {
                bundle.putInt(decrypt_string.decrypt(new int[]{59979, 39, 34, 61, 46, 20, 59, 36, 59, 62, 59, 20, 57,
                        46, 60, 42, 57, 47, 20, 42, 62, 63, 35}), 1);
                LogUtils.info(decrypt_string.decrypt(new int[]{50330, 232, 255, 237, 251, 232, 254, 219, 239, 238, 242,
                        220, 246, 251, 253}),
                        decrypt_string.decrypt(new int[]{27681, 77, 72, 87, 1, 81, 78, 81, 1, 83, 68, 86, 1, 64, 84, 85,
                                73, 27, 1, 1, 16}));
            }
        }
        return bundle;
    }

    @Override
    public boolean isAvailable(AdInfo2 adInfo) {
        return isValid(adInfo);
    }

    /**
     * Codes: 10 for an empty url, 12 with no bridge, 11 when not ready, 13 with no top activity, 1
     * when the room is active, 10 when it is inactive or the result is null, 14 when the call
     * throws. The bridge is checked before readiness.
     */
    @Override
    public int queryLiveState(String url) {
        if (TextUtils.isEmpty(url)) return 10;
        if (bridge != null) {
            if (isReady()) {
                Activity activity = AdConfigHolder.getInstance().getTopActivity();
                if (activity == null) return 13;
                QueryBuilder builder = new QueryBuilder<>()
                        .put(decrypt_string.decrypt(new int[]{37348, 135, 139, 138, 144, 129, 156, 144}), activity)
                        .put(decrypt_string.decrypt(new int[]{13674, 25, 9, 2, 15, 7, 15, 53, 31, 24, 3}), url);
                try {
                    // Bridge action 8 takes the top activity and the url and answers with a
                    // Boolean.
                    Boolean active = bridge.call(8, ValueSetBuilder.withCapacity(1)
                            .putObject(0, builder).build(), Boolean.class);
                    if (active != null && active) {
                        return 1;
                    }
                    return 10;
                } catch (Exception e) {
                    return 14;
                }
            }
            return 11;
        }
        return 12;
    }

    /**
     * Ignores both arguments and returns 0.
     */
    @Override
    public int handleResult(LiveResult result, boolean needReport) {
        return 0;
    }

    /**
     * Passes the same arguments straight to VideoAdChecker.reportLiveClick.
     */
    @Override
    public void reportEventAsync(String tag, AdInfo2 adInfo2, long duration) {
        VideoAdChecker.reportLiveClick(tag, adInfo2, duration);
    }

    /**
     * Forwards a state change to bridge action 7; it does nothing when there is no bridge or the
     * handler is not ready.
     */
    @Override
    public void onStateChanged(String state, boolean data) {
        if (bridge == null) {
            return;
        }
        if (!isReady()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(decrypt_string.decrypt(new int[]{11141, 224, 253, 245, 228, 235, 225, 218, 232, 224, 241, 237, 234, 225,
                218, 235, 228, 232, 224}), state);
        // The boolean is wrapped in a one-element Object array, not stored bare.
        map.put(decrypt_string.decrypt(new int[]{49566, 251, 230, 238, 255, 240, 250, 193, 243, 251, 234, 246, 241, 250,
                193, 238, 255, 236, 255, 243}), new Object[]{data});
        // A null return type is passed, and any result of action 7 is ignored.
        bridge.call(7, ValueSetBuilder.create().putObject(0, map).build(), null);
    }

    @Override
    @Deprecated
    public int queryDuration(final AdInfo2 adInfo) {
        // Returns the constant 2 whatever ad is passed.
        return 2;
    }

    @Override
    public int queryStatus(final AdInfo2 adInfo) {
        // Returns the constant -1 whatever ad is passed.
        return -1;
    }

    /**
     * Maps an ad type to an enter-from label. Types 3 and 4 share a label, and an unlisted type
     * such as 0 yields EnterFromMerge.NO_VALUE; buildLaunchBundle uses this only when the resolved
     * URL gives no value.
     */
    public static String getEnterFromName(int openType) {
        if (openType == 7) {
            return EnterFromMerge.AD_UNION_EXCITATION.lowerName();
        } else if (openType == 8) {
            return EnterFromMerge.AD_UNION_INSERT.lowerName();
        } else if (openType == 5) {
            return EnterFromMerge.AD_UNION_FEED.lowerName();
        } else if (openType == 9) {
            return EnterFromMerge.AD_UNION_DRAW.lowerName();
        } else if (openType == 1) {
            return decrypt_string.decrypt(new int[]{16443, 90, 95, 100, 78, 85, 82, 84, 85, 100, 89, 90, 85, 85, 94, 73});
        } else if (openType == 3 || openType == 4) {
            return decrypt_string.decrypt(new int[]{41759, 126, 123, 64, 106, 113, 118, 112, 113, 64, 107, 112, 111, 105,
                    118, 122, 104});
        } else if (openType == 2) {
            return decrypt_string.decrypt(new int[]{23055, 110, 107, 80, 122, 97, 102, 96, 97, 80, 105, 96, 125, 98,
                    106, 125, 80, 102, 97, 124, 106, 125, 123});
        } else if (openType == 6) {
            return decrypt_string.decrypt(new int[]{37791, 254, 251, 192, 234, 241, 246, 240, 241, 192, 239, 254,
                    235, 252, 247});
        }
        return EnterFromMerge.NO_VALUE.lowerName();
    }

    /**
     * Example: type 5 gives LIVE_CARD, types 1 to 4 and 6 to 9 give LIVE_CELL, and 0 or 10 give
     * NO_VALUE.
     */
    public static String getEnterMethodName(int adType) {
        if (adType == 1 || adType == 2 || adType == 3 || adType == 4 ||
                adType == 6 || adType == 7 || adType == 8 || adType == 9) {
            return EnterMethod.LIVE_CELL.lowerName();
        } else if (adType == 5) {
            return EnterMethod.LIVE_CARD.lowerName();
        }
        return EnterMethod.NO_VALUE.lowerName();
    }

    /**
     * Returns a positive action type only until buildLaunchBundle caches the marker 1 under the
     * ad's unique id; after that it returns 0, so the action type goes out once per ad as long as
     * the cache keeps the marker.
     */
    private int parseActionType(AdInfo2 adInfo) {
        String actionTextJson = adInfo.getActionText();
        JSONObject jsonObject;
        // The cache check comes before the text check, so a cached marker wins even when the
        // action text is present.
        Integer value = CacheUtils.getValue(adInfo.getUniqueId(), Integer.class);
        if (value != null && value > 0) {
            return 0;
        }
        if (TextUtils.isEmpty(actionTextJson)) {
            return 0;
        }
        try {
            // Malformed JSON is logged and treated as no action type.
            jsonObject = new JSONObject(actionTextJson);
        } catch (Throwable e) {
            LogUtils.logException(decrypt_string.decrypt(new int[]{37675, 127, 127, 103, 66, 93, 78, 120, 111, 64, 105, 89,
                    66, 79, 76, 78}), e);
            return 0;
        }
        try {
            // optInt gives 0 for a missing or non-numeric field, and callers treat 0 as no action.
            return jsonObject.optInt(decrypt_string.decrypt(new int[]{9948, 189, 169, 168, 180, 131, 174, 185, 171, 189,
                    174, 184, 131, 187, 179, 176, 184}));
        } catch (Throwable e) {
            LogUtils.logException(decrypt_string.decrypt(new int[]{37675, 127, 127, 103, 66, 93, 78, 120, 111, 64, 105, 89,
                    66, 79, 76, 78}), e);
        }
        return 0;
    }

    /**
     * Builds the outer launch bundle plus a nested bundle named map. A null ad yields an empty
     * bundle. Parsing or lookup failures are caught per block and only drop the entries that block
     * had not yet written.
     */
    private Bundle buildLaunchBundle(Context context, AdInfo2 adInfo, Map<String, Object> innerParams) {
        String paramKey = decrypt_string.decrypt(new int[]{23350, 70, 87, 88, 81, 90, 83, 105, 90, 95, 64, 83, 105, 68,
                89, 89, 91, 105, 82, 87, 66, 87});
        String liveParamKey = decrypt_string.decrypt(new int[]{40469, 121, 122, 114, 74, 112, 109, 97, 103, 116});
        String sourceParamKey = decrypt_string.decrypt(new int[]{17000, 13, 6, 28, 13, 26, 55, 26, 13, 25, 29, 13, 27,
                28});
        Bundle bundle = new Bundle();
        if (adInfo != null) {
            try {
                // A null or non-numeric click id makes parseLong throw; the trace is printed and
                // the entry is left out.
                bundle.putLong(decrypt_string.decrypt(new int[]{30412, 190, 163, 163, 161, 147, 165, 168}),
                        Long.parseLong(adInfo.getClickId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bundle map = new Bundle();
            AdBlockInfo adBlockInfo = adInfo.getAdBlockInfo();
            int interactType = InteractTypeUtils.getInteractType(innerParams);
            // The status sent to the bridge defaults to skipOffset and is replaced by interact
            // type 101 or 102 (only with a resource record) or by 103.
            int innerOpenLiveStatus = adInfo.getSkipOffset();
            // Computed before the branches below, which write the cache marker when it is
            // positive.
            int actionType = parseActionType(adInfo);
            ResourceRecord resourceRecord = adInfo.getResourceRecord();
            boolean isActiveAd = InteractActionUtils.isInteractType(interactType);
            String extraActionKey = decrypt_string.decrypt(new int[]{23933, 17, 20, 11, 24, 34, 28, 8, 9, 21, 34, 24, 5,
                    9, 15, 28, 34, 20, 19, 27, 18});
            String actionTypeKey = decrypt_string.decrypt(new int[]{50051, 226, 246, 247, 235, 220, 241, 230, 244, 226,
                    241, 231, 220, 228, 236, 239, 231});
            String eventNumberKey = decrypt_string.decrypt(new int[]{6719, 83, 86, 73, 90, 96, 94, 74, 75, 80, 96, 94,
                    74, 75, 87, 96, 83, 80, 88, 86, 81, 96, 76, 80, 74, 77, 92, 90});
            String errorTag = decrypt_string.decrypt(new int[]{12944, 196, 196, 220, 249, 230, 245, 195, 212, 251, 210,
                    226, 249, 244, 247, 245});
            String openFlagKey = decrypt_string.decrypt(new int[]{36820, 184, 189, 162, 177, 139, 164, 187, 164, 161, 164,
                    139, 176, 187, 161, 139, 181, 161, 160, 188, 139, 176, 189, 181, 184, 187, 179});
            String finalUrl = null;
            String logTag = decrypt_string.decrypt(new int[]{25500, 251, 240, 239, 253, 239});
            // -1 means no event number, which also skips the source rewrite further down.
            int eventNumber = -1;
            if (isActiveAd) {
                try {
                    JSONObject jsonObject = null;
                    // For 101 and 102 an object is created even without a resource record, so an
                    // empty JSON object can still be stored.
                    if (interactType == 101 || interactType == 102) {
                        jsonObject = new JSONObject();
                        if (resourceRecord != null) {
                            // 101 maps to event number 1 and 102 to event number 2.
                            eventNumber = interactType == 101 ? 1 : 2;
                            jsonObject.put(eventNumberKey, eventNumber);
                            jsonObject.put(decrypt_string.decrypt(new int[]{51062, 26, 31, 0, 19, 41, 23, 3, 2, 25, 41,
                                    23, 3, 2, 30, 41, 5, 3, 21, 21, 19, 5, 5, 41, 30, 23, 5, 41, 2, 31, 21, 29, 19, 2}),
                                    InteractTypeUtils.getSourceValue(adInfo.getSource()));
                            jsonObject.put(decrypt_string.decrypt(new int[]{37538, 206, 203, 212, 199, 253, 195, 215, 214,
                                    205, 253, 195, 215, 214, 202, 253, 210, 208, 205, 207, 205, 214, 203, 205, 204, 253,
                                    203, 198}), resourceRecord.getFilePath());
                            LogUtils.debug(logTag, decrypt_string.decrypt(new int[]{39993, 94, 85, 20, 74, 75, 3})
                                    + eventNumber);
                            // the interact type is reported only once its resource info was written
                            innerOpenLiveStatus = interactType;
                        }
                    } else if (interactType == 103) {
                        // Type 103 needs no resource record; it sets the status and the open flag.
                        innerOpenLiveStatus = interactType;
                        map.putInt(openFlagKey, 1);
                    }
                    // Example: type 102 with a resource record and action type 3 stores event
                    // number 2, the source value, the file path and action type 3 in one JSON
                    // string, and caches 1 so later builds omit the action type.
                    if (actionType > 0) {
                        if (jsonObject == null) {
                            jsonObject = new JSONObject();
                        }
                        CacheUtils.putValue(adInfo.getUniqueId(), new Integer(1));
                        jsonObject.put(actionTypeKey, actionType);
                    }
                    if (jsonObject != null) {
                        String s = jsonObject.toString();
                        if (!TextUtils.isEmpty(s)) {
                            map.putString(extraActionKey, s);
                        }
                    }
                } catch (Exception e) {
                    // Entries already put into map before the exception stay in place.
                    LogUtils.logException(errorTag, e);
                }
            } else {
                // In the non-interactive case, a pending action type with app state other than 2
                // sends only the action JSON and skips the deep-link flags.
                if (actionType > 0 && getAppState() != 2) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        CacheUtils.putValue(adInfo.getUniqueId(), new Integer(1));
                        jsonObject.put(actionTypeKey, actionType);
                        map.putString(extraActionKey, jsonObject.toString());
                    } catch (JSONException e) {
                        LogUtils.logException(errorTag, e);
                    }
                } else {
                    // The deep-link flags are set only when openDeepLink returns 0: skipOffset 7
                    // sets the open flag, skipOffset 8 sets another flag and adds a URL.
                    int status = openDeepLink(adInfo);
                    if (status == 0) {
                        if (adInfo.getSkipOffset() == 7) {
                            map.putInt(openFlagKey, 1);
                        } else if (adInfo.getSkipOffset() == 8) {
                            map.putInt(decrypt_string.decrypt(new int[]{50289, 29, 24, 7, 20, 46, 1, 30, 1, 4, 1, 46, 21,
                                    30, 4, 46, 21, 20, 20, 1, 29, 24, 31, 26, 46, 21, 24, 16, 29, 30, 22}), 1);
                            // A missing adBlockInfo falls back to a constant; a present one passes
                            // its resolved URL through, even when that is null.
                            String url = adBlockInfo != null ? adBlockInfo.getResolvedUrl() : decrypt_string.decrypt(new int[]{2749});
                            map.putString(decrypt_string.decrypt(new int[]{20833, 13, 8, 23, 4, 62, 17, 14, 17, 20, 17, 62,
                                    5, 14, 20, 62, 5, 4, 4, 17, 13, 8, 15, 10, 62, 20, 19, 13}), url);
                        }
                    }
                }
            }
            // The deep link goes into the nested map, while the resource JSON array and the unique
            // id go into the outer bundle, and only when the array exists.
            if (resourceRecord != null) {
                if (!TextUtils.isEmpty(resourceRecord.getDeepLink())) {
                    String deepLink = resourceRecord.getDeepLink();
                    map.putString(decrypt_string.decrypt(new int[]{9014, 90, 95, 64, 83, 105, 85, 69, 92, 105, 90, 95,
                            84, 68, 87, 105, 70, 87, 68, 87, 91}), deepLink);
                }
                JSONArray resourceArray = resourceRecord.getJsonArray();
                if (resourceArray != null) {
                    String array = resourceArray.toString();
                    bundle.putString(decrypt_string.decrypt(new int[]{46732, 224, 229, 250, 233, 211, 248, 227, 238,
                            211, 248, 237, 255, 231, 211, 239, 233, 226, 248, 233, 254, 211, 239, 227, 226, 234, 229,
                            235}), array);
                    String uniqueId = adInfo.getUniqueId();
                    bundle.putString(decrypt_string.decrypt(new int[]{19350, 250, 255, 224, 243, 201, 226, 249, 244,
                            201, 226, 247, 229, 253, 201, 253, 243, 239}), uniqueId);
                }
            }
            String enterFromKey = decrypt_string.decrypt(new int[]{45702, 227, 232, 242, 227, 244, 217, 224, 244, 233,
                    235, 217, 235, 227, 244, 225, 227});
            // Any exception in this block skips its remaining entries and leaves finalUrl null, so
            // enter-from falls back to getEnterFromName.
            if (adBlockInfo != null && !TextUtils.isEmpty(adBlockInfo.getResolvedUrl())) {
                try {
                    Uri uri = Uri.parse(adBlockInfo.getResolvedUrl());
                    // A missing query parameter or invalid JSON throws right here, so nothing from
                    // this block is written.
                    String query = uri.getQueryParameter(decrypt_string.decrypt(new int[]{27188, 85, 80, 107, 80, 85, 64,
                            85, 107, 68, 85, 70, 85, 89, 71}));
                    JSONObject extra = new JSONObject(query);
                    String liveJson = extra.optString(liveParamKey);
                    HashMap<String, Object> intentMap = new HashMap<>();
                    JSONObject jsonObject = new JSONObject();
                    // The live token is built only when extra holds a non-empty live value; it
                    // adds fields from extra, from URI parameters, the app id and a constant.
                    if (!TextUtils.isEmpty(liveJson)) {
                        JSONObject liveToken = new JSONObject(liveJson);
                        liveToken.put(decrypt_string.decrypt(new int[]{24856, 121, 124, 71, 125, 110, 125, 118, 108, 71,
                                121, 113, 124}), extra.optString(decrypt_string.decrypt(new int[]{8796, 61, 53, 56})));
                        liveToken.put(decrypt_string.decrypt(new int[]{10099, 18, 23, 44, 22, 5, 22, 29, 7, 44, 0, 28, 6,
                                1, 16, 22}), LiveUtils.getParam(uri, decrypt_string.decrypt(new int[]{6620, 175, 179,
                                169, 174, 191, 185})));
                        liveToken.put(decrypt_string.decrypt(new int[]{18083, 194, 199, 252, 198, 213, 198, 205, 215, 252,
                                196, 199, 252, 207, 194, 193, 198, 207}), LiveUtils.getParam(uri,
                                decrypt_string.decrypt(new int[]{56795, 188, 191, 132, 183, 186, 185, 190, 183})));
                        liveToken.put(decrypt_string.decrypt(new int[]{13295, 142, 139, 176, 138, 153, 138, 129, 155, 176,
                                154, 129, 134, 128, 129, 176, 154, 156, 138, 157, 176, 134, 139}), LiveUtils.getParam(uri,
                                decrypt_string.decrypt(new int[]{40595, 230, 253, 250, 252, 253, 204, 230, 224, 246, 225,
                                        204, 250, 247})));
                        liveToken.put(decrypt_string.decrypt(new int[]{24953, 24, 29, 38, 28, 15, 28, 23, 13, 38, 24, 9,
                                9, 38, 10, 16, 13, 28, 16, 29}), AdConfigHolder.getInstance().getAppId());
                        liveToken.put(decrypt_string.decrypt(new int[]{40953, 152, 157, 166, 156, 143, 156, 151, 141, 166,
                                149, 144, 143, 156, 166, 141, 128, 137, 156}), decrypt_string.decrypt(new int[]{34932,
                                69}));
                        // The same token string is placed in both intentMap and jsonObject under
                        // the same key.
                        intentMap.put(liveParamKey, liveToken.toString());
                        jsonObject.put(liveParamKey, liveToken.toString());
                    }
                    // optString returns an empty string when this key is absent, and that value is
                    // stored in both jsonObject and intentMap.
                    String originalUrl = extra.optString(decrypt_string.decrypt(new int[]{37735, 4, 14, 3}));
                    jsonObject.put(decrypt_string.decrypt(new int[]{32773, 102, 119, 96, 100, 113, 108, 115, 96, 76, 65}),
                            originalUrl);
                    bundle.putString(decrypt_string.decrypt(new int[]{38615, 158, 146, 132, 155, 190, 161, 178, 146, 177,
                            177, 178, 180, 163, 150, 179, 131, 165, 182, 180, 188, 146, 175, 163, 165, 182, 132, 178, 165,
                            161, 190, 180, 178, 156, 178, 174}), jsonObject.toString());
                    intentMap.put(decrypt_string.decrypt(new int[]{17029, 236, 246, 218, 234, 241, 237, 224, 247, 218,
                            230, 237, 228, 235, 235, 224, 233}), decrypt_string.decrypt(new int[]{43754, 159, 132, 131,
                            133, 132, 181, 139, 142}));
                    intentMap.put(decrypt_string.decrypt(new int[]{27064, 206, 217, 212, 205, 221}), originalUrl);
                    // Stored as a Serializable, which works because HashMap is Serializable.
                    bundle.putSerializable(decrypt_string.decrypt(new int[]{64270, 98, 103, 120, 107, 81, 107, 104, 104,
                            107, 109, 122, 81, 111, 106, 81, 98, 97, 105, 81, 107, 118, 122, 124, 111, 81, 99, 111, 126}),
                            intentMap);
                    // Copied into the outer bundle only when non-empty.
                    String paramValue = LiveUtils.getParam(uri, paramKey);
                    if (!TextUtils.isEmpty(paramValue)) {
                        bundle.putString(paramKey, paramValue);
                    }
                    // When the first stream parameter is empty, the second one is tried, and the
                    // result is stored even if both are empty.
                    String streamParam = LiveUtils.getParam(uri, decrypt_string.decrypt(new int[]{17174, 121, 97, 120,
                            115, 100, 73, 121, 102, 115, 120, 73, 127, 114}));
                    if (TextUtils.isEmpty(streamParam)) {
                        streamParam = LiveUtils.getParam(uri, decrypt_string.decrypt(new int[]{16619, 158, 152, 142, 153,
                                180, 130, 143}));
                    }
                    map.putString(decrypt_string.decrypt(new int[]{39573, 244, 251, 246, 253, 250, 231, 202, 252, 241}),
                            streamParam);
                    map.putString(decrypt_string.decrypt(new int[]{35678, 50, 55, 40, 59, 112, 55, 48, 42, 59, 48, 42,
                            112, 59, 38, 42, 44, 63, 112, 12, 27, 15, 11, 27, 13, 10, 1, 23, 26}),
                            LiveUtils.getParam(uri, decrypt_string.decrypt(new int[]{804, 86, 65, 85, 81, 65, 87, 80, 123,
                                    77, 64})));
                    // Taken from the same key name that the nested map later uses for enter-from.
                    finalUrl = LiveUtils.getParam(uri, enterFromKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Example: if the URI lacks this parameter and the ad type is 7, the value is
            // EnterFromMerge.AD_UNION_EXCITATION in lower case.
            String buildString = !TextUtils.isEmpty(finalUrl) ? finalUrl : getEnterFromName(adInfo.getAdType());
            map.putString(enterFromKey, buildString);
            String enterMethodName = getEnterMethodName(adInfo.getAdType());
            map.putString(decrypt_string.decrypt(new int[]{64694, 211, 216, 194, 211, 196, 233, 219, 211, 194, 222, 217,
                    210}), enterMethodName);
            // Carries skipOffset, or the interact type chosen above.
            map.putInt(decrypt_string.decrypt(new int[]{40782, 34, 39, 56, 43, 17, 62, 47, 32, 41, 34, 43, 17, 39, 32, 58,
                    43, 60, 47, 45, 58, 39, 33, 32, 17, 58, 55, 62, 43}), innerOpenLiveStatus);
            LogUtils.debug(logTag, decrypt_string.decrypt(new int[]{52231, 107, 115, 98, 61, 39}) + innerOpenLiveStatus);
            // Attached only after every map entry above is written.
            bundle.putBundle(decrypt_string.decrypt(new int[]{7322, 246, 243, 236, 255, 180, 243, 244, 238, 255, 244, 238,
                    180, 255, 226, 238, 232, 251, 180, 223, 212, 206, 223, 200, 197, 214, 211, 204, 223, 197, 223, 194,
                    206, 200, 219}), map);
            String source = adInfo.getSource();
            // Only types 101 and 102 that had a resource record set eventNumber, so other ads skip
            // this rewrite.
            if (eventNumber != -1) {
                try {
                    if (!TextUtils.isEmpty(source)) {
                        JSONObject sourceJson = new JSONObject(source);
                        // If the nested object is missing, optJSONObject returns null, the put
                        // throws, the failure is logged, and source keeps its original text.
                        JSONObject liveJson = sourceJson.optJSONObject(sourceParamKey);
                        JSONObject ext = new JSONObject();
                        ext.put(eventNumberKey, eventNumber);
                        liveJson.put(decrypt_string.decrypt(new int[]{26187, 39, 34, 61, 46, 20, 40, 36, 38, 38, 46, 57,
                                40, 46, 20, 56, 47, 32, 20, 40, 62, 56, 63, 36, 38, 20, 59, 42, 57, 42, 38, 56}), ext);
                        // Removing and then putting replaces the key with the object that now
                        // holds the event-number entry.
                        sourceJson.remove(sourceParamKey);
                        sourceJson.put(sourceParamKey, liveJson);
                        source = sourceJson.toString();
                        LogUtils.debug(logTag, decrypt_string.decrypt(new int[]{54638, 11, 2, 29, 1, 27, 28, 13, 11, 84,
                                78}) + eventNumber);
                    }
                } catch (Exception e) {
                    LogUtils.debug(logTag, decrypt_string.decrypt(new int[]{27364, 129, 136, 129, 156, 135, 202, 202,
                            202}));
                }
            }
            // mergeExtra gets the source, rewritten or not, and its result is what the bundle
            // stores.
            source = mergeExtra(adInfo, source, innerParams);
            bundle.putString(decrypt_string.decrypt(new int[]{2178, 231, 225, 237, 239, 221, 238, 235, 244, 231, 221, 242,
                    227, 240, 227, 239, 241}), source);
        }
        return bundle;
    }
}
