// Stand-in for the Pangle downloader's DownloadConfig.
package com.ss.android.download.api.config;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.EventModel;

public class DownloadConfig {
    public void showToast(int type, Context context, DownloadModel model, String message, Drawable icon, int duration) {
    }

    public void onEnabledModel(EventModel model) {
    }

    public void onDisabledModel(EventModel model) {
    }
}
