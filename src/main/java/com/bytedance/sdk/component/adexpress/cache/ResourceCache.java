/*
 * Keeps a directory of downloaded resource files in step with ResourceBundle descriptions;
 * subclasses only supply that directory through getCacheDir. Each resource file is named with
 * FileUtils2.getFileName applied to the item's URL. Two diff methods compare an old and a latest
 * bundle: collectNewResources uses flat resource lists and computeResourceDelta uses per-channel
 * child bundles. Both return the items found only in the latest bundle and pass the other items to
 * downloadResources, and a failure there makes them return null. The static needsUpdate,
 * hasChangedResources and compareVersions rank version strings, and writeManifestFile and
 * deleteCachedResources write and remove the check file.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.adexpress.core.config.AdExpressManager;
import com.bytedance.sdk.component.adexpress.template.model.ResourceBundle;
import com.bytedance.sdk.component.net.download.DownloadRequest;
import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.utils.FileUtils2;
import com.bytedance.sdk.component.utils.ZipUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every instance method that builds a File resolves names against getCacheDir(), so the subclass's
 * directory decides where all reads, deletes and downloads happen.
 */
public abstract class ResourceCache {

    /**
     * 变更检测:
     * 1， 要自动删除变更的文件
     * 2， 要将新增的文件返回出来
     */
    public List<ResourceBundle.ResourceItem> collectNewResources(ResourceBundle oldBundle,
                                                                 ResourceBundle aLatestBundle) {
        List<ResourceBundle.ResourceItem> newResources = new ArrayList<ResourceBundle.ResourceItem>();
        List<ResourceBundle.ResourceItem> removedResources = new ArrayList<ResourceBundle.ResourceItem>();
        // Accumulates the items whose download has been attempted; downloadResources uses this
        // list to clean up after a failure.
        List<ResourceBundle.ResourceItem> downloaded = new ArrayList<ResourceBundle.ResourceItem>();
        final String TAG = decrypt_string.decrypt(new int[]{56550, 182, 138, 135, 159, 165, 137, 139, 150, 137, 136, 131, 136, 146, 163, 136, 129, 143, 136, 131, 165, 135, 133, 142, 131, 171, 135, 136, 135, 129, 131, 148});
        // A null or empty latest bundle turns every old item into a removed item; oldBundle is
        // dereferenced without a check, so it must not be null.
        if (aLatestBundle == null || aLatestBundle.getResources().isEmpty()) {
            removedResources.addAll(oldBundle.getResources());
            LogUtils.log(TAG,
                    decrypt_string.decrypt(new int[]{24824, 148, 151, 153, 156, 172, 157, 149, 136, 148, 153, 140, 157, 216, 141, 136, 156, 153, 140, 157, 201}));
        } else {
            // With no old items, every latest item counts as new, including null entries, because
            // this path filters nothing.
            if (oldBundle.getResources().isEmpty()) {
                newResources.addAll(aLatestBundle.getResources());
                LogUtils.log(TAG,
                        decrypt_string.decrypt(new int[]{35482, 246, 245, 251, 254, 206, 255, 247, 234, 246, 251, 238, 255, 186, 239, 234, 254, 251, 238, 255, 168}));
            } else {
                // 获取移除列表
                for (ResourceBundle.ResourceItem oldItem : oldBundle
                        .getResources()) {
                    // Membership uses List.contains and so ResourceItem.equals; items equal in
                    // both bundles go into neither list.
                    if (!aLatestBundle.getResources().contains(
                            oldItem)) {
                        // Only the removed side needs a non-null item, URL and name, since
                        // downloadResources reads the URL of each item it receives.
                        if (oldItem != null
                                && oldItem.getUrl() != null
                                && oldItem.getName() != null) {
                            removedResources.add(oldItem);
                        }
                    }
                }

                // New items are added without a null check, unlike the removed side.
                for (ResourceBundle.ResourceItem newItem : aLatestBundle
                        .getResources()) {
                    if (!oldBundle.getResources().contains(newItem)) {
                        newResources.add(newItem);
                    }
                }
                LogUtils.log(TAG,
                        decrypt_string.decrypt(new int[]{59497, 5, 6, 8, 13, 61, 12, 4, 25, 5, 8, 29, 12, 73, 28, 25, 13, 8, 29, 12, 90}));
            }
        }
        // The removed items, not the new ones, go to downloadResources, which deletes and
        // refetches each of them; null signals that a download failed, which callers can tell
        // apart from an empty list of new items.
        if (!downloadResources(removedResources, downloaded)) {
            return null;
        }
        return newResources;
    }

