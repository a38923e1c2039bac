/*
 * Builds report messages for ad lifecycle events and hands each one to the commercial log
 * reporter. Each public method fills a ReportMsg with a numeric status: 1 load, 2 duration, 3
 * impression, 4 click, 5 detail show, 6 error, 7 install complete, 8 app open, 9 install failure.
 * It adds any install, open or error fields and then routes the message through
 * reportEventWithFlag. That method picks the event name and sample rate from the error flag,
 * attaches ad info built from the template and a fixed module pair, and submits one event.
 */
package com.kwad.sdk.commercial.report;

import com.common.decrypt_string;
import com.kwad.sdk.commercial.CommercialInfoBuilder;
import com.kwad.sdk.commercial.CommercialLogEvent;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdReporter {

    /**
     * Non-error path: the event goes out under the sampled metric name.
     */
    private static void reportEvent(AdTemplate adTemplate, ReportMsg params) {
        reportEventWithFlag(adTemplate, false, params);
    }

    public static void reportAdImpression(AdTemplate adTemplate) {
        reportEvent(adTemplate,
                    ReportMsg.obtain().setStatus(3)
                            .setAdTemplate(adTemplate));
    }

    public static void reportAdClick(AdTemplate adTemplate) {
        reportEvent(adTemplate,
                    ReportMsg.obtain().setStatus(4)
                            .setAdTemplate(adTemplate));
    }

    public static void reportAdDetailShow(AdTemplate adTemplate) {
        reportEvent(adTemplate,
                    ReportMsg.obtain().setStatus(5)
                            .setAdTemplate(adTemplate));
    }

    /**
     * Sent through reportError as status 6 with code 100002, so it is reported at the full error
     * rate instead of the sampled one.
     */
    public static void reportInstallStart(AdTemplate adTemplate) {
        reportError(adTemplate, 100002, decrypt_string.decrypt(new int[]{37531}));
    }

    public static void reportInstallComplete(AdTemplate adTemplate) {
        // installType is 1 when the template marks the install as user-initiated, otherwise 2.
        // reportAppOpen and reportInstallFailure use the same mapping.
        int installType = adTemplate.mInstallApkFormUser ? 1 : 2;
        reportEvent(adTemplate,
                    ReportMsg.obtain().setStatus(7)
                            .setInstallType(installType)
                            .setAdTemplate(adTemplate));
    }

    public static void reportAppOpen(AdTemplate adTemplate) {
        int installType = adTemplate.mInstallApkFormUser ? 1 : 2;

        int openType;
        // An SDK install always gives 1, because this check comes first. Otherwise the result is 2
        // if the app store was opened by a click, else 0. For example, mInstallApkFromSDK true
        // with mClickOpenAppStore true still yields 1.
        if (!adTemplate.mInstallApkFromSDK) {
            openType = adTemplate.mClickOpenAppStore ? 2 : 0;
        } else {
            openType = 1;
        }

        reportEvent(adTemplate,
                    ReportMsg.obtain().setStatus(8)
                            .setInstallType(installType)
                            .setOpenType(openType)
                            .setAdTemplate(adTemplate));
    }

    public static void reportError(AdTemplate adTemplate, int code, String msg) {
        reportEventWithFlag(adTemplate,
                            true,
                            ReportMsg.obtain()
                                    .setStatus(6)
                                    .setAdTemplate(adTemplate)
                                    .setErrorCode(code)
                                    .setErrorMsg(msg));
    }

    /**
     * Reported at full rate as status 9, carrying the install type, the fixed code 100003 and the
     * caller's message.
     */
    public static void reportInstallFailure(AdTemplate adTemplate, int errorCode, String errorMsg) {
        int installType = adTemplate.mInstallApkFormUser ? 1 : 2;

        reportEventWithFlag(adTemplate,
                            true,
                            ReportMsg.obtain()
                                    .setStatus(9)
                                    .setInstallType(installType)
                                    .setAdTemplate(adTemplate)
                                    .setErrorCode(100003)
                                    .setErrorMsg(errorMsg));
    }

    /**
     * Status 2 event carrying the caller's duration value as passed; it is sampled like the other
     * non-error events.
     */
    public static void reportDuration(AdTemplate adTemplate, long duration) {
        reportEvent(adTemplate,
                    ReportMsg.obtain()
                            .setStatus(2)
                            .setDuration(duration)
                            .setAdTemplate(adTemplate));
    }

    public static void reportAdLoad(AdTemplate adTemplate) {
        reportEvent(adTemplate, ReportMsg.obtain()
                .setStatus(1)
                .setAdTemplate(adTemplate));
    }

    /**
     * isError selects both the metric name and the rate. A rate of 0.001 corresponds to one in a
     * thousand ordinary events, against 1.0 for errors.
     */
    private static void reportEventWithFlag(AdTemplate adTemplate, boolean isError, ReportMsg params) {
        String metricsName = isError
                ? decrypt_string.decrypt(new int[]{
                51003, 90, 95, 100, 88, 87, 82, 94, 85, 79, 100, 94,
                73, 73, 84, 73, 100, 87, 84, 92
        }) : decrypt_string.decrypt(new int[]{
                63634, 243, 246, 205, 241, 254, 251, 247, 252, 230, 205,
                243, 226, 255, 205, 254, 253, 245
        });

        // errors are always reported, other events are sampled
        double sampleRate = isError ? 1.0 : 0.001;

        // This env/prod pair is the same for every event, whichever way the flag is set.
        String env = decrypt_string.decrypt(new int[]{
                40298, 11, 14, 53, 25, 14, 1, 53, 14, 5, 29, 4,
                6, 5, 11, 14, 53, 26, 15, 24, 12, 5, 24, 7, 11, 4, 9, 15
        });

        String prod = decrypt_string.decrypt(new int[]{
                8543, 44, 43, 62, 43, 42, 44
        });

        // The template is converted separately into ad info by CommercialInfoBuilder. The
        // ReportMsg, which also holds the template, goes in as the message.
        KCLogReporter.report(CommercialLogEvent.obtain()
                .setEventName(metricsName)
                .setSampleRate(sampleRate)
                .setAdInfo(CommercialInfoBuilder.fromTemplate(adTemplate))
                .setModuleInfo(env, prod)
                .setMessage(params));
    }
}
