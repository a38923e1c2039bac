package ads.listener;

/**
 * A single callback receiving the full error object instead of separate code and message.
 */
public interface AdErrorListener {
    /**
     * 广告错误回调方法。
     *
     * @param error 错误信息对象，包含错误码、平台、来源、描述等。
     */
    void onError(AdError2 error);
}
