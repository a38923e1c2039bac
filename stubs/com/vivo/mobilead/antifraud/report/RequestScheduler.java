// Stand-in for the vivo anti-fraud module's request scheduler (server list and the HTTP post to one server).
package com.vivo.mobilead.antifraud.report;

import com.vivo.mobilead.antifraud.network.ServerIdModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class RequestScheduler {

    private final List<String> serverIds = new ArrayList<>();

    public static class ServerIdStore {
        public int index;
        public String serverId;
        public String requestBody;
        public ServerIdModel.ResponseCallback<?> callback;
    }

    public static List<String> getServerIds(RequestScheduler scheduler) {
        return scheduler.serverIds;
    }

    public static void sendRequest(RequestScheduler scheduler, String serverId, String requestBody, String url,
                                   ServerIdModel.ResponseCallback<?> callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(requestBody == null ? new byte[0] : requestBody.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            String body = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            if (code == HttpURLConnection.HTTP_OK) {
                callback.onResponse(body);
            } else {
                callback.handleError(body, code);
            }
        } catch (Exception e) {
            callback.handleError(null, 0);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
