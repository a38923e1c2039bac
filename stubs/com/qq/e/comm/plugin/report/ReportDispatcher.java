// Stand-in for the GDT SDK's ping dispatcher (sends a report's url with a GET in the background).
package com.qq.e.comm.plugin.report;

import android.text.TextUtils;

import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadPools;

import java.net.HttpURLConnection;
import java.net.URL;

public class ReportDispatcher {

    public static void dispatch(final EventReport report) {
        if (report == null || TextUtils.isEmpty(report.getUrl())) {
            return;
        }
        ThreadPools.EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(report.getUrl()).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.getResponseCode();
                } catch (Exception e) {
                    Logger2.log("ping failed: " + e.getMessage());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
