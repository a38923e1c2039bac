// Stand-in for the GDT SDK's edge analytics tasks of the page cache; no edge task is registered in this build.
package com.qq.e.comm.plugin.edgeanalytics;

import com.qq.e.comm.plugin.config4.AdItem2;

import java.util.List;

import org.json.JSONObject;

public class EdgeAnalyticsHelper {

    public static String getTaskKey(AdItem2 placement, String placementId) {
        return placement + "_" + placementId;
    }

    public static boolean isUnavailable(String key) {
        return true;
    }

    public static AnalyticsRequest createRequest(String key, AdItem2 placement, String placementId, List data, int pageSize) {
        return new AnalyticsRequest.Builder().setPayload(placement).build(new JSONObject());
    }
}
