/*
 * Sends text POST requests through one shared OkHttpClient, in a blocking form and a queued form,
 * and reports the outcome through HttpCallback. Both methods build the request the same way: the
 * body comes from the given string with a fixed media type, and the optional header map is copied
 * into the request. A response is reported as success only when its status is 2xx and it has a
 * body, and then the full body text is passed on. Any other response, and any I/O error, becomes
 * an onFailure call.
 */
package app.net.okhttp;

import com.common.decrypt_string;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.core.util.ErrorReporter;
import app.net.callback.HttpCallback;
import app.core.ThreadManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@Deprecated
public class HttpClient {
    /**
     * Media type attached to every request body, parsed once when the class loads.
     */
    private static final MediaType textMediaType = MediaType.parse(decrypt_string.decrypt(new int[]{10187, 170, 187, 187, 167, 162, 168, 170, 191, 162, 164, 165, 228, 161, 184, 164, 165, 240, 235, 168, 163, 170, 185, 184, 174, 191, 246, 190, 191, 173, 230, 243}));
    private static final OkHttpClient client;
    private static final long timeoutSeconds = 10;

    static {
        // A single client is shared by every call, with 10-second connect and read timeouts. Its
        // dispatcher runs queued calls on the executor supplied by ThreadManager, so postAsync
        // callbacks arrive on those threads.
        client = new OkHttpClient.Builder().connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS).retryOnConnectionFailure(true)
                .dispatcher(new Dispatcher(ThreadManager.getProvider().getExecutor())).build();
    }

    /**
     * Blocks the calling thread until the response arrives or the call fails, and runs the
     * callback on that same thread. A null callback still sends the request but discards the
     * result.
     */
    public static void postSync(String url, String requestBody, Map<String, String> headerMap, HttpCallback callback) {
        ErrorReporter.info(decrypt_string.decrypt(new int[]{43100, 44, 51, 47, 40, 32, 41, 46, 48, 102}) + url);
        RequestBody body = RequestBody.create(textMediaType, requestBody);
        Request.Builder requestBuild = new Request.Builder().url(url).post(body);
        if (headerMap != null) {
            // The map replaces any headers already on the builder, so a null map leaves the
            // request with only the defaults OkHttp adds.
            requestBuild.headers(Headers.of(headerMap));
        }
        Request request = requestBuild.build();
        try {
            Response response = client.newCall(request).execute();
            if (callback != null) {
                if (response.isSuccessful() && response.body() != null) {
                    // string() reads the whole body into memory and closes it.
                    callback.onSuccess(response.body().string());
                    return;
                }
                // Covers non-2xx statuses and a missing body alike, so the caller cannot tell
                // which of the two happened.
                callback.onFailure(decrypt_string.decrypt(new int[]{14518, 197, 211, 196, 192, 211, 196, 150, 196, 211, 197, 198, 217, 216, 197, 211, 150, 213, 217, 210, 211, 150, 223, 197, 150, 216, 217, 194, 150, 223, 216, 150, 237, 132, 134, 134, 154, 150, 133, 134, 134, 159}));
            }
        } catch (IOException e) {
            ErrorReporter.warn(e);
            if (callback != null) {
                // The localized message can be null, so callers must accept a null error string.
                callback.onFailure(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Returns at once after queueing the call, so the callback runs later on a dispatcher thread
     * and never on the caller's thread.
     */
    public static void postAsync(String url, String requestBody, Map<String, String> headerMap, HttpCallback callback) {
        ErrorReporter.info(decrypt_string.decrypt(new int[]{5342, 174, 177, 173, 170, 162, 171, 172, 178, 228}) + url);
        RequestBody body = RequestBody.create(textMediaType, requestBody);
        Request.Builder requestBuild = new Request.Builder().url(url).post(body);
        if (headerMap != null) {
            requestBuild.headers(Headers.of(headerMap));
        }
        Request request = requestBuild.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(e.getLocalizedMessage());
                }
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback != null) {
                    if (response.isSuccessful() && response.body() != null) {
                        // If reading the body throws, the IOException leaves onResponse and
                        // neither callback method is invoked for this call.
                        callback.onSuccess(response.body().string());
                    } else {
                        callback.onFailure(decrypt_string.decrypt(new int[]{12253, 174, 184, 175, 171, 184, 175, 253, 175, 184, 174, 173, 178, 179, 174, 184, 253, 190, 178, 185, 184, 253, 180, 174, 253, 179, 178, 169, 253, 180, 179, 253, 134, 239, 237, 237, 241, 253, 238, 237, 237, 244}));
                    }
                }
            }
       });
    }
}
