/*
 * Re-sends a request whose response is not successful (status outside 200 to 299) until it
 * succeeds or retryCount extra attempts are spent, returning the last response either way.
 * Requests carrying a particular non-empty header skip the loop and are sent once.
 */
package app.net.okhttp.body;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class StatusRetryInterceptor implements Interceptor {

    public final static String retryHeader = "retry_close";
    /**
     * Number of extra attempts after the first one. The default of 3 allows up to four requests,
     * and zero or a negative value disables retries.
     */
    private int retryCount = 3;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //判断一下如果进来的包有自定义Header就不去重试了
        String headerValue = request.header(decrypt_string.decrypt(new int[]{13758, 204, 219, 202, 204, 199, 225, 221, 210, 209, 205, 219}));
        if (TextUtils.isEmpty(headerValue)) {
            return proceedWithRetry(request, chain, 0);
        } else {
            return chain.proceed(request);
        }
    }

    public Response proceedWithRetry(Request request, Chain chain, int retry) throws IOException {
        // Recursive: retry counts up from 0, and canRetry allows another attempt while retry is
        // below retryCount. With the default, retry values 0, 1 and 2 pass and 3 stops.
        Response response = chain.proceed(request);
        // 重试
        if (!response.isSuccessful() && canRetry(retry)) {
            // The failed response is closed before the next proceed so its connection is released.
            if (response.body() != null) response.close();
            return proceedWithRetry(request, chain, retry + 1);
        }
        return response;
    }

    public boolean canRetry(int retry) {
        return retryCount > retry;
    }

    public StatusRetryInterceptor() {

    }

    public StatusRetryInterceptor(int retry) {
        retryCount = retry;
    }

    public StatusRetryInterceptor setRetryCount(int retry) {
        this.retryCount = retry;
        return this;
    }
}
