package ads.listener;

/**
 * 广告监听接口，广告相关的事件通过这里回调出去，便于外部使用
 */

public interface AdListener2 {
    /**
     * 广告结果回调
     */
   void onResult(AdResult2 result);

    /**
     * 广告报错回调
     */
    void onError(ActivityLoader error);

    /**
     * 跳过广告
     */
    void onSkip();

    /**
     * 点击广告，广告视图被点击时回调
     */
    void onClicked();

    /**
     * 广告关闭的时候调用
     */
    void onClosed();

    /**
     * 展示广告的时候调用
     */
    void onShow();

    /**
     * 失败的时候调用
     */
    void onFailed(int errorCode, String errorMsg);

    /**
     * 广告奖励
     *
     * @param type   奖励分类
     * @param amount 奖励数量
     */
    void onReward(String type, int amount);
}
