/*
 * Static helpers for launching and reporting on full-screen ads. launchActivity builds an explicit
 * Intent for one of two activities, chosen by test mode, and binds the ad in a per-placement
 * Registry before starting it. It drops any launch failure. report turns a ClickRequest into
 * ClickParams for ClickDispatcher, then sends view and device reports, and reportEvent sends a
 * LoadReport whose id depends on launchType. The predicates at the end sort an ad by item type,
 * config and entry source, and getLaunchType and report are built on them.
 */
package com.qq.e.comm.plugin.fs.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdDataSource;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdStyleChecker;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.chain.ClickDispatcher;
import com.qq.e.comm.plugin.chain.ClickParams;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.chain.listener.ClickListener;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.cache.ApkActivityLauncher;
import com.qq.e.comm.plugin.core.cache.Registry;
import com.qq.e.comm.plugin.diagnostic.ConfigManager;
import com.qq.e.comm.plugin.diagnostic.LaunchMonitor;
import com.qq.e.comm.plugin.fs.view.controller.AdViewController;
import com.qq.e.comm.plugin.intersitial2.util.InterstitialUtils;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoUtils;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.e.comm.plugin.report.event.ReportHelper;
import com.qq.ads.comm.plugin.util.AdStyleUtil;
import com.qq.ads.comm.plugin.util.IntentUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ViewReporter;

import yaq.gdtadv;

public class AdLaunchHelper {

    /**
     * The checks are ordered, so the first match wins. A splash launch gives 8 even for a
     * supported item type. Otherwise a supported reward video or full-screen interstitial gives
     * 147, then the special style gives 120, then the style checker gives 105, and anything else
     * falls back to 96.
     */
    public static int getLaunchType(AdInfo3 adInfo, boolean isSplash) {
        int ret = 96;

        if (isSplash) {
            ret = 8;
        } else if (isSupportedType(adInfo.getAdItem())) {
            ret = 147;
        } else if (AdStyleUtil.isSpecialStyle(adInfo)) {
            ret = 120;
        } else if (AdStyleChecker.matches(adInfo)) {
            ret = 105;
        }
        return ret;
    }

    private static void setTargetActivity(Context ctx, Intent intent, boolean useFullScreenActivity) {
        // true picks the alternate activity name from IntentUtil and false picks the default one.
        // Each call overwrites any class set earlier on the same intent, so the last call decides.
        intent.setClassName(ctx, useFullScreenActivity ? IntentUtil.getAltActivityName() : IntentUtil.getDefaultActivityName());
    }

    /**
     * A null context is replaced by the locator's context, and newTask is forced true, because
     * starting an activity from a context that may not be an activity needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launchActivity(Context context, AdInfo3 adItem, boolean newTask) {
        ConfigManager.start();
        if (context == null) {
            context = ServiceLocator.getInstance().getContext();
            newTask = true;
        }
        Intent intent = new Intent();
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        boolean isDebug = ServiceLocator.getInstance().getEnvironment().isTestMode();
        AdExtras adExtras = adItem.getExtras();
        // This first choice follows test mode alone. Each extras branch below fires only when
        // useAltActivity agrees with test mode, and it sets that same value again. So in every
        // case the activity is the alternate one in test mode and the default one otherwise.
        setTargetActivity(context, intent, isDebug);
        if (adExtras != null) {
            if (adExtras.useAltActivity() && isDebug) {
                setTargetActivity(context, intent, true);
            } else if (!adExtras.useAltActivity() && !isDebug) {
                setTargetActivity(context, intent, false);
            }
        }

        // The binding is made before startActivity. It is keyed by the same placement id that is
        // put into the intent below.
        Registry.getInstance(adItem.getPosId(), ApkActivityLauncher.class).bind(adItem);

        // Three extras are added: a fixed string value, then the ad's product type and its
        // placement id, each under its own key.
        intent.putExtra(decrypt_string.decrypt(new int[]{24901, 34, 33, 49, 26, 36, 38, 49, 44, 51, 44, 49, 60, 26, 33, 32, 41, 32, 34, 36, 49, 32, 26, 43, 36, 40, 32}), decrypt_string.decrypt(new int[]{19968, 102, 117, 108, 108, 115, 99, 114, 101, 101, 110, 65, 99, 116, 105, 118, 105, 116, 121}));
        String productType = adItem.getProductType();
        intent.putExtra(decrypt_string.decrypt(new int[]{55550, 159, 142, 142, 151, 154}), productType);
        String placementId = adItem.getPosId();
        intent.putExtra(decrypt_string.decrypt(new int[]{36089, 150, 155, 147, 156, 154, 141, 176, 157}), placementId);

        // The monitor is started with type 1 before startActivity, even when the launch then
        // fails.
        LaunchMonitor.getInstance().setType(1).start();
        try {
            // Any exception from startActivity is caught and dropped, so a failed launch returns
            // normally and sends no report.
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Both result methods pass all their arguments to gdtadv.getVresult. They differ only in the
     * leading constant and in the object passed after the ad.
     */
    public static void reportViewResult(AdInfo3 adInfo, View v, int vid) {
        gdtadv.getVresult(441, 1, adInfo, v, vid);
    }

