// Stand-in for the mediation SDK's single-file download task.
package com.valnezo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

public class DownloadTask2 implements Callable<DownloadResult> {
    private final EventRecord request;
    private final String outputDir;
    private final long attempts;

    public DownloadTask2(EventRecord request, String outputDir, long attempts) {
        this.request = request;
        this.outputDir = outputDir;
        this.attempts = attempts;
    }

    // The record carries the file, the URL as its name, the connect and read timeouts as count and status.
    @Override
    public DownloadResult call() {
        int status = ErrorInfo.DEFAULT_CODE;
        for (long i = 0; i < Math.max(1, attempts); i++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.getEventName()).openConnection();
                connection.setConnectTimeout(request.getEventCount());
                connection.setReadTimeout(request.getStatus());
                status = connection.getResponseCode();
                if (status != 200) {
                    return new DownloadResult(status);
                }
                File target = new File(outputDir, request.getEventsTracker().getName());
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                return new DownloadResult(200);
            } catch (Exception e) {
                status = ErrorInfo.DEFAULT_CODE;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return new DownloadResult(status);
    }
}
