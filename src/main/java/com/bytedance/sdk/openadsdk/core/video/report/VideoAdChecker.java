/*
 * Builds a live-room click report for an ad and sends it, and loads an ad's image and video URLs
 * when reporting is allowed. reportLiveClick queues a named background task. The task resolves the
 * room and request ids from the ad and maps the ad's entry type through mapEnterFromMerge and
 * mapEnterMethod. It then merges the built metrics with the string map from buildDeviceInfo,
 * attaches the ad's JSON body and hands the result to AdConfigManager.reportEvent. buildDeviceInfo
 * collects identifiers, build, locale, time zone, display and user agent values, using private
 * helpers for the hour offset, the density label and the ROM version text. Every member is static
 * and no state is kept between calls.
 */
package com.bytedance.sdk.openadsdk.core.video.report;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.android.metrics.ActionType;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;
import com.bytedance.android.metrics.LiveMetrics;
import com.bytedance.android.metrics.LiveMetricsBuilder;
import com.bytedance.sdk.component.imageloader.ImageListener;
import com.bytedance.sdk.component.imageloader.LoadResult;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ContextInfo;
import com.bytedance.sdk.component.utils.ContextLists;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.DeviceIds;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.ExtraInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.JsonHook;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfoHelper;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.cache.UserAgentCache;
import com.bytedance.sdk.openadsdk.core.device.RomUtils;
import com.bytedance.sdk.openadsdk.request.ImageLoader;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class VideoAdChecker {

    /**
     * Sends one click event for a live ad, carrying the given duration, under the refer value
     * passed to AdConfigManager.reportEvent. The method only schedules the work and returns at
     * once, so the caller never sees whether a report was sent or failed.
     */
    public static void reportLiveClick(String refer, final AdInfo2 adInfo, final long duration) {
        // The task is handed to TaskExecutor.registerListener, so all lookups, parsing and the
        // report itself run off the calling thread, and exceptions never reach the caller.
        TaskExecutor.registerListener(new NamedTask(decrypt_string.decrypt(new int[]{
                13141,
                54,
                38,
                63,
                10,
                57,
                60,
                35,
                48,
                10,
                57,
                58,
                50,
                10,
                48,
                35,
                48,
                59,
                33
        })) {
            @Override
            public void run() {
                try {
                    final ExtraInfo trackingInfo = adInfo.getTrackingInfo();
                    String roomId = adInfo.getClickId();
                    // The click id takes priority, and the tracking info's room id is used only
                    // when the click id is empty and tracking info exists.
                    if (TextUtils.isEmpty(roomId) && trackingInfo != null) {
                        roomId = trackingInfo.getRoomId();
                    }
                    // With no room id from either source nothing is reported and nothing is
                    // logged; the task simply ends.
                    if (TextUtils.isEmpty(roomId)) {
                        return;
                    }
                    String requestId = null;
                    if (trackingInfo != null) {
                        requestId = trackingInfo.getRequestId();
                    }

                    // When tracking info is missing or has no request id, the ad's SDK URL is used
                    // as the request id, so that field is filled whenever the ad has one.
                    if (TextUtils.isEmpty(requestId)) {
                        requestId = adInfo.getSdkUrl();
                    }

                    // Long.parseLong needs a numeric room id: a value such as "abc" throws
                    // NumberFormatException, which the catch below logs, so no event is sent. A
                    // missing tracking info gives a fixed anchor id instead of a lookup. Both enum
                    // fields come from the same entry type, so for type 5 they are AD_UNION_FEED
                    // and LIVE_CARD.
                    final JSONObject deviceInfo = LiveMetrics.filterParam(
                            new LiveMetricsBuilder()
                                    .roomId(Long.parseLong(roomId))
                                    .anchorId(trackingInfo == null ? decrypt_string.decrypt(new int[]{
                                            33670
                                    }) : trackingInfo.getAnchorId())
                                    .requestId(requestId)
                                    .enterFromMerge(mapEnterFromMerge(AdIdUtils.getEntryType(adInfo)))
                                    .enterMethod(mapEnterMethod(AdIdUtils.getEntryType(adInfo)))
                                    .actionType(ActionType.CLICK)
                                    .duration(duration)
                                    .build(),
                            buildDeviceInfo(AdSdkContext.getContext())
                    );
                    // The raw ad JSON body is added to the merged payload under its own key after
                    // filtering. Any entry already stored under that key is replaced.
                    deviceInfo.put(decrypt_string.decrypt(new int[]{
                                    17537,
                                    245,
                                    238,
                                    227,
                                    222,
                                    228,
                                    249,
                                    245,
                                    243,
                                    224
                            }),
                            adInfo.getJsonBody()
                    );
                    // Reached only when the room id parsed and the payload was built, so each
                    // successful run sends exactly one event.
                    AdConfigManager.reportEvent(refer, deviceInfo);
                } catch (Throwable e) {
                    // Any Throwable from lookups, parsing, JSON or reporting is logged with the
                    // exception and swallowed, keeping the background thread alive.
                    LogUtils.error(decrypt_string.decrypt(new int[]{
                                    51383,
                                    227,
                                    227,
                                    251,
                                    222,
                                    193,
                                    210,
                                    225,
                                    222,
                                    211,
                                    210,
                                    216,
                                    226,
                                    195,
                                    222,
                                    219
                            }),
                            decrypt_string.decrypt(new int[]{
                                    33144,
                                    44,
                                    16,
                                    10,
                                    23,
                                    15,
                                    25,
                                    26,
                                    20,
                                    29,
                                    88,
                                    66,
                                    88
                            }),
                            e
                    );
                }
            }
        });
    }

    /**
     * Starts loads of the ad's image and video URLs only when canReport allows it. A null ad
     * returns immediately, before the reporting switch is read.
     */
    public static void sendTrackUrls(AdInfo2 adInfo) {
        if (adInfo == null) {
            return;
        }

        // canReport checks the global switch first, so the per-ad flag in JsonHook is not
        // consulted while reporting is off.
        if (canReport(adInfo)) {
            final String imgUrl = JsonHook.getImageUrl(adInfo);
            final String videoUrl = JsonHook.getVideoUrl(adInfo);
            if (!TextUtils.isEmpty(imgUrl)) {
                // The listeners have empty bodies, so success and failure are both ignored.
                // Issuing the request is the whole effect, and no outcome is kept or retried.
                ImageLoader.from(imgUrl).load(new ImageListener() {
                    @Override
                    @ATSMethod(1)
                    public void onResult(LoadResult loadResult) {
                    }

                    @Override
                    @ATSMethod(2)
                    public void onError(int code, String message, Throwable ignore) {
                    }
                });
            }

            // The video URL goes through the same loader independently, so an empty image URL does
            // not stop the video request, and the reverse also holds.
            if (!TextUtils.isEmpty(videoUrl)) {
                ImageLoader.from(videoUrl).load(new ImageListener() {
                    @Override
                    @ATSMethod(1)
                    public void onResult(LoadResult loadResult) {
                    }

                    @Override
                    @ATSMethod(2)
                    public void onError(int code, String message, Throwable ignore) {
                    }
                });
            }
        }
    }

    /**
     * Returns a fresh HashMap of string values describing the device and the SDK, used as the
     * second input to LiveMetrics.filterParam. Values come straight from the getters, so any that
     * return null end up as null entries, which HashMap accepts. Because it is a HashMap, a
     * repeated key keeps only the last value, and iteration order does not follow insertion order.
     */
    public static Map<String, String> buildDeviceInfo(Context context) {

        final Map<String, String> deviceInfo = new HashMap<>();
        final String did = DeviceIds.getDeviceId();
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                14659,
                39,
                38,
                53,
                42,
                32,
                38,
                28,
                42,
                39
        }), did);
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                11417,
                234,
                253,
                242,
                198,
                239,
                252,
                235,
                234,
                240,
                246,
                247
        }), SdkConstants.versionName);
        // Both the key and the value here are fixed strings, so this entry is the same on every
        // device.
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                37008,
                255,
                227
        }), decrypt_string.decrypt(new int[]{
                45609,
                104,
                71,
                77,
                91,
                70,
                64,
                77
        }));
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                36963,
                12,
                16,
                60,
                21,
                6,
                17,
                16,
                10,
                12,
                13
        }), Build.VERSION.RELEASE);
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                51011,
                39,
                38,
                53,
                42,
                32,
                38,
                28,
                46,
                44,
                39,
                38,
                47
        }), DeviceIds.getInstallId());
        // The screen entry joins height, a separator string and width in that order. A 2400 by
        // 1080 display gives "2400", the separator, then "1080".
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                11474,
                160,
                183,
                161,
                189,
                190,
                167,
                166,
                187,
                189,
                188
        }), DisplayUtils.getScreenHeight(context) + decrypt_string.decrypt(new int[]{
                39661,
                149
        }) + DisplayUtils.getScreenWidth(context));
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                7930,
                150,
                155,
                148,
                157,
                143,
                155,
                157,
                159
        }), Locale.getDefault().getLanguage());
        // Whole-hour raw offset from getTimeZoneHours, written as a decimal string such as "8" or
        // "-5".
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                3131,
                79,
                82,
                86,
                94,
                65,
                84,
                85,
                94
        }), String.valueOf(getTimeZoneHours()));
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                59661,
                108,
                110,
                110,
                104,
                126,
                126
        }), ContextInfo.query(context));
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                56752,
                223,
                192,
                213,
                222,
                197,
                212,
                217,
                212
        }), DeviceIds.getClientId());
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                14251,
                202,
                194,
                207
        }), decrypt_string.decrypt(new int[]{
                24277,
                228,
                230,
                226,
                228
        }));
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                21549,
                73,
                68,
                94,
                93,
                65,
                76,
                84,
                114,
                67,
                76,
                64,
                72
        }), AppInfoHelper.getSdkVersion());
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                15362,
                99,
                114,
                114,
                93,
                116,
                103,
                112,
                113,
                107,
                109,
                108
        }), AppInfoHelper.getAppKey());
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                55444,
                228,
                245,
                247,
                255,
                245,
                243,
                241
        }), AdIdUtils.getAdId());
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                980,
                166,
                177,
                179,
                189,
                187,
                186
        }), Locale.getDefault().getCountry());
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                54629,
                17,
                31,
                58,
                11,
                4,
                8,
                0
        }), Calendar.getInstance().getTimeZone().getID());
        // Unlike the hour entry above, getOffset includes daylight saving at the current moment
        // and is divided into seconds. UTC+8 gives 28800000 ms, so "28800".
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                13746,
                198,
                200,
                237,
                221,
                212,
                212,
                193,
                215,
                198
        }), String.valueOf(Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis()) / 1000));
        // The ROM text is built by getRomVersion. It may be empty if that helper fails before
        // appending anything.
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                1944,
                234,
                247,
                245
        }), getRomVersion());
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                51575,
                19,
                18,
                1,
                30,
                20,
                18,
                40,
                26,
                22,
                25,
                2,
                17,
                22,
                20,
                3,
                2,
                5,
                18,
                5
        }), Build.MANUFACTURER);
        // The queried list is used only to decide whether the next entry is added, not as a value.
        final ArrayList<String> model = ContextLists.queryList(context, decrypt_string.decrypt(new int[]{
                1018,
                183,
                190,
                207
        }));
        // When the list is null or empty this key is left out of the map altogether, rather than
        // stored with an empty value.
        if (model != null && !model.isEmpty()) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{
                    63357,
                    14,
                    20,
                    26,
                    34,
                    21,
                    28,
                    14,
                    21
            }), Build.MANUFACTURER);
        }
        // Maps the dpi to a label through densityToLabel. A dpi outside the six listed buckets,
        // such as 440, gets the default label.
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                        61322,
                        238,
                        227,
                        249,
                        250,
                        230,
                        235,
                        243,
                        213,
                        238,
                        239,
                        228,
                        249,
                        227,
                        254,
                        243
                }),
                densityToLabel(DisplayUtils.getDensityDpi(context)));
        // The API level as a decimal string, e.g. API 33 becomes "33".
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                3979,
                228,
                248,
                212,
                234,
                251,
                226
        }), String.valueOf(Build.VERSION.SDK_INT));
        // The raw dpi is sent next to its label, so 440 appears here as "440" even though its
        // label is the default one.
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                16141,
                105,
                104,
                99,
                126,
                100,
                121,
                116,
                82,
                105,
                125,
                100
        }), String.valueOf(DisplayUtils.getDensityDpi(context)));
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                22657,
                229,
                228,
                247,
                232,
                226,
                228,
                222,
                227,
                243,
                224,
                239,
                229
        }), Build.BRAND);

        deviceInfo.put(decrypt_string.decrypt(new int[]{
                48253,
                31,
                8,
                20,
                17,
                25,
                34,
                14,
                24,
                15,
                20,
                28,
                17
        }), DeviceIds.getSerialId());
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                10297,
                79,
                92,
                75,
                74,
                80,
                86,
                87,
                102,
                90,
                86,
                93,
                92
        }), AdIdUtils.getTrackingId());
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                17667,
                118,
                103,
                106,
                103
        }), DeviceIds.getUuid());
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                12847,
                76,
                95,
                90,
                112,
                78,
                77,
                70
        }), Build.CPU_ABI);
        deviceInfo.put(decrypt_string.decrypt(new int[]{
                18277,
                10,
                4,
                12,
                1
        }), UserAgentCache.getUserAgent());
        // The map is returned without copying, and the caller owns and may change it.
        return deviceInfo;
    }

    /**
     * Translates the SDK's integer entry type into the metrics enum for where the live room was
     * entered from. Only 5, 7, 8 and 9 have mappings, and every other value, including 0 or
     * negative ones, gives NO_VALUE.
     */
    public static EnterFromMerge mapEnterFromMerge(int entryType) {
        if (entryType == 7) {
            return EnterFromMerge.AD_UNION_EXCITATION;
        } else if (entryType == 8) {
            return EnterFromMerge.AD_UNION_INSERT;
        } else if (entryType == 5) {
            return EnterFromMerge.AD_UNION_FEED;
        } else if (entryType == 9) {
            return EnterFromMerge.AD_UNION_DRAW;
        } else {
            return EnterFromMerge.NO_VALUE;
        }
    }

    /**
     * Uses the same entry types as mapEnterFromMerge, so the two stay consistent. Type 5 is the
     * only one that gives LIVE_CARD, the other three mapped types share LIVE_CELL, and anything
     * else gives NO_VALUE.
     */
    public static EnterMethod mapEnterMethod(int entryType) {
        if (entryType == 5) { // feed
            return EnterMethod.LIVE_CARD;
        } else if (entryType == 7) { // excitation
            return EnterMethod.LIVE_CELL;
        } else if (entryType == 8) { // insert
            return EnterMethod.LIVE_CELL;
        } else if (entryType == 9) { // draw
            return EnterMethod.LIVE_CELL;
        } else {
            return EnterMethod.NO_VALUE;
        }
    }

    // The ad is served from the video cache.
    public static void markCacheUsed(AdInfo2 adInfo) {
        adInfo.setFromCache(true);
    }

    // An ad that carries block info is shielded: its video is not loaded.
    public static boolean isBlocked(AdInfo2 adInfo) {
        // Only whether block info is present matters; its contents are never inspected here.
        return adInfo.getAdBlockInfo() != null;
    }

    /**
     * Both conditions must hold. The global switch is evaluated first and short-circuits, so the
     * ad is only examined when the switch is on.
     */
    public static boolean canReport(AdInfo2 adInfo) {
        return SdkConstants.isLiveReportEnabled() && JsonHook.isEnabledIn(adInfo);
    }

    // Raw time zone offset in whole hours, clamped to [-12, 12].
    private static int getTimeZoneHours() {
        // Integer division truncates toward zero, so +5:30 (19800000 ms) gives 5 and -3:30 gives
        // -3. Half-hour zones lose their minutes.
        final int offset = TimeZone.getDefault().getRawOffset() / 3600000;
        // With the clamp, an offset of +14 hours is reported as 12.
        final int real = Math.max(offset, -12);
        return Math.min(real, 12);
    }

    /**
     * Turns a density dpi into a bucket label, matching only the exact values 120, 160, 240, 320,
     * 480 and 640.
     */
    private static String densityToLabel(int densityDpi) {
        switch (densityDpi) {
            case 120:
                return decrypt_string.decrypt(new int[]{
                        46478,
                        226,
                        234,
                        254,
                        231
                });
            case 160:
                return decrypt_string.decrypt(new int[]{
                        21805,
                        64,
                        73,
                        93,
                        68
                });
            case 240:
                return decrypt_string.decrypt(new int[]{
                    13665,
                    9,
                    5,
                    17,
                    8
                });
            case 320:
                return decrypt_string.decrypt(new int[]{
                    14357,
                    109,
                    125,
                    113,
                    101,
                    124
                });
            case 480:
                return decrypt_string.decrypt(new int[]{
                    44345,
                    65,
                    65,
                    81,
                    93,
                    73,
                    80
                });
            case 640:
                return decrypt_string.decrypt(new int[]{
                    18857,
                    209,
                    209,
                    209,
                    193,
                    205,
                    217,
                    192
                });
            // The default returns the same string as the 160 case, because the two int arrays are
            // identical, so any unlisted dpi is labelled like 160.
            default:
                return decrypt_string.decrypt(new int[]{
                    21805,
                    64,
                    73,
                    93,
                    68
                });
        }
    }

    /**
     * Builds a ROM description: an optional prefix picked by the branches below, then the build's
     * incremental version. Every Throwable is swallowed and whatever has been appended so far is
     * returned, so the result can be partial or empty.
     */
    private static String getRomVersion() {
        StringBuilder romVersion = new StringBuilder();
        try {
            // The branches are exclusive and checked in order: the HarmonyOS check wins over the
            // test-build check, and only when both fail are brand details added.
            if (RomUtils.isHarmonyOs()) {
                romVersion.append(decrypt_string.decrypt(new int[]{
                        64411,
                        214,
                        210,
                        206,
                        210,
                        182
                }));
            } else if (RomUtils.isTestBuild()) {
                romVersion.append(decrypt_string.decrypt(new int[]{
                        25203,
                        53,
                        63,
                        42,
                        62,
                        54,
                        94
                }));
            } else {
                // The brand is read once and used both for the compatibility check and as text, so
                // the two always agree.
                String systemBrand = RomUtils.getSystemBrand();
                // A compatible brand gets an extra fixed prefix ahead of the brand name itself.
                if (DeviceInfo2.isCompatibleRom(systemBrand)) {
                    romVersion.append(decrypt_string.decrypt(new int[]{
                            4233,
                            204,
                            196,
                            220,
                            192,
                            164
                    }));
                }

                // An empty brand adds neither the brand nor its separator, so the result is just
                // the optional prefix plus the incremental version.
                if (!TextUtils.isEmpty(systemBrand)) {
                    romVersion.append(systemBrand);
                    romVersion.append(decrypt_string.decrypt(new int[]{
                            62712,
                            213
                    }));
                }
            }

            // Appended after every branch, so on success the incremental version always ends the
            // string.
            romVersion.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable e) {
            // ignore
        }

        return romVersion.toString();
    }
}