    /**
     * 验证资源的合法性
     *
     * @return true, 合法；false, 不合法
     */
    public boolean verifyAllResources(Map<String, ResourceBundle> resourceBundles) {
        final String TAG = decrypt_string.decrypt(new int[]{12443, 203, 247, 250, 226, 216, 244, 246, 235, 244, 245, 254, 245, 239, 222, 245, 252, 242, 245, 254, 216, 250, 248, 243, 254, 214, 250, 245, 250, 252, 254, 233});
        // A null or empty map counts as invalid rather than vacuously valid.
        if ((resourceBundles == null) || resourceBundles.size() == 0) {
            LogUtils.log(TAG,
                    decrypt_string.decrypt(new int[]{63325, 48, 60, 45, 125, 52, 46, 125, 59, 60, 49, 46, 56}));
            return false;
        }

        for (String channelName : resourceBundles.keySet()) {
            ResourceBundle oldItem = resourceBundles.get(channelName);
            // Null channel bundles are skipped, but a channel whose resource list is empty fails,
            // because verifyResourceFiles returns false for an empty list.
            if (oldItem != null
                    && !this.verifyResourceFiles(oldItem.getResources())) {
                LogUtils.log(TAG,
                        decrypt_string.decrypt(new int[]{19291, 41, 62, 40, 52, 46, 41, 56, 62, 40, 123, 50, 40, 123, 61, 58, 55, 40, 62}));
                return false;
            }
        }
        return true;
    }

    public void deleteResourceFiles(List<ResourceBundle.ResourceItem> resources) {
        // Nothing to delete for null or empty input; otherwise each item's file and its companion
        // file (the file's full path plus a runtime-built suffix) are removed if present.
        if ((resources == null) || resources.isEmpty()) {
            return;
        }
        for (ResourceBundle.ResourceItem resourceItem : resources) {
            String fileName = FileUtils2.getFileName(resourceItem
                    .getUrl());
            File file = new File(this.getCacheDir(), fileName);
            File mLockFile =
                    new File(file
                            + decrypt_string.decrypt(new int[]{13667, 77, 23, 14, 19}));

            if (file.exists()) {
                try {
                    file.delete();
                } catch (Throwable throwable) {
                }

            }
            if (mLockFile.exists()) {
                try {
                    mLockFile.delete();
                } catch (Throwable throwable) {
                }

            }
        }
    }

    /**
     * 校验文件的合法性
     *
     * @return true, 合法；false, 不合法
     */
    public boolean verifyResourceFiles(List<ResourceBundle.ResourceItem> resources) {
        // An empty list, or a subclass that returns no directory, counts as not valid.
        if (resources == null || resources.size() <= 0 || getCacheDir() == null) {
            return false;
        }
        for (ResourceBundle.ResourceItem resourceItem : resources) {
            String fileName = FileUtils2.getFileName(resourceItem
                    .getUrl());
            // An item whose URL yields no file name makes the whole check fail at once.
            if (TextUtils.isEmpty(fileName)) {
                return false;
            }

            File file = new File(getCacheDir(), fileName);
            // The checksum is computed before the existence test; an item passes only when its
            // file is a regular file whose checksum equals the item's name string.
            String sha1 = FileUtils2.computeChecksum(file);
            // 文件存在且校验值一致
            if (file.exists()
                    && file.isFile()
                    && (resourceItem.getName() != null && resourceItem.getName()
                    .equals(sha1))) {
                continue;
            }
            // The first item that fails ends the loop, so later items are not checked.
            return false;
        }
        return true;
    }

