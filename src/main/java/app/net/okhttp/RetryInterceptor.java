/*
 * OkHttp interceptor that re-sends a request while the response status is not 2xx. It stops after
 * a set number of extra attempts and returns whatever response came last.
 */
package app.net.okhttp;

import com.common.decrypt_string;

import java.io.IOException;

import app.core.util.ErrorReporter;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okHttp请求重传拦截器
 */
public class RetryInterceptor implements Interceptor {

    // 最大重试次数
    public int maxRetries;

    /**
     * Zero or a negative value turns off retries, and the first response is returned as is.
     */
    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        ErrorReporter.info(decrypt_string.decrypt(new int[]{33288, 90, 109, 124, 122, 113, 65, 102, 124, 109, 122, 107, 109, 120, 124, 103, 122, 50, 101, 105, 112, 90, 109, 124, 122, 113, 53}) + maxRetries);
        int retryCount = 0;
        Response response = chain.proceed(request);
        // Each call makes at most maxRetries + 1 attempts. With maxRetries = 2 and three failing
        // statuses, proceed runs three times and the third response is returned. An IOException
        // from proceed is not caught, so network errors end the loop and reach the caller.
        while (!response.isSuccessful() && retryCount < maxRetries) {
            if (response.body() != null) {
                // The failed response is closed before the next proceed so that its connection is
                // released.
                response.close();
            }
            retryCount++;
            ErrorReporter.info(decrypt_string.decrypt(new int[]{57309, 175, 184, 169, 175, 164, 147, 168, 176, 224}) + retryCount);
            response = chain.proceed(request);
        }
        return response;
    }
}
