// Stand-in for the Kuaishou ad SDK class AppInfoSource (members from its callers).
package com.kwad.sdk.appinfo;

public interface AppInfoSource {
    default java.lang.String getAppId() { return null; }
    default java.lang.String getBrand() { return null; }
    default java.lang.String getCountryCode() { return null; }
    default java.lang.String getDeviceId() { return null; }
    default java.lang.String getIccId() { return null; }
    default java.lang.String getImsi() { return null; }
    default java.lang.String getIp() { return null; }
    default java.lang.String getLanguage() { return null; }
    default java.lang.String getLocation() { return null; }
    default java.lang.String getModel() { return null; }
    default java.lang.String getNetworkType() { return null; }
    default java.lang.String getOaid() { return null; }
    default java.lang.String getOsVersion() { return null; }
    default java.lang.String getRomVersion() { return null; }
    default java.lang.String getScreenResolution() { return null; }
    default java.lang.String getSdkVersion() { return null; }
    default java.lang.String getSerialNumber() { return null; }
    default java.lang.String getTimeZone() { return null; }
    default java.lang.String getUserAgent() { return null; }
}