    public static void reportClickResult(AdInfo3 adInfo, AdViewController clickRequest, boolean success, int vid) {
        gdtadv.getVresult(442, 1, adInfo, clickRequest, success, vid);
    }

    /**
     * Returns without dispatching or reporting when the request carries no ad. Auto-jump is turned
     * off when the request is a special type or enableShow is set. A device report is requested
     * only for a special request whose ad has not yet reported its device, and that same flag
     * triggers ReportHelper.reportDeviceType after dispatch.
     */
    public static void report(ClickListener listener, ClickRequest request, boolean enableShow, View interactView) {
        AdInfo3 adItem = request.getAdInfo();
        if (adItem == null) {
            return;
        }
        // Example: for an AdDataSource ad with enterFrom 10, both flags are true. Auto-jump is
        // then off and, if the ad has not reported its device yet, a device report is sent.
        boolean isSpecialType = isSpecialType(adItem, request.enterFrom);
        boolean isSpecialRequest = isSpecialRequest(request);
        boolean isDeviceReport = isSpecialRequest && !adItem.hasReportedDevice();
        ClickDispatcher.dispatch(new ClickParams.Builder(adItem).setEnterFrom(request.enterFrom).setClickInfo(request.clickInfo).setClickExtra(request.clickExtra).setClickFlags(request.clickFlags).setDeviceReport(isDeviceReport).setClickMode(request.clickMode).setAutoJump(!(isSpecialType || enableShow)).setEnabledShow(adItem.isEnabledShow()).setReportKey(request.reportKey).setReportData(request.reportData).setTraceInfo(request.traceInfo).build(), listener);

        // The view click report runs after dispatch every time, using the request's original click
        // info.
        ViewReporter.reportClick(interactView, adItem, request.clickInfo);
        if (isDeviceReport) {
            ReportHelper.reportDeviceType(adItem.getAdItem(), ReportInfo.fromAd(adItem));
        }
    }