    /**
     * Decides whether the latest bundle must be fetched: missing old data means yes, missing new
     * data means no, and otherwise versions are compared first and then the child bundles.
     */
    public static boolean needsUpdate(ResourceBundle oldBundle, ResourceBundle newBundle) {
        final String TAG = decrypt_string.decrypt(new int[]{25630, 78, 114, 127, 103, 93, 113, 115, 110, 113, 112, 123, 112, 106, 91, 112, 121, 119, 112, 123, 93, 127, 125, 118, 123, 83, 127, 112, 127, 121, 123, 108});
        try {
            // An old bundle with no version is always treated as stale.
            if (oldBundle == null || TextUtils.isEmpty(oldBundle.getVersion())) {
                return true;
            }
            if (newBundle == null) {
                return false;
            }
            // True when the new version ranks above the old one; see compareVersions for the
            // ranking, e.g. segments 1,2 old and 1,10 new give true.
            if (compareVersions(oldBundle.getVersion(), newBundle.getVersion())) {
                return true;
            }

            Map<String, ResourceBundle> oldMap = oldBundle.getChildren();
            Map<String, ResourceBundle> newMap = newBundle.getChildren();

            // With no old channels, any new channel means an update is needed.
            if (oldMap.isEmpty()) {
                LogUtils.log(TAG,
                        decrypt_string.decrypt(new int[]{8455, 104, 107, 99, 39, 98, 105, 96, 110, 105, 98, 39, 110, 116, 39, 98, 106, 119, 115, 126}));
                return !newMap.isEmpty();

            } else if (!newMap.isEmpty()) {
                // Reached only when both maps have channels; an old map with channels and an empty
                // new map yields false.
                boolean hasChangedResources = hasChangedResources(oldMap, newMap);
                LogUtils.log(TAG,
                        decrypt_string.decrypt(new int[]{29484, 89, 92, 72, 77, 88, 73, 22}) + hasChangedResources);
                return hasChangedResources;

            } else {
                return false;
            }
        } catch (Throwable error) {
            // Any exception, such as a null version reaching compareVersions, is logged and
            // reported as no update needed.
            LogUtils.log(TAG, error.getMessage());
            return false;
        }
    }

