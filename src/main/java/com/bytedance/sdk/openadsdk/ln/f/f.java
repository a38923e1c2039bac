/*
 * Reports video ad playback events, with one session tracked per player object. f(r, player, it)
 * opens a session when a video starts loading and stores it in the weak map, keyed by the player.
 * The other per-player methods look that session up, build base JSON with the five-argument u
 * builder, and wrap it with an event-specific data object in a ln.z.f event. They then pass it to
 * the private u(event, name, extras), which prefixes the name when needed and hands the event to
 * core.xz.z.u. ci and the Map overload of u drop the session after reporting, it(player, info)
 * drops it before reporting, and after any of these the player's calls do nothing until f(r,
 * player, it) runs again.
 */
package com.bytedance.sdk.openadsdk.ln.f;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.it;
import com.bytedance.sdk.component.utils.xz;
import com.bytedance.sdk.openadsdk.core.cache.jq;
import com.bytedance.sdk.openadsdk.core.ag.ns;
import com.bytedance.sdk.openadsdk.core.adconfig.r;
import com.bytedance.sdk.openadsdk.core.adconfig.t;
import com.bytedance.sdk.openadsdk.storage.dr;
import com.bytedance.sdk.openadsdk.ln.event.c;
import com.bytedance.sdk.openadsdk.ln.event.ci;
import com.bytedance.sdk.openadsdk.ln.event.d;
import com.bytedance.sdk.openadsdk.ln.event.i;
import com.bytedance.sdk.openadsdk.ln.event.lb;
import com.bytedance.sdk.openadsdk.ln.event.ln;
import com.bytedance.sdk.openadsdk.ln.event.m;
import com.bytedance.sdk.openadsdk.ln.event.oe;
import com.bytedance.sdk.openadsdk.ln.event.p;
import com.bytedance.sdk.openadsdk.ln.event.x;
import com.bytedance.sdk.openadsdk.ln.event.z;
import com.common.decrypt_string;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告事件追踪工具类
 * 用于统一处理视频广告相关事件的埋点上报
 */
public class f {

    /**
     * Session per player; weak keys let an entry vanish once its player is no longer reachable,
     * and the synchronized wrapper makes each single get, put or remove atomic, but not a get
     * followed by a remove.
     */
    private static final Map<com.bykv.vk.openvk.component.video.api.f.u, c> u_4 = Collections.synchronizedMap(new WeakHashMap<com.bykv.vk.openvk.component.video.api.f.u, c>());

