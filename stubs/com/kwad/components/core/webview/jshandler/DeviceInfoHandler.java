// Stand-in for the Kuaishou ad SDK class DeviceInfoHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class DeviceInfoHandler {
    public DeviceInfoHandler() {
    }
    public static class DeviceAppInfo {
        public java.lang.String appId;
        public java.lang.String appName;
        public java.lang.String appVersion;
        public int batteryLevel;
        public int cpuCount;
        public java.lang.String deviceBrand;
        public java.lang.String deviceId;
        public java.lang.String ipAddress;
        public java.lang.String language;
        public java.lang.String manufacturer;
        public java.lang.String model;
        public int networkType;
        public java.lang.String oaid;
        public int osType;
        public java.lang.String osVersion;
        public int ramSize;
        public int romSize;
        public int screenHeight;
        public int screenWidth;
        public int statusBarHeight;
        public java.lang.String timezone;
        public DeviceAppInfo() {
        }
    }
}
