/*
 * Deletes download-related files once they outlive an hour limit read per download from
 * DownloadSettings. When that setting is zero or negative the limit falls back to 604800000 ms,
 * which is 7 days. cleanSuccessfulDownloads walks successful downloads filtered by a MIME type,
 * and cleanTempFiles walks unfinished downloads and also clears their stored download data.
 * cleanExternalCache removes the whole external cache directory tree through deleteRecursively. In
 * the first two paths every file is removed through overwriteAndDelete, which writes a short
 * payload over the content before deleting. No state is kept between calls.
 */
package com.ss.android.downloadlib.addownload.cleanup;

import android.content.Context;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 按配置的过期时间清理下载相关文件
 */
public class DownloadFileCleaner {
    /**
     * 删除超过配置时长（默认7天）的已完成下载文件
     */
    public static void cleanSuccessfulDownloads() {
        // The MIME type filter comes from decrypt_string at run time; a null or empty list ends
        // the method before any file is touched.
        List<DownloadInfo> _infos = Downloader.getInstance(DownloadConfigs.getContext()).getSuccessedDownloadInfosWithMimeType(decrypt_string.decrypt(new int[]{51558, 7, 22, 22, 10, 15, 5, 7, 18, 15, 9, 8, 73, 16, 8, 2, 72, 7, 8, 2, 20, 9, 15, 2, 72, 22, 7, 5, 13, 7, 1, 3, 75, 7, 20, 5, 14, 15, 16, 3}));
        if (_infos == null || _infos.isEmpty()) {
            return;
        }
        for (int i = 0; i < _infos.size(); i++) {
            DownloadInfo _downloadModel = _infos.get(i);
            if (_downloadModel == null) {
                continue;
            }
            //是否进行下载文件的删除
            String _downloadPath = _downloadModel.getSavePath() + File.separator + _downloadModel.getName();
            File _downloadedFile = new File(_downloadPath);

            // Entries whose final file is already gone are skipped, so a missing file never
            // reaches the age or package checks.
            if (!_downloadedFile.exists()) {
                continue;
            }

            // Age is measured from the file's last modification time, not from when the download
            // record finished.
            long _fileLiveTime = System.currentTimeMillis() - _downloadedFile.lastModified();//文件已存在时间
            int _fileHours = DownloadSettings.getSettings(_downloadModel.getId()).getIntOrDefault(decrypt_string.decrypt(new int[]{14999, 243, 248, 224, 249, 251, 248, 246, 243, 200, 244, 248, 250, 231, 251, 242, 227, 242, 200, 241, 254, 251, 242, 200, 242, 239, 231, 254, 229, 242, 200, 255, 248, 226, 229, 228}), 0);//动态的配置，单位小时
            // Example: a setting of 48 gives 48 * 3600000 = 172800000 ms (two days), while 0 gives
            // the 7-day default; the L suffix makes the product long, so large hour values cannot
            // overflow int.
            long _longestLiveTime = _fileHours <= 0 ? 604800000L : (_fileHours * 3600000L);
            boolean isExpired = _fileLiveTime >= _longestLiveTime;// 超过时间要删除
            // A file younger than the limit is still removed when PackageUtils2.isArchiveNotNewer
            // returns true for its path.
            if (isExpired || PackageUtils2.isArchiveNotNewer(DownloadConfigs.getContext(), _downloadPath)) {
                overwriteAndDelete(_downloadedFile);
            }
        }
    }

    /**
     * 删除超过配置时长（默认7天）的未完成临时文件，并清除其下载数据
     */
    public static void cleanTempFiles() {
        List<DownloadInfo> _unCompletedInfos = AppDownloadController.getInstance().getUnCompletedInfos(DownloadConfigs.getContext());
        if (_unCompletedInfos == null || _unCompletedInfos.size() <= 0) {
            return;
        }
        for (int i = 0; i < _unCompletedInfos.size(); i++) {
            DownloadInfo _downloadInfo = _unCompletedInfos.get(i);
            // The temp file is resolved from the temp directory and temp name, which are separate
            // from the final save path used above.
            File _tmpFile = new File(_downloadInfo.getTempPath(), _downloadInfo.getTempName());
            // lastModified returns 0 for a missing file, which would make it look very old; the
            // isFile and exists checks below keep such entries from being deleted or cleared.
            long _fileModifyTime = _tmpFile.lastModified();
            int _fileHours = DownloadSettings.getSettings(_downloadInfo.getId()).getIntOrDefault(decrypt_string.decrypt(new int[]{10382, 234, 225, 249, 224, 226, 225, 239, 234, 209, 232, 231, 226, 235, 209, 235, 246, 254, 231, 252, 235, 209, 230, 225, 251, 252, 253}), 0);//动态的配置，单位小时
            long _longestLiveTime = _fileHours <= 0 ? 604800000L : (_fileHours * 3600000L);
            if (_tmpFile.isFile() && _tmpFile.exists() && (System.currentTimeMillis() - _fileModifyTime) >= _longestLiveTime) {
                overwriteAndDelete(_tmpFile);
                // Download data is cleared only after its temp file was deleted, so a record whose
                // temp file is absent or still young keeps its data.
                Downloader.getInstance(DownloadConfigs.getContext()).clearDownloadData(_downloadInfo.getId());
            }
        }
    }

    /**
     * 删除外部缓存目录下的所有内容
     */
    public static void cleanExternalCache(Context context) {
        if (context == null) {
            return;
        }
        File _cacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available, and then
        // nothing is done.
        if (_cacheDir == null) {
            return;
        }
        try {
            // The cache directory itself is removed as well, because deleteRecursively deletes the
            // root after its children.
            deleteRecursively(_cacheDir.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 先覆盖文件内容，再删除
     */
    public static void overwriteAndDelete(File file) {
        FileOutputStream _outStream = null;
        try {
            try {
                // Opening a FileOutputStream truncates the file, so afterwards it holds only the
                // payload's bytes in the default charset.
                _outStream = new FileOutputStream(file);
                _outStream.write(decrypt_string.decrypt(new int[]{22335, 14}).getBytes());
            } finally {
                if (_outStream != null) {
                    _outStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The boolean result of delete is ignored, so a failed deletion goes unreported.
        file.delete();
    }

    /**
     * Depth-first removal: files are deleted directly, each subdirectory is recursed into, and the
     * directory itself is deleted last, because File.delete fails on a non-empty directory.
     */
    private static void deleteRecursively(String rootPath) {
        File _rootFile = new File(rootPath);
        if (!_rootFile.exists()) {
            return;
        }
        if (_rootFile.isFile()) {
            _rootFile.delete();
            return;
        }
        // list returns null when the path cannot be listed, for example on an I/O error, and the
        // method then stops without deleting the root.
        String[] childList = _rootFile.list();
        if (childList == null) {
            return;
        }
        for (String s : childList) {
            if (s == null) {
                continue;
            }
            String _childPath;
            // This check keeps a path that already ends in a separator from getting a doubled one.
            if (rootPath.endsWith(File.separator)) {
                _childPath = rootPath + s;
            } else {
                _childPath = rootPath + File.separator + s;
            }
            File _childFile = new File(_childPath);
            if (_childFile.isFile()) {
                _childFile.delete();
            }
            if (_childFile.isDirectory()) {
                deleteRecursively(_childPath);
            }
        }
        // If any child could not be deleted, this delete fails too, and that failure is not
        // reported.
        _rootFile.delete();
    }
}
