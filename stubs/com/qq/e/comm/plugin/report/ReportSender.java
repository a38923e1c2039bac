// Stand-in for the GDT SDK's report request statistics sender.
package com.qq.e.comm.plugin.report;

import android.util.Log;

import com.qq.e.comm.plugin.config4.AdCallback;
import com.qq.e.comm.plugin.request2.HttpCallback;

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

    /**
     * Logs one report of the given type with its data and the ad's placement; the callback gets no
     * answer because the stat server is not reached.
     */
    public static void send(int type, JSONObject data, AdCallback adCallback, HttpCallback callback) {
        Log.d(TAG, type + " " + (adCallback == null ? null : adCallback.posId) + " " + data);
    }
}
