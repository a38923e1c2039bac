/*
 * Starts a video preload through TTVideoEngine for one VideoAdInfo. It works out how many bytes to
 * fetch, checks the engine's cache to record whether that amount is already stored, builds a
 * PreloaderURLItem with a listener, counts the task and queues the item. The listener maps
 * callback keys 2, 3 and 5 to the caller's onFinish, onRetry and onError and bumps a matching
 * static counter. The counters are static and shared by every instance. The shared lock guards the
 * taskCount increment in preload and the listener's updates, and logs read the counters for a
 * running tally.
 */
package com.bytedance.sdk.component.video.preload;

import android.content.Context;

import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener;
import com.bykv.vk.component.ttvideo.PreLoaderItemCallBackInfo;
import com.bykv.vk.component.ttvideo.PreloaderURLItem;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.util.Logger2;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.preload.VideoPreloader;
import com.common.decrypt_string;

public class PreloadTask implements VideoPreloader {

    //预加载任务数量
    public static volatile int taskCount = 0;
    //回调 key 为 2 的数量
    public static volatile int finishCount = 0;
    //回调 key 为 3 的数量
    public static volatile int retryCount = 0;
    //回调 key 为 5 的数量
    public static volatile int errorCount = 0;

    /**
     * One monitor for all instances; getLock hands it to the anonymous listener so its updates and
     * the taskCount increment below synchronize on the same object.
     */
    private static Object lock = new Object();

    public static Object getLock() {
        return lock;
    }

