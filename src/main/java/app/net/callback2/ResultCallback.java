package app.net.callback2;

/**
 * Outcome of one request: exactly one of the two methods is called per request.
 */
public interface ResultCallback<T> {
    /**
     * 成功回调
     *
     * @param o T
     */
    void onSuccess(T o);

    /**
     * 错误回调
     *
     * @param e 异常
     */
    void onFailed(Throwable e);
}
