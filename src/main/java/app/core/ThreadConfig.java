/*
 * Holds compile-time build constants (a debug flag, the build type and the package name) and
 * cannot be instantiated.
 */
package app.core;

public final class ThreadConfig {
    private ThreadConfig() {

    }
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.example.appcore.thread";
}
