// Stand-in for the GDT SDK's click request (the ad clicked and how).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class ClickRequest {
    public final AdInfo3 ad;
    public int actionType;
    public String source;
    public boolean timed;
    public int area;
    public int clickType;

    public ClickRequest(AdInfo3 ad) {
        this.ad = ad;
    }

    public String url;
    public String clickData;
    public String traceId;
    public int clickPosition;
    public String extra;
    public String landingExtra;
    public String landingInfo;

    /**
     * Details of a click from a dynamic layout: the trigger, slot, touch points, motion axes and
     * timing, the raw event data and the components' on-screen bounds.
     */
    public int triggerType;
    public int slotIndex;
    public float[] points;
    public int[] axisValues;
    public long eventTime;
    public org.json.JSONObject data;
    public long duration;
    public boolean controllerEnabled;
    public org.json.JSONArray componentLocations;

    /** How the click was entered, its info, extra data, flags, mode and report data. */
    public int enterFrom;
    public String clickInfo;
    public String clickExtra;
    public int clickFlags;
    public int clickMode;
    public String reportKey;
    public String reportData;
    public String traceInfo;
    public boolean forceDeviceReport;

    /** What was clicked and where, as a full-screen view reports it. */
    public String label;
    public String detail;
    public int x;
    public int y;
    public String viewInfo;
    public String actionInfo;
    public int extraFlag;
    public String touchInfo;

    public String getExtras() {
        return extra;
    }

    public AdInfo3 getAdInfo() {
        return ad;
    }
}
