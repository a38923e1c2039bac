/*
 * Holds int error codes for ad outcomes; each one is a four-digit number whose first three digits
 * match the ERROR_PREFIX string.
 */
package ads.listener;

/**
 * 广告错误码定义
 */
public class AdCodes2{
    public static final String ERROR_PREFIX="999";
    public static final int ERROR_NO_AD=9993;//没有广告加载
    public static final int ERROR_LOAD_FAILED=9991;//广告加载失败
    public static final int ERROR_TIMEOUT=9992;
    public static final int ERROR_CLICK=9994;//广告点击
    public static final int ERROR_SHOW=9995;//广告展示失败
    public static final int ERROR_REWARD=9996;//激励未执行
}
