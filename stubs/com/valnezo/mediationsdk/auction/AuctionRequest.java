// Stand-in for the mediation SDK's core auction HTTP request task.
package com.valnezo.mediationsdk.auction;

import com.valnezo.AdResultCallback;
import com.valnezo.AuctionSettings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

public abstract class AuctionRequest implements Runnable {
    protected final AdResultCallback callback;
    protected final URL url;
    protected final JSONObject payload;
    protected final boolean auction;
    protected final AuctionSettings settings;
    protected int attempt;
    protected int errorCode;
    protected String errorMessage;
    protected String errorDetails = "";
    protected JSONObject results;
    protected JSONObject responseExtras;
    protected String responseInfo;

    public AuctionRequest(AdResultCallback callback, URL url, JSONObject payload, boolean auction, AuctionSettings settings) {
        this.callback = callback;
        this.url = url;
        this.payload = payload;
        this.auction = auction;
        this.settings = settings;
    }

    public abstract void deliverResult(boolean auction, AdResultCallback callback, long duration);

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            int timeout = settings == null ? 0 : (int) settings.getTimeoutMs();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            responseInfo = connection.getResponseMessage();
            String body = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            connection.disconnect();
            results = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            if (code == HttpURLConnection.HTTP_OK) {
                callback.onSuccess(new ArrayList<>(), null, null, null, results, attempt + 1,
                        System.currentTimeMillis() - start, 0, null);
                return;
            }
            errorCode = code;
            errorMessage = responseInfo;
        } catch (Exception e) {
            errorCode = -1;
            errorMessage = e.getMessage();
            errorDetails = e.getClass().getSimpleName();
        }
        deliverResult(auction, callback, System.currentTimeMillis() - start);
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) return "";
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }
}
