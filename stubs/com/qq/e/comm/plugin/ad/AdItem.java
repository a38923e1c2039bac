// Stand-in for the GDT SDK's ad load request info (the fields its config load and reports read).
package com.qq.e.comm.plugin.ad;

public class AdItem {

    public String extra;
    public Integer subType;
    public int level;
    public int reportState;
    public int mode;
    public int trackMode;
    public boolean altUrl;

    public boolean hasExtra() {
        return extra != null;
    }

    public String getExtra() {
        return extra;
    }

    public Integer getSubType() {
        return subType;
    }

    public int getLevel() {
        return level;
    }

    public int getReportState() {
        return reportState;
    }

    public int getMode() {
        return mode;
    }

    public int getTrackMode() {
        return trackMode;
    }

    public boolean isAltUrl() {
        return altUrl;
    }
}
