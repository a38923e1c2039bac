// Stand-in for the vivo SDK plugin's update check result.
package com.vivo.sdkplugin.update;

import com.vivo.unionsdk.media.DataResult;

public class UpdateInfo extends DataResult {
    private String version;
    private String description;
    private int force;
    private String downloadUrl;
    private String md5;
    private int size;
    private int status;
    private int delayMinutes;
    private int intervalMinutes = 60;

    public String getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = String.valueOf(version);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDelayMinutes() {
        return delayMinutes;
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }
}
