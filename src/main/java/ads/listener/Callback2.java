package ads.listener;

/**
 * 回调接口
 */
public interface Callback2 {
    /** 完成回调 */
    void onComplete();
}
