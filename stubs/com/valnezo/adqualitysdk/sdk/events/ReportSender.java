// Stand-in for the ad quality SDK's report sender.
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;

import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ReportSender {
    private final Set<String> reportStore = new LinkedHashSet<>();
    private final JSONObject commonParams = new JSONObject();
    private final JSONObject extraParams = new JSONObject();
    private final JSONObject payload = new JSONObject();
    private AdTaskRunner store;
    private Context context;
    private boolean ready;

    // Runs the follow-up task off the main thread once the context is known.
    public void send(Context context, ReportTask next) {
        this.context = context;
        EventQueue.runOffMainThread(next);
    }

    public JSONObject getCommonParams() {
        return commonParams;
    }

    public JSONObject getExtraParams() {
        return extraParams;
    }

    public static void setStore(ReportSender sender, AdTaskRunner store) {
        sender.store = store;
    }

    public static void loadReports(ReportSender sender, Context context, Map params, ReportTask next) {
        sender.context = context;
        sender.ready = true;
        EventQueue.runOffMainThread(next);
    }

    public static void attachContext(ReportSender sender, Context context) {
        sender.context = context;
    }

    public static Set<String> getReportStore(ReportSender sender) {
        return sender.reportStore;
    }

    public static boolean isReady(ReportSender sender) {
        return sender.ready;
    }

    public static void flush(ReportSender sender) {
        sender.reportStore.clear();
    }

    public static void cleanup(ReportSender sender) {
        sender.reportStore.clear();
        sender.ready = false;
    }

    // Queues the report keys of both lists, then runs the follow-up task.
    public static void dispatchReports(ReportSender sender, Context context, java.util.List first,
                                       java.util.List second, ReportTask next) {
        sender.context = context;
        for (java.util.List list : new java.util.List[]{first, second}) {
            if (list != null) {
                for (Object key : list) {
                    sender.reportStore.add(String.valueOf(key));
                }
            }
        }
        if (next != null) {
            EventQueue.runOffMainThread(next);
        }
    }

    // Entries of the reports being loaded, by report key.
    public static JSONObject getPayload(ReportSender sender) {
        return sender.payload;
    }
}