    /**
     * Logs the request fields, then sends a LoadReport with countTime as its cost. The report id
     * is 2020031 for launchType 1, 2020034 for launchType 2, and 2020030 for any other value.
     */
    public static void reportEvent(String productType, String requestType, int launchType, long countTime, String requestId, String errorMsg, ReportInfo reportInfo) {
        Logger2.debugFormat(decrypt_string.decrypt(new int[]{27061, 193, 199, 212, 214, 222, 226, 208, 215, 227, 220, 208, 194, 240, 195, 208, 219, 193, 153, 149, 212, 209, 225, 204, 197, 208, 149, 143, 149}) + productType + decrypt_string.decrypt(new int[]{11438, 142, 207, 220, 203, 207, 142, 148, 142}) + requestType + decrypt_string.decrypt(new int[]{15830, 246, 179, 184, 178, 149, 183, 164, 178, 130, 175, 166, 179, 246, 236, 246}) + launchType + decrypt_string.decrypt(new int[]{32801, 1, 66, 78, 82, 85, 117, 72, 76, 68, 1, 27, 1}) + countTime + decrypt_string.decrypt(new int[]{25545, 233, 188, 187, 165, 233, 243, 233}) + requestId, new Object[0]);
        int reportId = 2020030;
        if (launchType == 1) {
            reportId = 2020031;
        } else if (launchType == 2) {
            reportId = 2020034;
        }

        LoadReport loadReport = new LoadReport(reportId).setCost(countTime);
        loadReport.setReportInfo(reportInfo);
        // The environment status code goes into the params along with product type, request type
        // and request id. The error message is added only when TextUtils.isEmpty is false, so both
        // null and an empty message leave it out.
        Integer code = ServiceLocator.getInstance().getEnvironment().getStatus().getCode();
        ReportParams params = new ReportParams();
        params.put(decrypt_string.decrypt(new int[]{63887, 238, 235, 219, 246, 255, 234}), productType);
        params.put(decrypt_string.decrypt(new int[]{30795, 42, 57, 46, 42}), requestType);
        params.put(decrypt_string.decrypt(new int[]{43571, 93, 71}), code);
        params.put(decrypt_string.decrypt(new int[]{32364, 27, 25}), requestId);
        if (!TextUtils.isEmpty(errorMsg)) {
            params.put(decrypt_string.decrypt(new int[]{50295, 18, 5, 5, 24, 5, 58, 4, 16}), errorMsg);
        }
        loadReport.setInfo(params);
        EventReporter.report(loadReport);
    }

    /**
     * The null check comes first because a switch on a null enum throws NullPointerException. Only
     * the two listed types can be supported, and each asks its own utility at call time. Every
     * other type gives false.
     */
    public static boolean isSupportedType(AdItem2 itemType) {
        boolean isSupported = false;
        if (itemType == null) {
            return false;
        }

        switch (itemType) {
            case REWARDVIDEOAD:
                isSupported = RewardVideoUtils.isSupported();
                break;
            case UNIFIED_INTERSTITIAL_FULLSCREEN:
                isSupported = InterstitialUtils.isSupported();
                break;
        }
        return isSupported;
    }

    /**
     * A null ad gives false. Otherwise one of two keys is picked by whether the item is an
     * interstitial, and its int is read for the placement. Only the value 1 counts, and a missing
     * value defaults to 0, which gives false.
     */
    public static boolean isInstalled(AdInfo3 adItem) {
        if (adItem == null) {
            return false;
        }
        String key = adItem.getAdItem().isInterstitial() ? decrypt_string.decrypt(new int[]{48342, 191, 180, 181, 189, 179}) : decrypt_string.decrypt(new int[]{56655, 61, 45, 44, 36, 42});
        return ServiceLocator.getInstance().getConfigReader().getInt(key, adItem.getPosId(), 0) == 1;
    }

    /**
     * Only AdDataSource ads qualify. For them enterFrom 10 always counts, while enterFrom 4 counts
     * only when the ad is enabled.
     */
    public static boolean isSpecialType(AdInfo3 adItem, int enterFrom) {
        if (!(adItem instanceof AdDataSource)) {
            return false;
        }
        return ((((AdDataSource) adItem).isEnabled() && enterFrom == 4) || enterFrom == 10);
    }

    /**
     * True for enterFrom 10 or when the request forces a device report. Unlike isSpecialType, it
     * ignores the ad's class.
     */
    public static boolean isSpecialRequest(ClickRequest request) {
        return request.enterFrom == 10 || request.forceDeviceReport;
    }

}
