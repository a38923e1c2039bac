package app.core.config;

/**
 * 应用常量配置类
 */
public final class AppConstants {

    /**
     * 调试模式
     */
    public static final boolean DEBUG = false;

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 应用ID
     */
    public static final String APPLICATION_ID = "com.example.app";
}
