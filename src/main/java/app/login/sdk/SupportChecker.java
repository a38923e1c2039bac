package app.login.sdk;

/**
 * 用于查询渠道具体的能力
 */
public interface SupportChecker {
    /**
     * 是否支持指示的方法
     */
    boolean isSupportMethod(String methodName);
}
