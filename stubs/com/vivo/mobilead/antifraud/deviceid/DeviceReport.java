// Stand-in for the vivo anti-fraud module's device report (the stored ids it carries).
package com.vivo.mobilead.antifraud.deviceid;

public class DeviceReport {
    private String keyedValue;
    private String dataFileValue;
    private String securePrefsValue;
    private String listFileValue;
    private String packageNameValue;
    private String externalFileValue;
    private String firstAvailableValue;

    public void setKeyedValue(String keyedValue) {
        this.keyedValue = keyedValue;
    }

    public void setDataFileValue(String dataFileValue) {
        this.dataFileValue = dataFileValue;
    }

    public void setSecurePrefsValue(String securePrefsValue) {
        this.securePrefsValue = securePrefsValue;
    }

    public void setListFileValue(String listFileValue) {
        this.listFileValue = listFileValue;
    }

    public void setPackageNameValue(String packageNameValue) {
        this.packageNameValue = packageNameValue;
    }

    public void setExternalFileValue(String externalFileValue) {
        this.externalFileValue = externalFileValue;
    }

    public void setFirstAvailableValue(String firstAvailableValue) {
        this.firstAvailableValue = firstAvailableValue;
    }

    public String getFirstAvailableValue() {
        return firstAvailableValue;
    }
}
