// Stand-in for the Pangle downloader's ModelBundle.
package com.ss.android.downloadlib.addownload.manage;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;

public class ModelBundle {
    public Object model;

    public Object id;

    public Object controller;

    public Object eventConfig;

    public boolean isValid() {
        return false;
    }

    public ModelBundle(long p0, DownloadModel p1, DownloadEventConfig p2, DownloadController p3) {
    }

    public ModelBundle() {
    }

    public Object adId;

    public boolean isInvalid() {
        return false;
    }

    public Object getStatus() {
        return null;
    }

    public Object getErrorCode() {
        return null;
    }

    public Object getPackageName() {
        return null;
    }

    public AdDownloadInfo adInfo;

    public Object getDownloadStatus() {
        return null;
    }

    public long downloadId;

    public Object getAdId() {
        return null;
    }

    public Object getLogExtra() {
        return null;
    }

    public Object getModelId() {
        return null;
    }

    public Object getModel() {
        return null;
    }
}
