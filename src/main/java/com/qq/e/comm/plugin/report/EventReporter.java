/*
 * Builds analytics events from an ad context and ad item and hands each one to the storage-layer
 * EventReporter.report. Most public methods first run shouldSkipReport. They then build a
 * ReportInfo with buildCommonParams, a status code with computeStatusCode and an optional
 * ReportParams bag, and send everything through sendReport or dispatchReport. When the ad item has
 * an extra value, several methods send a second event with an id in the 1408xxx range, reusing the
 * same info and params. The only shared state is privacyReported, which lets reportInitState skip
 * the privacy event after it has fired once.
 */
package com.qq.e.comm.plugin.report;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.plugin.ad.AdItem;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.report2.StateManager;
import com.qq.e.comm.plugin.storage.ReportEvent;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.ads.comm.plugin.util.StringEncoder;

public class EventReporter {
    /**
     * Set to true the first time the privacy event is sent; volatile so the write is visible to
     * other threads calling reportInitState.
     */
    private static volatile boolean privacyReported;

    /**
     * Copies the context's itemType into the orientation field and its code into the ad position
     * id. The context must be non-null, and every caller has already passed shouldSkipReport.
     */
    private static ReportInfo buildCommonParams(ReportContext reportContext) {
        ReportInfo info = new ReportInfo();
        info.setOrientation(reportContext.itemType);
        info.setAdPosId(reportContext.code);
        return info;
    }

    /**
     * Returns an empty bag when item is null or has no extra, otherwise a bag holding
     * item.getExtra(). Callers add further keys to the returned object.
     */
    private static ReportParams buildExtraParams(AdItem item) {
        ReportParams extra = new ReportParams();
        if (item != null && item.hasExtra()) {
            extra.put(decrypt_string.decrypt(new int[]{16817, 197, 218}), item.getExtra());
        }
        return extra;
    }

    /**
     * The status code with no flag bonus and no type offset, so only the splash subtype and the
     * item level contribute.
     */
    private static Integer computeBaseCode(ReportContext context, AdItem item) {
        return computeStatusCode(context, item, false, 0);
    }

    /**
     * Starts at -1, or at 1 or 2 for a non-null SPLASH item (1 only when subType is exactly 1; a
     * null subType gives 2). A set flag adds 10, a positive level adds level*100 and a positive
     * type adds type*1000. For example, a SPLASH item with subType 1, flag true, level 2 and type
     * 3 gives 1+10+200+3000 = 3211, and a non-splash item with no flag, level 0 and type 0 gives
     * -1.
     */
    private static Integer computeStatusCode(ReportContext context, AdItem item, boolean flag, int type) {
        int st;
        AdItem2 itemType = context.itemType;
        AdItem2 primaryType = AdItem2.SPLASH;
        int typeOffset = 0;
        if (itemType != primaryType || item == null) {
            st = -1;
        } else {
            st = (item.getSubType() == null || item.getSubType().intValue() != 1) ? 2 : 1;
        }
        if (flag) {
            st += 10;
        }
        if (item != null) {
            int level = item.getLevel();
            if (level > 0) {
                st += level * 100;
            }
        }
        if (type > 0) {
            typeOffset = type * 1000;
        }
        return st + typeOffset;
    }

    /**
     * Sends event 1400008 with code as the result code and with no status code or params.
     */
    public static void reportAction(int code, ReportInfo reportInfo, int reportState) {
        reportEvent(1400008, Integer.valueOf(code), null, reportInfo, reportState);
    }

    private static void reportEvent(int eventId, Integer code, Integer statusCode, ReportInfo reportInfo, int reportState) {
        sendReport(eventId, code, statusCode, reportInfo, reportState, null);
    }

    /**
     * Each optional setter runs only for a non-null argument, so a null code, statusCode or
     * reportParams simply leaves that part of the event untouched.
     */
    private static void sendReport(int eventId, Integer code, Integer statusCode, ReportInfo reportInfo, int reportState, ReportParams reportParams) {
        ReportEvent event = new ReportEvent(eventId);
        event.setReportState(reportState);
        event.setParams(reportInfo);
        if (statusCode != null) {
            event.setStatusCode(statusCode.intValue());
        }
        if (code != null) {
            event.setResultCode(code.intValue());
        }
        if (reportParams != null) {
            event.setInfo(reportParams);
        }
        com.qq.e.comm.plugin.storage.EventReporter.report(event);
    }

