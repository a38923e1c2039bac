package app.login.sdk;

import java.io.IOException;

import app.network.request.AuthInfo;
import app.login.sdk.bridge.ResultCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed real-name check request and hands the reply to ResponseParser.
 */
public class AuthRequester {
    /**
     * One client is shared by every request, so its connection pool and dispatcher are reused
     * across calls.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void request(String url, ResultCallback<AuthInfo> callback) {
        // execute() blocks until the reply arrives, so this must run off the main thread.
        // Try-with-resources closes the response on every path.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A reply without a body is passed to the parser as null.
            ResponseParser.parseObjectResponse(response.body() == null ? null : response.body().string(), callback);
        } catch (IOException | IllegalArgumentException e) {
            if (callback != null) {
                callback.onFailed(28, e.getMessage());
            }
        }
    }
}
