// Stand-in for the Kuaishou ad SDK class JsAppInfoHandler (members from its callers).
package com.kwad.sdk.core.webview.handler;

public class JsAppInfoHandler {
    public JsAppInfoHandler() {
    }
    public static class AppInfoParams {
        public java.lang.String androidId;
        public java.lang.String appId;
        public java.lang.String appKey;
        public java.lang.String appName;
        public java.lang.String appPackage;
        public java.lang.String appVersion;
        public int appVersionCode;
        public int batteryLevel;
        public java.lang.String brand;
        public java.lang.String bssid;
        public java.lang.String carrier;
        public java.lang.String country;
        public int cpuCount;
        public java.lang.String deviceId;
        public java.lang.String imei;
        public boolean isRooted;
        public java.lang.String language;
        public java.lang.String locale;
        public java.lang.String manufacturer;
        public java.lang.String model;
        public int networkType;
        public java.lang.String oaid;
        public int orientation;
        public java.lang.String osVersion;
        public java.lang.String romVersion;
        public int screenHeight;
        public int screenWidth;
        public java.lang.String sdkVersion;
        public java.lang.String ssid;
        public int storageSize;
        public int totalMemory;
        public java.lang.String userAgent;
        public AppInfoParams() {
        }
    }
}
