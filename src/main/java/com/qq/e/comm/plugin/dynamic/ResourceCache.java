/*
 * Keeps a JSON resource in a local cache file named after the last 32 characters of its url, and
 * hands the parsed object to the subclass through onJsonParsed. load uses the cached file when its
 * content hash matches that name and downloads it otherwise. A file whose content is empty or not
 * valid JSON is deleted. Cache reads and hash checks run on ThreadPools.EXECUTOR, so onJsonParsed
 * can be called on a pool thread or from the download callback rather than on the caller's thread.
 */
package com.qq.e.comm.plugin.dynamic;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.download.DownloadError;
import com.qq.e.comm.plugin.download.DownloadListener3;
import com.qq.e.comm.plugin.cache4.DownloadManager2;
import com.qq.e.comm.plugin.cache4.DownloadRequest;
import com.qq.e.comm.plugin.storage.ReportEvent;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.FileHashUtil;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.ThreadPools;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResourceCache {

    /**
     * When false, a cached file whose hash matches is checked but not parsed, so onJsonParsed
     * fires only for fresh downloads.
     */
    private final boolean reload;
    private final File cacheDir;
    private final String url;

    private File file;

    private String hash;

    public ResourceCache(File cacheDir, String url, boolean reload) {
        this.cacheDir = cacheDir;
        this.url = url;
        this.reload = reload;
    }

    public void load() {
        // URLs shorter than 40 characters are skipped entirely, leaving hash and file null.
        if (url == null || url.length() < 40) {
            return;
        }
        // The last 32 characters of the url are the content hash and serve as the cache file name.
        hash = url.substring(url.length() - 32);
        file = new File(cacheDir, hash);
        if (!file.exists()) {
            download();
        } else {
            ThreadPools.EXECUTOR.submit(new Runnable() {
                @Override
                public void run() {
                    File file = ResourceCache.this.file;
                    String content = FileUtil.readFileAsString(file);
                    String md5File = FileHashUtil.hashString(content);
                    // A mismatch means the file is stale or corrupt, so it is deleted before
                    // downloading again under the same name.
                    if (!hash.equals(md5File)) {
                        ResourceCache.this.file.delete();
                        download();
                        return;
                    }
                    if (!reload) {
                        return;
                    }
                    parseContent(file, content, true);
                }
            });
        }
    }

    public abstract void onJsonParsed(JSONObject json, boolean fromCache);

    private void download() {
        // Downloads into cacheDir under the hash name, so a later load finds it at the same path;
        // the download is not resumable, so a failed transfer restarts from scratch.
        DownloadRequest downloadRequest = new DownloadRequest.DownloadRequestBuilder()
                .setUrl(url).setDirectory(cacheDir)
                .setFileName(hash).setShowNotification(false)
                .setResumable(false)
                .build();
        DownloadManager2 downloadManager2 = DownloadManager2.getInstance();
        downloadManager2.load(downloadRequest, new DownloadListener3() {
            @Override
            public void onFailed(DownloadError downloadError) {
                ReportEvent reportEvent = new ReportEvent(1190007);
                reportEvent.setPageIndex(downloadError.getCode());
                ReportParams reportParams = new ReportParams();
                String str = downloadError.getMessage();
                String messageKey = decrypt_string.decrypt(new int[]{49229, 34, 57});
                String message = str;
                reportParams.put(messageKey, message);
                String requestUrl = url;
                reportParams.put(decrypt_string.decrypt(new int[]{3196, 14, 15}), requestUrl);
            }

            @Override
            public void onCompleted(File file, long l) {
                if (file == null) {
                    return;
                }
                // Downloaded content reaches the subclass with fromCache false; a null file from
                // the manager is ignored.
                parseContent(file, FileUtil.readFileAsString(file), false);
            }
        });
    }

    private void parseContent(File file2, String content, boolean fromCache) {
        // Deleting unusable content forces a fresh download on the next load instead of reusing a
        // bad file.
        if (TextUtils.isEmpty(content)) {
            file2.delete();
        } else {
            try {
                onJsonParsed(new JSONObject(content), fromCache);
            } catch (JSONException jsonException) {
                file2.delete();
            }
        }
    }

}