    @Override
    public void preload(Context context, VideoAdInfo videoAdInfo, VideoPreloader.PreloadCallback callBackinfo) {
        // Starts from the source size; isSourceEnabled replaces it with Integer.MAX_VALUE, which
        // the comment further down calls the 2G whole-file value.
        long settingFileSize = videoAdInfo.getSourceSize();
        if (videoAdInfo.isSourceEnabled()) {
            settingFileSize = Integer.MAX_VALUE;
        }
        int optionalInt = videoAdInfo.getOptionalInt();
        // A positive optionalInt overrides both earlier choices, unless it reaches
        // getSourceTimestamp, which restores MAX_VALUE: optionalInt 500000 with a timestamp of
        // 300000 gives MAX_VALUE, and with 800000 it gives 500000.
        if (optionalInt > 0) {
            settingFileSize = optionalInt;
            if (settingFileSize >= videoAdInfo.getSourceTimestamp()) {
                settingFileSize = Integer.MAX_VALUE;
            }
        }
        //在加载前检测缓存是否已经加载完成
        DataLoaderHelper.DataLoaderCacheInfo dataLoaderCacheInfo
                = TTVideoEngine.getCacheInfoByFilePath(videoAdInfo.getSourceUrl(), videoAdInfo.getKey());
        Logger2.verbose(decrypt_string.decrypt(
                new int[]{1313, 117, 117, 119, 72, 69, 68, 78, 113, 83, 68, 77, 78, 64, 69, 104, 76, 81}),
                decrypt_string.decrypt(new int[]{
                        42891, 223, 223, 198, 238, 239, 226, 234, 219,
                        231, 234, 242, 238, 249, 171, 238, 243, 238,
                        232, 221, 226, 239, 238, 228, 219, 249, 238,
                        231, 228, 234, 239, 177, 171, 248, 228, 254,
                        249, 232, 238, 223, 242, 251, 238, 171, 182, 171
                }), 0
                , decrypt_string.decrypt(new int[]{3735, 183, 231, 229, 242, 251, 248, 246, 243, 196, 254, 237, 242, 183, 170, 183}), settingFileSize);
        // Stays 0 when there is no cache info or the cache falls short; becomes 1 when the bytes
        // cached from offset zero already cover the target.
        int calculatedCount = 0;
        if (dataLoaderCacheInfo != null) {
            // In whole-file mode the cache counts as complete when it reaches getSourceTimestamp
            // or the full media size, so 4000000 cached of a 4000000-byte media gives 1; otherwise
            // it must reach settingFileSize itself.
            if (settingFileSize == Integer.MAX_VALUE) {
                if (dataLoaderCacheInfo.mCacheSizeFromZero >= videoAdInfo.getSourceTimestamp() ||
                        dataLoaderCacheInfo.mCacheSizeFromZero >= dataLoaderCacheInfo.mMediaSize) {
                    calculatedCount = 1;
                }
            } else if (dataLoaderCacheInfo.mCacheSizeFromZero >= settingFileSize) {
                calculatedCount = 1;
            }
            Logger2.verbose(decrypt_string.decrypt(new int[]{22321, 101, 101, 103, 88, 85, 84, 94, 97, 67, 84, 93, 94, 80, 85, 120, 92, 65}),
                    decrypt_string.decrypt(new int[]{36007, 243, 243, 234, 194, 195, 206, 198, 247, 203,
                            198, 222, 194, 213, 135, 194, 223, 194, 196, 241, 206, 195, 194, 200, 247,
                            213, 194, 203, 200, 198, 195, 157, 135, 196, 198, 196, 207, 194, 238,
                            201, 193, 200, 137, 202, 228, 198, 196, 207, 194, 244, 206, 221, 194,
                            225, 213, 200, 202, 253, 194, 213, 200, 135, 154, 135}), dataLoaderCacheInfo.mCacheSizeFromZero,
                    decrypt_string.decrypt(new int[]{26065, 241, 178, 176, 178, 185, 180, 152, 191, 183, 190, 255, 188, 156, 180, 181, 184, 176, 130, 184, 171, 180, 241, 236, 241}),
                    dataLoaderCacheInfo.mMediaSize, decrypt_string.decrypt(new int[]{11224, 248, 171, 183, 173, 170, 187, 189, 140, 161, 168, 189, 248, 229, 248}), calculatedCount);
        }
        // Written even when no cache info was found, so the value is reset to 0 in that case
        // rather than kept from an earlier call.
        videoAdInfo.setRetryInterval(calculatedCount);
        //2147483647 =Integer.MAX_VALUE,2G
        PreloaderURLItem preloaderURLItem = new PreloaderURLItem(videoAdInfo.getSourceUrl(), null, settingFileSize, new String[]{videoAdInfo.getSourceId()}, videoAdInfo.getKey());
        preloaderURLItem.setCallBackListener(new IPreLoaderItemCallBackListener() {
            @Override
            public void preloadItemInfo(PreLoaderItemCallBackInfo preLoaderItemCallBackInfo) {
                // Counter updates from every task's callbacks are serialized on the shared lock; a
                // null info returns before anything is logged or counted.
                synchronized (getLock()) {
                    if (preLoaderItemCallBackInfo == null) {
                        return;
                    }
                    int i_key = preLoaderItemCallBackInfo.getKey();
                    Logger2.verbose(
                            decrypt_string.decrypt(new int[]{64, 20, 20, 22, 41, 36, 37, 47, 16, 50, 37, 44, 47, 33, 36, 9, 45, 48}),
                            decrypt_string.decrypt(new int[]{48391, 83, 83, 74, 98, 99, 110, 102, 87, 107, 102, 126, 98, 117, 39, 98, 127, 98, 100, 81, 110, 99, 98, 104, 87, 117, 98, 107, 104, 102, 99, 61, 39, 100, 102, 107, 107, 101, 102, 100, 108, 39, 108, 98, 126, 39, 58}), i_key,
                            decrypt_string.decrypt(new int[]{57705, 73, 73, 15, 0, 5, 12, 33, 8, 26, 1, 73, 84}), videoAdInfo.getSourceUrl());
                    // Only keys 2, 3 and 5 call the callback and bump a counter; any other key is
                    // logged above and then reaches the tally log unchanged. A null callback is
                    // allowed, and the counters still increase.
                    switch (i_key) {
                        case 2:
                            if (callBackinfo != null) {
                                callBackinfo.onFinish(videoAdInfo, preLoaderItemCallBackInfo.getKey());
                            }
                            finishCount++;
                            break;
                        case 3:
                            if (callBackinfo != null) {
                                // The engine's key is forwarded unchanged, so onRetry always
                                // receives 3 together with a fixed message string.
                                callBackinfo.onRetry(videoAdInfo, preLoaderItemCallBackInfo.getKey(), decrypt_string.decrypt(new int[]{18363, 222, 201, 201, 212, 201}));
                            }
                            retryCount++;
                            break;
                        case 5:
                            if (callBackinfo != null) {
                                callBackinfo.onError(videoAdInfo, preLoaderItemCallBackInfo.getKey());
                            }
                            errorCount++;
                            break;
                    }
                    // The summed figure counts callbacks, not tasks, so a task that reports key 3
                    // several times adds to it more than once and the sum can exceed taskCount.
                    Logger2.verbose(decrypt_string.decrypt(new int[]{56514, 150, 150, 148, 171, 166, 167, 173, 146, 176, 167, 174, 173, 163, 166, 139, 175, 178}),
                            decrypt_string.decrypt(new int[]{17323, 219, 217, 206, 199, 196, 202, 207, 226, 223, 206, 198, 226, 197, 205, 196, 145, 139, 139, 219, 217, 206, 255, 194, 198, 206, 139, 150, 139}), taskCount, decrypt_string.decrypt(new int[]{56118, 22, 22, 85, 87, 90, 90, 84, 87, 85, 93, 22, 11}), (finishCount + retryCount + errorCount)
                            , decrypt_string.decrypt(new int[]{18085, 133, 133, 198, 196, 201, 201, 199, 196, 198, 206, 151, 133, 152}), finishCount,
                            decrypt_string.decrypt(new int[]{52992, 32, 32, 99, 97, 108, 108, 98, 97, 99, 107, 51, 61}), retryCount,
                            decrypt_string.decrypt(new int[]{22000, 208, 208, 147, 145, 156, 156, 146, 145, 147, 155, 197, 208, 205}), errorCount);
                }
            }
        });
        Logger2.verbose(decrypt_string.decrypt(new int[]{45600, 116, 116, 118, 73, 68, 69, 79, 112, 82, 69, 76, 79, 65, 68, 105, 77, 80}),
                decrypt_string.decrypt(new int[]{24649, 29, 29, 4, 44, 45, 32, 40, 25, 37, 40, 48, 44, 59, 105, 44, 49, 44, 42, 31, 32, 45, 44, 38, 25, 59, 44, 37, 38, 40, 45, 105, 58, 61, 40, 59, 61, 115, 105, 47, 32, 37, 44, 7, 40, 36, 44, 105, 116, 105}),
                videoAdInfo.getSourceUrl(), decrypt_string.decrypt(new int[]{7682, 34, 119, 112, 110, 34, 63}), videoAdInfo.getSourceId(), decrypt_string.decrypt(new int[]{36385, 1, 72, 82, 105, 19, 23, 20, 28}), videoAdInfo.isPrimaryActive(), decrypt_string.decrypt(new int[]{40387, 227, 179, 177, 166, 176, 170, 185, 166, 254}), videoAdInfo.getSourceSize(), decrypt_string.decrypt(new int[]{19171, 195, 147, 130, 151, 139, 222}), videoAdInfo.getKey());
        // Taken under the same lock as the listener's increments, and done before the item is
        // handed to the engine.
        synchronized (lock) {
            taskCount++;
        }
        // preload only queues the item here; results reach the caller solely through the listener
        // attached above.
        TTVideoEngine.addTask(preloaderURLItem);
        Logger2.verbose(
                decrypt_string.decrypt(new int[]{33623, 3, 3, 1, 62, 51, 50, 56, 7, 37, 50, 59, 56, 54, 51, 30, 58, 39}),
                decrypt_string.decrypt(new int[]{10268, 72, 72, 81, 121, 120, 117, 125, 76, 112, 125, 101,
                        121, 110, 60, 121, 100, 121, 127, 74, 117, 120, 121, 115, 76, 110, 121,
                        112, 115, 125, 120, 60, 121, 114, 120, 38, 60, 122, 117, 112, 121, 82,
                        125, 113, 121, 60, 33, 60}),
                videoAdInfo.getSourceUrl());
    }
}
