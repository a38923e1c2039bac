/*
 * Holds fixed build constants (version code and name, build type, package name and a debuggable
 * switch) as compile-time static fields.
 */
package app.config3;

public final class AppConfig {
    public static final int versionCode=10001 ;
    public static final String buildType="release" ;
    public static final String packageName="com.solnenix.dszmjh.vivo" ;
    public static final boolean debuggable=false ;
    public static final String versionName="ver1.251127.139";

}
