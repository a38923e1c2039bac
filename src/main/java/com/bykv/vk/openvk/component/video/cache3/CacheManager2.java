/*
 * Keeps a video cache split into four directories under a root given by setRootDir, and trims it.
 * The directory getters build each path once, create the directory if needed, and cache the path.
 * trimCache uses buildCacheGroups to list every directory with a keep count. For each directory at
 * or above its count, deleteOldFiles removes the oldest files. Files still used by open
 * MediaDataSourceImpl instances or DownloadManager2 tasks are collected by collectActivePaths and
 * spared. isCached and getCachedSize answer per-source questions from the file system.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.os.Build;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.cache.CacheFileGroup;
import com.bykv.vk.openvk.component.video.api.cache.CacheStorage;
import com.bykv.vk.openvk.component.video.api.util.Logger2;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.config.VideoConfig;
import com.bykv.vk.openvk.component.video.datasource.MediaDataSourceImpl;
import com.bykv.vk.openvk.component.video.cache2.DownloadManager2;
import com.bykv.vk.openvk.component.video.cache2.DownloadTask2;
import com.bykv.vk.openvk.component.video.media.util.FileUtils;
import com.common.decrypt_string;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CacheManager2 implements CacheStorage {

    /**
     * The four directory names are decoded once per instance when it is built; the path fields
     * below stay null until their getter first runs.
     */
    private String mainDirName = decrypt_string.decrypt(new int[]{41695,169,182,187,186,176,128,173,186,168,190,173,187,128,185,170,179,179});
    private String tempDirName = decrypt_string.decrypt(new int[]{24805,147,140,129,128,138,186,135,151,132,139,129});
    private String subDirName = decrypt_string.decrypt(new int[]{28272,6,25,20,21,31,47,3,0,28,17,3,24});
    private String partDirName = decrypt_string.decrypt(new int[]{37637,115,108,97,96,106,90,97,96,99,100,112,105,113});
    /**
     * Must be set before any directory getter runs, because each getter keeps the first path it
     * builds.
     */
    private String rootDir = null;
    private String mainDir = null;
    private String tempDir = null;
    private String subDir = null;
    private String partDir = null;

    /**
     * Lists the main, sub, temp and part directories in that order and pairs each listing with the
     * VideoConfig value shown beside it as the group's keep count. Going through the getters also
     * creates any directory that is not yet on disk. listFiles may return null, and trimCache
     * skips such groups.
     */
    private List<CacheFileGroup> buildCacheGroups() {
        List<CacheFileGroup> groups = new ArrayList<>();
        File mainDirFile = new File(getMainDir());
        {
            File[] files = mainDirFile.listFiles();
            groups.add(new CacheFileGroup(files, VideoConfig.getReadTimeout()));
        }
        File subDirFile = new File(getSubDir());
        {
            File[] files = subDirFile.listFiles();
            groups.add(new CacheFileGroup(files, VideoConfig.getConnectTimeout()));
        }

        File tempDirFile = new File(getTempDir());
        {
            File[] files = tempDirFile.listFiles();
            groups.add(new CacheFileGroup(files, VideoConfig.getWriteTimeout()));
        }
        File partDirFile = new File(getPartDir());
        {
            File[] files = partDirFile.listFiles();
            groups.add(new CacheFileGroup(files, VideoConfig.getRetryCount()));
        }
        return groups;
    }

    // Paths of files that are still in use by open data sources or preload tasks.
    private Set<String> collectActivePaths() {
        Set<String> names = new HashSet<>();
        // Entries that are null or have no source are skipped, so only live sources mark files as
        // in use.
        Collection<MediaDataSourceImpl> mediaDataSources = MediaDataSourceImpl.INSTANCES.values();
        for (MediaDataSourceImpl mediaDataSource : mediaDataSources) {
            if (mediaDataSource == null || mediaDataSource.getSource() == null) {
                continue;
            }
            VideoAdInfo source = mediaDataSource.getSource();
            // Both the temp path and the final path are recorded for each source, so a file is
            // spared whether or not its download has finished.
            File tempFile = FileUtils.createTempFile(source.getKey(), source.getSourceUrl());
            names.add(tempFile.getAbsolutePath());
            File realFile = FileUtils.getFile(source.getKey(), source.getSourceUrl());
            names.add(realFile.getAbsolutePath());
        }
        // Preload tasks are handled the same way, so files they are writing are not deleted while
        // a trim runs.
        Collection<DownloadTask2> downloadTasks = DownloadManager2.tasks.values();
        for (DownloadTask2 downloadTask : downloadTasks) {
            if (downloadTask == null || downloadTask.getVideoModel() == null) {
                continue;
            }
            VideoAdInfo source = downloadTask.getVideoModel();
            File tempFile = FileUtils.createTempFile(source.getKey(), source.getSourceUrl());
            names.add(tempFile.getAbsolutePath());
            File realFile = FileUtils.getFile(source.getKey(), source.getSourceUrl());
            names.add(realFile.getAbsolutePath());
        }
        return names;
    }

    @Override
    public void trimCache() {
        // Locking on this instance stops two trims on the same manager from running at once.
        synchronized (this) {
            Logger2.info(decrypt_string.decrypt(new int[]{7636,145,172,177,183,244,183,184,177,181,166,244,162,189,176,177,187,244,183,181,183,188,177,244}));
            Logger2.info(rootDir);
            List<CacheFileGroup> cacheFileInfoList = buildCacheGroups();
            // Trimming only happens on API level 23 or higher; on older devices the method only
            // logs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Set<String> activePaths = null;
                for (CacheFileGroup cacheFileInfo : cacheFileInfoList) {
                    File[] files = cacheFileInfo.getFiles();
                    if (files != null && files.length >= cacheFileInfo.getKeepCount()) {
                        // Active paths are collected at most once per trim, and only when some
                        // group actually needs trimming.
                        if (activePaths == null) {
                            activePaths = collectActivePaths();
                        }
                        // A group is trimmed once it reaches its keep count, and then keeps two
                        // fewer. For example, a keep count of 10 with 10 files keeps the 8 newest
                        // and may delete 2. A keep count below 2 is clamped to keep 0.
                        int keepCount = cacheFileInfo.getKeepCount() - 2;
                        if (keepCount < 0) {
                            keepCount = 0;
                        }
                        deleteOldFiles(cacheFileInfo.getFiles(), keepCount, activePaths);
                    }
                }
            }
        }
    }

    @Override
    public String getTempDir() {
        // The path is built from rootDir on the first call and reused after that, so later
        // setRootDir calls do not move it.
        if (tempDir == null) {
            tempDir = rootDir + File.separator + tempDirName;
            File file = new File(tempDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return tempDir;
    }

    @Override
    public String getPartDir() {
        if (partDir == null) {
            partDir = rootDir + File.separator + partDirName;
            File file = new File(partDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return partDir;
    }

    @Override
    public void setRootDir(String dir) {
        // The cached directory paths are not reset here, so only a root set before the first
        // getter call takes effect.
        this.rootDir = dir;
    }

    @Override
    public String getSubDir() {
        if (subDir == null) {
            subDir = rootDir + File.separator + subDirName;
            File file = new File(subDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return subDir;
    }

    @Override
    public String getMainDir() {
        if (mainDir == null) {
            mainDir = rootDir + File.separator + mainDirName;
            File file = new File(mainDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return mainDir;
    }

    @Override
    public long getCachedSize(VideoAdInfo source) {
        // An empty key or URL counts as nothing cached, so 0 is returned without touching the file
        // system.
        if (TextUtils.isEmpty(source.getKey()) || TextUtils.isEmpty(source.getSourceUrl())) {
            return 0;
        }
        return FileUtils.fileLength(source.getKey(), source.getSourceUrl());
    }

    @Override
    public boolean isCached(VideoAdInfo source) {
        if (TextUtils.isEmpty(source.getKey()) || TextUtils.isEmpty(source.getSourceUrl())) {
            return false;
        }
        // The key is used as the parent directory and the source URL as the child name.
        File file = new File(source.getKey(), source.getSourceUrl());
        return file.exists();
    }

    // Sorts newest first, keeps the first threshHold files and deletes the rest unless they are active.
    private static void deleteOldFiles(File[] sortFiles, int threshHold, Set<String> activeNames) {
        // A negative threshold turns the call into a no-op; 0 means every file in the array may be
        // deleted.
        if (threshHold < 0) {
            return;
        }
        try {
            if (sortFiles != null && sortFiles.length > threshHold) {
                // Arrays.asList is backed by the array, so the sort also reorders the caller's
                // array in place.
                List<File> videoFiles = Arrays.asList(sortFiles);
                Collections.sort(videoFiles, new Comparator<File>() {
                    @Override
                    public int compare(File o1, File o2) {
                        // Sorts newest first. If o1 was modified at 100 and o2 at 200, diff is 100
                        // and 1 is returned, so o1 goes after o2. Comparing signs instead of
                        // casting the long difference avoids int overflow.
                        long diff = o2.lastModified() - o1.lastModified();
                        if (diff == 0) {
                            return 0;
                        }
                        return (diff < 0) ? -1 : 1;
                    }
                });
                // Indexes from threshHold onward are the oldest files. With a threshold of 3 and 6
                // files, indexes 3, 4 and 5 are checked.
                for (int i = threshHold; i < videoFiles.size(); i++) {
                    File file = videoFiles.get(i);
                    // With a null set nothing is deleted. Otherwise any file whose absolute path
                    // is active is kept.
                    if (activeNames == null || activeNames.contains(file.getAbsolutePath())) {
                        continue;
                    }
                    videoFiles.get(i).delete();
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a file whose timestamp changes during the sort, is logged, and
            // the deletions left in this group are abandoned.
            e.printStackTrace();
        }
    }
}
