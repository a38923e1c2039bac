package app.log.upload;

/**
 * 模块外暴露的回调接口
 */
public interface ResultCallback {
    /**
     * 用于通知请求返回的结果
     * @param body 请求返回的结果
     */
    void onResult(String body);
}
