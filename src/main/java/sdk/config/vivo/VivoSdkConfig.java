/*
 * Compile-time constants for the channel build of this SDK: debug flag, build type, version name
 * and package name.
 */
package sdk.config.vivo;

/**
 * vivo 渠道 SDK 级构建配置
 */
public final class VivoSdkConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "6.2.4.4.7.8";
    public static final String PACKAGE_NAME = "com.soldevel.rhsdk.channel.vivo";
}
