// Stand-in for the Pangle downloader's DeepLinkWorker: fetches the query and hands the JSON to the manager.
package com.ss.android.downloadlib.addownload.compliance;

import com.ss.android.downloadlib.utils.TaskRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DeepLinkWorker implements TaskRunner.Task<String, Boolean> {
    private final ComplianceManager manager;
    private final long adId;
    private final long downloadId;

    public DeepLinkWorker(ComplianceManager manager, long adId, long downloadId) {
        this.manager = manager;
        this.adId = adId;
        this.downloadId = downloadId;
    }

    @Override
    public Boolean call(String query) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(query).openConnection();
            if (connection.getResponseCode() != 200) {
                return false;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return ComplianceManager.handleDeepLinkJson(manager, adId, downloadId, out.toString("UTF-8"));
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
