// Stand-in for the mediation SDK's core ConfigClient.
package com.valnezo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigClient {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /** Returns the JSON body of the first endpoint that answers with success, or an empty object. */
    public JSONObject getConfig(List<String> endpoints) {
        for (String endpoint : endpoints) {
            try (Response response = client.newCall(new Request.Builder().url(endpoint).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    return new JSONObject(response.body().string());
                }
            } catch (IOException | JSONException | IllegalArgumentException e) {
                ErrorReporter2.getInstance().reportCrash(e);
            }
        }
        return new JSONObject();
    }
}
