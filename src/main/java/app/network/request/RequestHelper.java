package app.network.request;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import app.login.sdk.SdkManager;
import app.login.sdk.request.UserInfo;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts the login requests to the auth endpoint and turns each reply into a UserInfo. A failed
 * request or a reply that cannot be parsed gives a UserInfo that is not logged in and carries the
 * reason as its token message.
 */
public class RequestHelper {
    /**
     * A plain client with OkHttp defaults, without the interceptors BaseHttpClient adds.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static UserInfo fetchDefault() {
        // Sends only gameId.
        return post(new TreeMap<String, String>());
    }

    public static UserInfo sendRequest(String token) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("loginToken", token);
        return post(params);
    }

    public static UserInfo sendQuickRequest(String accountName) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("account", accountName);
        return post(params);
    }

    public static UserInfo forwardPost(String token, String accountName) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("loginToken", token);
        params.put("account", accountName);
        return post(params);
    }

    private static UserInfo post(TreeMap<String, String> params) {
        // Overwrites any gameId the caller put in. TreeMap sorts the form fields by key, e.g.
        // account, gameId, loginToken.
        params.put("gameId", SdkManager.getInstance().getGameId());
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // String.valueOf turns a null value into the text "null", e.g. a null token is sent as
            // "null".
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(SdkManager.getInstance().getAuthEndpoint()).post(form.build()).build();
        // A blocking call, so it must stay off the main thread. Any status, error codes included,
        // has its body parsed, and the response is closed on exit.
        try (Response response = client.newCall(request).execute()) {
            return SdkManager.parseAuthResult(response.body() == null ? null : response.body().string());
        } catch (Exception e) {
            // A null message becomes "null", so the token is never null, while sessionToken stays
            // null.
            return new UserInfo().setToken(String.valueOf(e.getMessage()));
        }
    }
}
