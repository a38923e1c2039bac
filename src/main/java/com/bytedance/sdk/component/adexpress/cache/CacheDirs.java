/*
 * Keeps one process-wide cache of the ad express template. It resolves the on-disk cache
 * directory, loads the stored template in a background task, and later compares it with the remote
 * template from the adapter, downloading and verifying resources before saving. Building the
 * instance starts the init task, which clears the enabled flag; until that happens every
 * updateCache call returns at once. The loading flag lets only one update run at a time, while
 * pendingCount and lastUpdate record updates that were skipped during a run. Only checkReady sets
 * the ready flag, from whether the current template's resources verify.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.image.ThreadPoolHelper;
import com.bytedance.sdk.component.adexpress.core.config.AdExpressManager;
import com.bytedance.sdk.component.adexpress.template.model.ResourceBundle;
import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.common.decrypt_string;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 离线缓存管理，支持模板下载，解压和查询
 */
public class CacheDirs extends ResourceCache {

    /**
     * Created lazily by getInstance with double-checked locking; volatile so other threads see a
     * fully built instance.
     */
    private static volatile CacheDirs instance;
    /**
     * Cached result of resolveCacheDir; it stays null after a failure, so the next call tries
     * again.
     */
    private static File cacheDir;
    // 控制模板检查开关
    private AtomicBoolean enabled = new AtomicBoolean(true);
    // 标识模板是否已经在检查中
    private AtomicBoolean loading = new AtomicBoolean(false);
    // 标识模板是否可用
    private boolean ready = false;
    private AtomicBoolean flushing = new AtomicBoolean(false);
    // 标识模板已有新的保存
    private volatile boolean dirty;

    /**
     * Counts updateCache(true) calls that were rejected while an update was running;
     * refreshIfStale consumes it and resets it.
     */
    private AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Wall-clock milliseconds when updateCache last got past the remote-template check, or 0
     * before that.
     */
    private AtomicLong lastUpdate = new AtomicLong();

    /**
     * Private so getInstance is the only way in; building the instance schedules the background
     * init.
     */
    private CacheDirs() {
        scheduleInit();
    }

    // 检查期间有被跳过的更新请求，且距上次更新超过10分钟时重新检查
    private void refreshIfStale() {
        // getAndSet(0) clears the counter even when no refresh follows. Example: 2 skipped calls
        // with lastUpdate 11 minutes ago gives 660000 > 600000, so refresh runs; at 5 minutes it
        // does not, and the two calls are dropped.
        if (pendingCount.getAndSet(0) > 0 &&
                        System.currentTimeMillis() - lastUpdate.get() > 600000) {
            refresh();
        }
    }

    public static CacheDirs getInstance() {
        if (instance == null) {
            synchronized (CacheDirs.class) {
                if (instance == null) {
                    instance = new CacheDirs();
                }
            }
        }
        return instance;
    }

    // 初始化模板检查逻辑，开启模板检查后允许更新模板
    private void scheduleInit() {
        // Order matters here. The stored template is loaded first, then enabled is cleared so
        // updateCache stops returning early. checkReady then sets ready from that stored template,
        // and refresh asks for the remote one. Only in the main process is the adapter's
        // refreshTemplate posted to its handler afterwards.
        ThreadPoolHelper.executeInBackground(new NamedTask(decrypt_string.decrypt(new int[]{11496, 129, 134, 129, 156})) {
            @Override
            public void run() {
                TemplateCache.loadTemplate();
                enabled.set(false);
                checkReady();
                refresh();
                if(AdExpressManager.getInstance().getAdapter() != null
                        && ProcessUtils.isMainProcess(AdExpressManager.getInstance().getAdapter()
                        .getContext())) {
                    AdExpressManager.getInstance().getAdapter().getHandler().post(() -> {
                        // The adapter is checked for null again when the handler runs the posted
                        // task.
                        if (AdExpressManager.getInstance().getAdapter() != null) {
                            // 刷新模板
                            AdExpressManager.getInstance().getAdapter().refreshTemplate();
                        }
                    });
                }
            }
        }, 10);
    }

    // 获取缓存目录
    public static File resolveCacheDir() {
        // Builds rootDir/<first name>/<second name> once and creates it with mkdirs. The mkdirs
        // result is ignored, so the directory is stored whether or not it was newly created.
        if (cacheDir == null) {
            try {
                final File rootDir = new File(CacheDirProvider.getRootDir(),
                                decrypt_string.decrypt(new int[]{13373, 73, 73, 98, 73, 80, 77, 81, 98, 77, 86, 90}));
                File dir = new File(rootDir, decrypt_string.decrypt(new int[]{57881, 109, 124, 116, 105, 117, 120,
                        109, 124}));
                dir.mkdirs();
                cacheDir = dir;
            } catch (Throwable t) {
                LogUtils.error(decrypt_string.decrypt(new int[]{53228, 184, 137, 129, 156, 128, 141, 152, 137, 161,
                        141, 130, 141, 139, 137, 158}),
                        decrypt_string.decrypt(new int[]{6269, 26, 24, 9, 41, 24, 16, 13, 17, 28, 9, 24, 57, 20, 15,
                        93, 24, 15, 15, 18, 15}), t);
            }

        }
        return cacheDir;
    }

    // 获取当前模板
    public ResourceBundle getCurrentTemplate() {
        return TemplateCache.getTemplate();
    }

