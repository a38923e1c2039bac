/*
 * Keeps local copies of the resources listed by a template config and serves them to a WebView in
 * place of network fetches. State is shared through static fields: resourceInfo holds the current
 * AdTemplateInfo record and cacheDir holds the storage directory. The loading and ready flags live
 * on the single instance returned by getInstance. initAsync runs on a background task and calls
 * loadCacheFile (through loadCache), then markReady, then preloadResources, so a record saved
 * earlier is restored and checked before a newer config is compared against it. interceptRequest
 * answers a request only when isReady is true and getResourceFile finds the URL with a file whose
 * hash matches the item's name.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.cache;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.image.AdExpressType;
import com.bytedance.sdk.component.adexpress.cache.CacheDirProvider;
import com.bytedance.sdk.component.adexpress.template.model.ResourceBundle;
import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.component.utils.FileUtils2;
import com.bytedance.sdk.component.utils.FileUtils3;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.core.ugeno.model.AdTemplateInfo;
import com.common.decrypt_string;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Extends the base cache and uses its helpers to delete, compare, collect, verify and write
 * resource records. Every one of them receives the directory from the getCacheDir override below.
 */
public class ResourceCache extends com.bytedance.sdk.component.adexpress.cache.ResourceCache {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    private static volatile ResourceCache instance;
    /**
     * Built lazily by getCacheDir and then reused; it stays null if building it threw, so the next
     * call tries again.
     */
    private static volatile File cacheDir;

    /**
     * The record currently in use, or null when none is loaded. It is set by loadCacheFile and
     * preloadResources and cleared by clearCache.
     */
    private static AtomicReference<AdTemplateInfo> resourceInfo = new AtomicReference<>(null);
    /**
     * Set while preloadResources runs, so that a second call returns early instead of downloading
     * the same set twice.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Written only by markReady. It holds whether the files of the current record passed
     * verification.
     */
    private AtomicBoolean ready = new AtomicBoolean(false);

