/*
 * Maps audio URLs to locally cached files and fetches missing ones through the shared download
 * manager. getCachedPath does the lookup, and download stores a file under a hashed name in
 * FileUtil's SDK subdirectory. download reports back through DownloadCallback, where onSuccess
 * carries the path found by a fresh lookup after completion.
 */
package com.qq.e.comm.plugin.media;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.download.DownloadError;
import com.qq.e.comm.plugin.download.DownloadListener3;
import com.qq.e.comm.plugin.cache4.DownloadManager2;
import com.qq.e.comm.plugin.cache4.DownloadRequest;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.File;

public class MediaCache {
    private static final String TAG = "a";

    public interface DownloadCallback {
        void onProgress(String key, int progress);

        void onSuccess(String path);
    }

    /**
     * Returns null when FileUtil has no file for the URL.
     */
    public static String getCachedPath(String url) {
        File file = FileUtil.getCachedFile(url);
        if (null == file) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * An empty URL is only logged and the callback is never called, so a waiting player receives
     * neither success nor progress.
     */
    public static void download(AdInfo3 item, final String src, final DownloadCallback callback) {
        if (TextUtils.isEmpty(src)) {
            Logger2.logWithoutThrowable(TAG,
                    decrypt_string.decrypt(new int[]{12805, 108022, 109204, 97294, 114040, 92980, 114464, 118025, 96,
                    104, 117, 113, 124, 37, 100, 112, 97, 108, 106, 37, 112, 119, 105}));
            return;
        }
        DownloadRequest downloadRequest = new DownloadRequest.DownloadRequestBuilder()
                //下载链接
                .setUrl(src)
                //文件名
                .setFileName(FileUtil.getHashedName(src))
                //下载保存目录
                .setDir(FileUtil.getSdkSubDir())
                .setForce(true)
                //下载 key
                .setKey(decrypt_string.decrypt(new int[]{22583, 118, 66, 83, 94, 88}))
                //上报信息
                .setReportInfo(ReportInfo.fromAd(item)).build();


        DownloadManager2.getInstance().load(downloadRequest, new DownloadListener3() {

            @Override
            public void onCompleted(File file, long fileSize) {
                Logger2.logMessage(TAG,
                        decrypt_string.decrypt(new int[]{24001, 174, 175, 130, 174, 172, 177, 173, 164, 181, 164, 165}));
                // The path comes from a fresh getCachedPath lookup rather than from the File
                // argument, so onSuccess receives whatever that lookup returns, including null if
                // it finds no file.
                callback.onSuccess(getCachedPath(src));

            }

            @Override
            public void onFailed(DownloadError error) {
                Logger2.logException(TAG,
                        decrypt_string.decrypt(new int[]{8002, 100529, 100307, 86345, 102463, 83571, 103015, 110, 98,
                        33, 45, 38, 39, 120, 98}) + error.getCode()
                        + decrypt_string.decrypt(new int[]{10580, 120, 116, 57, 39, 51, 110, 116})
                        + error.getErrorMessage(), error);
                // A failure is reported through onProgress with the error code in place of a
                // progress value, and onSuccess is not called.
                callback.onProgress(src, error.getCode());
            }
        });
    }
}
