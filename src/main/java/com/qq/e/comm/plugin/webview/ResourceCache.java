/*
 * Maps web resource URLs to local files and serves them as input streams, fetching missing files
 * on demand. resolve sorts a Uri against configuration lists that are read lazily: exact type
 * keys, host-and-path prefixes and skip keys. It then calls openStreamWithPolicy, which looks in
 * the cache directory for image sources and in the temp directory for all other sources, and
 * reports whether the file was found. On a miss it may call downloadAndOpen, which starts preload
 * (image loader into the cache) or download (download manager into the temp directory). That
 * method then blocks the calling thread for up to three seconds on a latch that the Callback
 * releases. Each configuration value is read once per singleton and kept in a volatile field.
 */
package com.qq.e.comm.plugin.webview;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.imageloader.ImageLoadCallback;
import com.qq.e.comm.plugin.imageloader.ImageLoader;
import com.qq.e.comm.plugin.imageloader.ImageResult;
import com.qq.e.comm.plugin.download.DownloadError;
import com.qq.e.comm.plugin.download.DownloadListener3;
import com.qq.e.comm.plugin.cache4.DownloadManager2;
import com.qq.e.comm.plugin.cache4.DownloadRequest;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportEvent;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.BitmapLoader;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 负责缓存外链 Url 到本地 File，处理缓存文件的预下载 {@link ResourceCache#preload(String, Callback)}，并将模块对缓存 url 的访问重定向 {@link ResourceCache#resolve(Uri)} 到本地的实现。
 */

public class ResourceCache {
    /**
     * Returned by getTag, so the anonymous listeners log under the same tag as the rest of the
     * class.
     */
    private static final String LOG_TAG = "l";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile ResourceCache instance;
    /**
     * Each of these fields stays null until its getter first reads the configuration. The getter
     * then fills it once while holding the lock on this instance, so later calls skip the lock.
     */
    private volatile Set<String> prefixes;
    private volatile Set<String> blockPrefixes;
    private volatile Set<String> exactUrls;
    private volatile Set<String> skipUrls;
    /**
     * These flags are boxed Booleans so that null can mean "not read yet", which is different from
     * false.
     */
    private volatile Boolean enabled;
    private volatile Boolean preloadEnabled;
    private volatile Boolean diskEnabled;
    private volatile Boolean networkEnabled;
    // fixme 注意路径
    private File cacheDir = ensureCacheDir();
    /**
     * Lookup and download directory for sources other than IMAGE; image sources use cacheDir
     * instead. Files in both directories are named by FileUtil.getHashedName of the URL.
     */
    private File tempDir = FileUtil.getPluginCacheRoot();


    /**
     * Private so that instances come only from getInstance.
     */
    private ResourceCache() {
    }

    /**
     * The first null test runs without a lock to keep the common path fast. The second test,
     * inside the lock, stops two threads that both saw null from each creating an instance.
     */
    public static ResourceCache getInstance() {
        if (ResourceCache.instance == null) {
            synchronized (ResourceCache.class) {
                if (ResourceCache.instance == null) {
                    ResourceCache.instance = new ResourceCache();
                }
            }
        }
        return ResourceCache.instance;
    }

    /**
     * Falls back to a default when the key is absent. An empty value gives an empty set, and then
     * matchesPrefix returns false for every Uri.
     */
    private Set<String> getPrefixes() {
        if (this.prefixes == null) {
            synchronized (this) {
                if (this.prefixes == null) {
                    final ConfigReader settings = ServiceLocator.getInstance().getSettings();
                    final String string = settings.getStringOrDefault(decrypt_string.decrypt(new int[]{60038, 241, 239, 235, 225, 243, 246}), decrypt_string.decrypt(new int[]{10084}));
                    if (TextUtils.isEmpty((CharSequence)string)) {
                        this.prefixes = new HashSet<String>();
                    }
                    else {
                        this.prefixes = new HashSet<String>(Arrays.asList(TextUtils.split(string, decrypt_string.decrypt(new int[] { 22081, 109 }))));
                    }
                }
            }
        }
        return this.prefixes;
    }

    /**
     * Unlike getPrefixes, this method does not check for an empty value; the string goes straight
     * to TextUtils.split.
     */
    private Set<String> getBlockPrefixes() {
        if (this.blockPrefixes == null) {
            synchronized (this) {
                if (this.blockPrefixes == null) {
                    final ConfigReader settings = ServiceLocator.getInstance().getSettings();
                    final String stringOrDefault = settings.getStringOrDefault(decrypt_string.decrypt(new int[]{57238, 225, 227, 230, 244, 250}), decrypt_string.decrypt(new int[]{8769, 48, 59, 50, 111, 38, 37, 53, 40, 44, 38,
                            111, 34, 46, 44, 110, 52, 47, 40, 46, 47, 110, 51, 36, 50, 110, 52, 47, 40, 46,
                            47, 30, 50, 40, 53, 36, 110, 49, 32, 38, 36, 110, 0, 15, 23, 40, 37, 36, 46, 4,
                            47, 37, 34, 32, 51, 37, 110}));
                    this.blockPrefixes = new HashSet<String>(Arrays.asList(TextUtils.split(stringOrDefault, decrypt_string.decrypt(new int[]{57710, 66}))));
                }
            }
        }
        return this.blockPrefixes;
    }

    /**
     * The flag is true only when the configured integer is exactly 1, so a missing key reads as 0
     * and counts as false. isNetworkEnabled, isPreloadEnabled and isEnabled follow the same rule.
     */
    private boolean isDiskEnabled() {
        if (this.diskEnabled == null) {
            synchronized (this) {
                if (this.diskEnabled == null) {
                    final ConfigReader settings = ServiceLocator.getInstance().getSettings();
                    final String string = decrypt_string.decrypt(new int[]{53510, 113, 99, 100, 89, 118, 116, 105, 126, 127, 89, 111,
                            107, 97, 89, 101, 103, 101, 110, 99});
                    boolean b;
                    if (settings.getInt(string, 0) == 1) {
                        b = true;
                    }
                    else {
                        b = false;
                    }
                    this.diskEnabled = b;
                }
            }
        }
        return this.diskEnabled;
    }

    /**
     * Allows on-demand fetching in openStreamWithPolicy for every source type, including images.
     */
    private boolean isNetworkEnabled() {
        if (this.networkEnabled == null) {
            synchronized (this) {
                if (this.networkEnabled == null) {
                    final ConfigReader settings = ServiceLocator.getInstance().getSettings();
                    final String string = decrypt_string.decrypt(new int[]{2460, 235, 249, 254, 195, 236, 238, 243, 228, 229, 195,
                            238, 249, 239, 195, 255, 253, 255, 244, 249});
                    boolean b;
                    if (settings.getInt(string, 0) == 1) {
                        b = true;
                    }
                    else {
                        b = false;
                    }
                    this.networkEnabled = b;
                }
            }
        }
        return this.networkEnabled;
    }

    /**
     * Only decides whether resolve reports an unmatched type key. It does not start any preload.
     */
    private boolean isPreloadEnabled() {
        if (this.preloadEnabled == null) {
            synchronized (this) {
                if (this.preloadEnabled == null) {
                    final ConfigReader settings = ServiceLocator.getInstance().getSettings();
                    final String string = decrypt_string.decrypt(new int[]{41944, 175, 189, 186, 135, 168, 170, 183, 160, 161, 135,
                            182, 183, 172, 135, 176, 177, 172, 135, 189, 174, 189, 182, 172});
                    boolean b;
                    if (settings.getInt(string, 0) == 1) {
                        b = true;
                    }
                    else {
                        b = false;
                    }
                    this.preloadEnabled = b;
                }
            }
        }
        return this.preloadEnabled;
    }

    public static String getTag() {
        return ResourceCache.LOG_TAG;
    }

    /**
     * Returns null when the Uri string is empty, or when the type key is non-empty but is in no
     * list. Otherwise it returns a pair whose stream may still be null, so callers must check
     * both. Exact keys and prefixes are tested before skip keys, so a Uri that matches both is
     * served as an image.
     */
    public Pair<FileInputStream, StringUtils.StreamSource> resolve(final Uri uri) {
        final String string = uri.toString();
        if (TextUtils.isEmpty((CharSequence) string)) {
            Logger2.logMessage(LOG_TAG, decrypt_string.decrypt(new int[]{37640, 125, 122, 100, 40, 53, 53, 40, 102, 125, 100, 100, 40, 103,
                    122, 40, 109, 101, 120, 124, 113}));
            return null;
        }
        // The type key drives both list lookups and the default stream source. For example, a key
        // found in exactUrls forces IMAGE even when getStreamSource would give another source.
        final String typeKey = StringUtils.getTypeKey(uri);
        StringUtils.StreamSource streamSource = StringUtils.getStreamSource(typeKey);
        FileInputStream stream;
        if (this.getExactUrls().contains(typeKey) || this.matchesPrefix(uri)) {
            final StringBuilder sb = new StringBuilder();
            final String logger3 = decrypt_string.decrypt(new int[]{14576, 128, 130, 159, 136, 137, 208, 153, 157, 145, 151,
                    149, 202, 208});
            Logger2.logMessage(LOG_TAG, sb.append(logger3).append(string).toString());
            // The assignment inside the argument also changes the source returned in the pair, so
            // the caller sees IMAGE as well.
            stream = this.openStream(string, streamSource = StringUtils.StreamSource.IMAGE);
        }
        else if (this.getSkipUrls().contains(typeKey)) {
            final String logger4 = decrypt_string.decrypt(new int[]{58110, 142, 140, 145, 134, 135, 222, 140, 155, 141, 145, 139,
                    140, 157, 155, 196, 222});
            Logger2.logMessage(LOG_TAG, logger4 + string);
            // Skip keys keep the source derived from the key, so a source other than IMAGE is
            // looked up in tempDir.
            stream = this.openStream(string, streamSource);
        }
        else if (!TextUtils.isEmpty((CharSequence)typeKey)) {
            final String logger5 = decrypt_string.decrypt(new int[]{64289, 81, 83, 78, 89, 88, 1, 71, 64, 72, 77, 27, 1});
            Logger2.logMessage(LOG_TAG, logger5 + string);
            // In this branch the Uri is never served locally. The preload flag only decides
            // whether the unmatched URL is reported.
            if (this.isPreloadEnabled()) {
                final ReportEvent reportEvent = new ReportEvent(1110105);
                reportEvent.setInfo(new ReportParams().put(decrypt_string.decrypt(new int[]{58538, 223, 216, 198}), (Object)string));
                EventReporter.report(reportEvent);
            }
            return null;
        }
        else {
            // This branch is reached only when the type key is empty and no prefix matched. The
            // lookup is treated as an image with download disabled, so only a file already in the
            // cache is served.
            stream = this.openWithLog(string);
        }
        return new Pair<FileInputStream, StringUtils.StreamSource>(stream, streamSource);
    }

    /**
     * Lookup that reads only the cache, used for Uris without a type key. It logs the outcome
     * together with the URL and then returns the stream or null.
     */
    private FileInputStream openWithLog(final String s) {
        final FileInputStream fileInputStream = this.openStreamWithPolicy(s, StringUtils.StreamSource.IMAGE, false);
        Object s2;
        if (fileInputStream != null) {
            s2 = decrypt_string.decrypt(new int[]{62643, 192, 198, 208, 208, 214, 192, 192});
        }
        else {
            s2 = decrypt_string.decrypt(new int[]{23278, 136, 143, 135, 130});
        }
        Logger2.logFormatted(LOG_TAG, decrypt_string.decrypt(new int[]{38665, 125, 123, 112, 78, 108, 125, 79, 96, 101, 108, 64, 103, 121,
                124, 125, 90, 125, 123, 108, 104, 100, 51, 41, 44, 122, 37, 41, 124, 123, 101, 41, 52, 41, 44, 122}), new Object[] { s2, s });
        return fileInputStream;
    }

    private FileInputStream openStream(final String s, final StringUtils.StreamSource streamSource) {
        return this.openStreamWithPolicy(s, streamSource, true);
    }

    /**
     * Checks for a local file first and only then tries an optional blocking fetch. IMAGE sources
     * look in cacheDir and every other source looks in tempDir.
     */
    private FileInputStream openStreamWithPolicy(final String s, final StringUtils.StreamSource streamSource, final boolean allowDownload) {
        File file;
        if (streamSource == StringUtils.StreamSource.IMAGE) {
            file = this.getCachedFile(s);
        }
        else {
            file = this.getExistingFile(s);
        }
        if (file != null) {
            // A hit is reported with the value 1 and a miss with -1, under an event id chosen by
            // source type.
            this.reportSource(streamSource, 1);
            try {
                final StringBuilder sb = new StringBuilder();
                final String s2 = decrypt_string.decrypt(new int[]{29153, 134, 132, 149, 193, 147, 132, 146, 145, 142, 143, 146,
                        132, 193, 135, 147, 142, 140, 193, 130, 128, 130, 137, 132, 219, 193});
                Logger2.logMessage(LOG_TAG, sb.append(s2).append(s).toString());
                // An AVIF file in the cache is not served. This path returns null and does not
                // fall back to a download.
                if (streamSource == StringUtils.StreamSource.IMAGE && BitmapLoader.isAvif(file)) {
                    return null;
                }
                // The stream is returned open, and closing it is up to the caller.
                return new FileInputStream(file);
            }
            catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }
        this.reportSource(streamSource, -1);
        // With allowDownload true, an image is downloaded when either the disk flag or the network
        // flag is on. Other sources are downloaded only when the network flag is on. openWithLog
        // passes false, so it never downloads.
        if (allowDownload && ((streamSource == StringUtils.StreamSource.IMAGE && this.isDiskEnabled()) || this.isNetworkEnabled())) {
            return this.downloadAndOpen(s, streamSource);
        }
        return null;
    }

    /**
     * Image lookups use one event id and all other sources use another. The value i carries 1 for
     * a hit or -1 for a miss.
     */
    private void reportSource(final StringUtils.StreamSource streamSource, final int i) {
        EventReporter.reportEvent((streamSource == StringUtils.StreamSource.IMAGE) ? 1110108 : 1110104, null, i, null);
    }

    /**
     * Loads the URL through the image loader and reports the outcome to the callback. An empty
     * URL, or a file that already exists in the cache, returns without calling the callback at
     * all.
     */
    public void preload(final String s, final Callback callback) {
        if (TextUtils.isEmpty((CharSequence)s)) {
            Logger2.logMessage(LOG_TAG, decrypt_string.decrypt(new int[]{6275, 231, 236, 244, 237, 239, 236, 226, 231, 202, 238, 226, 228,
                    230, 163, 246, 241, 239, 163, 234, 240, 163, 230, 238, 243, 247, 250, 163, 236, 241, 163, 237, 246,
                    239, 239}));
            return;
        }
        final String fileName = FileUtil.getHashedName(s);
        // Calls ensureCacheDir rather than reading the field, so the directory is recreated if it
        // was removed. Only existence is checked here; unlike findValidFile, a zero-length file
        // counts as present.
        if (new File(this.ensureCacheDir(), fileName).exists()) {
            Logger2.logMessage(LOG_TAG, s + decrypt_string.decrypt(new int[]{55228, 134, 156, 101445, 100648, 106808, 111163, 104778,
                    110736, 98444, 100942, 101604, 98452}));
        }
        else {
            // Start time is captured so that onSuccess can report the load duration in
            // milliseconds.
            final long startTime = System.currentTimeMillis();
            ImageLoader.getInstance().loadPreview(s, new ImageLoadCallback() {
                @Override
                public void onError(final String url, final int code, final Exception ex) {
                    ResourceCache.this.sendError(url, callback, ex, code);
                }

                @Override
                public void onSuccess(final String url, final ImageView view, final ImageResult result) {
                    // An unsuccessful result is still passed on to sendFileReport. That method
                    // checks whether the file exists to decide between onFileReady and onFailure.
                    if (!result.isSuccess()) {
                        EventReporter.reportEvent(9130005, null, 1);
                    }
                    final long currentTimeMillis = System.currentTimeMillis();
                    ResourceCache.this.sendFileReport(2060001, result.getFile(), currentTimeMillis - startTime, callback);
                }
            }, true);
        }
    }

    /**
     * Reports the URL and the exception message as parameters, with the code as the event value.
     * It then passes the same exception and code to the callback, if there is one.
     */
    private void sendError(final String s, final Callback callback, final Exception ex, final int i) {
        final ReportParams reportParams = new ReportParams();
        reportParams.put(decrypt_string.decrypt(new int[]{63266, 87, 80, 78}), (Object)s);
        final String message = ex.getMessage();
        reportParams.put(decrypt_string.decrypt(new int[]{13790, 179, 173, 185}), (Object)message);
        EventReporter.reportError(1110106, null, i, reportParams);
        if (callback != null) {
            callback.onFailure(ex, i);
        }
    }

    /**
     * The page type field carries the file size in KiB, shifted right by 10 bits; for example,
     * 5000 bytes >> 10 gives 4. A missing file gets -1 and the failure code 32768. The report is
     * sent after the callback in both cases.
     */
    private void sendFileReport(final int n, final File file, final long timestamp, final Callback callback) {
        final LoadReport loadReport = new LoadReport(n);
        loadReport.setTimestamp(timestamp);
        if (file.exists()) {
            loadReport.setPageType((int)(file.length() >> 10));
            if (callback != null) {
                callback.onFileReady(file);
            }
        }
        else {
            loadReport.setPageType(-1);
            if (callback != null) {
                callback.onFailure(new Exception(decrypt_string.decrypt(new int[]{28899, 71012, 81429, 81646, 76731, 75723})), 32768);
            }
        }
        EventReporter.report(loadReport);
    }

    /**
     * Gives a blocking interface over the asynchronous loaders: the calling thread waits up to
     * three seconds. Returns an open stream on success and null on timeout, failure, interruption
     * or a vanished file.
     */
    private FileInputStream downloadAndOpen(final String key, final StringUtils.StreamSource streamSource) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final FileInputStream fileInputStream = null;
        final FileHolder fileHolder = new FileHolder();
        // Both callback methods count down, so the waiting thread wakes on success and on failure.
        // The file is stored before countDown, and the latch makes it visible to the thread that
        // waits.
        final Callback callback = new Callback() {
            @Override
            public void onFileReady(final File file) {
                fileHolder.file = file;
                countDownLatch.countDown();
            }

            @Override
            public void onFailure(final Exception ex, final int n) {
                countDownLatch.countDown();
                Logger2.logMessage(getTag(), ex.getMessage());
            }
        };
        // n is the value sent with the timeout event: 1 for an image preload and 2 for any other
        // download.
        int n = 2;
        if (streamSource == StringUtils.StreamSource.IMAGE) {
            this.preload(key, callback);
            n = 1;
        }
        else {
            this.download(key, callback);
        }
        try {
            final long currentTimeMillis = System.currentTimeMillis();
            // The boolean result of await is ignored; a timeout shows up as fileHolder.file still
            // being null. A callback that fires after the timeout still fills the holder, but
            // nothing reads it then.
            countDownLatch.await(3L, TimeUnit.SECONDS);
            if (fileHolder.file != null) {
                final StringBuilder sb = new StringBuilder();
                final String logger2 = decrypt_string.decrypt(new int[]{10499, 103, 108, 116, 109, 111, 108, 98, 103, 35, 96, 108, 110,
                        115, 111, 102, 119, 102, 103, 47, 35, 119, 106, 110, 102, 35, 62, 35});
                Logger2.logMessage(LOG_TAG, sb.append(logger2).append(System.currentTimeMillis() - currentTimeMillis).toString());
                try {
                    return new FileInputStream(fileHolder.file);
                }
                catch (FileNotFoundException ex) {
                    // fileInputStream is always null, so a file that disappears between the
                    // callback and this open gives null.
                    return fileInputStream;
                }
            }
            Logger2.logError(LOG_TAG, decrypt_string.decrypt(new int[]{9237, 113, 122, 98, 123, 121, 122, 116, 113, 53, 65, 124,
                    120, 112, 122, 96, 97, 80, 109, 118, 112, 101, 97, 124, 122, 123, 57, 53, 96, 103, 121, 53, 40,
                    53}) + key);
            // Timeouts and reported failures both end here and share one event, told apart only by
            // n.
            EventReporter.reportEvent(1110107, null, n, null);
            return fileInputStream;
        }
        catch (InterruptedException ex2) {
            Logger2.logException(LOG_TAG, decrypt_string.decrypt(new int[]{3266, 166, 173, 181, 172, 174, 173, 163, 166, 226, 139, 172, 182, 167,
                    176, 176, 183, 178, 182, 167, 166, 135, 186, 161, 167, 178, 182, 171, 173, 172, 238, 226, 183, 176, 174,
                    226, 255, 226}) + key, ex2);
            return fileInputStream;
        }
    }

    /**
     * Image sources are looked up in the cache directory, which is the same place preload checks.
     */
    private File getCachedFile(final String s) {
        return this.findValidFile(s, this.cacheDir);
    }

    /**
     * Looks in tempDir, where download writes its files. An empty key returns null before any
     * hashing.
     */
    public File getExistingFile(final String s) {
        if (TextUtils.isEmpty((CharSequence)s)) {
            return null;
        }
        return this.findValidFile(s, this.tempDir);
    }

    /**
     * Returns the file with the hashed name only when it exists and holds at least one byte. An
     * existing empty file is deleted and treated as missing, so openStreamWithPolicy reports a
     * miss and may fetch the file again.
     */
    private File findValidFile(final String s, final File file) {
        final File file2 = new File(file, FileUtil.getHashedName(s));
        if (file2.exists()) {
            if (file2.length() > 0L) {
                return file2;
            }
            try {
                file2.delete();
            }
            catch (Exception e) {
                Logger2.logException(LOG_TAG, decrypt_string.decrypt(new int[]{42987, 140, 142, 159, 173, 130, 135, 142, 188, 130, 159, 131,
                        190, 153, 135, 203}), e);
            }
        }
        return null;
    }

    /**
     * Writes into tempDir under the hashed key, so a later getExistingFile(key) finds the file.
     * The download cannot be resumed and shows no notification. On success it calls sendFileReport
     * with the listener's timestamp, and on failure it calls sendError with the error's own code.
     */
    public void download(final String key, final Callback callback) {
        final DownloadRequest request = new DownloadRequest.DownloadRequestBuilder().setDirectory(this.tempDir).setFileName(FileUtil.getHashedName(key)).setResumable(false).setShowNotification(false).setUrl(key).build();
        DownloadManager2.getInstance().load(request, new DownloadListener3() {
            @Override
            public void onFailed(final DownloadError downloadError) {
                Logger2.logError(getTag(), decrypt_string.decrypt(new int[]{40590, 234, 225, 249, 224, 226, 225, 239, 234, 174, 232, 239,
                        231, 226, 162, 174, 251, 252, 226, 174, 179, 174}) + key + decrypt_string.decrypt(new int[]{28524, 76, 64, 9, 30, 30, 3, 30, 47, 3, 8, 9, 86}) + downloadError.getCode() + decrypt_string.decrypt(new int[]{52944, 252, 240, 181, 162, 162, 191, 162, 157, 163, 183, 234}) + downloadError.getErrorMessage());
                ResourceCache.this.sendError(key, callback, downloadError, downloadError.getCode());
            }

            @Override
            public void onCompleted(final File file, final long timestamp) {
                Logger2.logMessage(getTag(), decrypt_string.decrypt(new int[]{55319, 115, 120, 96, 121, 123, 120, 118, 115, 55, 100, 98, 116,
                        116, 114, 100, 100, 59, 55, 98, 101, 123, 42}) + key + decrypt_string.decrypt(new int[]{16300, 128, 140, 216, 197, 193, 201, 140, 145, 140}) + timestamp);
                ResourceCache.this.sendFileReport(2060003, file, timestamp, callback);
            }

            @Override
            public void onCanceled() {
                // A cancelled download sends no event report. Only the callback is told, with code
                // 64.
                if (callback != null) {
                    callback.onFailure(new Exception(decrypt_string.decrypt(new int[]{26456, 76115, 124965, 126963, 78990, 68304})), 64);
                }
            }
        });
    }

    /**
     * The flag is read once and is true only for the configured value 1.
     */
    public boolean isEnabled() {
        if (this.enabled == null) {
            synchronized (this) {
                if (this.enabled == null) {
                    final ConfigReader settings = ServiceLocator.getInstance().getSettings();
                    final String string = decrypt_string.decrypt(new int[]{6329, 206, 220, 219, 230, 201, 203, 214, 193, 192});
                    boolean b;
                    if (settings.getInt(string, 0) == 1) {
                        b = true;
                    }
                    else {
                        b = false;
                    }
                    this.enabled = b;
                }
            }
        }
        return this.enabled;
    }

    /**
     * Tests host followed by path, without scheme or query, against each prefix. For example, host
     * a.com and path /img/x.png give a.com/img/x.png, which matches the prefix a.com/img. The
     * order of the set does not matter, because any match returns true.
     */
    public boolean matchesBlockPrefix(final Uri uri) {
        final Set<String> blockPrefixes = this.getBlockPrefixes();
        if (blockPrefixes.size() <= 0) {
            return false;
        }
        final String s = uri.getHost() + uri.getPath();
        for (final String prefix : blockPrefixes) {
            if (s.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same host-plus-path test as matchesBlockPrefix, but to the allow list that
     * resolve uses to force IMAGE serving.
     */
    private boolean matchesPrefix(final Uri uri) {
        final Set<String> prefixes = this.getPrefixes();
        if (prefixes.size() <= 0) {
            return false;
        }
        final String s = uri.getHost() + uri.getPath();
        for (final String prefix : prefixes) {
            if (s.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * If the setting is missing or empty, a built-in default list is used. Entries are compared
     * with StringUtils.getTypeKey results in resolve, not with full URLs.
     */
    public Set<String> getExactUrls() {
        if (this.exactUrls == null) {
            synchronized (this) {
                if (this.exactUrls == null) {
                    final ConfigReader settings = ServiceLocator.getInstance().getSettings();
                    final String string = decrypt_string.decrypt(new int[]{40339, 228, 246, 241, 204, 227, 225, 252, 235, 234,
                            204, 250, 254, 244, 204, 224, 230, 245, 245, 250, 235});
                    String s;
                    if (TextUtils.isEmpty((CharSequence)(s = settings.getString(string)))) {
                        s = decrypt_string.decrypt(new int[]{34087, 77, 87, 64, 11, 77, 87, 66, 64, 11, 87, 73, 64});
                    }
                    this.exactUrls = new HashSet<String>(Arrays.asList(TextUtils.split(s, decrypt_string.decrypt(new int[]{65025, 45}))));
                }
            }
        }
        return this.exactUrls;
    }

    /**
     * Same loading rule as getExactUrls. In resolve, a key in this set keeps its own stream source
     * instead of being forced to IMAGE.
     */
    public Set<String> getSkipUrls() {
        if (this.skipUrls == null) {
            synchronized (this) {
                if (this.skipUrls == null) {
                    final ConfigReader settings = ServiceLocator.getInstance().getSettings();
                    final String string = decrypt_string.decrypt(new int[]{20397, 218, 200, 207, 242, 221, 223, 194, 213, 212,
                            242, 223, 200, 222, 242, 222, 216, 203, 203, 196, 213});
                    String s;
                    if (TextUtils.isEmpty((CharSequence)(s = settings.getString(string)))) {
                        s = decrypt_string.decrypt(new int[]{53079, 63, 35, 58, 59, 123, 61, 36, 123, 52, 36, 36});
                    }
                    this.skipUrls = new HashSet<String>(Arrays.asList(TextUtils.split(s, decrypt_string.decrypt(new int[]{53416, 132}))));
                }
            }
        }
        return this.skipUrls;
    }

    /**
     * Called from the cacheDir field initializer while the field is still null, so the first call
     * fills it from FileUtil.getCacheRootDir. Later calls, such as the one in preload, reuse the
     * field and recreate the directory if it is missing.
     */
    private File ensureCacheDir() {
        if (this.cacheDir == null) {
            this.cacheDir = FileUtil.getCacheRootDir();
        }
        if (!this.cacheDir.exists()) {
            this.cacheDir.mkdirs();
        }
        return this.cacheDir;
    }

    /**
     * Callback for async preload operations
     */
    public interface Callback {
        /**
         * Called from sendFileReport only when the file exists at that moment.
         */
        void onFileReady(File file);

        /**
         * Codes used in this class: 32768 when no file is present after loading, 64 when a
         * download is cancelled, and otherwise the code from the image loader or the download
         * error.
         */
        void onFailure(Exception e, int code);
    }

    /**
     * Mutable box that lets the anonymous Callback in downloadAndOpen hand the loaded file back to
     * the waiting thread. This is needed because captured locals must be effectively final.
     */
    public static final class FileHolder {
        /**
         * Null until onFileReady runs. It is written before the latch is released.
         */
        public File file;

        private FileHolder() {
        }
    }
}
