/*
 * Sends POST requests through a Retrofit service and reports results to a ResultCallback. init
 * validates the URL, stores the debug flag and keeps one shared client in ApiClientHolder. post
 * sends a JSON body built from a single string to whatever base URL the holder's client currently
 * has. The request runs asynchronously, and the HTTP status code and body come back to the caller.
 */
package app.net.api;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.Map;

import app.core.util.RequestSigner;

import app.net.callback2.BaseHttpClient;
import app.net.callback2.ResultCallback;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiClient extends BaseHttpClient {
    private String baseUrl;

    private final ApiService apiService;
    private static boolean debugMode;

    /**
     * baseUrl must be assigned before create runs, because create reads it through getBaseUrl and
     * throws when it is empty.
     */
    private ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        apiService = create(ApiService.class);
    }

    private String buildSign(long ts, String appId) {
        // The timestamp is rendered in decimal, so ts 42 and appId "a" hash the decoded prefix,
        // then "42", then the decoded separator, then "a".
        return RequestSigner.hexDigestPrimary(decrypt_string.decrypt(new int[]{63765, 97, 124, 120, 112, 102, 97, 116, 120, 101, 40}) + ts + decrypt_string.decrypt(new int[]{5420, 10}) + appId);
    }

    public static synchronized ApiClient init(boolean debug, String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{3119, 77, 78, 92, 74, 122, 93, 67, 15, 76, 78, 65, 65, 64, 91, 15, 77, 74, 15, 65, 90, 67, 67, 15, 64, 93, 15, 74, 66, 95, 91, 86, 14}));
        }
        // This is set before the constructor runs, because create calls buildHttpClient, which
        // reads isDebug to pick the environment.
        debugMode = debug;
        ApiClient client = new ApiClient(baseUrl);
        // Only the first call stores its client. Later calls still build a new client, which
        // reruns create, but they keep the stored one and only replace its baseUrl. Every call
        // therefore returns the same instance.
        if (ApiClientHolder.getInstance() == null) {
            ApiClientHolder.setInstance(client);
        } else {
            ApiClientHolder.getInstance().baseUrl = baseUrl;
        }
        return ApiClientHolder.getInstance();
    }

    /**
     * 请求接口
     *
     * @param header   header
     * @param params   请求参数
     * @param callback 回调
     */
    public void post(Map<String, String> header, String params, ResultCallback<ApiResponse> callback) {
        if (apiService != null) {
            RequestBody body = buildRequestBody(params);
            // The URL comes from the holder's client rather than this one, so requests go to the
            // base URL from the latest init; Retrofit sends to this full URL when it is passed
            // through @Url.
            final Call<ApiResponse> call = apiService.postRequest(ApiClientHolder.getInstance().baseUrl, header, body);
            // enqueue returns at once. Retrofit runs the callbacks on its callback executor, which
            // is the main thread on Android.
            call.enqueue(new Callback<ApiResponse>() {

                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    if (callback != null) {
                        ApiResponse result = response.body();
                        // A missing or unparsed body still reaches onSuccess, with the HTTP status
                        // message as its body.
                        if (result == null) {
                            result = new ApiResponse();
                            result.setBody(response.message());
                        }
                        // The code is the HTTP status code; a parsed body is kept as served.
                        result.setCode(response.code());
                        callback.onSuccess(result);
                    }
                }

                // Reached on network errors and when the body cannot be converted.
                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    if (callback != null) {
                        callback.onFailed(t);
                    }
                }
            });
        }
    }

    /**
     * The flag is static, so the value from the latest init applies to every instance.
     */
    @Override
    public boolean isDebug() {
        return debugMode;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * There is no locking here; the check-then-set in init is guarded by that method's
     * synchronized modifier, and setInstance overwrites unconditionally.
     */
    public static class ApiClientHolder {
        private static ApiClient instance;

        private ApiClientHolder() {
        }

        /**
         * @param client ApiClient
         * @return 保存的{@link ApiClient} 对象
         */
        @SuppressWarnings("UnusedReturnValue")
        public static ApiClient setInstance(ApiClient client) {
            instance = client;
            return instance;
        }

        /**
         * @return {@link ApiClient}
         */
        public static ApiClient getInstance() {
            return instance;
        }
    }
}
