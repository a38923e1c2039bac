/*
 * Uploads queued report strings in the background and puts failed ones back for another try.
 * startPeriodicReport schedules a task that pulls one string from PendingQueue every two minutes
 * and passes it to sendReport. sendReport wraps the string in a JSON body and posts it on the
 * ThreadManager executor, together with app and device parameters that collectParams builds fresh
 * for each request. A failed post puts the string back into PendingQueue, so a later tick tries it
 * again.
 */
package app.analytics.report;

import com.common.decrypt_string;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.ads.strategy.AdManager;
import app.core.ThreadManager;
import app.login.sdk.storage.device.DeviceInfo2;
import app.login.sdk.SdkManager;
import app.net.callback.HttpCallback;
import ad.loader.DebugLogger;
import app.net.okhttp.HttpClient;

import org.json.JSONObject;

/**
 * 事件上报器，定时从待上报队列取数据上报，失败后重新入队
 */
public class StatsReporter {
    /**
     * A single thread runs every task scheduled here, so ticks never overlap.
     */
    private static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public static void startPeriodicReport(String eventKey) {
        // The first run comes after two minutes, and each later run starts two minutes after the
        // previous one finishes; each call to this method adds another such task to the same
        // thread.
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // 从待上报队列取数据，如果为空则跳过
                if (PendingQueue.pendingCount() > 0) {
                    String reportData = PendingQueue.pollReport();
                    DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{7410, 151, 156, 145, 128, 139, 130, 134, 151, 150, 182, 147, 134, 147, 210, 200, 210}) + reportData);

                    // poll can still return null if another consumer emptied the queue after the
                    // size check.
                    if (reportData != null) {
                        sendReport(reportData, eventKey);
                    }

                }
            }
        }, 2, 2, TimeUnit.MINUTES);
    }


    public static void sendReport(final String reportKey, final String eventKey) {
        try {
            final JSONObject json = new JSONObject();
            json.put(decrypt_string.decrypt(new int[]{10352, 18, 31, 20, 9}), reportKey);

            // The post starts off the calling thread, so sendReport returns before the request is
            // made.
            ThreadManager.getProvider().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    HttpClient.postAsync(eventKey, json.toString(),
                            StatsReporter.getParams(),
                            new HttpCallback() {
                                @Override
                                public void onFailure(String e) {
                                    DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{54009, 152, 157, 188, 143, 156, 151, 141, 171, 156, 137, 150, 139, 141, 217, 150, 151, 191, 152, 144, 149, 156, 157, 213, 148, 138, 158, 195}) + e);
                                    // The failed string goes to the tail of the queue, and only
                                    // one item is taken per tick, so an item behind four others
                                    // waits five ticks, about ten minutes, for its next try.
                                    PendingQueue.enqueue(reportKey);
                                }

                                @Override
                                public void onSuccess(String response) {
                                    DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{12118, 55, 50, 19, 32, 51, 56, 34, 4, 51, 38, 57, 36, 34, 118, 57, 56, 5, 35, 53, 53, 51, 51, 50, 122, 50, 55, 34, 55, 108}) + response);
                                }
                            });
                }
            });
        } catch (Exception e) {
            // This catches failures in building the JSON or in handing the task to the executor;
            // the outcome of the HTTP call arrives later through the callback instead.
            e.printStackTrace();
        }
    }

    private static Map<String, String> collectParams() {
        Map<String, String> params = new HashMap<>();
        // Concatenation turns the config int into a String; for example, 12 becomes "12" followed
        // by the decoded text.
        String appId = (SdkManager.getInstance().getConfigInt()) + decrypt_string.decrypt(new int[]{15674});
        params.put(decrypt_string.decrypt(new int[]{41608, 233, 248, 248, 225, 236}), appId);

        String gameId = SdkManager.getInstance().getGameId();
        params.put(decrypt_string.decrypt(new int[]{41366, 230, 255, 242}), gameId);

        try {
            String operator = SdkManager.getInstance().getOperatorName();
            String enc = decrypt_string.decrypt(new int[]{62967, 130, 131, 145, 218, 207});
            // If reading or URL-encoding the operator name throws, only that entry is left out and
            // the remaining parameters are still added.
            params.put(decrypt_string.decrypt(new int[]{33139, 16, 27, 18, 29, 29, 22, 31}), URLEncoder.encode(operator, enc));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String channelId = AdManager.getInstance().getDefaultChannel();
        params.put(decrypt_string.decrypt(new int[]{17219, 48, 39, 40, 21, 38, 49, 48, 42, 44, 45}), channelId);

        String deviceKey = DeviceInfo2.getPrimaryDeviceInfo(AdManager.getInstance().getCurrentActivity());
        params.put(decrypt_string.decrypt(new int[]{7149, 138, 140, 128, 136, 174, 130, 137, 136}), deviceKey);

        String deviceData = DeviceInfo2.getSecondaryDeviceInfo(AdManager.getInstance().getCurrentActivity());
        params.put(decrypt_string.decrypt(new int[]{41065, 14, 8, 4, 12, 63, 12, 27, 26, 0, 6, 7}), deviceData);

        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{51501, 69, 72, 76, 73, 72, 95, 94, 13, 23, 13}) + params);
        return params;
    }

    /**
     * Returns a raw Map for postAsync; each call rebuilds the parameters, so every send carries
     * the current config and device values.
     */
    public static Map getParams() {
        return collectParams();
    }
}
