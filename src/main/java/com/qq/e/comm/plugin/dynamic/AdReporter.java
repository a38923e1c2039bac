/*
 * Builds analytics events for ad results, template status, loads, retries and errors, and hands
 * each one to EventReporter.report. Each method creates a ReportEvent with a fixed or
 * outcome-dependent id. It fills a ReportInfo with the ad type and, where available, the position
 * id and template key, then attaches it with setParams and sets the type and error code before
 * reporting. No state is kept between calls.
 */
package com.qq.e.comm.plugin.dynamic;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportEvent;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;

public class AdReporter {
    /**
     * Returns without reporting when adExtras is null, but adInfo is dereferenced without a check,
     * so it must be non-null; any nonzero errorCode counts as a failure.
     */
    public static void reportAdResult(int errorCode, AdInfo3 adInfo, AdExtras adExtras) {
        int eventId;
        if (adExtras == null) {
            return;
        }
        boolean hasError = false;
        if (errorCode != 0) {
            hasError = true;
        }
        int sourceType = adExtras.getMode();
        // Modes 1 and 4 share one id pair and every other mode uses the second pair; within a pair
        // the even id marks failure, e.g. mode 4 with errorCode 0 gives 1190011, and mode 2 with
        // errorCode -3 gives 1190020.
        if (sourceType == 1 || sourceType == 4) {
            eventId = hasError ? 1190010 : 1190011;
        } else {
            eventId = hasError ? 1190020 : 1190021;
        }
        ReportEvent event = new ReportEvent(eventId);
        ReportInfo info = new ReportInfo();
        info.setAdPosId(adInfo.getPosId());
        info.setAdType(adInfo.getAdItem());
        info.setTemplateId(adExtras.getAdKey());
        event.setParams(info);
        event.setType(sourceType);
        // The error code is attached only on failure, so successful events carry whatever default
        // ReportEvent holds.
        if (hasError) {
            event.setErrorCode(errorCode);
        }
        EventReporter.report(event);
    }

    public static void reportAdEvent(AdItem2 adType, int code) {
        // Uses a fixed event id and a type of 3; the code is attached even when it is zero.
        ReportEvent event = new ReportEvent(1190007);
        ReportInfo info = new ReportInfo();
        info.setAdType(adType);
        event.setParams(info);
        event.setType(3);
        event.setErrorCode(code);
        EventReporter.report(event);
    }

    public static void reportAdStatus(AdItem2 adType, int type, String templateId, int code) {
        // A zero code selects 1190104 and any other value 1190103; the code itself is always
        // attached as well.
        ReportEvent event = new ReportEvent(code == 0 ? 1190104 : 1190103);
        event.setType(type);
        event.setErrorCode(code);
        ReportInfo info = new ReportInfo();
        info.setAdType(adType);
        info.setTemplateId(templateId);
        event.setParams(info);
        EventReporter.report(event);
    }

    public static void reportAdError(AdItem2 adType, AdExtras adExtras, int code, Exception exc) {
        ReportEvent event = new ReportEvent(1190022);
        ReportInfo info = new ReportInfo();
        info.setAdType(adType);
        // adExtras is dereferenced here without the null check that reportAdResult performs.
        info.setTemplateId(adExtras.getAdKey());
        event.setParams(info);
        event.setErrorCode(code);
        // The exception message is stored under one key in ReportParams only when exc is given,
        // and that message may itself be null.
        if (exc != null) {
            ReportParams params = new ReportParams();
            String message = exc.getMessage();
            params.put(
                    decrypt_string.decrypt(new int[]{10844, 51, 40}),
                    message);
            event.setInfo(params);
        }
        EventReporter.report(event);
    }

    public static void reportAdLoad(AdItem2 adType, String templateId, int code) {
        ReportEvent event = new ReportEvent(1190023);
        ReportInfo info = new ReportInfo();
        info.setAdType(adType);
        info.setTemplateId(templateId);
        event.setParams(info);
        event.setErrorCode(code);
        EventReporter.report(event);
    }

    public static void reportAdRetry(AdItem2 adType, int type, String templateId, int code) {
        // Uses the same success/failure split as reportAdStatus, with 1190102 for code 0 and
        // 1190101 otherwise.
        ReportEvent event = new ReportEvent(code == 0 ? 1190102 : 1190101);
        event.setType(type);
        event.setErrorCode(code);
        ReportInfo info = new ReportInfo();
        info.setAdType(adType);
        info.setTemplateId(templateId);
        event.setParams(info);
        EventReporter.report(event);
    }
}
