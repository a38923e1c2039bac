package app.net.http;

import java.util.Map;

/**
 * The parsed outcome of a request: a result with the headers it came with, or an error.
 */
public class ResponseBase<T> {
    public final T result;
    public final Map<String, String> cacheHeaders;
    public final ErrorInfo error;

    /**
     * Success depends only on error being null, so success(null, headers) still counts as success.
     */
    private ResponseBase(T result, Map<String, String> cacheHeaders, ErrorInfo error) {
        this.result = result;
        this.cacheHeaders = cacheHeaders;
        this.error = error;
    }

    public static <T> ResponseBase<T> success(T result, Map<String, String> cacheHeaders) {
        return new ResponseBase<>(result, cacheHeaders, null);
    }

    public static <T> ResponseBase<T> error(ErrorInfo error) {
        // cacheHeaders is null on error, as is result.
        return new ResponseBase<>(null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    public interface ResponseListener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(ErrorInfo error);
    }
}
