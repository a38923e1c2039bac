package app.login.sdk.bridge;

/**
 * Result of an asynchronous request: the value on success, or a code and message on failure.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailed(int code, String message);
}
