/*
 * Keeps in-memory registries of download models, event configs, controllers and ad download infos,
 * all keyed by a long id. Only the ad info map is persistent: addAdInfo and removeAll write
 * through to DownloadInfoStore, and init loads the stored infos back asynchronously. The other
 * three maps are filled by the add methods, combined by getBundle and cleared per id by
 * removeBundle. The finders scan the ad infos by package name, URL, download id or an ad id
 * carried in a DownloadInfo's extra JSON, returning the first hit in the map's iteration order.
 */
package com.ss.android.downloadlib.addownload.manage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.download.DefaultDownloadController;
import com.ss.android.download.api.download.DefaultDownloadEventConfig;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.AsyncExecutor;
import com.ss.android.downloadlib.log.ErrorLogger;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DownloadModelManager {

    /**
     * Models, event configs and controllers exist only in memory and are not restored by init.
     */
    private final ConcurrentHashMap<Long, DownloadModel> models = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, DownloadEventConfig> eventConfigs = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, DownloadController> controllers = new ConcurrentHashMap<>();

    /**
     * Ad infos keyed by ad id, mirrored in DownloadInfoStore by addAdInfo and removeAll, and
     * handed out live by getAdInfos.
     */
    private final ConcurrentHashMap<Long, AdDownloadInfo> adInfos = new ConcurrentHashMap<>();

    /**
     * Volatile so the unlocked first check sees the write made under the lock.
     */
    private volatile boolean initialized = false;

    public static class InstanceHolder {
        private static DownloadModelManager instance = new DownloadModelManager();

        public static DownloadModelManager getInstance() {
            return instance;
        }
    }

    private DownloadModelManager() {

    }

    public static DownloadModelManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 异步地把 SharedPreferences 中持久化的 AdDownloadInfo 一次性同步到内存。
     */
    public void init() {
        // Runs on the executor, so lookups made right after init can still miss stored infos.
        // Loaded entries replace any in-memory entry with the same id, and the flag keeps the load
        // to one time however often init is called.
        AsyncExecutor.getInstance().executeWithFlag(() -> {
            if (!initialized) {
                synchronized (DownloadModelManager.class) {
                    if (!initialized) {
                        adInfos.putAll(DownloadInfoStore.getInstance().loadAll());
                        initialized = true;
                    }
                }
            }
        }, true);
    }

    public void addModel(DownloadModel downloadModel) {
        if (downloadModel != null) {
            models.put(downloadModel.getId(), downloadModel);
            // The deep link is given the model's id and package name so it carries the same
            // identity as the model.
            if (downloadModel.getDeepLink() != null) {
                downloadModel.getDeepLink().setId(downloadModel.getId());
                downloadModel.getDeepLink().setPackageName(downloadModel.getPackageName());
            }
        }
    }

    public void updatePackageName(String url, String packageName) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(packageName)) {
            for (DownloadModel model : models.values()) {
                // Only AdDownloadModel instances whose URL exactly equals the given one are
                // changed; other model types are left alone.
                if (model instanceof AdDownloadModel && TextUtils.equals(model.getDownloadUrl(), url)) {
                    ((AdDownloadModel) model).setPackageName(packageName);
                }
            }
        }
    }

    public void addEventConfig(long id, DownloadEventConfig config) {
        if (config != null) {
            eventConfigs.put(id, config);
        }
    }

    public void addController(long id, DownloadController controller) {
        if (controller != null) {
            controllers.put(id, controller);
        }
    }

    /**
     * Stores in memory at once and schedules an asynchronous write. An info with ad id 0 stays in
     * memory but is skipped by the store, so init will not bring it back.
     */
    public synchronized void addAdInfo(AdDownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        adInfos.put(downloadInfo.getAdId(), downloadInfo);
        DownloadInfoStore.getInstance().save(downloadInfo);
    }

    public DownloadModel getModel(long id) {
        return models.get(id);
    }

    /** 包名匹配。 */
    public AdDownloadInfo findByPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        // Returns the first info with exactly this package name; when several match, which one
        // wins depends on iteration order.
        for (AdDownloadInfo info : adInfos.values()) {
            if (info != null && packageName.equals(info.getPackageName())) {
                return info;
            }
        }
        return null;
    }

    public DownloadEventConfig getEventConfig(long id) {
        return eventConfigs.get(id);
    }

    public DownloadController getController(long id) {
        return controllers.get(id);
    }

    public AdDownloadInfo getAdInfo(long id) {
        return adInfos.get(id);
    }

    /** 移除指定 id 的 model、eventConfig 和 controller。 */
    public void removeBundle(long id) {
        // Ad infos for the id are left in place; only removeAll drops those.
        models.remove(Long.valueOf(id));
        eventConfigs.remove(Long.valueOf(id));
        controllers.remove(Long.valueOf(id));
    }

    /**
     * 按 id 组装 bundle；eventConfig 或 controller 缺失时补默认实现。
     */
    @NonNull
    public ModelBundle getBundle(long id) {
        // The model may be null if none was added. The default config and controller are new
        // objects on each call and are not stored, so the maps stay unchanged.
        ModelBundle bundle = new ModelBundle();
        bundle.id = id;
        bundle.model = getModel(id);
        bundle.eventConfig = getEventConfig(id);
        if (bundle.eventConfig == null) {
            bundle.eventConfig = new DefaultDownloadEventConfig();
        }
        bundle.controller = getController(id);
        if (bundle.controller == null) {
            bundle.controller = new DefaultDownloadController();
        }
        return bundle;
    }

    public AdDownloadInfo findByDownloadInfo(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }

        for (AdDownloadInfo downloadModel : adInfos.values()) {
            // First tier: an info's download flags value is compared with the downloader's task
            // id, the same test findByDownloadId uses.
            if (downloadModel != null && downloadModel.getDownloadFlags() == downloadInfo.getId()) {
                return downloadModel;
            }
        }

        // Second tier uses an ad id read from the task's extra JSON. A hit returns at once. A
        // non-zero id with no hit is only logged, and bad JSON is only printed; both fall through
        // to the URL tier.
        if (!TextUtils.isEmpty(downloadInfo.getExtra())) {
            try {
                JSONObject jsonObject = new JSONObject(downloadInfo.getExtra());
                long id = PackageUtils2.getJsonLong(jsonObject, com.common.decrypt_string.decrypt(new int[] {28439, 114, 111, 99, 101, 118}));
                if (id != 0) {
                    for (AdDownloadInfo downloadModel : adInfos.values()) {
                        if (downloadModel != null && downloadModel.getAdId() == id) {
                            return downloadModel;
                        }
                    }
                    ErrorLogger.getInstance().info(com.common.decrypt_string.decrypt(new int[] {47790, 201, 203, 218, 224, 207, 218, 199, 216, 203, 227, 193, 202, 203, 194, 236, 215, 231, 192, 200, 193}));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for (AdDownloadInfo downloadModel : adInfos.values()) {
            // Last tier: TextUtils.equals also treats two null URLs as equal, so an info without a
            // URL can match a task without one.
            if (downloadModel != null && TextUtils.equals(downloadModel.getDownloadUrl(), downloadInfo.getUrl())) {
                return downloadModel;
            }
        }

        return null;
    }

    public AdDownloadInfo findByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        for (AdDownloadInfo info : adInfos.values()) {
            if (info != null && url.equals(info.getDownloadUrl())) {
                return info;
            }
        }
        return null;
    }

    public AdDownloadInfo findByDownloadId(int id) {
        for (AdDownloadInfo downloadModel : adInfos.values()) {
            if (downloadModel != null && downloadModel.getDownloadFlags() == id) {
                return downloadModel;
            }
        }
        return null;
    }

    public ConcurrentHashMap<Long, AdDownloadInfo> getAdInfos() {
        // The live map, not a copy; changes made through it bypass DownloadInfoStore.
        return adInfos;
    }

    @NonNull
    public Map<Long, AdDownloadInfo> setPackageForUrl(String url, String pkg) {
        Map<Long, AdDownloadInfo> res = new HashMap<>();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(pkg)) {
            for (AdDownloadInfo downloadInfo : adInfos.values()) {
                if (downloadInfo != null && TextUtils.equals(downloadInfo.getDownloadUrl(), url)) {
                    // The shared objects are changed but not persisted here. The result holds
                    // every changed info keyed by ad id, and is empty when either argument is
                    // empty or nothing matched.
                    downloadInfo.setPackageName2(pkg);
                    res.put(downloadInfo.getAdId(), downloadInfo);
                }
            }
        }
        return res;
    }

    public synchronized void removeAll(List<Long> ids) {
        List<String> res = new ArrayList<>();
        // Each id is dropped from memory at once and collected as a string, so the store can
        // remove the same keys in one asynchronous batch.
        for (long id: ids) {
            res.add(String.valueOf(id));
            adInfos.remove(id);
        }
        DownloadInfoStore.getInstance().removeAll(res);
    }
}
