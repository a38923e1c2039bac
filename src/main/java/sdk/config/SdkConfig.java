/*
 * Compile-time constants for this SDK build: debug flag, build type, version name and package
 * name.
 */
package sdk.config;

/**
 * SDK 级构建配置
 */
public final class SdkConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.0.8.22";
    public static final String PACKAGE_NAME = "com.soldevel.rhsdk";
}
