/*
 * Resolves the SDK's cache directories and lazily builds two shared cache stores on top of them.
 * On first use, getCacheDir picks external or internal storage from the settings' directory type
 * and keeps the path in cacheDir. The path helpers and both cache stores build on that path.
 * getCacheByType picks a FileCache for type 1 and a CacheManager2 for any other type, each created
 * once under the class lock. getCacheInfo and getCacheSizeLimits report paths and sizes for the
 * external and internal locations side by side.
 */
package com.bytedance.sdk.openadsdk.storage;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.cache.CacheStorage;
import com.bykv.vk.openvk.component.video.cache3.CacheManager2;
import com.bytedance.sdk.component.cache.file.FileCache;
import com.bytedance.sdk.component.utils.FileUtils3;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.common.decrypt_string;

import java.io.File;

public class CacheDirHelper {
    /**
     * Starts at 1 and is overwritten with the settings value the first time getCacheDir resolves
     * the directory.
     */
    private static int cacheType = 1;
    /**
     * Public and writable; once it is non-empty, getCacheDir returns it as is and never consults
     * the settings.
     */
    public static String cacheDir;

    /**
     * volatile so that the double-checked locking in the getters publishes the reference across
     * threads.
     */
    public static volatile CacheStorage mainCache;
    public static volatile CacheStorage secondaryCache;

    private static String rootDirCache;
    private static String tmpDirCache;

    public static String getTmpDir() {
        // Kept after the first call, so it stays tied to whichever cache directory was resolved at
        // that time.
        if (tmpDirCache == null)
            tmpDirCache = getFilePath(decrypt_string.decrypt(new int[]{40584, 251, 248, 228, 233, 251, 224, 215, 225, 229, 233, 239, 237}));
        return tmpDirCache;
    }

    /**
     * 视频缓存目录
     */
    private static String getCacheDir() {
        if (!TextUtils.isEmpty(cacheDir)) {
            return cacheDir;
        }
        // Settings are read only on the first resolution, and the chosen type is recorded so
        // getCacheType reports it.
        cacheType = AdSdkContext.getSettings().getCacheDirType();
        cacheDir = createCacheDir(cacheType);
        return cacheDir;
    }

    public static String getCacheDirByType(int type) {
        // Unlike getCacheDir, this keeps no result and leaves cacheType unchanged, but it still
        // creates the directory if it is absent.
        return createCacheDir(type);
    }

    private static String createCacheDir(int type) {
        Context context = AdSdkContext.getContext();
        String folderName = decrypt_string.decrypt(new int[]{21962, 190, 190, 149, 171, 174});
        File desDir;
		String FTAG = decrypt_string.decrypt(new int[]{28660, 183, 149, 151, 156, 145, 176, 157, 134, 183, 155, 154, 135, 128, 149, 154, 128, 135});
        // Type 1 selects the external location; any other value, including 0, selects internal
        // storage. Both locations are scoped by the current process name.
        if (type == 1) {
            LogUtils.log(FTAG, decrypt_string.decrypt(new int[]{49558, 102121, 111806, 102419, 86398, 105166, 102718}));
            desDir = FileUtils3.getExternalDir(context, MultiProcessUtils.getProcessName(), folderName);
        } else {
            LogUtils.log(FTAG, decrypt_string.decrypt(new int[]{37517, 122354, 124837, 117659, 66149, 117205, 115237}));
            desDir = FileUtils3.getInternalDir(context, MultiProcessUtils.getProcessName(), folderName);
        }
        File oldFile = new File(desDir.getAbsolutePath());
        // A plain file at the path would block mkdirs, so it is deleted first. The same path is
        // returned whether or not mkdirs succeeds.
        if (oldFile.isFile()) {
            oldFile.delete();
        }
        if (!oldFile.exists()) {
            oldFile.mkdirs();
        }
        return desDir.getAbsolutePath();
    }

    public static int getCacheType() {
        return cacheType;
    }

    private static CacheStorage getSecondaryCache() {
        if (null == secondaryCache) {
            synchronized (CacheDirHelper.class) {
                if (null == secondaryCache) {
                    secondaryCache = new FileCache();
                    // Both stores are pointed at the same resolved cache directory.
                    secondaryCache.setDirectory(getCacheDir());
                    secondaryCache.init();
                }
            }
        }
        return secondaryCache;
    }

    /**
     * 缓存文件的根目录
     */
    public static String getRootDir() {
        if (rootDirCache == null) {
            rootDirCache = getFilePath(decrypt_string.decrypt(new int[]{34632, 33, 37, 41, 47, 45}));
        }
        return rootDirCache;
    }

    public static CacheStorage getCacheByType(int type) {
        // Type 1 maps to the FileCache store; every other value maps to the CacheManager2 store.
        if (type == 1) {
            return getSecondaryCache();
        }
        else{
        	return getMainCache();
		}
    }

    private static CacheStorage getMainCache() {
        if (null == mainCache) {
            synchronized (CacheDirHelper.class) {
                if (null == mainCache) {
                    mainCache = new CacheManager2();
                    mainCache.setDirectory(getCacheDir());
                    mainCache.init();
                }
            }
        }
        return mainCache;
    }

    public static String getDefaultFilePath() {
        return getCacheDir() + File.separator + decrypt_string.decrypt(new int[]{60290, 244, 235, 230, 231, 237, 221, 224, 240, 227, 236, 230});
    }

    public static String getImageCacheDir() {
        return getFilePath("image");
    }

    public static String getFilePath(String sonDir) {
        return getCacheDir() + File.separator + sonDir;
    }

    /**
     * 缓存信息
     */
    public static String[] getCacheInfo() {
        FileCache external = null;
        // Calls createCacheDir for both types, so it creates the directories if they are absent
        // and never touches cacheDir or cacheType.
        String cacheDirExternalMultiProcess = createCacheDir(1);
        external = new FileCache();
        external.setRootDir(cacheDirExternalMultiProcess);

        FileCache interal = null;
        String cacheDirInternalMultiProcess = createCacheDir(0);
        interal = new FileCache();
        interal.setRootDir(cacheDirInternalMultiProcess);

        // The order is fixed: the external preload, data, temp and media paths come first, then
        // the same four for internal storage. Callers index by position.
        String[] infos = {
                external.getPreloadDirPath(),
                external.getDataDirPath(),
                external.getTempDirPath(),
                external.getMediaDirPath(),
                interal.getPreloadDirPath(),
                interal.getDataDirPath(),
                interal.getTempDirPath(),
                interal.getMediaDirPath()
        };
        return infos;
    }

	public static long[] getCacheSizeLimits() {
		// Values are in bytes; for example, 10 * 1024 * 1024 = 10,485,760.
		long cacheLimitSizeExternal = 10 * 1024 * 1024;
		long cacheMaxLimitSizeExternal = 20 * 1024 * 1024;
		long cacheLimitSizeInternal = 30 * 1024 * 1024;
		long cacheMaxLimitSizeInternal = 20 * 1024 * 1024;
		// The four values are listed twice, giving eight entries that line up with the eight paths
		// from getCacheInfo.
		long[] infos = {
				cacheLimitSizeExternal,
				cacheMaxLimitSizeExternal,
				cacheLimitSizeInternal,
				cacheMaxLimitSizeInternal,
				cacheLimitSizeExternal,
				cacheMaxLimitSizeExternal,
				cacheLimitSizeInternal,
				cacheMaxLimitSizeInternal,
		};
		return infos;
	}
}
