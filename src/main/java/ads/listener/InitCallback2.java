/*
 * The two outcomes of initialization: success with no data, or failure carrying an error string.
 */
package ads.listener;

/**
 * SDK 初始化回调
 */
public interface InitCallback2 {
    void onInitSuccess();
    void onInitFailed(String error);
}
