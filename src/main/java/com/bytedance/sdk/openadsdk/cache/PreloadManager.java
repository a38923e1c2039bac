/*
 * Keeps one process-wide map of cached preload files keyed by file name, filled at construction
 * from a JSON array string in AdSettingsHolder. schedulePreload flattens incoming groups, and 20
 * seconds later on the shared handler mergeAndSync merges them, evicts expired and surplus
 * entries, starts downloads for files that are absent or empty, writes the map back as a JSON
 * array string, and deletes the evicted files, all under one lock. Download callbacks clear each
 * file from the in-progress set under that same lock. Last, files in the cache directory that
 * belong to no entry are removed once the directory holds too many.
 */
package com.bytedance.sdk.openadsdk.cache;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoSource;
import com.bytedance.sdk.component.net.ComponentLoader;
import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.download.DownloadRequest;
import com.bytedance.sdk.component.download.callback.DownloadListener;
import com.bytedance.sdk.component.utils.FileUtils2;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdSettingsHolder;
import com.bytedance.sdk.openadsdk.core.network.DownloadManager2;
import com.bytedance.sdk.openadsdk.storage.CacheDirHelper;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class PreloadManager {
    // 缓存条目，以文件名为键。
    private Map<String, CacheEntry> cacheItems = new HashMap<>();
    /**
     * Guards cacheItems and downloadingKeys during a merge, and guards downloadingKeys when a
     * download callback finishes; the constructor fills cacheItems without it.
     */
    private ReentrantLock lock = new ReentrantLock();
    // 下载中的视频文件名称集合，根据文件名称去重防止重复下载。
    private Set<String> downloadingKeys = new HashSet<>();

    public static final class Holder {
        /**
         * Built during Holder's class initialization, which happens on the first getInstance call,
         * and class initialization runs only once even with concurrent callers.
         */
        private static final PreloadManager INSTANCE = new PreloadManager();

        public static PreloadManager getInstance() {
            return PreloadManager.Holder.INSTANCE;
        }

    }

    /**
     * 单例模式，使用静态内部类加载类的方式创建实例对象。本地获取缓存条目基本信息。
     */
    private PreloadManager() {
        // Reads the saved entry list with a default value; if the result is empty the map simply
        // starts empty.
        String saved = AdSettingsHolder.getInstance().getString(decrypt_string.decrypt(new int[]{16030, 237, 250, 245, 193, 252, 236, 255, 240, 250, 193, 232, 247, 250, 251, 241, 193, 253, 255, 246, 253, 251}), decrypt_string.decrypt(new int[]{7574}));

        if (TextUtils.isEmpty(saved)) {
            return;
        }

        // A malformed string or any error while parsing stops the loop silently and keeps the
        // entries already added; non-object elements give null from optJSONObject, and addItem
        // skips those.
        try {
            JSONArray jSONArray = new JSONArray(saved);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                addItem(optJSONObject);
            }
        } catch (Throwable th) {

        }
    }

    /**
     * 通过静态内部类获取PreloadManager单例。
     * @return 返回PreloadManager对象
     */
    public static PreloadManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * 20s后执行的预加载操作
     * @param file 预加载文件的相关信息
     */
    public void schedulePreload(final JSONObject file) {
        JSONArray items = extractItems(file);
        // Nothing is posted when no items were found.
        if (items == null || items.length() == 0) {
            return;
        }
        // The merge waits 20000 ms and then runs on the handler's thread, not the caller's; the
        // incoming JSONObject has already been read by this point.
        HandlerUtils.getHandler().postDelayed(new Runnable() {
            public void run() {
                String str = decrypt_string.decrypt(new int[]{4728, 23, 22, 42, 29, 27, 29, 17, 14, 29, 28, 54, 29, 15, 58, 10, 25, 22, 28, 59, 25, 27, 16, 29, 88, 11, 12, 25, 10, 12, 66}) + items.length();
                LogUtils.d(decrypt_string.decrypt(new int[]{46031, 141, 189, 174, 161, 171, 153, 166, 171, 170, 160, 140, 174, 172, 167, 170, 130, 174, 161, 174, 168, 170, 189}), str);
                PreloadManager.this.mergeAndSync(items);
            }
        }, (long) 20000);
    }

    /**
     * 解析预加载的文件信息
     * @param file 预加载文件的相关信息
     * @return 返回解析后的预加载文件的相关信息
     */
    private JSONArray extractItems(JSONObject file) {
        // Flattens two levels: the top array holds groups, and each group's inner array is
        // appended element by element in order, skipping groups that are not objects or lack the
        // inner array. Example: groups [{inner:[a,b]}, 5, {inner:[c]}] give [a, b, c].
        JSONArray groups = file.optJSONArray(decrypt_string.decrypt(new int[]{43316, 87, 70, 81, 85, 64, 93, 66, 81, 71}));
        JSONArray items = new JSONArray();
        if (groups == null) {
            return items;
        }
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            if (group != null) {
                JSONArray groupItems = group.optJSONArray(decrypt_string.decrypt(new int[]{44299, 123, 121, 110, 104, 106, 104, 99, 110, 84, 105, 121, 106, 101, 111, 84, 125, 98, 111, 110, 100}));
                if (groupItems != null) {
                    for (int j = 0; j < groupItems.length(); j++) {
                        // Elements are copied as they are, so non-object values pass through here
                        // and are dropped later by addItem.
                        items.put(groupItems.opt(j));
                    }
                }
            }
        }
        return items;
    }

    /**
     * 解析预加载文件集合添加到缓存条目基本信息集合，过期时间早于当前系统时间的删除对应文件，缓存数量
     * 超过单次上限，超过部分根据创建时间排序并根据文件上次修改时间再次排序删除对应文件，下载预加载文件，
     * 下载完成后删除下载中的文件名称集合中对应的文件名称，根据内存中的预加载文件对象信息集合创建json结
     * 构的预加载文件信息，将该json结构的数据同步到本地以供下次打开比对下载，最后删除过期和超出单次缓存上
     * 限的预加载文件，删除本地缓存时，根据文件内容中需要下载的文件名称集合防止误删本地缓存文件。
     * @param array 预加载文件集合
     */
    private void mergeAndSync(JSONArray array) {
        Map<String, CacheEntry> deleteFiles;
        int missingCount;
        try {
            // Everything here that reads or changes cacheItems or downloadingKeys runs under the
            // lock, so a download callback that finishes meanwhile waits before it edits
            // downloadingKeys.
            this.lock.lock();
            for (int i = 0; i < array.length(); i++) {
                addItem(array.optJSONObject(i));
            }
            // Order matters: eviction runs before downloadMissing so evicted entries are never
            // downloaded, and saving follows both so the stored list matches the map that is kept.
            deleteFiles = evictExpired();
            missingCount = downloadMissing();
            saveCacheItems();
            delete(deleteFiles);
        } finally {
            this.lock.unlock();
        }
        // Runs after unlocking and uses the count of files still missing to lower the directory
        // size at which stray files are purged.
        cleanupFiles(missingCount);
    }

    /**
     * 移除过期的缓存条目；条目数超过上限时，按创建时间（相同则按文件上次修改时间）排序并移除多余条目。
     * @return 返回需要删除文件的缓存条目
     */
    private Map<String, CacheEntry> evictExpired() {
        Map<String, CacheEntry> deleteItems = new HashMap<>();
        List<CacheEntry> remainedList = new ArrayList<>();

        Iterator<Map.Entry<String, CacheEntry>> iterator = cacheItems.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, CacheEntry> entry = iterator.next();
            // Expired entries leave the map through the iterator, which is how a HashMap can be
            // changed during iteration without a ConcurrentModificationException.
            if (entry.getValue().isExpired()) {
                deleteItems.put(entry.getKey(), entry.getValue());
                iterator.remove();
            } else {
                remainedList.add(entry.getValue());
            }
        }
        int maxCount = AdSdkContext.getSettings().getMaxCacheCount();
        String str = decrypt_string.decrypt(new int[]{9142, 197, 211, 194, 194, 223, 216, 209, 150, 216, 195, 219, 140}) + maxCount;
        LogUtils.d(decrypt_string.decrypt(new int[]{6178, 96, 80, 67, 76, 70, 116, 75, 70, 71, 77, 97, 67, 65, 74, 71, 111, 67, 76, 67, 69, 71, 80}), str);
        // cacheItems now holds exactly the unexpired entries, the same set as remainedList.
        // Example: 12 live entries with a maximum of 10 gives 2, so the first 2 entries after
        // sorting are evicted.
        int entriesToRemove = cacheItems.size() - maxCount;

        if (entriesToRemove > 0) {
            Collections.sort(remainedList, new Comparator<CacheEntry>() {
                @Override
                public int compare(CacheEntry o1, CacheEntry o2) {
                    return compareEntries(o1, o2);
                }

                public int compareEntries(CacheEntry first, CacheEntry second) {
                    // This sorts by creation time with the smaller value first. Ties go to the
                    // smaller file modification time first. Long.signum keeps the long difference
                    // from being cut to an int.
                    long timeDiff = first.getCreatedAt() - second.getCreatedAt();
                    if (timeDiff == 0) {
                        String path = CacheDirHelper.getDefaultFilePath();
                        timeDiff = first.getLastModified(path) - second.getLastModified(path);
                    }
                    return Long.signum(timeDiff);
                }
            });

            // Removal goes by file name, the map key, and each evicted entry is also queued so its
            // file is deleted after saving.
            for (int i = 0; i < entriesToRemove; i++) {
                CacheEntry entry = remainedList.get(i);
                cacheItems.remove(entry.getFileName());
                deleteItems.put(entry.getFileName(), entry);
            }
        }

        return deleteItems;
    }

    /**
     * 通过删除已过期和删除上限以外的缓存实体文件
     * @param deleteFiles 需要删除的缓存文件
     */
    private void delete(Map<String, CacheEntry> deleteFiles) {
        // Each entry's file is removed from the default cache directory; entries whose names are
        // not plain or whose files are absent are only logged with false.
        Set<String> keySet = deleteFiles.keySet();

        for (String key : keySet) {
            CacheEntry entry = deleteFiles.get(key);
            boolean deleted = entry.deleteFile(CacheDirHelper.getDefaultFilePath());
            String str = decrypt_string.decrypt(new int[]{63411, 199, 193, 202, 147, 215, 214, 223, 214, 199, 214, 137, 147}) + entry.getFileName() + decrypt_string.decrypt(new int[]{18152, 200, 196, 154, 141, 155, 157, 132, 156, 200}) + deleted;
            LogUtils.d(decrypt_string.decrypt(new int[]{48319, 253, 205, 222, 209, 219, 233, 214, 219, 218, 208, 252, 222, 220, 215, 218, 242, 222, 209, 222, 216, 218, 205}), str);
        }
    }

    /**
     * 获取下载客户端
     */
    private ComponentLoader getNetworkClient() {
        return DownloadManager2.getInstance().getLoader();
    }

    /**
     * 持久化缓存条目数据
     */
    private void saveCacheItems() {
        // Serializes every non-null entry through CacheEntry.toJson into one array, in the
        // HashMap's iteration order, and stores its string in AdSettingsHolder.
        JSONArray entries = new JSONArray();
        Set<String> keySet = cacheItems.keySet();
        for (String next : keySet) {
            CacheEntry cacheEntry = cacheItems.get(next);
            if (cacheEntry != null) {
                entries.put(cacheEntry.toJson());
            }
        }
        String entriesJson = entries.toString();
        AdSettingsHolder.getInstance().putString(decrypt_string.decrypt(new int[]{52051, 32, 55, 56, 12, 49, 33, 50, 61, 55, 12, 37, 58, 55, 54, 60, 12, 48, 50, 59, 48, 54}), entriesJson);
        String str = decrypt_string.decrypt(new int[]{47751, 244, 230, 241, 226, 167, 241, 238, 227, 226, 232, 167, 228, 230, 228, 239, 226, 189}) + entriesJson;
        LogUtils.d(decrypt_string.decrypt(new int[]{6992, 18, 34, 49, 62, 52, 6, 57, 52, 53, 63, 19, 49, 51, 56, 53, 29, 49, 62, 49, 55, 53, 34}), str);
    }

    /**
     * 为本地缺失或为空的缓存文件发起下载，已在下载中的文件不重复下载。
     * @return 缺失的缓存文件数量
     */
    private int downloadMissing() {
        // Counts every entry whose file is absent or empty, including ones already downloading;
        // cleanupFiles subtracts this count from the maximum.
        int downloadCount = 0;
        Set<String> keySet = cacheItems.keySet();
        for (String next : keySet) {
            CacheEntry cacheEntry = cacheItems.get(next);
            VideoAdInfo buildVideoModel = buildVideoModel(cacheEntry);
            if (buildVideoModel != null) {
                // In the model from buildVideoModel, key is the cache directory, the value used as
                // file name comes from getSourceUrl, and the value passed as download URL comes
                // from getSourceId; buildVideoModel stored the file name as the source's url and
                // the entry URL as its md5.
                String key = buildVideoModel.getKey();
                String sourceUrl = buildVideoModel.getSourceUrl();
                String md5 = buildVideoModel.getSourceId();
                // Names that are not a single path component are skipped and not counted.
                if (!isPlainFileName(sourceUrl)) {
                    continue;
                }
                File file = new File(key, sourceUrl);
                String tag = decrypt_string.decrypt(new int[]{41145, 251, 203, 216, 215, 221, 239, 208, 221, 220, 214, 250, 216, 218, 209, 220, 244, 216, 215, 216, 222, 220, 203});
                if (file.exists() && file.length() > 0) {
                    LogUtils.d(tag, decrypt_string.decrypt(new int[]{35311, 207, 137, 134, 131, 138, 207, 213}) + sourceUrl + decrypt_string.decrypt(new int[]{63002, 58, 127, 98, 115, 105, 110, 59}));
                } else {
                    downloadCount++;
                    // downloadingKeys removes duplicates by file name, so a merge that runs while
                    // a download is still in progress starts no second download of that file.
                    if (downloadingKeys.contains(sourceUrl)) {
                        LogUtils.w(tag, decrypt_string.decrypt(new int[]{18904, 248, 172, 185, 171, 179, 248, 226}) + sourceUrl + decrypt_string.decrypt(new int[]{42081, 65, 8, 18, 65, 19, 20, 15, 15, 8, 15, 6, 64}));
                    } else {
                        downloadingKeys.add(sourceUrl);
                        startDownload(md5, key, sourceUrl);
                    }
                }
            }
        }
        return downloadCount;
    }

    /**
     * 缓存目录中的文件数超过阈值时，删除不属于任何缓存条目的文件。
     * @param missingCount 缺失的缓存文件数量
     */
    private void cleanupFiles(int missingCount) {
        // listFiles returns null when the directory is missing or cannot be read, and then nothing
        // is purged.
        File[] listFiles = new File(CacheDirHelper.getDefaultFilePath()).listFiles();
        int deleteThreshold = AdSdkContext.getSettings().getMaxCacheCount();

        // Example: with a maximum of 10 and 3 missing files, purging starts once more than 7 files
        // exist; then each file whose name, cut at its last separator, is not a map key is
        // deleted.
        if (listFiles != null && listFiles.length > deleteThreshold - missingCount) {
            for (int index = 0; index < listFiles.length; index++) {
                String name = stripExtension(listFiles[index]);
                if (!cacheItems.containsKey(name) && listFiles[index].exists()) {
                    listFiles[index].delete();
                    String str = decrypt_string.decrypt(new int[]{1230, 170, 171, 162, 171, 186, 171, 238, 160, 161, 186, 238, 160, 171, 171, 170, 244}) + name;
                    LogUtils.e(decrypt_string.decrypt(new int[]{14319, 173, 157, 142, 129, 139, 185, 134, 139, 138, 128, 172, 142, 140, 135, 138, 162, 142, 129, 142, 136, 138, 157}), str);
                }
            }
        }
    }

    private static boolean isPlainFileName(String name) {
        return name != null && !".".equals(name) && !"..".equals(name)
                && name.equals(new File(name).getName());
    }

    private String stripExtension(File sourceFile) {
        // Cuts at the last occurrence of the separator, so only the final extension is dropped; a
        // name without one is returned whole.
        String name = sourceFile.getName();
        int index = name.lastIndexOf(decrypt_string.decrypt(new int[]{47092, 218}));
        return index != -1 ? name.substring(0, index) : name;
    }

    /**
     * 单次下载预置视频文件并监听
     * @param url 视频资源
     * @param filePath 存放路径
     * @param fileName 保存文件名称
     */
    private void startDownload(final String url, String filePath, final String fileName) {
        ComponentLoader netWorkClient = getNetworkClient();

        // A fresh request from the shared loader gets the URL, then the target directory and file
        // name, and is queued; the listener clears fileName from downloadingKeys on error and on
        // success, so a failed file is tried again by a later merge.
        DownloadRequest newResponseHandler = netWorkClient.newResponseHandler();
        newResponseHandler.setUrl(url);
        newResponseHandler.init(filePath, fileName);
        newResponseHandler.enqueue(new DownloadListener() {
            @Override
            public Object onError(DownloadRequest baseRequest, IOException iOException) {
                String str = decrypt_string.decrypt(new int[]{31925, 209, 218, 194, 219, 217, 218, 212, 209, 149}) + url
                        + decrypt_string.decrypt(new int[]{23042, 34, 100, 99, 107, 110, 103, 102, 56, 34})
                        + iOException;
                LogUtils.e(decrypt_string.decrypt(new int[]{28839, 229, 213, 198, 201, 195, 241, 206, 195, 194, 200, 228, 198, 196, 207, 194, 234, 198, 201, 198, 192, 194, 213}), str);
                PreloadManager.this.removeDownloading(fileName);
                return null;
            }

            @Override
            public void onSuccess(DownloadRequest baseRequest, DownloadResponse downloadResponse) {
                String str = decrypt_string.decrypt(new int[]{52580, 0, 11, 19, 10, 8, 11, 5, 0, 68}) + url + decrypt_string.decrypt(new int[]{46686, 126, 56, 55, 48, 55, 45, 54, 100, 126, 61, 49, 58, 59, 126, 99, 126}) + downloadResponse.getCode();
                LogUtils.d(decrypt_string.decrypt(new int[]{41905, 243, 195, 208, 223, 213, 231, 216, 213, 212, 222, 242, 208, 210, 217, 212, 252, 208, 223, 208, 214, 212, 195}), str);
                PreloadManager.this.removeDownloading(fileName);
            }
        });
    }

    // 下载结束（成功或失败）后从下载中集合移除
    private void removeDownloading(String fileName) {
        try {
            lock.lock();
            downloadingKeys.remove(fileName);
        } finally {
            lock.unlock();
        }
    }

    private VideoAdInfo buildVideoModel(CacheEntry entry) {
        // Returns null only for a null entry.
        if (entry == null) {
            return null;
        }

        String fileName = entry.getFileName();
        // An entry with an empty file name takes FileUtils2.md5 of its URL as the name, so it
        // still maps to a file in the cache directory.
        if (TextUtils.isEmpty(fileName)) {
            fileName = FileUtils2.md5(entry.getUrl());
        }

        VideoSource source = new VideoSource();
        source.setUrl(fileName);
        source.setMd5(entry.getUrl());
        source.setMute(0);

        VideoAdInfo model = new VideoAdInfo(CacheDirHelper.getDefaultFilePath(), source, source, 0, 0);
        String cachePath = CacheDirHelper.getDefaultFilePath();
        model.setKey(cachePath);
        return model;
    }

    private void addItem(JSONObject object) {
        if (object == null) {
            return;
        }

        // Entries are keyed by file name, so a later item with the same name replaces the earlier
        // one.
        CacheEntry item = new CacheEntry(object);
        cacheItems.put(item.getFileName(), item);
    }
}
