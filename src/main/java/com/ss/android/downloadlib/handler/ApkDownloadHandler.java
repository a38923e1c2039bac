/*
 * Runs as a completion step for downloads whose settings and MIME type pass
 * JsonMerger.isApkTypeEnabled. needHandle decides whether the step applies. handle then derives a
 * sibling file name with buildTargetFile. It passes the package name, the original path, the
 * derived file and the matching ad model's extra JSON to the ApkFileHandler configured in
 * DownloadConfigs, and finally rewrites the DownloadInfo to describe the derived file.
 */
package com.ss.android.downloadlib.handler;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.download.api.config.ApkFileHandler;
import com.ss.android.download.api.util.JsonMerger;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;

public class ApkDownloadHandler implements DownloadCompleteHandler {

    @Override
    public boolean needHandle(DownloadInfo downloadInfo) {
        // A null info is never handled; otherwise the per-download settings and the info's MIME
        // type decide.
        if (downloadInfo != null) {
            return JsonMerger.isApkTypeEnabled(DownloadSettings.getSettings(downloadInfo.getId()), downloadInfo.getMimeType());
        }
        return false;
    }

    @Override
    public void handle(DownloadInfo downloadInfo) throws BaseException {
        // Without a configured ApkFileHandler the whole step is skipped and the DownloadInfo is
        // left unchanged.
        ApkFileHandler downloadConfig = DownloadConfigs.getApkFileHandler();
        if (downloadInfo != null && downloadConfig != null) {
            String packageName = downloadInfo.getPackageName();
            String downloadPath = downloadInfo.getTargetFilePath();
            File downloadFile = buildTargetFile(packageName, downloadPath);
            // The ad model is looked up from the info. When none matches, the handler receives
            // null instead of the result of PackageUtils2.copyJson on the model's extra JSON.
            AdDownloadInfo downloadModel = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
            downloadConfig.handleApkFile(packageName, downloadPath, downloadFile,
                    downloadModel != null ? PackageUtils2.copyJson(downloadModel.getExtraJson()) : null);
            // After the handler runs, the info is updated in place: its MIME type becomes a
            // constant decoded at runtime, its name becomes the derived file's name, and its
            // stored MD5 is set to null.
            downloadInfo.setMimeType(decrypt_string.decrypt(new int[]{34581, 116, 101, 101, 121, 124, 118, 116, 97, 124, 122, 123, 58, 99, 123, 113, 59, 116, 123, 113, 103, 122, 124, 113, 59, 101, 116, 118, 126, 116, 114, 112, 56, 116, 103, 118, 125, 124, 99, 112}));
            downloadInfo.setName(downloadFile.getName());
            downloadInfo.setMd5(null);
        }
    }

    // keeps the base name, or falls back to the package name when there is no extension
    private File buildTargetFile(String packageName, String downloadPath) {
        // Example: path /d/game.tmp gives the base name game, which then gets the decoded suffix.
        // Both /d/README (no dot) and /d/.hidden (dot at index 0) use the package name instead.
        File downloadFile = new File(downloadPath);
        String name = downloadFile.getName();
        int index = name.lastIndexOf('.');
        if (index > 0) {
            name = name.substring(0, index);
        } else {
            name = packageName;
        }
        name += decrypt_string.decrypt(new int[]{21878, 88, 23, 6, 29});
        // The derived file stays in the same parent directory as the original path.
        return new File(downloadFile.getParent(), name);
    }
}
