// Stand-in for the GDT SDK's holder of its video cache download manager.
package com.qq.e.comm.plugin.download;

import android.util.Pair;

import com.qq.ads.comm.plugin.util.FileUtil;

import java.io.File;

public class GlobalHolder {

    /**
     * Answers from the plugin's cache download manager, which keeps the file and the content type
     * and length of each download under its url.
     */
    public static class DownloadManager2 {
        private static final DownloadManager2 INSTANCE = new DownloadManager2();

        public static DownloadManager2 getInstance() {
            return INSTANCE;
        }

        /**
         * The downloaded file, or where the url's file is kept in the cache folder.
         */
        public File getCacheFile(String url) {
            File file = com.qq.e.comm.plugin.cache4.DownloadManager2.getInstance().getFile(url);
            return file != null ? file : new File(FileUtil.getCacheRootDir(), FileUtil.getHashedName(url));
        }

        /**
         * The content type and length, or null while they are not known.
         */
        public Pair<String, Long> getCacheInfo(String url) {
            return com.qq.e.comm.plugin.cache4.DownloadManager2.getInstance().getInfo(url);
        }

        /**
         * True once the file holds the whole content.
         */
        public boolean isCached(String url) {
            Pair<String, Long> info = getCacheInfo(url);
            File file = getCacheFile(url);
            return info != null && info.second != null && file.exists() && file.length() == info.second;
        }
    }
}