    /**
     * Restores the record from the file in manifestFile inside the cache directory, parsing its
     * contents as JSON with AdTemplateInfo.fromJson2.
     */
    private void loadCacheFile() {
        String tag = decrypt_string.decrypt(new int[]{9079, 39, 27, 22, 14, 52, 24, 26, 7, 24, 25, 18, 25, 3, 50, 25, 16, 30, 25, 18, 52, 22, 20, 31, 18, 58, 22, 25, 22, 16, 18, 5});
        FileInputStream inputStream = null;
        try {
            // A record already in memory wins, so reading the file again cannot replace a newer
            // record set by preloadResources.
            if (resourceInfo.get() != null) {
                return;
            }

            File cacheDir = getCacheDir();
            File manifestFile = new File(cacheDir, decrypt_string.decrypt(new int[]{11571, 67, 82, 80, 88, 82, 84, 86, 108, 70, 84, 86, 93, 108, 71, 86, 94, 67, 29, 89, 64, 92, 93}));
            Long fileLength = manifestFile.length();
            // File.length() returns 0 for a missing file. An empty, missing or non-regular file
            // therefore leaves resourceInfo null, and markReady then finds nothing to check.
            if (fileLength <= 0 || !manifestFile.exists() || !manifestFile.isFile()) {
                LogUtils.d(tag, decrypt_string.decrypt(new int[]{61098, 204, 196, 207}));
                return;
            }

            // The buffer is sized from the file length, so the whole file is meant to fit into one
            // array.
            byte[] bytes = new byte[fileLength.intValue()];
            inputStream = new FileInputStream(manifestFile);
            inputStream.read(bytes);

            String response = new String(bytes, decrypt_string.decrypt(new int[]{14022, 179, 178, 160, 235, 254}));
            AdTemplateInfo info = AdTemplateInfo.fromJson2(new JSONObject(response));
            // Reached only if reading and parsing both succeeded. Any exception goes to the catch
            // below and leaves resourceInfo as it was.
            resourceInfo.set(info);
        } catch (Throwable t) {
            LogUtils.e(tag, decrypt_string.decrypt(new int[]{41005, 91, 72, 95, 94, 68, 66, 67, 13, 68, 67, 68, 89, 13, 72, 95, 95, 66, 95}), t);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static ResourceCache getInstance() {
        if (instance == null) {
            synchronized (ResourceCache.class) {
                if (instance == null) {
                    instance = new ResourceCache();
                }
            }
        }
        return instance;
    }

    /**
     * Static entry point used by initAsync to run the private loader on a given instance.
     */
    public static void loadCache(ResourceCache cache) {
        cache.loadCacheFile();
    }

    /**
     * Passes the current record to the base delete helper before dropping it. Nulling it first
     * would hand that helper a null record.
     */
    public void clearCache() {
        deleteCachedResources(getCacheDir(), resourceInfo.get(), decrypt_string.decrypt(new int[]{3306, 154, 139, 137, 129, 139, 141, 143, 181, 159, 141, 143, 132, 181, 158, 143, 135, 154, 196, 128, 153, 133, 132}));
        resourceInfo.set(null);
    }

    /**
     * Downloads a newer resource set when the config holds one, stores it as the current record,
     * and then rechecks readiness.
     */
    public void preloadResources() {
        String tag = decrypt_string.decrypt(new int[]{13258, 154, 166, 171, 179, 137, 165, 167, 186, 165, 164, 175, 164, 190, 143, 164, 173, 163, 164, 175, 137, 171, 169, 162, 175, 135, 171, 164, 171, 173, 175, 184});
        try {
            // Every early return below resets loading to false, so later calls are not blocked.
            if (loading.get()) {
                LogUtils.d(tag, decrypt_string.decrypt(new int[]{62563, 15, 12, 2, 7, 55, 6, 14, 19, 15, 2, 23, 6, 67, 6, 17, 17, 12, 17, 81, 89, 67}));
                return;
            }
            loading.set(true);

            AdTemplateInfo templateInfo = new AdTemplateInfo((ResourceBundle) AdSdkContext.get().getTemplateConfig(2));
            AdTemplateInfo oldInfo = resourceInfo.get();
            // An invalid config changes nothing; the old record and the ready flag stay as they
            // were.
            if (!templateInfo.isValid()) {
                loading.set(false);
                LogUtils.d(tag, decrypt_string.decrypt(new int[]{49799, 235, 232, 230, 227, 211, 226, 234, 247, 235, 230, 243, 226, 167, 226, 245, 245, 232, 245, 180}));
                return;
            }
            // Work continues only when the base comparison finds the config version newer than the
            // stored record.
            if (!isNewerThan(oldInfo, templateInfo.getVersion())) {
                loading.set(false);
                LogUtils.d(tag, decrypt_string.decrypt(new int[]{8338, 254, 253, 243, 246, 198, 247, 255, 226, 254, 243, 230, 247, 178, 247, 224, 224, 253, 224, 166}));
                return;
            }

            // The WebView pools are cleared on the main thread, because WebView objects belong to
            // the UI thread. Pooled views are dropped before the resources they may have loaded
            // are replaced.
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    WebViewPool.getInstance().clearPools();
                }
            });
            boolean success = true;
            // A null list means collecting the new resources failed. success then stays false and
            // no record is written.
            List<ResourceBundle.ResourceItem> commonList = collectNewResources(templateInfo, oldInfo);
            if (commonList == null) {
                success = false;
            }
            if (commonList == null) {
                loading.set(false);
            }
            // The new record replaces the old one, and is written to disk, only if every listed
            // file verifies. The temporary files are removed after the write.
            if (success && verifyResourceFiles(templateInfo.getResources())) {
                resourceInfo.set(templateInfo);
                writeManifestFile(getCacheDir(), resourceInfo.get(), decrypt_string.decrypt(new int[]{8585, 249, 232, 234, 226, 232, 238, 236, 214, 252, 238, 236, 231, 214, 253, 236, 228, 249, 167, 227, 250, 230, 231}));
                removeTempFiles(commonList);
            }

            // Runs even when nothing new was stored, so ready is re-evaluated against whichever
            // record is current.
            markReady();
            loading.set(false);
        } catch (Throwable t) {
            LogUtils.w(tag, decrypt_string.decrypt(new int[]{53171, 223, 220, 210, 215, 231, 214, 222, 195, 223, 210, 199, 214, 147, 214, 193, 193, 220, 193, 137, 147}), t);
        }
    }

    /**
     * True only after markReady has verified the files of a valid record.
     */
    public boolean isReady() {
        return ready != null && ready.get();
    }

    /**
     * Drops the record and then deletes the parent of the cache directory, or the directory itself
     * if it has no parent. Errors are only printed.
     */
    public void clear() {
        try {
            clearCache();
            File cacheDir = getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                if (cacheDir.getParentFile() != null) {
                    FileUtils3.delete(cacheDir.getParentFile());
                } else {
                    FileUtils3.delete(cacheDir);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Verifies the files of the current record and stores the result in ready. With no record, or
     * an invalid one, ready is left unchanged.
     */
    public void markReady() {
        String tag = decrypt_string.decrypt(new int[]{32552, 120, 68, 73, 81, 107, 71, 69, 88, 71, 70, 77, 70, 92, 109, 70, 79, 65, 70, 77, 107, 73, 75, 64, 77, 101, 73, 70, 73, 79, 77, 90});
        LogUtils.d(tag, decrypt_string.decrypt(new int[]{56915, 48, 59, 54, 48, 56, 115, 39, 54, 62, 35, 63, 50, 39, 54, 115, 38, 32, 50, 49, 63, 54, 98}));
        AdTemplateInfo templateInfo = resourceInfo.get();
        if (templateInfo == null || !templateInfo.isValid()) {
            LogUtils.d(tag, decrypt_string.decrypt(new int[]{37261, 238, 229, 232, 238, 230, 173, 249, 232, 224, 253, 225, 236, 249, 232, 173, 248, 254, 236, 239, 225, 232, 191}));
            return;
        }
        boolean isReady = verifyResourceFiles(templateInfo.getResources());
        if (!isReady) {
            // A record whose files fail verification is deleted and dropped, so it cannot be
            // served later.
            clearCache();
        }
        ready.set(isReady);
    }

    /**
     * Runs the load, check and preload sequence on a TaskRunner thread. The order matters: the
     * saved record must exist before markReady checks it and before preloadResources compares
     * versions against it.
     */
    public void initAsync() {
        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{21840, 53, 62, 55, 57, 62, 53, 51, 49, 51, 56, 53, 125, 57, 62, 57, 36})) {
            @Override
            public void run() {
                String tag = decrypt_string.decrypt(new int[]{47241, 217, 229, 232, 240, 202, 230, 228, 249, 230, 231, 236, 231, 253, 204, 231, 238, 224, 231, 236, 202, 232, 234, 225, 236, 196, 232, 231, 232, 238, 236, 251});
                try {
                    loadCache(ResourceCache.this);
                    markReady();
                    preloadResources();
                    LogUtils.d(tag, decrypt_string.decrypt(new int[]{56917, 32, 54, 120, 60, 51}));
                } catch (Throwable t) {
                    LogUtils.d(tag, decrypt_string.decrypt(new int[]{16690, 71, 81, 31, 91, 87}));
                }
            }
        });
    }

    @Override
    public File getCacheDir() {
        // The directory is two nested subfolders under CacheDirProvider.getRootDir(). The result
        // of mkdirs is not checked before the directory is cached.
        if (cacheDir == null) {
            try {
                File dir = new File(new File(CacheDirProvider.getRootDir(), decrypt_string.decrypt(new int[]{26613, 129, 129, 170, 128, 146, 144, 155, 170, 133, 158, 146})), decrypt_string.decrypt(new int[]{42325, 48, 59, 50, 60, 59, 48}));
                dir.mkdirs();
                cacheDir = dir;
            } catch (Throwable t) {
                LogUtils.e(decrypt_string.decrypt(new int[]{61975, 71, 123, 118, 110, 84, 120, 122, 103, 120, 121, 114, 121, 99, 82, 121, 112, 126, 121, 114, 84, 118, 116, 127, 114, 90, 118, 121, 118, 112, 114, 101}), decrypt_string.decrypt(new int[]{12669, 26, 24}), t);
            }
        }
        return cacheDir;
    }

    private File getResourceFile(String key) {
        File file = null;
        // Returns null when the cache is not ready, when no item has this URL, or when the stored
        // file fails the check. Only the first matching item is examined.
        if (isReady()) {
            AdTemplateInfo info = resourceInfo.get();
            if (info == null) {
                return null;
            }
            for (ResourceBundle.ResourceItem item : info.getResources()) {
                if (item.getUrl() != null && item.getUrl().equals(key)) {
                    // The cached file's name is derived from the URL by FileUtils2.toFileName, so
                    // each URL maps to one file in the cache directory.
                    String filePath = FileUtils2.toFileName(item.getUrl());
                    file = new File(getCacheDir(), filePath);
                    // Only serve the cached file if its hash matches the expected one, which the
                    // item holds in its name field (as verifyResourceFiles checks it)
                    String md5 = FileUtils2.fileHash(file);
                    if (item.getName() == null || !item.getName().equals(md5)) {
                        file = null;
                    }
                    break;
                }
            }
        }
        return file;
    }

    /**
     * Returning null lets the WebView load the URL over the network as usual. A non-null response
     * is served from the local file instead.
     */
    public WebResourceResponse interceptRequest(WebView webView, AdExpressType.ResourceType type, String url) {
        WebResourceResponse response = null;
        try {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            // Requests of type OTHER are never served from this cache.
            if (type == AdExpressType.ResourceType.OTHER) {
                return null;
            }
            File resourceFile = getResourceFile(url);
            if (resourceFile == null) {
                return null;
            }

            // The MIME type comes from the resource type. The response owns the opened stream, and
            // the WebView reads the content from it.
            response = new WebResourceResponse(type.getType(), decrypt_string.decrypt(new int[]{292, 81, 80, 66, 9, 28}), new FileInputStream(resourceFile));
        } catch (Throwable t) {
            LogUtils.e(decrypt_string.decrypt(new int[]{14674, 2, 62, 51, 43, 17, 61, 63, 34, 61, 60, 55, 60, 38, 23, 60, 53, 59, 60, 55, 17, 51, 49, 58, 55, 31, 51, 60, 51, 53, 55, 32}), decrypt_string.decrypt(new int[]{38059, 204, 217, 220, 206}), t);
        }
        return response;
    }

}