    /**
     * Past the skip check, both context and ad are non-null, so ad.getReportState and
     * buildCommonParams can be called directly.
     */
    public static void reportRequest(ReportContext context, AdItem ad, int code) {
        if (shouldSkipReport(context, ad)) {
            return;
        }
        ReportInfo info = buildCommonParams(context);
        int val = code;
        sendReport(1400001, Integer.valueOf(val), computeBaseCode(context, ad), info, ad.getReportState(), buildExtraParams(ad));
    }

    /**
     * The status code here includes the flag and type offsets, unlike reportRequest, which uses
     * computeBaseCode.
     */
    public static void reportExposure(ReportContext context, AdItem ad, int code, boolean flag, int type) {
        if (shouldSkipReport(context, ad)) {
            return;
        }
        ReportInfo info = buildCommonParams(context);
        Integer baseCode = computeStatusCode(context, ad, flag, type);
        // Adds the connectivity flag and the current network type value to the bag from
        // buildExtraParams. The chain works because put returns the bag.
        ReportParams extra = buildExtraParams(ad)
                .put(decrypt_string.decrypt(new int[]{49685, 123, 118}), HttpStatusUtil.isNetworkConnected())
                .put(decrypt_string.decrypt(new int[]{9037, 35, 57}), ServiceLocator.getInstance().getDeviceInfo().getNetworkType().getValue());
        int id = code;
        sendReport(1400004, Integer.valueOf(id), baseCode, info, ad.getReportState(), extra);
        // The second event reuses the same info, status code and extra objects as event 1400004.
        if (ad.hasExtra()) {
            sendReport(1408003, Integer.valueOf(id), baseCode, info, ad.getReportState(), extra);
        }
    }

    /**
     * extra stays null for a null or empty msg. Otherwise it holds the Base64-encoded message next
     * to any item extra, and the event goes out under report code 5001.
     */
    public static void reportMessage(ReportContext context, AdItem ad, String msg) {
        if (shouldSkipReport(context, ad)) {
            return;
        }
        ReportInfo info = buildCommonParams(context);
        Integer baseCode = computeBaseCode(context, ad);
        ReportParams extra = null;
        if (!TextUtils.isEmpty(msg)) {
            extra = buildExtraParams(ad);
            extra.put(decrypt_string.decrypt(new int[]{50764, 33, 63, 43}), StringEncoder.encodeBase64(msg));
        }
        // computeStatusCode always returns a boxed int, so baseCode is never null here.
        dispatchReport(info, 5001, baseCode.intValue(), extra, ad.hasExtra());
    }

    /**
     * With a throwable, each stack frame's text is followed by a separator string, and the whole
     * trace is Base64-encoded into one param. Without a throwable, no params are sent. Report code
     * 3000 identifies the event.
     */
    public static void reportException(ReportContext context, AdItem ad, Throwable throwable) {
        if (shouldSkipReport(context, ad)) {
            return;
        }
        ReportInfo info = buildCommonParams(context);
        Integer baseCode = computeBaseCode(context, ad);
        ReportParams extra = null;
        if (throwable != null) {
            extra = buildExtraParams(ad);
            StringBuilder builder = new StringBuilder();
            for (StackTraceElement stackTraceElement : throwable.getStackTrace()) {
                builder.append(stackTraceElement.toString());
                builder.append(decrypt_string.decrypt(new int[]{14850, 8}));
            }
            extra.put(decrypt_string.decrypt(new int[]{28305, 252, 226, 246}), StringEncoder.encodeBase64(builder.toString()));
        }
        dispatchReport(info, 3000, baseCode.intValue(), extra, ad.hasExtra());
    }

    /**
     * Event 1400002 carries no result code. The flag adds a one-entry bag set to 1, which is built
     * fresh rather than from buildExtraParams, so the item extra is not included.
     */
    public static void reportResult(ReportContext context, AdItem ad, boolean flag) {
        if (shouldSkipReport(context, ad)) {
            return;
        }
        ReportInfo info = buildCommonParams(context);
        Integer baseCode = computeBaseCode(context, ad);
        ReportParams extra = null;
        if (flag) {
            extra = new ReportParams().put(decrypt_string.decrypt(new int[]{25076, 144, 149, 128, 149}), 1);
        }
        sendReport(1400002, null, baseCode, info, ad.getReportState(), extra);
        if (ad.hasExtra()) {
            // This duplicate carries only info and report state, with no status code or params.
            reportEvent(1408001, null, null, info, ad.getReportState());
        }
    }

