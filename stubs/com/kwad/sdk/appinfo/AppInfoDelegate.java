// Stand-in for the Kuaishou ad SDK class AppInfoDelegate (members from its callers).
package com.kwad.sdk.appinfo;

public class AppInfoDelegate {
    public AppInfoDelegate() {
    }
    public java.lang.String getAppId() { return null; }
    public java.lang.String getBrand() { return null; }
    public java.lang.String getCountryCode() { return null; }
    public java.lang.String getDeviceId() { return null; }
    public java.lang.String getIccId() { return null; }
    public java.lang.String getImsi() { return null; }
    public java.lang.String getIp() { return null; }
    public java.lang.String getLanguage() { return null; }
    public java.lang.String getLocation() { return null; }
    public java.lang.String getModel() { return null; }
    public java.lang.String getNetworkType() { return null; }
    public java.lang.String getOaid() { return null; }
    public java.lang.String getOsVersion() { return null; }
    public java.lang.String getRomVersion() { return null; }
    public java.lang.String getScreenResolution() { return null; }
    public java.lang.String getSdkVersion() { return null; }
    public java.lang.String getSerialNumber() { return null; }
    public java.lang.String getTimeZone() { return null; }
    public java.lang.String getUserAgent() { return null; }
}
