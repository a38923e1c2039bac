/*
 * Fixed build metadata for this SDK; DEBUG is false in this release build.
 */
package app.login.sdk;

public final class SdkBuildInfo {

    public static final String BUILD_TYPE = "release";
    public static final String SDK_PACKAGE = "com.example.clientkit";
    public static final String VERSION_NAME = "1.0.7.11";
    public static final boolean DEBUG = false;
}
