/*
 * Tracks downloaded files in an in-memory map keyed by the MD5 of each URL, and mirrors every
 * change as a line appended to an index file in the app cache directory. init replays that index
 * into the map, creates the storage directory and trims. put trims, compares the stored size with
 * the new one, moves the finished download from its cache location into the storage path and
 * records the result. Trimming first drops entries past the expiry age, then evicts the
 * oldest-inserted entries while the summed size exceeds the limit. The map, the running total and
 * the index file are shared state, guarded in put and init by one static lock.
 */
package com.vivo.mobilead.cache2;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.ic.dm.GlobalConfigManager;
import com.vivo.mobilead.download.DownloadUtils;
import androidx.annotation.NonNull;
import com.vivo.mobilead.util.DeviceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CacheManager2 {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and all callers
     * share one map and one index file.
     */
    private static CacheManager2 instance = new CacheManager2();

    //文件夹默认3MB
    private long maxSize = 3 * 1000L * 1024L;

    //下载文件的最大有效期，默认3天
    private long expireTime = 3 * 24 * 60 * 60 * 1000L;
    /**
     * Static monitor that put and init hold while they read or change the map, totalSize and the
     * index file; isCacheReady reads the map without it.
     */
    private static final byte[] lock = new byte[0];
    /**
     * Insertion-ordered map from URL MD5 to entry. Putting an existing key keeps its old position,
     * so the size trim in trimCache evicts keys in the order they were first added.
     */
    private final LinkedHashMap<String, CacheEntry> cache = new LinkedHashMap<>();
    /**
     * Sum of the sizes of unexpired entries, rebuilt at the start of each non-empty trimCache run
     * and only meaningful right after it.
     */
    private long totalSize;

    private CacheManager2() {
        Collections.synchronizedMap(cache);
    }

    public static CacheManager2 getInstance() {
        return instance;
    }

    /**
     * 缓存建立
     */
    public boolean put(Context context, String url, long size) {
        // Rejects a missing context, an empty URL or a non-positive size before touching the lock
        // or the index.
        if (context == null || TextUtils.isEmpty(url) || size <= 0) {
            return false;
        }
        final String fileName = DownloadUtils.encodeName(url);
        final String md5Url = DeviceUtil.md5(url);

        final CacheEntry entry = createEntry(fileName, md5Url, size);
        final CacheEntry cacheEntry;
        // trimCache runs before the lookup, so an entry that has just expired is removed here and
        // the call takes the first-download branch.
        synchronized (lock) {
            //缓存过期、容量等判断处理
            trimCache(context);

            cacheEntry = cache.get(md5Url);
            if (cacheEntry != null) {
                //本地已存在此缓存条目
                boolean sameSize = isSameSize(cacheEntry.size, size);
                String status;
                if (sameSize) {
                    //不用下载
                    status = decrypt_string.decrypt(new int[]{23108, 17});
                    putEntry(entry, status, md5Url, context);
                } else {
                    //需要重新下载
                    cacheEntry.status = decrypt_string.decrypt(new int[]{45415, 53});
                    cacheEntry.timestamp = System.currentTimeMillis();
                    deleteFile(context, fileName);
                    appendEntry(context, cacheEntry);
                    if (backupFile(context, url)) {
                        status = decrypt_string.decrypt(new int[]{43629, 44});
                        putEntry(entry, status, md5Url, context);
                    } else {
                        return false;
                    }

                }

            } else {
                //本地不存在此缓存条目，第一次下载
                if (backupFile(context, url)) {
                    String status = decrypt_string.decrypt(new int[]{64465, 144});
                    putEntry(entry, status, md5Url, context);
                } else {
                    return false;
                }
            }
            return true;

        }

    }

    /**
     * Replaces any map value under the key and appends one index line, so the index ends with the
     * latest state of that key as long as the write succeeds.
     */
    private void putEntry(CacheEntry entry, String status, final String md5Url2, Context context) {
        entry.status = status;
        cache.put(md5Url2, entry);
        appendEntry(context, entry);
    }

    /**
     * 缓存下载文件的有效期，超过有效期的文件就删除
     *
     * @param minutes (min)
     */
    public void setExpireMinutes(int minutes) {
        // Converts minutes to milliseconds: 30 gives 1,800,000, while zero or a negative value
        // falls back to 60,000, one minute.
        expireTime = minutes <= 0 ? 60 * 1000L : minutes * 60 * 1000L;
    }

    /**
     * 缓存文件存储路径
     */
    private String getFilePath(Context context, String url) {
        // Destination for a cached file is a subpath of the app cache dir ending in the encoded
        // URL; below Android N the subpath sits under external storage instead, and if that lookup
        // throws, the cache dir path is kept.
        if (context != null && !TextUtils.isEmpty(url)) {
            String filePath = context.getCacheDir() + decrypt_string.decrypt(new int[]{2692, 171, 229, 224, 192, 235, 243, 234, 232, 235, 229, 224, 171}) + DownloadUtils.encodeName(url);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                try {
                    filePath = Environment.getExternalStorageDirectory().getPath() + decrypt_string.decrypt(new int[]{45792, 207, 182, 137, 150, 143, 161, 132}) + decrypt_string.decrypt(new int[]{2692, 171, 229, 224, 192, 235, 243, 234, 232, 235, 229, 224, 171}) + DownloadUtils.encodeName(url);
                } catch (Exception e) {

                }
            }
            return filePath;
        } else {
            // A missing context or URL yields a fixed fallback string instead of null.
            return decrypt_string.decrypt(new int[]{1470});
        }

    }

    /**
     * 缓存最大使用空间，单位KB
     *
     * @param maxSize
     */
    public void setMaxSize(int maxSize) {
        // Input is in KB: 2048 becomes 2,097,152 bytes, zero becomes zero, and a negative value
        // becomes 1024 bytes.
        this.maxSize = maxSize < 0 ? 1024 : maxSize * 1024L;
    }

    /**
     * 构建缓存条目对象
     */
    private CacheEntry createEntry(String fileName, String url, long length) {
        // The key is whatever the caller passes; put passes the URL's MD5 so entries match map
        // keys. The creation time set here is what trimCache measures expiry from.
        CacheEntry entry = new CacheEntry();
        entry.fileName = fileName;
        entry.key = url;
        entry.size = length;
        entry.timestamp = System.currentTimeMillis();
        return entry;
    }

    //创建缓存目录
    private boolean ensureCacheDir(Context context) {
        if (context == null) {
            return false;
        } else {
            // Builds the directory that getFilePath writes into; below Android N it is under
            // external storage, and an exception there switches to a fallback string.
            String cacheDir = context.getCacheDir() + decrypt_string.decrypt(new int[]{61682, 221, 147, 150, 182, 157, 133, 156, 158, 157, 147, 150, 221});
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                try {
                    cacheDir = Environment.getExternalStorageDirectory().getPath() + decrypt_string.decrypt(new int[]{55508, 251, 130, 189, 162, 187, 149, 176}) + decrypt_string.decrypt(new int[]{61682, 221, 147, 150, 182, 157, 133, 156, 158, 157, 147, 150, 221});
                } catch (Exception e) {
                    cacheDir = decrypt_string.decrypt(new int[]{18358});
                }
            }
            if (!TextUtils.isEmpty(cacheDir)) {
                File file = new File(cacheDir);
                try {
                    // mkdirs returns false when the directory already exists, so false does not
                    // mean the directory is missing; init ignores the result.
                    return file.mkdirs();
                } catch (Exception e) {

                }
            }
            return false;

        }

    }

    /**
     * 删除fileName对应的缓存文件
     */
    private boolean deleteFile(Context context, String fileName) {
        // The path comes from DownloadUtils.getTempFilePath, not getFilePath. It returns false if
        // the file is absent or the delete throws, and trimCache then leaves the entry in place.
        File file = new File(DownloadUtils.getTempFilePath(context, fileName));
        try {
            return file.delete();
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Index文件对象创建
     */
    private boolean ensureIndexFile(Context context) {
        if (context == null) {
            return false;
        } else {
            String indexFilePath = getIndexFilePath(context);
            File indexFile = new File(indexFilePath);

            // An existing file counts as ready; otherwise it is created, and any exception gives
            // false so appendEntry skips the write.
            if (indexFile.exists()) {
                return true;
            } else {
                try {
                    return indexFile.createNewFile();
                } catch (Exception e) {

                    return false;
                }
            }
        }
    }

    /**
     * 同一个地址文件的缓存状态判断：存在缓存条目且文件大小一致时，再校验缓存文件
     *
     * @param url    文件地址
     * @param length 文件大小
     * @return URL对应的缓存文件是否准备好了 true-已经缓存好了 false-未缓存好
     */
    public boolean isCacheReady(Context context, String url, long length) {
        // Reads the map without the lock. A ready answer needs both a matching entry within 10
        // bytes and a positive check of the file itself by DownloadUtils.
        final String md5Url = DeviceUtil.md5(url);
        CacheEntry entry = cache.get(md5Url);
        if (entry != null && isSameSize(entry.size, length)) {
            return DownloadUtils.isCachedFileValid(context, url, length);
        }

        return false;
    }

    /**
     * 校验缓存文件的有效性，无效就缓存文件删除
     */
    public boolean validateCache(Context context, String url, long length) {
        // Does not touch the map or the index; only the file is deleted, and only when
        // DownloadUtils reports it invalid.
        if (!DownloadUtils.isFileValid(context, url, length)) {
            DownloadUtils.deleteFile(url);
            return false;
        } else {
            return true;
        }
    }

    public void init(Context context) {
        // Sets the download concurrency to 10 on every init, overriding any setConcurrentDownloads
        // call made before it.
        GlobalConfigManager.getInstance().setConcurrentDownloadsAllowed(10);
        synchronized (lock) {
            // Order matters: the index is replayed first so that trimCache sees persisted entries
            // and can expire or evict them.
            loadIndex(context, cache);
            ensureCacheDir(context);
            trimCache(context);
        }
    }


    public void setConcurrentDownloads(int concurrentDownloads) {
        // Clamps to 1..50: 0 becomes 1, 80 becomes 50, and 12 is passed through.
        if (concurrentDownloads < 1) {
            concurrentDownloads = 1;
        }
        if (concurrentDownloads > 50) {
            concurrentDownloads = 50;
        }
        GlobalConfigManager.getInstance().setConcurrentDownloadsAllowed(concurrentDownloads);
    }

    private String getCacheFilePath(Context context, String url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            // Source location where a finished download is expected, under the app cache dir on
            // every version; backupFile moves it from here to getFilePath.
            return context.getCacheDir() + decrypt_string.decrypt(new int[]{6641, 222, 133, 148, 156, 129, 176, 149, 181, 158, 134, 159, 157, 158, 144, 149, 222}) + DownloadUtils.encodeName(url);

        } else {
            return decrypt_string.decrypt(new int[]{3229});
        }

    }

    private boolean backupFile(Context context, String url) {
        try {
            final String tmpPath = getCacheFilePath(context, url);
            final String realPath = getFilePath(context, url);
            final File originFile = new File(tmpPath);
            final File destFile = new File(realPath);
            // Succeeds only when the source exists and renameTo reports success; the move removes
            // the source, and any exception gives false.
            if (originFile.exists()) {
                return originFile.renameTo(destFile);
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 缓存文件管理逻辑
     */
    private void trimCache(Context context) {

        // An empty map returns early, leaving totalSize at its previous value.
        if (cache == null || cache.size() == 0) {
            return;
        }
        totalSize = 0L;
        Iterator<String> keyIterator = cache.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            CacheEntry entry = cache.get(key);
            if (entry != null) {
                // First pass: an entry older than expireTime is removed only if its file delete
                // succeeds, and its removal is logged; an expired entry whose delete fails is kept
                // but not added to totalSize. Removing through the iterator avoids a
                // ConcurrentModificationException.
                if (System.currentTimeMillis() - entry.timestamp > expireTime) {
                    if (deleteFile(context, entry.fileName)) {
                        entry.status = decrypt_string.decrypt(new int[]{42125, 201});
                        entry.timestamp = System.currentTimeMillis();
                        appendEntry(context, entry);
                        keyIterator.remove();
                    }
                } else {
                    totalSize += entry.size;
                }

            }
        }
        int num = cache.size();

        // Second pass evicts in insertion order while over maxSize, keeping at least one entry.
        // With maxSize 3,072,000 and entries of 2,000,000, 1,500,000 and 500,000 bytes, the total
        // is 4,000,000; the first entry goes, the total drops to 2,000,000 and the loop stops.
        if (totalSize > maxSize && num > 1) {
            Iterator<Map.Entry<String, CacheEntry>> iterator = cache.entrySet().iterator();
            while (iterator.hasNext()) {
                CacheEntry entry = iterator.next().getValue();
                if (entry != null) {
                    // Entries whose file cannot be deleted are skipped and stay counted, so the
                    // loop may end still above maxSize.
                    boolean deleteSuccess = deleteFile(context, entry.fileName);
                    if (deleteSuccess) {
                        iterator.remove();
                        num--;

                        entry.timestamp = System.currentTimeMillis();
                        entry.status = decrypt_string.decrypt(new int[]{25359, 93});
                        appendEntry(context, entry);
                        // Decrements by the entry's recorded size, not by the size of the file on
                        // disk.
                        totalSize -= entry.size;

                        if (totalSize <= maxSize || num == 1) {
                            break;
                        }
                    }
                }
            }
        }

    }


    private String getIndexFilePath(@NonNull Context context) {
        // Built from the app cache dir on every Android version, so the index stays internal even
        // when files are stored on external storage.
        return context.getCacheDir()
                + decrypt_string.decrypt(new int[]{60152, 215, 153, 156, 188, 151, 143, 150, 148, 151, 153, 156, 215})
                + decrypt_string.decrypt(new int[]{54225, 187, 190, 164, 163, 191, 176, 189, 255, 189, 190, 182});
    }

    private void appendEntry(Context context, CacheEntry entry) {
        if (context == null || entry == null) {
            return;
        }

        File indexFile = new File(getIndexFilePath(context));


        boolean b = ensureIndexFile(context);
        if (b) {
            // Fields are written as status, file name, key, size, timestamp, the same index order
            // parseEntry assigns, joined by a separator and followed by a line terminator.
            String blank = decrypt_string.decrypt(new int[]{50727, 7, 7});
            String content = entry.status + blank + entry.fileName + blank + entry.key + blank + entry.size + blank + entry.timestamp;
            FileWriter fw = null;
            try {
                // Append mode keeps earlier lines, making the index a log of every state change;
                // write errors are ignored, so the map may hold states the file lacks.
                fw = new FileWriter(indexFile, true);
                fw.write(content + decrypt_string.decrypt(new int[]{1648, 122}));
            } catch (Exception e) {

            } finally {
                try {
                    if (fw != null)
                        fw.close();
                } catch (Exception e1) {

                }
            }
        }
    }

    private void loadIndex(Context context, LinkedHashMap<String, CacheEntry> entries) {
        if (context == null || entries == null) {
            return;
        }

        // A missing index is created empty and nothing is loaded.
        File indexFile = new File(getIndexFilePath(context));
        if (!indexFile.exists()) {
            ensureIndexFile(context);
            return;
        }

        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        String line;
        int num = 0;
        try {
            fileReader = new FileReader(indexFile);
            //打开一个读文件的缓冲
            bufferedReader = new BufferedReader(fileReader);
            // Reading stops at end of file or at the first empty line, so lines after a blank one
            // are never replayed.
            while (!TextUtils.isEmpty(line = bufferedReader.readLine())) {
                num++;

                CacheEntry entry = parseEntry(line);
                if (isValidEntry(entry)) {
                    // Lines are replayed in order, so the last line for a key decides: two of the
                    // statuses remove the key, and any other status stores the parsed entry.
                    if (decrypt_string.decrypt(new int[]{44333, 105}).equals(entry.status)
                            || decrypt_string.decrypt(new int[]{10892, 222}).equals(entry.status)) {
                        entries.remove(entry.key);
                    } else {
                        entries.put(entry.key, entry);
                    }
                }
            }
            // Compaction: after more than 500 lines with live entries, the index is deleted and
            // rewritten with one line per survivor, so 600 lines for 40 live keys become 40 lines.
            // Each survivor's status is also overwritten in memory; if the delete or recreation
            // fails, the long file is left as is.
            if (num > 500 && entries.size() > 0) {
                boolean delete = indexFile.delete();
                if (delete && ensureIndexFile(context)) {
                    Iterator<String> iterator = entries.keySet().iterator();
                    while (iterator.hasNext()) {
                        CacheEntry entry = entries.get(iterator.next());
                        if (entry != null) {
                            entry.status = decrypt_string.decrypt(new int[]{39208, 105});
                            appendEntry(context, entry);

                        }

                    }
                }
            }

        } catch (Exception e) {

        } finally {
            try {
                if (fileReader != null) fileReader.close();
            } catch (Exception e) {

            }
        }
    }

    //校验条目各字段是否完整
    private boolean isValidEntry(CacheEntry entry) {
        if (entry == null) {
            return false;
        }
        // The three strings and both numbers must all be set; a line with a missing or unparsable
        // number keeps zero from the constructor and is dropped.
        return !TextUtils.isEmpty(entry.status) &&
                !TextUtils.isEmpty(entry.fileName) &&
                !TextUtils.isEmpty(entry.key) &&
                entry.size > 0 &&
                entry.timestamp > 0;
    }

    //对索引文件的一行数据处理
    private CacheEntry parseEntry(String s) {
        // split never returns null, so an entry is built for every line; empty fields keep their
        // constructor defaults, fields after the fifth are ignored and a bad number stays zero.
        String[] products = s.split(decrypt_string.decrypt(new int[]{57338, 218, 218}));
        CacheEntry entry = null;
        if (products != null) {
            entry = new CacheEntry();
            String product;
            for (int i = 0; i < products.length; i++) {
                product = products[i];
                if (TextUtils.isEmpty(product)) {
                    continue;
                }
                switch (i) {
                    case 0:
                        entry.status = product;
                        break;
                    case 1:
                        entry.fileName = product;
                        break;
                    case 2:
                        entry.key = product;
                        break;
                    case 3:
                        try {
                            entry.size = Long.parseLong(product);
                        } catch (Exception e) {

                        }
                        break;
                    case 4:
                        try {
                            entry.timestamp = Long.parseLong(product);
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        }
        return entry;
    }

    //大小相差不足10即视为一致
    private boolean isSameSize(long size1, long size2) {
        // The bounds are strict: 1000 against 1009 counts as the same, 1000 against 1010 does not.
        return size1 > size2 - 10 && size1 < size2 + 10;
    }
}
