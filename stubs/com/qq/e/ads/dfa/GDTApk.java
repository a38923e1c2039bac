// Stand-in for the GDT SDK's public description of a downloaded APK.
package com.qq.e.ads.dfa;

public interface GDTApk {

    String getAppName();

    String getDesc();

    String getLogoUrl();

    String getPackageName();

    String getTitle();
}
