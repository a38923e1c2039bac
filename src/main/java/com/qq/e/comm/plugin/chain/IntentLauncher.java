/*
 * Starts activities for ad clicks. openBrowser sends the URL as intent data to whatever activity
 * resolves the action. Every other public method funnels into startIntent, which targets the SDK's
 * ad activity by class name. It passes as extras the URL, the app id, a launch type code and, when
 * ad info is given, the trace id, show time, position id and ad type. Type codes are 0 for launch
 * and launchDirect, 1 for launchWithAd and 2 for launchAndTrack.
 */
package com.qq.e.comm.plugin.chain;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.cache.ApkActivityLauncher;
import com.qq.e.comm.plugin.core.cache.Registry;
import com.qq.e.comm.plugin.diagnostic.LaunchMonitor;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.report.event.ReportHelper;
import com.qq.ads.comm.plugin.util.IntentUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.StringUtils;

public class IntentLauncher {
    public static boolean launchWithAd(AdInfo3 info, String url) {
        return startIntent(url, info, 1);
    }

    public static boolean openBrowser(String url) {
        // A null or empty URL returns false before any intent is built.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent();
        intent.setAction(decrypt_string.decrypt(new int[]{23718, 199, 200, 194, 212, 201, 207, 194, 136, 207, 200, 210, 195, 200, 210, 136, 199, 197, 210, 207, 201, 200, 136, 240, 239, 227, 241}));
        intent.setData(Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK lets the start work from the ServiceLocator context even when
        // that context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context ctx = ServiceLocator.getInstance().getContext();
        // Checking resolution first turns a URL that no installed app can open into a false
        // return. startActivity is not inside a try here, so an exception it throws reaches the
        // caller.
        if (intent.resolveActivity(ctx.getPackageManager()) == null) {
            Logger2.debug(decrypt_string.decrypt(new int[]{54952, 199, 216, 205, 198, 255, 193, 220, 192, 251, 209, 219, 220, 205, 197, 234, 218, 199, 223, 219, 205, 218, 136, 206, 201, 193, 196, 132, 136, 203, 201, 198, 143, 220, 136, 218, 205, 219, 199, 196, 222, 205, 136, 193, 198, 220, 205, 198, 220, 146, 136}) + intent);
            return false;
        }
        ctx.startActivity(intent);
        Logger2.debug(decrypt_string.decrypt(new int[]{35276, 142, 190, 163, 187, 191, 169, 236, 187, 165, 184, 164, 236, 191, 181, 191, 184, 169, 161, 236, 174, 190, 163, 187, 191, 169, 190}), new Object[0]);
        return true;
    }

    private static boolean startIntent(String url, AdInfo3 info, int type) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Context ctx = ServiceLocator.getInstance().getContext();
        Intent intent = new Intent();
        intent.setClassName(ctx, IntentUtil.getAdActivityName());
        intent.putExtra(decrypt_string.decrypt(new int[]{7044, 227, 224, 240, 219, 229, 231, 240, 237, 242, 237, 240, 253, 219, 224, 225, 232, 225, 227, 229, 240, 225, 219, 234, 229, 233, 225}), decrypt_string.decrypt(new int[]{54225, 184, 191, 191, 180, 163, 147, 163, 190, 166, 162, 180, 163}));
        intent.putExtra(decrypt_string.decrypt(new int[]{5813, 192, 199, 217}), url);
        String appid = ServiceLocator.getInstance().getAppInfo().getAppId();
        intent.putExtra(decrypt_string.decrypt(new int[]{52907, 202, 219, 219, 194, 207}), appid);
        intent.putExtra(decrypt_string.decrypt(new int[]{61687, 128, 146, 149, 168, 135, 150, 144, 146, 168, 131, 142, 135, 146}), type);
        // Without ad info only the URL, app id and type are sent, which is how launch calls it.
        if (info != null) {
            String traceId = info.getTraceId();
            intent.putExtra(decrypt_string.decrypt(new int[]{2791, 136, 133, 141, 130, 132, 147, 174, 131}), traceId);
            // Binds the ad to the registry entry for its trace id and ApkActivityLauncher; the
            // same trace id is placed in the extras.
            Registry.getInstance(info.getTraceId(), ApkActivityLauncher.class).bind(info);
            long showTime = info.getShowTime();
            intent.putExtra(decrypt_string.decrypt(new int[]{52136, 196, 201, 198, 204, 193, 198, 207, 248, 201, 207, 205, 251, 220, 201, 218, 220, 252, 193, 197, 205}), showTime);
            String posId = info.getPosId();
            intent.putExtra(decrypt_string.decrypt(new int[]{10004, 100, 123, 103, 93, 112}), posId);
            // getAdItem must not return null here, because an exception from it is not caught in
            // this method.
            int adType = info.getAdItem().getType();
            intent.putExtra(decrypt_string.decrypt(new int[]{11599, 46, 43, 27, 54, 63, 42}), adType);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The monitor starts before the launch attempt, so it runs even when startActivity fails
        // and false is returned.
        LaunchMonitor.getInstance().setType(3).start();
        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
        Logger2.debug(decrypt_string.decrypt(new int[]{37638, 68, 116, 105, 113, 117, 99, 38, 113, 111, 114, 110, 38, 117, 98, 109, 38, 100, 116, 105, 113, 117, 99, 116}), new Object[0]);
        return true;
    }

    public static boolean launch(String url) {
        return startIntent(url, null, 0);
    }

    public static boolean launchDirect(String url, AdInfo3 info) {
        return startIntent(url, info, 0);
    }

    public static boolean launchAndTrack(String url, AdInfo3 info) {
        // info must be non-null because it is used before the try. Event 4003033 is reported
        // before launching, so it stays recorded even when startIntent returns false. Event
        // 4003035 is reported only when something inside the try throws, such as the report call
        // or a missing ad item. startIntent itself turns a failed startActivity into false.
        ReportInfo reportInfo = ReportInfo.fromAd(info);
        long duration = info.getShowTime();
        boolean matched = StringUtils.isMatch(url, info.getUrl());
        try {
            ReportHelper.reportWithDuration(4003033, matched, 1, reportInfo, duration);
            return startIntent(url, info, 2);
        } catch (Exception e) {
            ReportHelper.reportWithDuration(4003035, matched, 1, reportInfo, duration);
            return false;
        }
    }
}