    public boolean isReady() {
        return ready;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    // 刷新模板，将会检查模板是否需要更新，并下载新模板和资源
    public void refresh() {
        updateCache(false);
    }

    // 模板可用性检查，没有下载新资源或者资源已经存在
    public void checkReady() {
        // An absent or invalid template returns early and leaves ready at its previous value.
        final ResourceBundle res = TemplateCache.getTemplate();
        if (res == null || !res.isValid()) {
            return;
        }
        boolean result = checkTemplateResources(res);

        // A template whose resources fail verification is removed from TemplateCache.
        if (!result) {
            TemplateCache.flushTemplate();
        }
        ready = result;
    }

    // 检查模板资源
    public boolean checkTemplateResources(ResourceBundle res) {
        if (res == null) {
            return false;
        }
        // This is a short-circuit OR. The template passes if any one of the children, the style
        // file pairs or the resource list verifies, and later checks are skipped once one passes.
        return verifyAllResources(res.getChildren())
                || verifyPairFiles(res.getStyle()) || verifyResourceFiles(res.getResources());
    }

    @Override
    public File getCacheDir() {
        return resolveCacheDir();
    }

    // 检查更新模板，并下载资源
    public void updateCache(boolean intercept) {
        String tag = decrypt_string.decrypt(new int[]{39311, 219, 234, 226, 255, 227, 238, 251, 234, 194, 238, 225,
                238, 232, 234, 253});
        // Still true until the init task in scheduleInit has run, so early calls are dropped
        // without being counted.
        if (enabled.get()) {
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{48765, 17, 18, 28, 25, 41, 24, 16, 13, 17, 28, 9, 24,
                    93, 24, 15, 15, 18, 15, 76}));
            return;
        }
        try {
            // Only one update runs at a time. A concurrent call with intercept true is counted in
            // pendingCount for refreshIfStale; with false it is simply dropped.
            if (loading.get()) {
                if (intercept) {
                    pendingCount.getAndIncrement();
                }
                LogUtils.debug(tag, decrypt_string.decrypt(new int[]{45179, 23, 20, 26, 31, 47, 30, 22, 11, 23, 26,
                                15, 30, 91, 30, 9, 9, 20, 9, 73, 65, 91})
                                + intercept);
                return;
            } else {
                loading.set(true);
            }
            ResourceBundle remote = AdExpressManager.getInstance().getAdapter().getRemoteTemplate();
            final ResourceBundle local = TemplateCache.getTemplate();

            // With no usable remote template, loading is cleared and code 109 is passed to
            // reportProgress.
            if(remote == null || !remote.isValid()) {
                loading.set(false);
                reportProgress(109);
                return;
            }

            // The update proceeds only when isSameTemplate returns true; otherwise the method just
            // records the time and logs.
            if (TemplateCache.isSameTemplate(remote)) {
                if(AdExpressManager.getInstance().getAdapter() != null) {
                    // Pooled web views are cleared on the adapter's handler before the new
                    // template is installed.
                    AdExpressManager.getInstance().getAdapter().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            WebViewPool.getInstance().clearPools();
                        }
                    });
                }
                TemplateCache.setTemplate(remote);

                // result1 is true only when the style has a non-empty label and downloadAndUnzip
                // of that label succeeds.
                boolean result1 = remote.getStyle() != null && !TextUtils.isEmpty(ResourceBundle.ResourceFileList.labelOf(remote.getStyle())) &&
                        downloadAndUnzip(ResourceBundle.ResourceFileList.labelOf(remote.getStyle()));
                List<ResourceBundle.ResourceItem> toBeDeleted = null;
                boolean checkResult;

                // With child templates, success depends on computeResourceDelta returning a list;
                // without children it depends only on the style download.
                if (remote.getChildren().size() != 0) {
                    toBeDeleted = computeResourceDelta(remote, local);
                    checkResult = toBeDeleted != null;
                } else {
                    checkResult = result1;
                }

                // When the style download failed, collectNewResources decides the outcome instead:
                // its list is appended to the delta list, and a null result fails the update.
                // Example: children present, the delta returns a list, the style fails and diff is
                // null, so checkResult ends false.
                if (!result1) {
                    List<ResourceBundle.ResourceItem> diff = collectNewResources(remote, local);
                    if (toBeDeleted != null && diff != null) {
                        toBeDeleted.addAll(diff);
                    } else {
                        toBeDeleted = diff;
                    }
                    checkResult = diff != null;
                    if (diff == null) {
                        loading.set(false);
                    }
                }

                // The template is saved only if its files also verify; the gathered list is then
                // passed to removeTempFiles.
                if (checkResult && checkTemplateResources(remote)) {
                    TemplateCache.setTemplate(remote);
                    TemplateCache.saveTemplate();
                    removeTempFiles(toBeDeleted);
                }
                // Runs even when the update failed, so ready reflects whatever template
                // TemplateCache now holds.
                checkReady();

                loading.set(false);
                lastUpdate.set(System.currentTimeMillis());
                refreshIfStale();
                return;
            }
            // Reached when isSameTemplate is false; no download happens on this path.
            loading.set(false);
            lastUpdate.set(System.currentTimeMillis());
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{27226, 54, 53, 59, 62, 14, 63, 55, 42, 54, 59, 46,
                    63, 122, 63, 40, 40, 53, 40, 110}));
        } catch (Throwable t) {
            // Any throwable from the adapter or TemplateCache is logged and swallowed.
            LogUtils.warn(tag, decrypt_string.decrypt(new int[]{37553, 221, 222, 208, 213, 229, 212, 220, 193, 221,
                    208, 197, 212, 145, 212, 195, 195, 222, 195, 139, 145}), t);
        }
    }

}
