/*
 * Preloads an ad template's material and reports whether that worked; InterstitialAdLoader uses
 * the result to decide whether to keep the ad. preloadTemplate reports a cache start, then picks a
 * strategy from the configured preload size. It either downloads the whole file into the disk
 * cache, preloads a fixed number of KB into a video cache, or skips preloading. It records a
 * download size and type on the template, and on failure reports the download message.
 */
package com.kwad.components.ad.interstitial.preload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.ad.interstitial.report.InterstitialCacheReporter;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.diskcache.helper.DiskCacheHelper;
import com.kwad.sdk.core.network.download.result.DownloadResult;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.PackageNameProbe;
import com.kwad.sdk.core.videocache.factory.VideoCacheFactory;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils2;

import java.io.File;

public final class TemplatePreloader {

    public static boolean preloadTemplate(@NonNull AdTemplate adTemplate) {
        String materialUrl = AdInfoUtils.getMaterialUrl(AdInfoHelper.getAdInfo(adTemplate));
        // No URL means an immediate failure report without a start report, and false is returned.
        if (TextUtils.isEmpty(materialUrl)) {
            InterstitialCacheReporter.getInstance().reportCacheFailed(adTemplate, decrypt_string.decrypt(new int[]{28212, 81, 89, 68, 64, 77, 20, 66, 93, 80, 81, 91, 97, 70, 88}));
            return false;
        }
        InterstitialCacheReporter.getInstance().reportCacheStart(adTemplate);
        int preloadSizeKb = ConfigManager.getPreloadSizeKb();
        // success starts true, so material that is already cached, and the zero-size case, return
        // true without downloading.
        boolean success = true;
        String decrypt = decrypt_string.decrypt(new int[]{9579});
        // negative: whole file into the disk cache; positive: that many KB into the video cache; zero: no preload
        if (preloadSizeKb < 0) {
            // If the file already exists, nothing is downloaded and success stays true. The size
            // is read from this File after any download; a null File records 0.
            File cachedFile = DiskCacheHelper.getInstance().getCacheFile(materialUrl);
            if (!FileUtils2.isFileExist(cachedFile)) {
                DownloadResult result = new DownloadResult();
                boolean downloaded = DiskCacheHelper.getInstance().download(materialUrl, result);
                decrypt = result.msg;
                success = downloaded;
            }
            adTemplate.setDownloadSize(cachedFile != null ? cachedFile.length() : 0L);
            adTemplate.setDownloadType(2);
        } else if (preloadSizeKb > 0) {
            DownloadResult result = new DownloadResult();
            // Video cache modes 1 and 2 pick different create arguments; any other mode uses the
            // default cache.
            PackageNameProbe cacheProbe = ConfigManager.getVideoCacheMode() == 1 ? VideoCacheFactory.create(ServiceProvider.getContext(), 1, 0) : ConfigManager.getVideoCacheMode() == 2 ? VideoCacheFactory.create(ServiceProvider.getContext(), 1, 1) : VideoCacheFactory.createDefault(ServiceProvider.getContext());
            if (!cacheProbe.isCached(materialUrl)) {
                // Only a prefix is fetched, for example 512 KB becomes 524288 bytes. Material that
                // is already cached keeps success true.
                success = cacheProbe.preload(materialUrl, preloadSizeKb * 1024, result, null);
            }
            decrypt = result.msg;
            // The recorded size is the requested prefix, computed as a long, not the number of
            // bytes actually fetched.
            adTemplate.setDownloadSize(preloadSizeKb * 1024L);
            adTemplate.setDownloadType(3);
        } else {
            // A size of zero means nothing is preloaded and the method returns true.
            adTemplate.setDownloadSize(0);
            adTemplate.setDownloadType(1);
        }
        // Failure is only possible after a download or preload call, so decrypt holds that call's
        // result message here.
        if (!success) {
            InterstitialCacheReporter.getInstance().reportCacheFailed(adTemplate, decrypt);
        }
        return success;
    }
}
