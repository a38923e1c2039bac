/*
 * Fixed build constants: debugging is off, and the build type is release.
 */
package app.net.okhttp;

public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.acme.acmecore.net.okhttp";
    public static final String BUILD_TYPE = "release";
}
