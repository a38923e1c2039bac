/*
 * Fetches the image and the video of one splash ad side by side and reports a single success or
 * failure through a SplashLoadState. bind sets the ad, report holder and listener; startLoad then
 * moves resultState from null to false, sets pendingCount to 2 and starts loadImage and
 * downloadVideo. Both paths, and every download callback except onStart, end in onResourceReady.
 * That method records the file or path, counts down the pending slots and flips resultState to
 * true at most once. reset clears the listener, which makes isIdle true so later callbacks are
 * dropped; getVideoPath can start a retry download when a cached video was handed out early.
 */
package com.qq.e.comm.plugin.splash;

import android.text.TextUtils;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdItem;
import com.qq.e.comm.plugin.cache2.AdCacheManager;
import com.qq.e.comm.plugin.download.DownloadError;
import com.qq.e.comm.plugin.download.DownloadListener;
import com.qq.e.comm.plugin.filedownload.manager.DownloadRequest;
import com.qq.e.comm.plugin.filedownload.manager.GlobalHolder;
import com.qq.e.comm.plugin.imageloader.ImageLoadCallback;
import com.qq.e.comm.plugin.imageloader.ImageLoader;
import com.qq.e.comm.plugin.imageloader.ImageResult;
import com.qq.e.comm.plugin.splash.load.SplashCallbackListener;
import com.qq.e.comm.plugin.splash.load.SplashLoadState;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.FileHashUtil;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.e.comm.plugin.util.media.AdCheckUtil;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class SplashResourceLoader {

    /**
     * null before startLoad, false while loading, true once success or failure has been reported;
     * compareAndSet on it keeps each load to one report.
     */
    private final AtomicReference<Boolean> resultState = new AtomicReference<Boolean>(null);
    /**
     * Resource slots still outstanding: 2 at start, one for the image and one for the video.
     */
    private final AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * When true, downloadVideo skips the early cached-path return and the range download.
     */
    private final boolean preload;
    private final SplashLoadState loadState = new SplashLoadState();

    private SplashAd splashHolder;
    private AdItem adData;
    /**
     * Set when a cached video path was handed out early or a range download was queued;
     * getVideoPath clears it and starts a retry download.
     */
    private boolean pendingDownload;
    /**
     * volatile so that values written in loader and download callbacks are visible to readers on
     * other threads.
     */
    private volatile File imageFile;
    private volatile String videoPath;

    public SplashResourceLoader(final boolean preload) {
        this.preload = preload;
    }

    /**
     * Resolves the image slot. A null ad or an empty URL releases the slot empty, and a file
     * already in the image cache directory is used directly. Otherwise ImageLoader fetches the
     * image under a key built from a prefix and the trace id.
     */
    private void loadImage(final AdItem data) {
        if (data == null) {
            onResourceReady((File) null, (String) null);
            return;
        }
        final String imgUrl = data.getImageUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            onResourceReady(null, null);
            return;
        }

        final File cached = new File(FileUtil.getImageCacheDir(), FileUtil.getImageFileName(imgUrl));
        if (cached.exists()) {
            onResourceReady(cached, null);
            return;
        }

        ImageLoader.getInstance().loadCachedWithKey(imgUrl, new ImageLoadCallback() {
            @Override
            public void onError(final String url, final int code, final Exception error) {
                onResourceReady(null, null);
            }

            @Override
            public void onSuccess(final String url, final ImageView target, final ImageResult result) {
                File file = result.getFile();
                if (file != null && file.exists()) {
                    onResourceReady(file, null);
                } else {
                    onResourceReady(null, null);
                }

                // Only a result not served from cache is reported; splashHolder must have been set
                // by bind.
                if (!result.isFromCache()) {
                    EventReporter.report(9130005, splashHolder.getReportInfo(), 3);
                }
            }
        }, AdCheckUtil.getKeyPrefix(decrypt_string.decrypt(new int[]{51917, 187, 174, 191, 164})) + data.getTraceId());
    }

    /**
     * Resolves the video slot in order: a valid cached file is used at once; otherwise the video
     * may be skipped when an image is already present and the ad allows it; otherwise a download
     * is queued. retry is true only when called from getVideoPath.
     */
    private void downloadVideo(final AdItem data, boolean retry) {
        if (data == null) {
            onResourceReady(null, null);
            return;
        }

        final String videoUrl = data.getVideoUrl();
        if (TextUtils.isEmpty(videoUrl)) {
            onResourceReady(null, null);
            return;
        }

        final String fileName = FileUtil.getVideoFileName(videoUrl);
        final File cached = FileUtil.getVideoFile(videoUrl);

        if (checkFileValid(cached, data)) {
            onResourceReady(null, cached.getAbsolutePath());
            return;
        }

        // An image is already available, so the video may be skipped
        if (imageFile != null && data.allowsImageFallback() && AdCheckUtil.canSkipVideo(data)) {
            onResourceReady(null, null);
            SplashTrackerUtil.reportVideoSkipped(splashHolder.getReportInfo());
            return;
        }

        // A non-empty cachedPath turns off full download and lets the listener hand this path out
        // before the download ends.
        final String cachedPath = AdCacheManager.getInstance().getCachedPath(videoUrl);
        final boolean hasCached = !TextUtils.isEmpty(cachedPath);

        DownloadRequest.Builder builder = new DownloadRequest.Builder()
                .url(videoUrl)
                .saveDir(FileUtil.getVideoCacheDir())
                .fileName(fileName)
                .fullDownload(!hasCached)
                .reportInfo(ReportInfo.fromAd(data))
                .statKey(AdCheckUtil.buildKey(AdCheckUtil.getKeyPrefix(decrypt_string.decrypt(new int[]{10022, 80, 69, 84, 86})), data.getTraceId()));

        // On a first, non-preload load with a cache hit, the preload ratio decides. If the cache
        // suffices, the cached path is returned now and a new download waits for getVideoPath. If
        // a range is needed, only that byte range is requested.
        if (hasCached && !preload && !retry && AdCheckUtil.supportsPartialPlay(data)) {
            double h = data.getVideoPreloadRatio();
            if (AdCheckUtil.isCacheSufficient(h)) {
                pendingDownload = true;
                onResourceReady(null, cachedPath);
                EventReporter.report(1400011, splashHolder.getReportInfo(), 0);
                return;
            }
            if (AdCheckUtil.needsRangeDownload(h)) {
                pendingDownload = true;
                builder.range(AdCheckUtil.getRange(h, data.getVideoFileSize()));
            }
        }

        final boolean finalHasCached = hasCached;

        DownloadListener listener = new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(final long total, final long current, final int percent) {
                // Progress and connect events re-offer the cached path; only the first of them
                // fills the video slot and decrements the count.
                if (finalHasCached) {
                    onResourceReady(null, cachedPath);
                }
            }

            @Override
            public void onConnected(final long videoFileLength, final boolean success) {
                if (finalHasCached) {
                    onResourceReady(null, cachedPath);
                }
            }

            @Override
            public void onFailed(DownloadError error) {
                pendingDownload = false;
                onResourceReady(null, null);
            }

            @Override
            public void onCompleted(final File cached, final long videoFileLength) {
                pendingDownload = false;
                // An invalid completed file releases the video slot with no resource.
                if (checkFileValid(cached, data)) {
                    onResourceReady(null, cached.getAbsolutePath());
                } else {
                    onResourceReady(null, null);
                }
            }

            @Override
            public void onCancel(final boolean canceled) {
                // A cancel that reports true while a cached copy exists keeps the cached path and
                // marks a retry; any other cancel releases the slot empty.
                if (canceled && finalHasCached) {
                    pendingDownload = true;
                    onResourceReady(null, cachedPath);
                    return;
                }
                pendingDownload = false;
                onResourceReady(null, null);
            }

            @Override
            public void onStop() {
                pendingDownload = false;
                onResourceReady(null, null);
            }
        };

        GlobalHolder.getInstance().enqueue(builder.build(), listener);
    }

    /**
     * Takes an image file, a video path, or neither; neither means one slot ended empty. A file or
     * path decrements pendingCount only the first time its slot is filled, so repeated paths from
     * progress events are not counted twice. All calls are ignored once reset has cleared the
     * listener.
     */
    private void onResourceReady(File cached, String echoPath) {
        if (isIdle()) {
            return;
        }

        if (cached != null) {
            if (imageFile == null) {
                pendingCount.decrementAndGet();
            }
            imageFile = cached;
        } else if (echoPath != null) {
            if (videoPath == null) {
                pendingCount.decrementAndGet();
            }
            videoPath = echoPath;
        } else {
            pendingCount.decrementAndGet();
        }

        // Ready once a video path is known, or the image is there and nothing else is pending
        final boolean hasResources = videoPath != null || (imageFile != null && pendingCount.get() == 0);
        if (!hasResources) {
            // Failure is reported once nothing usable is left and no slot is pending, with code
            // 5002 for a video ad and 5008 otherwise. If the image fails (2→1) and then the video
            // fails (1→0), the result is failure; if the image succeeds (2→1) and the video fails
            // (1→0), the result is success on the image alone.
            if (pendingCount.get() == 0 && resultState.compareAndSet(false, true)) {
                int code = adData.isVideo() ? 5002 : 5008;
                DownloadError error = new DownloadError(code, decrypt_string.decrypt(new int[]{16532}));
                loadState.notifyFailure(error);
            }
            return;
        }

        if (resultState.compareAndSet(false, true)) {
            loadState.notifySuccess();
        }
    }

    /**
     * A file is valid when it exists. For a preloaded ad that needs a hash check, with a non-empty
     * expected hash and isCacheFirst on, its hash must also match.
     */
    private boolean checkFileValid(File file, AdItem data) {
        if (data == null || file == null || !file.exists()) {
            return false;
        }
        if (data.isPreloaded() && data.needsHashCheck() && !TextUtils.isEmpty(data.getVideoHash()) && SplashConfig.isCacheFirst()) {
            return data.getVideoHash().equals(FileHashUtil.hashFile(file));
        }
        return true;
    }

    /**
     * Clearing the callback makes isIdle true, so loader and download callbacks still in flight
     * become no-ops; bind must be called again before startLoad will run.
     */
    public void reset() {
        resultState.set(null);
        videoPath = null;
        imageFile = null;
        loadState.callback = null;
        pendingCount.set(0);
    }

    /**
     * Sets the ad, holder and listener and returns the state to not started; files from an earlier
     * load are cleared only by reset.
     */
    public void bind(final SplashAd holder, final SplashCallbackListener listener) {
        splashHolder = holder;
        adData = holder.getAd();
        loadState.callback = listener;
        resultState.set(null);
        pendingCount.set(0);
    }

    /**
     * Runs only when bound and not yet started; the two compareAndSets make repeat calls no-ops
     * until bind or reset. The image is requested first, so downloadVideo can already see an image
     * that was found in the cache synchronously.
     */
    public void startLoad() {
        if (isIdle()) {
            return;
        }
        if (resultState.compareAndSet(null, false) && pendingCount.compareAndSet(0, 1 + 1)) {
            loadImage(adData);
            downloadVideo(adData, false);
        }
    }

    public File getImageFile() {
        return imageFile;
    }

    public AdItem getAdData() {
        return adData;
    }

    /**
     * Beyond returning the path, a set pending flag starts one download with retry true, which
     * skips the early cached path. The returned path is the current one, not the retry's result.
     */
    public String getVideoPath() {
        if (pendingDownload) {
            pendingDownload = false;
            downloadVideo(adData, true);
        }
        return videoPath;
    }

    public boolean isIdle() {
        return loadState.callback == null;
    }
}
