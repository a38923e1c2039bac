/*
 * Implements PageEventSink by turning each page event into a report built from the ad's
 * ReportInfo. onOpen records the open time. onClose sends the time elapsed since then as the value
 * of a load report with a fixed id, so that value is only a duration if onOpen ran first. Page ids
 * come from Playable ads; every other ad gets a constant id.
 */
package com.qq.e.comm.plugin.gdtnativead.webpage;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.ReportHelper;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.Playable;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;

/**
 * Tracks page events and reports them.
 */
public class PageTracker implements PageEventSink {
    private final AdInfo3 ad;
    private long startTime; // Record the open time
    /**
     * Derived once from the ad in the constructor and shared by every report.
     */
    private final ReportInfo controller;

    public PageTracker(AdInfo3 ad) {
        this.ad = ad;
        this.controller = ReportInfo.fromAd(ad);
    }

    @Override
    public AdInfo3 getAd() {
        return ad;
    }

    @Override
    public void reportEvent(int eventId) {
        ReportParams params = new ReportParams();
        String page_id = getPageId();
        // Attaches the page id as a report parameter.
        params.put(decrypt_string.decrypt(new int[]{11104, 21, 18, 12}), page_id);
        ReportHelper.reportEvent(controller, 0, eventId, params);
    }

    @Override
    public void reportUrl(String url) {
        ReportParams params = new ReportParams();
        params.put(decrypt_string.decrypt(new int[]{35596, 121, 126, 96}), url);
        // Sends the URL as a parameter of an error report whose two codes are both 0.
        ReportHelper.reportError(controller, 0, 0, params);
    }

    @Override
    public String getPageId() {
        // Ads that are not Playable get a fixed default page id.
        return ad instanceof Playable ? ((Playable) ad).getPageId() : decrypt_string.decrypt(new int[]{54319});
    }

    @Override
    public void onShow() {
        ReportHelper.reportShow(controller, 0);
    }

    @Override
    public void onHide() {
        ReportHelper.reportHide(controller, 0);
    }

    @Override
    public void onClose() {
        ReportHelper.reportClose(controller, 0);
        LoadReport report =
                new LoadReport(2020030);
        // Milliseconds since onOpen: opening at 1,000 and closing at 4,500 gives 3,500. If onOpen
        // never ran, startTime is 0 and the value is the full clock reading.
        report.setTimestamp(System.currentTimeMillis() - startTime);
        report.setReportInfo(controller);
        EventReporter.report(report);
    }

    @Override
    public void onFocusLost() {
        ReportHelper.reportFocusLost(controller, 0);
    }

    @Override
    public void onFocusGained() {
        ReportHelper.reportFocusGained(controller, 0);
    }

    @Override
    public void onOpen() {
        startTime = System.currentTimeMillis();
        ReportHelper.reportOpen(controller, 0);
    }
}
