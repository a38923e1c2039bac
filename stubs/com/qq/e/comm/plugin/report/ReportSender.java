// Stand-in for the GDT SDK's report request statistics sender.
package com.qq.e.comm.plugin.report;

import android.util.Log;

import com.qq.e.comm.plugin.config4.AdCallback;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class ReportSender {

    private static final String TAG = "GDTReport";

    /**
     * Logs one report outcome: the report URL, the ad's placement and the values in map.
     */
    public static void send(List<String> urls, String url, AdCallback adCallback, Map<String, Object> map, Object extra) {
        JSONObject json = new JSONObject(map);
        Log.d(TAG, url + " " + (adCallback == null ? null : adCallback.posId) + " " + json);
    }
}
