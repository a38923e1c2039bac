// Stand-in for the GDT image load helper used by the dynamic template's image widget.
package com.qq.ads.comm.plugin.util;

import android.widget.ImageView;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.apkmanager.util.ApkUtils;

public class ImageLoadUtil {

    /** The ad's app counts as downloaded when its download task has an APK file on disk. */
    public static boolean isAppDownloaded(AdInfo3 ad) {
        ApkDownloadTask task = ApkManager.getInstance().getTaskByPackage(ad.getPackageName());
        return task != null && ApkUtils.apkFileExists(task);
    }

    /** Applies the scale type given by its index; an index out of range keeps the view's own. */
    public static void loadImageByType(ImageView view, int scaleType, boolean forceReload, boolean appDownloaded) {
        ImageView.ScaleType[] types = ImageView.ScaleType.values();
        if (view != null && scaleType >= 0 && scaleType < types.length) {
            view.setScaleType(types[scaleType]);
        }
    }
}
