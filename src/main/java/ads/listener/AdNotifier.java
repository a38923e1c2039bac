package ads.listener;

/**
 * 广告事件通知工具类
 */
public final class AdNotifier {

    /**
     * 通知广告结果，当前不做任何处理
     *
     * @param listener 广告监听器
     * @param result   广告结果
     */
    public static void notifyResult(AdListener2 listener, AdResult2 result) {}
}