    /**
     * Unlike the context-based methods, this performs no skip check. The two booleans are stored
     * as 1 or 0 and time as a Long, and the caller's baseCode and reportCode go out unchanged
     * under event 1400009.
     */
    public static void reportVideoStatus(ReportInfo reportInfo, int reportState, int baseCode, int reportCode, boolean flag, long time, boolean extraFlag) {
        ReportParams p = new ReportParams();
        p.put(decrypt_string.decrypt(new int[]{24803, 138, 144, 209, 144}), flag ? 1 : 0);
        p.put(decrypt_string.decrypt(new int[]{20985, 157, 140}), Long.valueOf(time));
        p.put(decrypt_string.decrypt(new int[]{51872, 201, 198, 211}), extraFlag ? 1 : 0);
        sendReport(1400009, Integer.valueOf(reportCode), Integer.valueOf(baseCode), reportInfo, reportState, p);
    }

    /**
     * Calls the storage reporter's five-argument report directly, so no report state is passed.
     * The base code is given before the report code, the reverse of this method's parameter order.
     */
    private static void dispatchReport(ReportInfo reportInfo, int reportCode, int baseCode, ReportParams reportParams, boolean hasExtra) {
        com.qq.e.comm.plugin.storage.EventReporter.report(1400006, reportInfo, Integer.valueOf(baseCode), Integer.valueOf(reportCode), reportParams);
        if (hasExtra) {
            com.qq.e.comm.plugin.storage.EventReporter.report(1408003, reportInfo, Integer.valueOf(baseCode), Integer.valueOf(reportCode), reportParams);
        }
    }

    /**
     * Params are added only when ad is non-null and both timestamps are non-zero; for example, a
     * request time of 1000 and a response time of 1350 give 350. Otherwise event 1400009 goes out
     * with no params or codes.
     */
    public static void reportDuration(ReportInfo reportInfo, int reportState, AdInfo3 ad) {
        ReportParams p = null;
        if (!(ad == null || ad.getRequestTime() == 0 || ad.getResponseTime() == 0)) {
            p = new ReportParams().put(decrypt_string.decrypt(new int[]{59759, 11, 26}), Long.valueOf(ad.getResponseTime() - ad.getRequestTime()));
        }
        sendReport(1400009, null, null, reportInfo, reportState, p);
    }

    /**
     * Status code 0 and no params, with the duplicate 1408003 event only when hasExtra is true.
     */
    public static void reportFlag(ReportInfo reportInfo, int reportCode, boolean hasExtra) {
        dispatchReport(reportInfo, reportCode, 0, null, hasExtra);
    }

    /**
     * The params combine the item extra with the current StateManager state. The main event's
     * status code includes the flag and status offsets, while the duplicate 1408002 event sends
     * the same params with no status code.
     */
    public static void reportInitState(ReportContext context, AdItem ad, boolean flag, int status) {
        if (shouldSkipReport(context, ad)) {
            return;
        }
        ReportParams p = buildExtraParams(ad);
        p.put(decrypt_string.decrypt(new int[]{25184, 19, 5, 17}), StateManager.getInstance().getState());
        ReportInfo info = buildCommonParams(context);
        sendReport(1400003, null, computeStatusCode(context, ad, flag, status), info, ad.getReportState(), p);
        if (ad.hasExtra()) {
            sendReport(1408002, null, null, info, ad.getReportState(), p);
        }
        // While privacy is agreed, nothing is sent and the flag stays false, so the event can
        // still fire on a later call made without agreement.
        if (!privacyReported && !GlobalSetting.isAgreePrivacyStrategy()) {
            privacyReported = true;
            com.qq.e.comm.plugin.storage.EventReporter.report(9130008, info);
        }
    }

    /**
     * Event 1400005 with only info and report state.
     */
    public static void reportNotice(ReportInfo reportInfo, int reportState) {
        reportEvent(1400005, null, null, reportInfo, reportState);
    }

    /**
     * Skips on a null context or ad, and also for a SPLASH context whose ad mode is 1.
     */
    private static boolean shouldSkipReport(ReportContext reportContext, AdItem ad) {
        return reportContext == null || ad == null || (reportContext.itemType == AdItem2.SPLASH && ad.getMode() == 1);
    }

    /**
     * Passing a null ad makes reportDuration send event 1400009 without params.
     */
    public static void reportFailure(ReportInfo reportInfo, int reportState) {
        reportDuration(reportInfo, reportState, null);
    }

    /**
     * The same failure-state report as reportFailure; the state is whatever the caller hands in.
     */
    public static void reportStatus(ReportInfo reportInfo, int reportState) {
        reportFailure(reportInfo, reportState);
    }

    /**
     * The report state is fixed at 1, and baseCode is sent as the result code, not as the status
     * code.
     */
    public static void reportFinish(ReportInfo reportInfo, int baseCode) {
        reportEvent(1400010, Integer.valueOf(baseCode), null, reportInfo, 1);
    }
}