    /**
     * Reports playback completion: it sends the ln event first, then its own event, then removes
     * the session so later calls for this player return early.
     */
    public static void ci(com.bykv.vk.openvk.component.video.api.f.u videoPlayer, c.u playerInfo) {
        if (videoPlayer == null || playerInfo == null) {
            return;
        }

        // Called before the session lookup, so the ln event is sent while the session still
        // exists; it has its own guards and does not remove the session.
        ln(videoPlayer, playerInfo);

        c session = u_4.get(videoPlayer);
        if (session == null) {
            return;
        }
        it videoAdInfo = session.it();
        r adInfo = session.ci();

        if (videoAdInfo == null || adInfo == null) {
            return;
        }

        // Start time and duration both come from the player info; only duration is checked here,
        // so a start time of zero is still reported in the extra params.
        long startTime = playerInfo.u();
        long playDuration = playerInfo.z();

        // A zero or negative duration returns before reporting, and the session is then kept,
        // because removal happens only at the end of this method.
        if (playDuration <= 0) {
            return;
        }

        x videoProgress = new x();
        videoProgress.f(playerInfo.f());
        videoProgress.u(playDuration);
        videoProgress.u(playerInfo.oe());

        int sdkType = session.z();
        int videoSdkType = videoAdInfo.b();

        // 构建基础参数
        JSONObject params = u(videoAdInfo, session.f(), sdkType, videoSdkType, adInfo);

        // 添加自定义事件参数
        u(params, videoAdInfo.ci(decrypt_string.decrypt(new int[]{13061,64,93,81,87,68,90,85,73,68,92,90,68,70,81,76,74,75})));

        // Every event goes through the same steps: an instance id from jq.f, then the ln.z.f
        // wrapper carrying the base params and the event-specific data object.
        String instanceId = jq.f(adInfo);
        com.bytedance.sdk.openadsdk.ln.z.f event = new com.bytedance.sdk.openadsdk.ln.z.f<>(adInfo, instanceId, params, videoProgress);
        // The boolean from playerInfo.xz() is copied onto the event; the same flag decides, in
        // u(player, info), whether the extra task report is scheduled.
        event.u(playerInfo.xz());

        try {
            JSONObject customParams = new JSONObject();
            customParams.put(decrypt_string.decrypt(new int[]{48023, 243, 226, 229, 246, 227, 254, 248, 249}), startTime);
            customParams.put(decrypt_string.decrypt(new int[]{19479, 103, 114, 101, 116, 114, 121, 99}), playerInfo.lb());

            // Runs inside the try, so if a put above threw, this call and the report are skipped
            // together.
            ns.u(startTime, adInfo, videoAdInfo);

            // The event name first goes through u(adInfo, name), which may swap it for another
            // name for some ads.
            u(event, u(adInfo, decrypt_string.decrypt(new int[]{40939, 141, 142, 142, 143, 180, 132, 157, 142, 153})), customParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Outside the try, so a JSONException still clears the session.
        u_4.remove(videoPlayer);
    }

    /**
     * Public access to the absolute path that it(videoAdInfo) builds from the info's directory and
     * file name.
     */
    public static String f(it videoAdInfo) {
        return it(videoAdInfo);
    }

    /**
     * Sends an event the caller has already built under a fixed name, with no extra params and no
     * session lookup; z(event), f(event) and u(event) further down work the same way with other
     * names.
     */
    public static void it(com.bytedance.sdk.openadsdk.ln.z.f<oe> event) {
        u(event, decrypt_string.decrypt(new int[]{35941, 9, 10, 4, 1, 58, 19, 12, 1, 0, 10, 58, 6, 4, 11, 6, 0, 9}));
    }

    /**
     * Reports a separate playback event; it needs a positive d() value from the player info and
     * does not touch the session.
     */
    public static void ln(com.bykv.vk.openvk.component.video.api.f.u videoPlayer, c.u playerInfo) {
        if (videoPlayer == null || playerInfo == null) {
            return;
        }

        // A d() of zero or less is logged and ends the call before the session lookup.
        if (playerInfo.d() <= 0) {
            xz.z(decrypt_string.decrypt(new int[]{40516, 18, 45, 32, 33, 43, 1, 50, 33, 42, 48, 9, 37, 42, 37, 35, 33, 54}), decrypt_string.decrypt(new int[]{45274, 153, 187, 180, 185, 191, 182, 250, 182, 181, 189, 250, 168, 191, 170, 181, 168, 174, 250, 173, 178, 191, 180, 250, 184, 175, 188, 188, 191, 168, 250, 185, 181, 175, 180, 174, 250, 179, 169, 250, 234}));
            return;
        }

        c session = u_4.get(videoPlayer);
        if (session == null) {
            return;
        }
        it videoAdInfo = session.it();
        r adInfo = session.ci();

        if (videoAdInfo == null || adInfo == null) {
            return;
        }

        long playDuration = playerInfo.z();
        if (playDuration <= 0) {
            return;
        }
        // The data object carries f(), the duration, and the d() value that the check above
        // requires to be positive.
        p videoData = new p();
        videoData.u(playerInfo.f());
        videoData.f(playDuration);
        videoData.u(playerInfo.d());

        int sdkType = session.z();
        int videoSdkType = videoAdInfo.b();

        // 构建基础参数
        JSONObject playParams = u(videoAdInfo, session.f(), sdkType, videoSdkType, adInfo);

        // 添加自定义事件参数
        u(playParams, videoAdInfo.ci(decrypt_string.decrypt(new int[]{62944, 165, 184, 180, 178, 161, 191, 176, 172, 161, 185, 191, 161, 163, 180, 169, 175, 174})));

        String instanceId = jq.f(adInfo);
        com.bytedance.sdk.openadsdk.ln.z.f playEvent = new com.bytedance.sdk.openadsdk.ln.z.f<>(adInfo, instanceId, playParams, videoData);
        playEvent.u(playerInfo.xz());
        u(playEvent, decrypt_string.decrypt(new int[]{42406, 214, 202, 199, 223, 249, 196, 211, 192, 192, 195, 212}));
    }

    /**
     * Public access to the video duration in milliseconds; returns 0 when the info or its source
     * is null.
     */
    public static long u(it videoAdInfo) {
        return z(videoAdInfo);
    }

    public static void z(com.bytedance.sdk.openadsdk.ln.z.f<d> event) {
        u(event, decrypt_string.decrypt(new int[]{17860, 168, 171, 165, 160, 155, 178, 173, 160, 161, 171, 155, 161, 182, 182, 171, 182}));
    }

    public static void f(com.bytedance.sdk.openadsdk.ln.z.f<com.bytedance.sdk.openadsdk.ln.z.ns> event) {
        u(event, decrypt_string.decrypt(new int[]{29856, 204, 207, 193, 196, 255, 214, 201, 196, 197, 207, 255, 211, 213, 195, 195, 197, 211, 211}));
    }

    /**
     * Reports the end of playback; unlike the other per-player reports it has no duration check,
     * so zero or negative durations are still sent.
     */
    public static void it(com.bykv.vk.openvk.component.video.api.f.u videoPlayer, c.u playerInfo) {
        if (videoPlayer == null || playerInfo == null) {
            return;
        }

        c session = u_4.get(videoPlayer);
        if (session == null) {
            return;
        }
        it videoAdInfo = session.it();
        r adInfo = session.ci();

        if (videoAdInfo == null || adInfo == null) {
            return;
        }

        // The session is removed before the event is built, so a JSON failure later does not leave
        // it behind, and any other call for this player made after this point returns early.
        u_4.remove(videoPlayer);

        long startTime = playerInfo.u();
        long playDuration = playerInfo.z();

        // This data object also carries ln() and x() from the player info, which the other report
        // types leave out.
        z playProgress = new z();
        playProgress.u(playerInfo.f());
        playProgress.f(playDuration);
        playProgress.u(playerInfo.ln());
        playProgress.f(playerInfo.x());

        int sdkType = session.z();
        int videoSdkType = videoAdInfo.b();

        // 构建基础参数
        JSONObject endParams = u(videoAdInfo, session.f(), sdkType, videoSdkType, adInfo);

        // 添加自定义事件参数
        u(endParams, videoAdInfo.ci(decrypt_string.decrypt(new int[]{51427, 166, 187, 183, 177, 162, 188, 179, 175, 162, 186, 188, 176, 183, 162, 177, 183})));

        String instanceId = jq.f(adInfo);
        com.bytedance.sdk.openadsdk.ln.z.f event = new com.bytedance.sdk.openadsdk.ln.z.f<>(adInfo, instanceId, endParams, playProgress);
        event.u(playerInfo.xz());

        try {
            JSONObject customParams = new JSONObject();
            customParams.put(decrypt_string.decrypt(new int[]{34817, 101, 116, 115, 96, 117, 104, 110, 111}), startTime);
            customParams.put(decrypt_string.decrypt(new int[]{5963, 59, 46, 57, 40, 46, 37, 63}), playerInfo.lb());
            u(event, decrypt_string.decrypt(new int[]{36310, 179, 184, 178, 181, 183, 164, 178, 137, 165, 189, 191, 166}), customParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a playback segment; both duration and start time must be positive. The session is
     * kept for later events.
     */
    public static void z(com.bykv.vk.openvk.component.video.api.f.u videoPlayer, c.u playerInfo) {
        if (videoPlayer == null || playerInfo == null) {
            return;
        }

        c session = u_4.get(videoPlayer);
        if (session == null) {
            return;
        }

        it videoAdInfo = session.it();
        r adInfo = session.ci();

        if (videoAdInfo == null || adInfo == null) {
            return;
        }

        long startTime = playerInfo.u();
        long duration = playerInfo.z();
        if (duration <= 0 || startTime <= 0) {
            return;
        }

        ln playSegment = new ln();
        playSegment.u(playerInfo.f());
        playSegment.f(duration);

        int sdkType = session.z();
        int videoSdkType = videoAdInfo.b();

        // 构建基础参数
        JSONObject segmentParams = u(videoAdInfo, session.f(), sdkType, videoSdkType, adInfo);

        // 添加自定义事件参数
        u(segmentParams, videoAdInfo.ci(decrypt_string.decrypt(new int[]{32240, 181, 168, 164, 162, 177, 175, 160, 188, 177, 169, 175, 177, 179, 164, 185, 191, 190})));

        String instanceId = jq.f(adInfo);
        com.bytedance.sdk.openadsdk.ln.z.f eventData = new com.bytedance.sdk.openadsdk.ln.z.f<>(adInfo, instanceId, segmentParams, playSegment);
        eventData.u(playerInfo.xz());

        try {
            JSONObject extraParams = new JSONObject();
            extraParams.put(decrypt_string.decrypt(new int[]{20872, 236, 253, 250, 233, 252, 225, 231, 230}), startTime);
            extraParams.put(decrypt_string.decrypt(new int[]{38868, 164, 177, 166, 183, 177, 186, 160}), playerInfo.lb());
            u(eventData, decrypt_string.decrypt(new int[]{57376, 70, 69, 69, 68, 127, 67, 79, 78, 84, 73, 78, 85, 69}), extraParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a session for a player and reports that loading has started; it must run before any
     * per-player report, since those return early when no session exists.
     */
    public static void f(r adInfo, com.bykv.vk.openvk.component.video.api.f.u videoPlayer, it videoAdInfo) {
        if (adInfo == null || videoPlayer == null || videoAdInfo == null) {
            return;
        }

        // A fresh random token per call; later events for the same player reuse it through
        // session.f() as their session id param.
        String sessionToken = UUID.randomUUID().toString();
        // adInfo.dx() selects which media cache to ask; u(r, player, it) and the close report make
        // the same choice, so their byte counts agree.
        com.bykv.vk.openvk.component.video.api.u.f mediaCache = dr.u(adInfo.dx());

        // 判断视频是否可以立即播放
        int playReadiness = u(adInfo, videoPlayer, videoAdInfo) ? 1 : 2;

        // Timestamp on the elapsedRealtime clock; the close report subtracts session.u() from the
        // same clock.
        long renderTime = SystemClock.elapsedRealtime();
        c session = new c(
                renderTime,
                sessionToken,
                playReadiness,
                videoAdInfo,
                adInfo
        );
        // put replaces any earlier session for this player, so calling this twice starts over with
        // a new token.
        u_4.put(videoPlayer, session);
        long cacheSize = mediaCache.f(videoAdInfo);
        m videoLoad = new m();
        // The cache size is set on the load data only when positive; the log line and ns.u below
        // still receive zero.
        if (cacheSize > 0) {
            videoLoad.u(cacheSize);
        }

        String logMsg = decrypt_string.decrypt(new int[]{52068, 20, 23, 94}) + playReadiness + decrypt_string.decrypt(new int[]{41545, 105}) + cacheSize;
        xz.f(decrypt_string.decrypt(new int[]{18705, 97, 120, 101}), logMsg);

        ns.u(playReadiness, cacheSize, adInfo, videoAdInfo);

        // 构建基础上报参数
        JSONObject startParams = u(
                videoAdInfo,
                sessionToken,
                playReadiness,
                videoAdInfo.b(),
                adInfo
        );
        u(startParams, videoAdInfo.ci(decrypt_string.decrypt(new int[]{30602, 207, 210, 222, 216, 203, 213, 218, 198, 203, 211, 213, 217, 222, 203, 216, 222})));

        // 发送上报
        String instanceId = jq.f(adInfo);
        com.bytedance.sdk.openadsdk.ln.z.f videoEvent = new com.bytedance.sdk.openadsdk.ln.z.f<>(
                adInfo,
                instanceId,
                startParams,
                videoLoad
        );
        // Here the flag comes from the ad info, set when b() is -1, rather than from player info
        // as in the other reports.
        videoEvent.u(videoAdInfo.b() == -1);

        u(videoEvent, decrypt_string.decrypt(new int[]{12789, 133, 153, 148, 140, 170, 134, 129, 148, 135, 129}));
    }

    /**
     * Reports a time range with the same guards as z(player, info) but with the lb data type; the
     * session is kept.
     */
    public static void f(com.bykv.vk.openvk.component.video.api.f.u videoPlayer, c.u playerInfo) {
        if (videoPlayer == null || playerInfo == null) {
            return;
        }

        c session = u_4.get(videoPlayer);
        if (session == null) {
            return;
        }

        it videoAdInfo = session.it();
        r adInfo = session.ci();

        if (videoAdInfo == null || adInfo == null) {
            return;
        }

        long startTime = playerInfo.u();
        long duration = playerInfo.z();
        if (duration <= 0 || startTime <= 0) {
            return;
        }

        lb timeRange = new lb();
        timeRange.u(playerInfo.f());
        timeRange.f(duration);

        int sdkType = session.z();
        int videoSdkType = videoAdInfo.b();

        // 构建基础参数
        JSONObject pauseParams = u(videoAdInfo, session.f(), sdkType, videoSdkType, adInfo);

        // 添加自定义事件参数
        u(pauseParams, videoAdInfo.ci(decrypt_string.decrypt(new int[]{64477, 152, 133, 137, 143, 156, 130, 141, 145, 156, 132, 130, 156, 158, 137, 148, 146, 147})));

        String instanceId = jq.f(adInfo);
        com.bytedance.sdk.openadsdk.ln.z.f eventData = new com.bytedance.sdk.openadsdk.ln.z.f<>(adInfo, instanceId, pauseParams, timeRange);
        eventData.u(playerInfo.xz());

        try {
            JSONObject extraParams = new JSONObject();
            extraParams.put(decrypt_string.decrypt(new int[]{7223, 83, 66, 69, 86, 67, 94, 88, 89}), startTime);
            extraParams.put(decrypt_string.decrypt(new int[]{32772, 116, 97, 118, 103, 97, 106, 112}), playerInfo.lb());
            u(eventData, decrypt_string.decrypt(new int[]{2065, 119, 116, 116, 117, 78, 97, 112, 100, 98, 116}), extraParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a caller-built event under its own fixed name, with no extra params.
     */
    public static void u(com.bytedance.sdk.openadsdk.ln.z.f<com.bytedance.sdk.openadsdk.ln.z.xz> event) {
        u(event, decrypt_string.decrypt(new int[]{15468, 0, 3, 13, 8, 51, 26, 5, 8, 9, 3, 51, 31, 24, 13, 30, 24}));
    }

    /**
     * Decides whether the video can play from cache right away. For cache type 0, cached bytes are
     * compared with a required size: f() if it is positive, else xz() when ns() is true, else
     * ln(). For example, f()=0, ns()=false, ln()=500000 and 600000 cached gives true. Type 1 asks
     * the cache directly, and any other type gives false.
     */
    public static boolean u(r adInfo, com.bykv.vk.openvk.component.video.api.f.u videoPlayer, it videoAdInfo) {
        int adWasInCache = adInfo.dx();
        com.bykv.vk.openvk.component.video.api.u.f mediaCache = dr.u(adWasInCache);
        int playReadiness;
        if (adWasInCache == 0) {
            long bytesCached = mediaCache.f(videoAdInfo);
            boolean useAltSize = videoAdInfo.ns();
            int rawSize = videoAdInfo.ln();
            // xz() is cast to int, so values beyond the int range are truncated.
            int optimalSize = useAltSize ? (int) videoAdInfo.xz() : rawSize;
            int preloadSize = videoAdInfo.f();
            int effectiveSize = preloadSize > 0 ? preloadSize : optimalSize;
            playReadiness = (bytesCached >= effectiveSize) ? (1) : (0);
        } else if (adWasInCache == 1) {
            playReadiness = mediaCache.u(videoAdInfo) ? (1) : (0);
        } else {
            playReadiness = 0;
        }
        return playReadiness == 1;
    }

    /**
     * Converts the source's duration from seconds to milliseconds and truncates it: 15.5 becomes
     * 15500. The source is chosen by p() the same way as in the base param builder.
     */
    private static long z(it videoAdInfo) {
        if (videoAdInfo == null) {
            return 0L;
        }
        com.bykv.vk.openvk.component.video.api.z.z videoSource = videoAdInfo.p() ? videoAdInfo.ag() : videoAdInfo.st();
        if (videoSource != null) {
            double durationSeconds = videoSource.ln();
            return Double.valueOf(durationSeconds * 1000).longValue();
        }
        return 0L;
    }

    /**
     * Joins the directory from ci() and the file name from c(); neither is null-checked.
     */
    private static String it(it videoAdInfo) {
        File file = new File(videoAdInfo.ci(), videoAdInfo.c());
        return file.getAbsolutePath();
    }

    /**
     * True only when the event's ci() flag is set and the ad's so().uy() JSON array holds elements
     * whose read field matches, ignoring case, each of three required values. Element order and
     * extra elements do not matter.
     */
    private static boolean ci(com.bytedance.sdk.openadsdk.ln.z.f event) {
        if (event == null || !event.ci()) {
            return false;
        }
        r adInfo = event.u();
        if (adInfo == null) {
            return false;
        }

        String json = adInfo.so().uy();
        if (TextUtils.isEmpty(json)) return false;

        try {
            JSONArray arr = new JSONArray(json);
            boolean hasType = false;
            boolean hasValidValue = false;
            boolean hasHeader = false;

            // An element that is not a JSON object makes getJSONObject throw, and the catch below
            // then logs and returns false.
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                String type = obj.optString(decrypt_string.decrypt(new int[]{32104, 6, 9, 5, 13}));
                if (decrypt_string.decrypt(new int[]{16835, 160, 172, 173, 183, 166, 173, 183, 156, 167, 170, 167}).equalsIgnoreCase(type)) hasType = true;
                else if (decrypt_string.decrypt(new int[]{1558, 117, 121, 120, 98, 115, 120, 98, 73, 99, 98, 123, 101, 121, 99, 100, 117, 115}).equalsIgnoreCase(type)) hasValidValue = true;
                else if (decrypt_string.decrypt(new int[]{9548, 47, 35, 34, 56, 41, 34, 56, 19, 63, 40, 39, 19, 58, 41, 62, 63, 37, 35, 34}).equalsIgnoreCase(type)) hasHeader = true;
            }
            return hasType && hasValidValue && hasHeader;
        } catch (JSONException e) {
            xz.f(decrypt_string.decrypt(new int[]{20894, 200, 247, 250, 251, 241, 219, 232, 251, 240, 234, 211, 255, 240, 255, 249, 251, 236}), e.getMessage());
            return false;
        }
    }


    /**
     * Reports the ad video closing; the session is kept, so later reports for this player still
     * find it.
     */
    public static void u(com.bykv.vk.openvk.component.video.api.f.u videoPlayer, c.u playerInfo) {
        if (videoPlayer == null || playerInfo == null) {
            return;
        }

        c session = u_4.get(videoPlayer);
        if (session == null) {
            return;
        }

        it videoAdInfo = session.it();
        r adInfo = session.ci();

        if (videoAdInfo == null || adInfo == null) {
            return;
        }

        // Reporting is skipped entirely when ey.oe.u accepts the ad and t.f does not.
        if (com.bytedance.sdk.openadsdk.ey.oe.u(adInfo) && !t.f(adInfo)) {
            return;
        }

        // When the player info's xz() flag is false, a separate background record is scheduled
        // first through u(r, it, c.u).
        if (!playerInfo.xz()) {
            u(adInfo, videoAdInfo, playerInfo);
        }

        com.bytedance.sdk.openadsdk.ln.z.dr videoCloseData = new com.bytedance.sdk.openadsdk.ln.z.dr();
        // ns() is stored as 1 or 0, and the cache byte count comes from the same dx()-selected
        // cache as in f(r, player, it).
        videoCloseData.u(playerInfo.ns() ? 1 : 0);
        long cacheSize = dr.u(adInfo.dx()).f(videoAdInfo);
        videoCloseData.f(cacheSize);
        // Both values are on the elapsedRealtime clock, so this is the milliseconds between the
        // session's stored time and now.
        long playDuration = SystemClock.elapsedRealtime() - session.u();
        videoCloseData.u(playDuration);

        int sdkType = session.z();
        int videoSdkType = videoAdInfo.b();

        // 构建基础参数
        JSONObject closeParams = u(videoAdInfo, session.f(), sdkType, videoSdkType, adInfo);

        // 添加自定义事件参数
        u(closeParams, videoAdInfo.ci(decrypt_string.decrypt(new int[]{58377, 76, 81, 93, 91, 72, 86, 89, 69, 72, 80, 86, 90, 93, 72, 91, 93})));

        String instanceId = jq.f(adInfo);
        com.bytedance.sdk.openadsdk.ln.z.f event = new com.bytedance.sdk.openadsdk.ln.z.f<>(adInfo, instanceId, closeParams, videoCloseData);
        event.u(playerInfo.xz());
        // The name passes through u(adInfo, name) like the completion reports, so it can be
        // replaced for some ads.
        u(event, u(adInfo, decrypt_string.decrypt(new int[]{32445, 219, 216, 216, 217, 226, 205, 209, 220, 196})));
    }

    /**
     * Maps three event names to replacements only when adInfo is non-null and jq.ln and jq.x both
     * accept it; every other case returns evtName unchanged. evtName.equals is called once both
     * checks pass, so evtName must then be non-null.
     */
    public static String u(r adInfo, String evtName) {
        String newEvtName = null;
        if (adInfo != null) {
            if (jq.ln(adInfo)) {
                if (jq.x(adInfo)) {
                    if (evtName.equals(decrypt_string.decrypt(new int[]{13943, 17, 18, 18, 19, 40, 24, 1, 18, 5}))) {
                        newEvtName = decrypt_string.decrypt(new int[]{7212, 92, 64, 77, 85, 115, 67, 90, 73, 94});
                    } else if (evtName.equals(decrypt_string.decrypt(new int[]{42732, 138, 137, 137, 136, 179, 156, 128, 141, 149}))) {
                        newEvtName = decrypt_string.decrypt(new int[]{43479, 167, 187, 182, 174});
                    } else if (evtName.equals(decrypt_string.decrypt(new int[]{54033, 119, 116, 116, 117, 78, 115, 99, 116, 112, 122}))) {
                        newEvtName = decrypt_string.decrypt(new int[]{20121, 233, 245, 248, 224, 198, 251, 235, 252, 248, 242});
                    } else {
                        newEvtName = evtName;
                    }
                } else {
                    newEvtName = evtName;
                }
            } else {
                newEvtName = evtName;
            }
        } else {
            newEvtName = evtName;
        }
        return newEvtName;
    }

    /**
     * Reports a playback error; a zero duration is allowed, since only negative values return, and
     * the session is kept.
     */
    public static void u(com.bykv.vk.openvk.component.video.api.f.u videoPlayer, c.u playerInfo, String errorMessage) {
        if (videoPlayer == null || playerInfo == null) {
            return;
        }

        c session = u_4.get(videoPlayer);
        if (session == null) {
            return;
        }

        it videoAdInfo = session.it();
        r adInfo = session.ci();

        if (videoAdInfo == null || adInfo == null) {
            return;
        }

        long startTime = playerInfo.u();
        long errorDuration = playerInfo.z();
        if (errorDuration < 0) {
            return;
        }

        // Besides the timing fields, the error data carries it() and ci() from the player info and
        // the caller's message.
        i errorInfo = new i();
        errorInfo.u(playerInfo.f());
        errorInfo.f(errorDuration);
        errorInfo.u(playerInfo.it());
        errorInfo.f(playerInfo.ci());
        errorInfo.u(errorMessage);

        int sdkType = session.z();
        int videoSdkType = videoAdInfo.b();

        // 构建基础参数
        JSONObject errorParams = u(videoAdInfo, session.f(), sdkType, videoSdkType, adInfo);

        // 添加自定义事件参数
        u(errorParams, videoAdInfo.ci(decrypt_string.decrypt(new int[]{8161, 164, 185, 181, 179, 160, 190, 177, 173, 160, 184, 190, 178, 181, 160, 179, 181})));

        String instanceId = jq.f(adInfo);
        com.bytedance.sdk.openadsdk.ln.z.f event = new com.bytedance.sdk.openadsdk.ln.z.f<>(adInfo, instanceId, errorParams, errorInfo);
        event.u(playerInfo.xz());

        try {
            JSONObject customParams = new JSONObject();
            customParams.put(decrypt_string.decrypt(new int[]{31442, 182, 167, 160, 179, 166, 187, 189, 188}), startTime);
            customParams.put(decrypt_string.decrypt(new int[]{39331, 211, 198, 209, 192, 198, 205, 215}), playerInfo.lb());
            u(event, decrypt_string.decrypt(new int[]{4931, 51, 47, 34, 58, 28, 38, 49, 49, 44, 49}), customParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Completion report that merges the caller's map instead of the stored video params, then
     * removes the session like ci(player, info).
     */
    public static void u(com.bykv.vk.openvk.component.video.api.f.u videoPlayer, c.u playerInfo, Map<String, Object> customEventInfo) {
        if (videoPlayer == null || playerInfo == null) {
            return;
        }

        c session = u_4.get(videoPlayer);
        if (session == null) {
            return;
        }

        it videoAdInfo = session.it();
        r adInfo = session.ci();

        if (videoAdInfo == null || adInfo == null) {
            return;
        }

        long startTime = playerInfo.u();
        long playDuration = playerInfo.z();
        if (playDuration <= 0) {
            return;
        }

        // The data object holds f(), the duration, dr() and oe() from the player info.
        ci extraEventData = new ci();
        extraEventData.f(playerInfo.f());
        extraEventData.u(playDuration);
        extraEventData.u(playerInfo.dr());
        extraEventData.f(playerInfo.oe());

        int sdkType = session.z();
        int videoSdkType = videoAdInfo.b();

        // 构建基础参数
        JSONObject extraParams = u(videoAdInfo, session.f(), sdkType, videoSdkType, adInfo);

        // 添加自定义参数
        u(extraParams, customEventInfo);

        String instanceId = jq.f(adInfo);
        com.bytedance.sdk.openadsdk.ln.z.f event = new com.bytedance.sdk.openadsdk.ln.z.f<>(adInfo, instanceId, extraParams, extraEventData);
        event.u(playerInfo.xz());

        try {
            JSONObject customParams = new JSONObject();
            customParams.put(decrypt_string.decrypt(new int[]{46157, 41, 56, 63, 44, 57, 36, 34, 35}), startTime);
            customParams.put(decrypt_string.decrypt(new int[]{1476, 180, 161, 182, 167, 161, 170, 176}), playerInfo.lb());
            // Called before sending, as in ci(player, info); a failing put above skips both this
            // call and the report.
            ns.u(startTime, adInfo, videoAdInfo);
            u(event, u(adInfo, decrypt_string.decrypt(new int[]{35901, 91, 88, 88, 89, 98, 95, 79, 88, 92, 86})), customParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached after the try/catch, so the session goes even when building the extras failed;
        // the early returns above leave it in place.
        u_4.remove(videoPlayer);
    }

    /**
     * Sends with empty extras; the three-argument form replaces null with a new JSONObject.
     */
    private static void u(com.bytedance.sdk.openadsdk.ln.z.f event, String customEventName) {
        u(event, customEventName, null);
    }

    /**
     * Central send step: every report above ends here.
     */
    private static void u(final com.bytedance.sdk.openadsdk.ln.z.f event, String customEventName, JSONObject additionParams) {
        if (event == null) {
            return;
        }
        if (additionParams == null) {
            additionParams = new JSONObject();
        }

        // The prefix is added only when the event flag is set, the tag is non-empty, ci(event)
        // rejects it, and the tag is one of three values.
        if (event.ci() && !TextUtils.isEmpty(event.f()) && !ci(event)) {
            String eventTag = event.f();
            if (eventTag.equals(decrypt_string.decrypt(new int[]{29397, 166, 161, 167, 176, 180, 184}))
                    || eventTag.equals(decrypt_string.decrypt(new int[]{50229, 80, 88, 87, 80, 81, 80, 81, 106, 84, 81}))
                    || eventTag.equals(decrypt_string.decrypt(new int[]{34984, 204, 218, 201, 223, 247, 201, 204}))) {
                customEventName = decrypt_string.decrypt(new int[]{57357, 110, 120, 126, 121, 98, 96, 104, 127, 82}) + customEventName;
            }
        }
        // The final name, prefix included, is passed both to ln.f.u.u and to the dispatcher below.
        com.bytedance.sdk.openadsdk.ln.f.u.u(customEventName, event.u());
        // The callback reads event.z() when it is invoked, not when this method runs, and lets
        // event.it() add to it before the result is stored as a string.
        com.bytedance.sdk.openadsdk.core.xz.z.u(event.u(), event.f(), customEventName, additionParams, new com.bytedance.sdk.openadsdk.ln.u.u() {
            @Override
            public void u(JSONObject json) throws JSONException {
                JSONObject videoInfo = event.z();
                if (event.it() != null) {
                    event.it().a_(videoInfo);
                }
                String jsonString = videoInfo.toString();
                json.put(decrypt_string.decrypt(new int[]{36639, 126, 123, 64, 122, 103, 107, 109, 126, 64, 123, 126, 107, 126}), jsonString);
            }
        });
    }

    /**
     * Queues a background record; its JSON is built inside u() when the task runs, so the player
     * info values are read then. It holds the duration, play time, cache type, source id, file
     * path and b() value.
     */
    private static void u(final r adInfo, final it videoAdInfo, final c.u playerInfo) {
        com.bytedance.sdk.openadsdk.core.t.xz.u().f(new com.bytedance.sdk.openadsdk.d.u.u() {

            @Override
            public com.bytedance.sdk.openadsdk.core.t.u.u u() throws Exception {
                JSONObject extra = new JSONObject();
                long duration = com.bytedance.sdk.openadsdk.ln.f.f.u(videoAdInfo);
                extra.put(decrypt_string.decrypt(new int[]{40893, 206, 216, 207, 203, 212, 222, 216, 226, 217, 200, 207, 220, 201, 212, 210, 211}), duration);
                long playTime = playerInfo.z();
                extra.put(decrypt_string.decrypt(new int[]{5760, 240, 236, 225, 249, 229, 242, 223, 228, 245, 242, 225, 244, 233, 239, 238}), playTime);
                int cacheType = dr.it();
                extra.put(decrypt_string.decrypt(new int[]{7994, 89, 91, 89, 82, 95, 101, 74, 91, 78, 82, 101, 78, 67, 74, 95}), cacheType);
                String sourceId = videoAdInfo.m();
                extra.put(decrypt_string.decrypt(new int[]{14862, 123, 124, 98}), sourceId);
                String path = com.bytedance.sdk.openadsdk.ln.f.f.f(videoAdInfo);
                extra.put(decrypt_string.decrypt(new int[]{37678, 94, 79, 90, 70}), path);
                int sdkType = videoAdInfo.b();
                extra.put(decrypt_string.decrypt(new int[]{31357, 13, 17, 28, 4, 24, 15, 34, 9, 4, 13, 24}), sdkType);
                // The record is built by the z.f() builder with a fixed name, jq.oe(adInfo), and
                // the extras serialized as a string.
                return com.bytedance.sdk.openadsdk.core.t.u.z.f().u(decrypt_string.decrypt(new int[]{1738, 186, 171, 164, 173, 166, 175, 149, 188, 163, 174, 175, 165, 149, 186, 166, 171, 179, 149, 185, 190, 171, 190, 175})).u(jq.oe(adInfo)).f(extra.toString());
            }
        }, decrypt_string.decrypt(new int[]{20431, 191, 174, 161, 168, 163, 170, 144, 185, 166, 171, 170, 160, 144, 191, 163, 174, 182, 144, 188, 187, 174, 187, 170}));
    }

    /**
     * The only synchronized method, so it takes the class lock; returns null for a null player or
     * when no session exists.
     */
    public static synchronized it u(com.bykv.vk.openvk.component.video.api.f.u videoPlayer) {
        if (videoPlayer == null) {
            return null;
        }
        c session = u_4.get(videoPlayer);
        if (session == null) {
            return null;
        }
        return session.it();
    }

    /**
     * Copies entries from a Map into params; any other object, null included, is ignored. Keys are
     * cast to String, so they must be Strings.
     */
    public static void u(JSONObject params, Object customParams) {
        if (params == null) {
            return;
        }

        try {
            Map map = customParams instanceof Map ? (Map) customParams : null;
            if (map != null) {
                for (Object item : map.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    // A JSONException, for example from a non-finite double, stops the copy
                    // partway, leaving earlier entries in params.
                    params.put((String) entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the base params that every report shares; each field is written only when its
     * condition holds, so the same call can give different key sets.
     */
    public static JSONObject u(it videoAdInfo, String sessionToken, int sdkType, int typeSdk, r adInfo) {
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(sessionToken)) {
                params.put(decrypt_string.decrypt(new int[]{208, 163, 181, 163, 163, 185, 191, 190, 143, 185, 180}), sessionToken);
            }

            // Written as a string only when positive; session-based reports pass session.z() here.
            if (sdkType > 0) {
                params.put(decrypt_string.decrypt(new int[]{11154, 226, 254, 243, 235, 205, 230, 235, 226, 247}), String.valueOf(sdkType));
            }

            if (com.bytedance.sdk.openadsdk.ey.oe.u(adInfo)) {
                params.put(decrypt_string.decrypt(new int[]{41528, 81, 75, 103, 89, 77, 92, 81, 87}), 1);
            }

            if (videoAdInfo != null) {
                com.bykv.vk.openvk.component.video.api.z.z videoSource;
                // p() chooses the ag() source and adds a fixed marker field; otherwise st() is
                // used with no marker.
                if (videoAdInfo.p()) {
                    videoSource = videoAdInfo.ag();
                    params.put(decrypt_string.decrypt(new int[]{8569, 26, 22, 29, 28, 26}), decrypt_string.decrypt(new int[]{61610, 194, 152, 156, 159}));
                } else {
                    videoSource = videoAdInfo.st();
                }
                if (videoSource != null) {
                    params.put(decrypt_string.decrypt(new int[]{21975, 161, 190, 179, 178, 184, 136, 165, 178, 164, 184, 187, 162, 163, 190, 184, 185}), videoSource.dr());
                    params.put(decrypt_string.decrypt(new int[]{61131, 189, 162, 175, 174, 164, 148, 184, 162, 177, 174}), videoSource.ci());
                    params.put(decrypt_string.decrypt(new int[]{52576, 22, 9, 4, 5, 15, 63, 21, 18, 12}), videoSource.xz());
                    params.put(decrypt_string.decrypt(new int[]{62486, 102, 122, 119, 111, 115, 100, 73, 98, 111, 102, 115}), typeSdk);
                    params.put(decrypt_string.decrypt(new int[]{56290, 146, 142, 131, 155, 189, 145, 146, 135, 135, 134, 189, 144, 131, 150, 139, 141}), videoSource.lb());
                    // Written as a double and only when positive, so a zero value leaves the key
                    // out.
                    if (videoSource.x() > 0) {
                        params.put(decrypt_string.decrypt(new int[]{21022, 109, 106, 127, 108, 106}), (double) videoSource.x());
                    }
                }
            }
            // Written whenever adInfo is non-null, regardless of the video fields above.
            if (adInfo != null) {
                params.put(decrypt_string.decrypt(new int[]{53085, 57, 36, 51, 60, 48, 52, 62, 2, 55, 50, 52, 51, 2, 41, 36, 45, 56}), adInfo.rq());
            }
        } catch (JSONException e) {
        }
        // A JSONException is ignored, so the caller gets whatever was put before the failure.
        return params;
    }
}
