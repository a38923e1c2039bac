// Stand-in for the GDT SDK's click parameters (the ad clicked and how, built for the click chain).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class ClickParams {
    public final AdInfo3 ad;
    public int enterFrom;
    public String clickInfo;
    public String clickExtra;
    public int clickFlags;
    public boolean deviceReport;
    public int clickMode;
    public boolean autoJump;
    public boolean enabledShow;
    public String reportKey;
    public String reportData;
    public String traceInfo;

    private ClickParams(AdInfo3 ad) {
        this.ad = ad;
    }

    public static class Builder {
        private final ClickParams params;

        public Builder(AdInfo3 ad) {
            this.params = new ClickParams(ad);
        }

        public Builder setEnterFrom(int enterFrom) {
            params.enterFrom = enterFrom;
            return this;
        }

        public Builder setClickInfo(String clickInfo) {
            params.clickInfo = clickInfo;
            return this;
        }

        public Builder setClickExtra(String clickExtra) {
            params.clickExtra = clickExtra;
            return this;
        }

        public Builder setClickFlags(int clickFlags) {
            params.clickFlags = clickFlags;
            return this;
        }

        public Builder setDeviceReport(boolean deviceReport) {
            params.deviceReport = deviceReport;
            return this;
        }

        public Builder setClickMode(int clickMode) {
            params.clickMode = clickMode;
            return this;
        }

        public Builder setAutoJump(boolean autoJump) {
            params.autoJump = autoJump;
            return this;
        }

        public Builder setEnabledShow(boolean enabledShow) {
            params.enabledShow = enabledShow;
            return this;
        }

        public Builder setReportKey(String reportKey) {
            params.reportKey = reportKey;
            return this;
        }

        public Builder setReportData(String reportData) {
            params.reportData = reportData;
            return this;
        }

        public Builder setTraceInfo(String traceInfo) {
            params.traceInfo = traceInfo;
            return this;
        }

        public ClickParams build() {
            return params;
        }
    }
}