    /**
     * 校验文件的合法性
     *
     * @return true, 合法；false, 不合法
     */
    public boolean verifyPairFiles(ResourceBundle.ResourceFileList resources) {
        // Null input or no cache directory counts as not valid.
        if (resources == null || getCacheDir() == null) {
            return false;
        }
        List<Pair<String, String>> files = resources.getAttributes();
        // Unlike verifyResourceFiles, an absent or empty attribute list counts as valid here.
        if (files == null || files.size() <= 0) {
            return true;
        }
        for (Pair file : files) {
            // Only the pair's first value is used, as a file name inside the cache directory; the
            // second value is not checked.
            String fileName = (String) file.first;
            File f = new File(getCacheDir(), fileName);
            // 简单的文件存在判断
            if (f.exists() && f.isFile()) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Used by downloadResources after a failed download to remove partial files of every item
     * already attempted, together with their companion files.
     */
    public void removeTempFiles(List<ResourceBundle.ResourceItem> resources) {
        if ((resources == null) || resources.isEmpty()) {
            return;
        }
        for (ResourceBundle.ResourceItem resourceItem : resources) {
            String fileName = FileUtils2.getFileName(resourceItem
                    .getUrl());
            File file = new File(this.getCacheDir(), fileName);
            File mLockFile =
                    new File(file
                            + decrypt_string.decrypt(new int[]{42244, 42, 112, 105, 116}));

            if (file.exists()) {
                try {
                    file.delete();
                } catch (Throwable throwable) {
                }

            }
            if (mLockFile.exists()) {
                try {
                    mLockFile.delete();
                } catch (Throwable throwable) {
                }

            }
        }
    }

    /**
     * 变更检测:
     * 1， 要自动删除变更的文件
     * 2， 要将新增的文件返回出来
     */
    public List<ResourceBundle.ResourceItem> computeResourceDelta(ResourceBundle oldBundle, ResourceBundle aLatestBundle) {
        // oldBundle must be non-null, and its child map is read before any check.
        Map<String, ResourceBundle> oldMap = oldBundle.getChildren();
        List<ResourceBundle.ResourceItem> newResources = new ArrayList<ResourceBundle.ResourceItem>();
        List<ResourceBundle.ResourceItem> removedResources = new ArrayList<ResourceBundle.ResourceItem>();
        List<ResourceBundle.ResourceItem> downloadResources = new ArrayList<ResourceBundle.ResourceItem>();
        final String TAG = decrypt_string.decrypt(new int[]{64045, 125, 65, 76, 84, 110, 66, 64, 93, 66, 67, 72, 67, 89, 104, 67, 74, 68, 67, 72, 110, 76, 78, 69, 72, 96, 76, 67, 76, 74, 72, 95});
        // With no old channels, every resource of each non-null new channel is new; this path
        // returns without deleting or downloading anything.
        if (oldMap.size() == 0) {
            if (aLatestBundle == null || aLatestBundle.getChildren().size() == 0) {
                return newResources;
            }
            Map<String, ResourceBundle> newMap = aLatestBundle.getChildren();
            for (String channelName : newMap.keySet()) {
                ResourceBundle newResourceBundle = newMap.get(channelName);
                if (newResourceBundle == null) {
                    continue;
                }
                newResources.addAll(newResourceBundle.getResources());
                LogUtils.log(TAG,
                        decrypt_string.decrypt(new int[]{1348, 32, 33, 40, 33, 48, 33, 5, 40, 40}));
            }
            return newResources;
        }

        // Both sides have channels, so each channel is diffed item by item.
        if (aLatestBundle != null && aLatestBundle.getChildren().size() != 0) {
            Map<String, ResourceBundle> newMap = aLatestBundle.getChildren();
            // Old channel keys are walked first, and the (oldItem == null && newItem != null)
            // branch catches keys mapped to null in oldMap. A channel that exists only in newMap
            // is added afterwards.
            for (String channelName : oldMap.keySet()) {
                ResourceBundle oldItem = oldMap.get(channelName);
                ResourceBundle newItem = newMap.get(channelName);
                // A channel missing from the new map loses all of its resources.
                if ((newItem == null) && (oldItem != null)) {
                    removedResources.addAll(oldItem.getResources());
                    continue;
                }
                // An old key mapped to null behaves like a brand-new channel; the later loop over
                // newMap skips it because containsKey is still true, so its items are not added
                // twice.
                if ((oldItem == null) && (newItem != null)) {
                    newResources.addAll(newItem.getResources());
                    continue;
                }
                if (oldItem == null) {
                    continue;
                }

                // 获取移除列表
                for (ResourceBundle.ResourceItem oldResourceItem : oldItem
                        .getResources()) {
                    if (oldResourceItem == null) {
                        continue;
                    }
                    // Null entries are skipped on both sides, and a removed item also needs a name
                    // and URL because downloadResources reads the URL.
                    if (!newItem.getResources().contains(
                            oldResourceItem)) {
                        if (oldResourceItem.getName() != null
                                && oldResourceItem.getUrl() != null) {
                            removedResources.add(oldResourceItem);
                        }
                    }
                }

                for (ResourceBundle.ResourceItem newItemResource : newItem
                        .getResources()) {
                    if (newItemResource == null) {
                        continue;
                    }
                    if (!oldItem.getResources().contains(newItemResource)) {
                        newResources.add(newItemResource);
                    }
                }


            }

            // Adds channels present only in the latest bundle, e.g. old {a}, new {a, b} adds all
            // of b's resources.
            for (String channelName : newMap.keySet()) {
                ResourceBundle newItem = newMap.get(channelName);
                if (!oldMap.containsKey(channelName) && newItem != null) {
                    newResources.addAll(newItem.getResources());
                }
            }
        } else {
            if (oldMap.size() == 0) {
                return newResources;
            }
            // With no latest channels, every resource of every non-null old channel is removed.
            for (String channelName : oldMap.keySet()) {
                ResourceBundle oldResourceBundle = oldMap.get(channelName);
                if (oldResourceBundle == null) {
                    continue;
                }
                removedResources.addAll(oldResourceBundle.getResources());
                LogUtils.log(TAG,
                        decrypt_string.decrypt(new int[]{9722, 143, 138, 158, 155, 142, 159, 187, 150, 150}));
            }
        }

        // As in collectNewResources, a failed download of the removed items turns the result into
        // null.
        if (!downloadResources(removedResources, downloadResources)) {
            LogUtils.log(TAG,
                    decrypt_string.decrypt(new int[]{28373, 177, 186, 162, 187, 185, 186, 180, 177, 245, 176, 167, 167, 186, 167}));
            return null;
        }
        return newResources;
    }

    /**
     * Static so it can run without an instance; deletes the check file first and then each
     * resource file named from its URL, with no companion files removed.
     */
    public static void deleteCachedResources(File cacheDir, ResourceBundle bundle, String checkFileName) {
        final String TAG = decrypt_string.decrypt(new int[]{52648, 248, 196, 201, 209, 235, 199, 197, 216, 199, 198, 205, 198, 220, 237, 198, 207, 193, 198, 205, 235, 201, 203, 192, 205, 229, 201, 198, 201, 207, 205, 218});
        if (bundle == null) {
            return;
        }
        {
            // Without a directory nothing is deleted, not even the check file.
            if (cacheDir == null) {
                return;
            }
            {
                try {
                    File checkFile =
                            new File(cacheDir,
                                    checkFileName);
                    checkFile.delete();
                } catch (Throwable th) {
                    LogUtils.log(
                            TAG,
                            decrypt_string.decrypt(new int[]{43591, 36, 43, 34, 38, 53, 111, 110, 103, 55, 44, 32, 45, 52, 40, 41, 103, 51, 38, 53, 32, 34, 51, 103, 34, 53, 53, 40, 53}));
                }
                if (bundle.getResources() != null) {
                    for (ResourceBundle.ResourceItem item : bundle.getResources()) {
                        // Each deletion has its own try, so a failing item is logged and the
                        // remaining items are still processed.
                        try {
                            String fileName = FileUtils2.getFileName(item.getUrl());
                            File file = new File(cacheDir, fileName);
                            file.delete();
                        } catch (Throwable th) {
                            LogUtils.log(TAG,
                                    decrypt_string.decrypt(new int[]{10792, 75, 68, 77, 73, 90, 0, 1, 8, 90, 77, 91, 71, 93, 90, 75, 77, 8, 92, 73, 90, 79, 77, 92, 8, 77, 90, 90, 71, 90}));
                        }
                    }
                }
            }
        }
    }

    /**
     * Processes items in order and stops at the first failure; an empty list returns true without
     * any network call.
     */
    private boolean downloadResources(List<ResourceBundle.ResourceItem> resources,
                                      List<ResourceBundle.ResourceItem> downloadResources) {
        for (ResourceBundle.ResourceItem resourceItem : resources) {
            String resourceItemUrl = resourceItem
                    .getUrl();
            String fileName = FileUtils2.getFileName(resourceItemUrl);
            File file = new File(this.getCacheDir(), fileName);
            // Any existing file and companion file are deleted first, so the download always
            // starts from an empty target.
            File mLockFile =
                    new File(file
                            + decrypt_string.decrypt(new int[]{10839, 121, 35, 58, 39}));

            if (file.exists()) {
                try {
                    file.delete();
                } catch (Throwable throwable) {
                }

            }
            if (mLockFile.exists()) {
                try {
                    mLockFile.delete();
                } catch (Throwable throwable) {
                }

            }
            // A fresh request from the network provider held by AdExpressManager is used for each
            // item; getCacheDir() must be non-null here, because getAbsolutePath is called on it.
            DownloadRequest vanAdDownloadequest =
                    AdExpressManager.getInstance().getNetworkProvider()
                            .createDownloadRequest();
            vanAdDownloadequest.setUrl(resourceItemUrl);
            vanAdDownloadequest.setTargetFile(getCacheDir()
                    .getAbsolutePath(), fileName);
            // The response is used right away, so execute is expected to finish the download
            // before it returns.
            DownloadResponse downloadResponse = vanAdDownloadequest.execute();
            // The item is recorded before the result is checked, so the cleanup below also removes
            // the item that just failed.
            downloadResources.add(resourceItem);
            // A download succeeds only with a response reporting success and a file that exists.
            if ((downloadResponse == null)
                    || !downloadResponse.isSuccess()
                    || (downloadResponse.getFile() == null)
                    || !downloadResponse.getFile().exists()) {
                // Deletes the files of every item attempted so far, including earlier successful
                // ones, so a failure leaves none of this batch in the cache.
                removeTempFiles(downloadResources);
                LogUtils.log(decrypt_string.decrypt(new int[]{55307, 91, 103, 106, 114, 72, 100, 102, 123, 100, 101, 110, 101, 127, 78, 101, 108, 98, 101, 110, 72, 106, 104, 99, 110, 70, 106, 101, 106, 108, 110, 121}),
                        decrypt_string.decrypt(new int[]{20747, 121, 110, 106, 103, 103, 114, 43, 111, 100, 124, 101, 103, 100, 106, 111, 43, 110, 121, 121, 100, 121}));
                return false;
            }
        }

        return true;
    }

    /**
     * Downloads into a file named after the URL plus a suffix, unzips it into the cache directory,
     * and then deletes the archive. Returns false on download or unzip failure. A null response
     * also returns false, as it does in downloadResources. The archive is left
     * behind when unzip throws.
     */
    public boolean downloadAndUnzip(String downloadUrl) {
        String zipName = FileUtils2.getFileName(downloadUrl);

        // The archive path is the cache directory plus the URL's file name with a suffix added, so
        // it does not collide with the files it unpacks.
        File downloadFile =
                new File(getCacheDir().getAbsoluteFile(),
                        zipName
                                + decrypt_string.decrypt(new int[]{9087, 81, 5, 22, 15}));

        DownloadRequest downloadRequest = AdExpressManager.getInstance().getNetworkProvider()
                .createDownloadRequest();
        downloadRequest.setUrl(downloadUrl);
        downloadRequest.setTargetFile(downloadFile.getParent(), downloadFile.getName());
        DownloadResponse downloadResponse = downloadRequest.execute();
        // Same success test as downloadResources; failures fall through to false.
        if (downloadResponse != null && downloadResponse.isSuccess()
                && (downloadResponse.getFile() != null) && downloadResponse.getFile().exists()) {
            File file = downloadResponse.getFile();
            try {
                // Unpacks into the directory holding the archive, which is the cache directory.
                ZipUtils.unzip(file
                        .getAbsolutePath(), downloadFile.getParent());
                // The archive is deleted only after unzip returns normally.
                if (file.exists()) {
                    file.delete();
                }
                return true;
            } catch (Exception e) {
                // Only Exception is caught, so an Error thrown during unzip propagates to the
                // caller.
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * 上层实现, 核心缓存目录
     */
    public abstract File getCacheDir();

    /**
     * 上报进度
     */
    public void reportProgress(int progress) {
        // Progress is forwarded only when a callback is registered; otherwise it is dropped.
        if (AdExpressManager.getInstance().getProgressCallback() != null) {
            AdExpressManager.getInstance().getProgressCallback().onProgress(progress);
        }
    }

    /**
     * Stores the bundle's JSON as the check file; a null bundle or empty JSON leaves any existing
     * file untouched.
     */
    public static void writeManifestFile(File cacheDir, ResourceBundle aAllBundle, String checkFileName) {
        if (aAllBundle == null) {
            return;
        }
        String manifest = aAllBundle.toJsonString();
        if (TextUtils.isEmpty(manifest)) {
            return;
        }
        File checkFile =
                new File(cacheDir, checkFileName);

        // The content goes to a temporary sibling first, and any stale temporary file is removed
        // before writing.
        File checkFileTmp = new File(checkFile
                + decrypt_string.decrypt(new int[]{18616, 150, 204, 213, 200}));
        if (checkFileTmp.exists()) {
            checkFileTmp.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(checkFileTmp);
            fileOutputStream.write(manifest.getBytes(decrypt_string.decrypt(new int[]{12839, 82, 83, 65, 10, 31})));
            // The existing check file is deleted only after the write succeeds, so a failed write
            // leaves the old manifest in place.
            if (checkFile.exists()) {
                checkFile.delete();
            }
            // The result of renameTo is not checked; if it fails, the old file is already gone and
            // only the temporary file remains.
            checkFileTmp.renameTo(checkFile);
        } catch (Throwable e) {
            final String TAG = decrypt_string.decrypt(new int[]{34845, 77, 113, 124, 100, 94, 114, 112, 109, 114, 115, 120, 115, 105, 88, 115, 122, 116, 115, 120, 94, 124, 126, 117, 120, 80, 124, 115, 124, 122, 120, 111});
            // Failures are logged and not rethrown; the stream is closed in the finally block
            // whatever happens.
            LogUtils.logError(
                    TAG,
                    decrypt_string.decrypt(new int[]{55932, 10, 25, 14, 15, 21, 19, 18, 92, 15, 29, 10, 25, 92, 25, 14, 14, 19, 14, 79}), e);
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /***
     * 比较目前使用的bundle中的每一个和最新的bundle中的每一个是否相同
     * @param oldMap 包含不同渠道的{@link ResourceBundle} 集合
     * @param newMap 包含不同渠道的{@link ResourceBundle} 集合
     * @return true 代表有不同的bundle，需要下载更新；false代表没有不同的bundle，不需要下载更新
     */
    private static boolean hasChangedResources(Map<String, ResourceBundle> oldMap, Map<String, ResourceBundle> newMap) {
        // A different number of channels counts as changed without looking at versions.
        if (oldMap.size() != newMap.size()) {
            return true;
        }
        // Only keys of the new map are walked; with equal sizes, any key missing from the old map
        // is found here.
        for (String channelName : newMap.keySet()) {
            ResourceBundle oldItem = oldMap.get(channelName);
            if (oldItem == null) {
                return true;
            }
            ResourceBundle newItem = newMap.get(channelName);
            // A null new bundle returns false at once, so later channels are not compared.
            if (newItem == null) {
                return false;
            }
            // A channel whose new version ranks higher marks the whole map as changed.
            if (compareVersions(oldItem.getVersion(), newItem.getVersion())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true when newVer ranks above oldVer; both strings are split on the same pattern and
     * compared segment by segment, and a null argument throws.
     */
    private static boolean compareVersions(String oldVer, String newVer) {
        String[] newvs = newVer.split(decrypt_string.decrypt(new int[]{38228, 8, 122}));
        String[] oldvs = oldVer.split(decrypt_string.decrypt(new int[]{38228, 8, 122}));
        int length = Math.min(newvs.length, oldvs.length);
        for (int i = 0; i < length; i++) {
            // A longer segment ranks higher without comparing characters, e.g. 10 beats 9 because
            // it has two characters against one.
            if (newvs[i].length() - oldvs[i].length() != 0) {
                return newvs[i].length() - oldvs[i].length() > 0;
            }
            // Segments of equal length are compared lexicographically, which matches numeric order
            // for digit-only segments.
            int result = newvs[i].compareTo(oldvs[i]);
            if (result > 0) {
                return true;
            } else if (result < 0) {
                return false;
            } else if (i == (length - 1)) {
                if (newvs.length > oldvs.length) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        // Reached when no segment is compared, e.g. when a split yields an empty array.
        return false;
    }

    /**
     * Returns true when the bundle is missing or has no version, false when cachedVersion is
     * empty, and otherwise true only when cachedVersion ranks above the bundle's version.
     */
    @Deprecated
    public static boolean isNewerThan(ResourceBundle bundle, String cachedVersion) {
        try {
            if (bundle == null || TextUtils.isEmpty(bundle.getVersion())) {
                return true;
            }
            if (TextUtils.isEmpty(cachedVersion)) {
                return false;
            }
            return compareVersions(bundle.getVersion(), cachedVersion);
        } catch (Throwable th) {
        }
        return false;
    }

}
