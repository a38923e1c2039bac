/*
 * Static helpers over the CacheDirs singleton and the template store. They find which cached file
 * should serve a requested resource, check JSON objects for required fields, and keep template
 * records' access times fresh. Every lookup reads the current template from CacheDirs at call
 * time, and most refuse to answer until CacheDirs reports ready. loadResourceResponse is the entry
 * point for resource requests: it tries three lookups in turn, tags the result with a numeric
 * type, and wraps the found file in a WebResourceResponse. Access-time updates go through
 * TemplateStore, either on the calling thread or in background tasks.
 */
package com.bytedance.sdk.component.adexpress.cache;

import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.component.adexpress.image.AdExpressType;
import com.bytedance.sdk.component.adexpress.image.ThreadPoolHelper;
import com.bytedance.sdk.component.adexpress.template.model.ResourceBundle;
import com.bytedance.sdk.component.adexpress.template.model.TemplateData;
import com.bytedance.sdk.component.adexpress.template.model.TemplateInfo;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.FileUtils2;
import com.bytedance.sdk.component.utils.FileUtils3;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateCacheUtil {

    public static ResourceBundle getTemplate() {
        return CacheDirs.getInstance().getCurrentTemplate();
    }

    public static boolean isCacheReady() {
        return CacheDirs.getInstance().isReady();
    }

    /**
     * Returns the top-level template's type string, or null when no template is loaded.
     */
    @Deprecated
    private static String getTemplateId() {
        ResourceBundle template = getTemplate();
        if(template == null) {
            return null;
        }
        return template.getType();
    }

    /**
     * Linear search of the top-level resource list by exact name; returns false while the cache is
     * not ready.
     */
    private static boolean hasResource(String name) {
        if(!isCacheReady()) {
            return false;
        }

        ResourceBundle bundle = getTemplate();
        if(bundle != null) {
            List<ResourceBundle.ResourceItem>resources = bundle.getResources();
            if(resources != null) {
                for (ResourceBundle.ResourceItem res : resources) {
                    if(res != null && TextUtils.equals(name, res.getName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Style attributes map a file name (first) to a key (second). The first pair whose key matches
     * gives a file under the cache directory. The file's existence is not checked here.
     */
    private static File findFileByKey(String key) {
        ResourceBundle template = getTemplate();
        // 正常使用起来不应该为空，不排除模板被刷新的场景，做保护。
        if (template == null) {
            return null;
        }
        ResourceBundle.ResourceFileList src = template.getStyle();
        if (src == null) {
            return null;
        }
        List<Pair<String, String>> relations = src.getAttributes();
        if(relations == null || relations.size() <= 0) {
            return null;
        }
        for (Pair<String, String> pair: relations) {
            if (pair.second != null && pair.second.equals(key)) {
                return new File(CacheDirs.resolveCacheDir(), pair.first);
            }
        }
        return null;
    }

    /**
     * Only the first resource with a matching name is considered. Its file name comes from
     * hashName, and the file is returned only if fileHash of that file equals the item's url
     * value. On a mismatch, null is returned without trying later items.
     */
    private static File findValidResourceFile(String key) {
        if(!isCacheReady()) {
            return null;
        }
        ResourceBundle template = getTemplate();
        for (ResourceBundle.ResourceItem item: template.getResources()) {
            File file = null;
            if(item.getName() != null && item.getName().equals(key)) {
                String fileName = FileUtils2.hashName(item.getName());
                File specifiedFile = new File(CacheDirs.resolveCacheDir(), fileName);
                String valid = FileUtils2.fileHash(specifiedFile);
                if(item.getUrl() != null
                        && item.getUrl().equals(valid)) {
                    file = specifiedFile;
                }

                return file;
            }
        }
        return null;
    }

    /**
     * Uses the same validation as findValidResourceFile, but searches the child bundle stored
     * under templateId.
     */
    private static File findResourceFile(String templateId, String key) {
        ResourceBundle template = getTemplate();
        String tag = decrypt_string.decrypt(new int[]{38298, 206, 206, 222, 227, 244, 251, 247, 243, 249});
        if(template == null || !isCacheReady()) {
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{48444, 85, 79, 28, 82, 73, 80, 80}));
            return null;
        }
        Map<String, ResourceBundle> children = template.getChildren();
        // children is used without a null check, so getChildren must return a non-null map here.
        if(children.size() == 0) {
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{51410, 191, 179, 162, 242, 187, 161, 242, 183, 191,
                    162, 166, 171}));
            return null;
        }
        ResourceBundle bundle = children.get(templateId);
        if(bundle == null) {
            return null;
        }
        for (ResourceBundle.ResourceItem item: bundle.getResources()) {
            File file = null;
            if(item.getName() != null && item.getName().equals(key)) {
                String fileName = FileUtils2.hashName(item.getName());
                File specifiedFile = new File(CacheDirs.resolveCacheDir(), fileName);
                String valid = FileUtils2.fileHash(specifiedFile);
                if(item.getUrl() != null
                        && item.getUrl().equals(valid)) {
                    file = specifiedFile;
                }

                return file;
            }
        }
        return null;
    }

    /**
     * True only if the cache is ready and the child bundle for templateId lists a resource with
     * this exact name.
     */
    private static boolean hasResourceInTemplate(String name, String templateId) {
        if(!isCacheReady()) {
            return false;
        }

        ResourceBundle bundle = getTemplate();
        if(bundle != null) {
            Map<String, ResourceBundle> children = bundle.getChildren();
            if(children.size() == 0) {
                return false;
            }
            ResourceBundle child = children.get(templateId);
            if(child != null) {
                for (ResourceBundle.ResourceItem res : child.getResources()) {
                    if(res != null && TextUtils.equals(name, res.getName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Getting the singleton is enough, because its constructor schedules the background template
     * load.
     */
    public static void initCache() {
        CacheDirs.getInstance();
    }

    /**
     * Deletes the parent of the cache directory when there is one, so everything under that root
     * subdirectory is removed too; errors are swallowed.
     */
    public static void clearCache() {
        try {
            // 删除模板元数据
            TemplateCache.flushTemplate();
            // 清理所有缓存文件
            File dir = CacheDirs.resolveCacheDir();
            if (dir != null && dir.exists()) {
                if(dir.getParentFile() != null) {
                    FileUtils3.deleteDir(dir.getParentFile());
                } else {
                    FileUtils3.deleteDir(dir);
                }
            }
        } catch (Throwable t) {
            // ignore
        }
    }

    public static String getStoredKey() {
        return TemplateStore.buildCreateSql();
    }

    // 更新这批模板的访问时间
    public static void touchAll(final Set<TemplateInfo> entries) {
        touchEntries(entries);
    }


    /**
     * With a name, returns the type of that child bundle; a missing child gives null, and a
     * template without children also gives null. With an empty name, it returns the top-level
     * type. Example: name "a" with children {a} returns a's type, while name "" returns the root
     * type.
     */
    public static String getTemplateContent(String name) {
        ResourceBundle template = getTemplate();
        if(template == null) {
            return null;
        }
        String content = null;
        if(!TextUtils.isEmpty(name)) {
            Map<String, ResourceBundle> children = template.getChildren();
            if(children != null && children.size() > 0) {
                ResourceBundle bundle = children.get(name);
                if(bundle == null) {
                    return null;
                }
                content = bundle.getType();
            }
        } else {
            content = getTemplateId();
        }
        return content;
    }

    /**
     * True only when the array field is present and non-empty and every element is an object whose
     * inner field has a non-empty string form. An empty array, a non-object element or any
     * exception gives false.
     */
    public static boolean hasValidItems(JSONObject object) {
        if(object == null) {
            return false;
        }
        JSONArray key = null;
        try {
            key = object.optJSONArray(decrypt_string.decrypt(new int[]{59346, 177, 160, 183, 179, 166, 187, 164, 183,
                    161}));
            if(key == null || key.length() <= 0) {
                return false;
            }
            for (int i = 0; i < key.length(); ++i) {
                JSONObject jsonObject = key.optJSONObject(i);
                if(jsonObject == null) {
                    return false;
                }
                Object obj = jsonObject.opt(decrypt_string.decrypt(new int[]{37685, 65, 80, 88, 69, 89, 84, 65, 80,
                        106, 101, 89, 64, 82, 92, 91}));
                if(obj == null) {
                    return false;
                }
                if(TextUtils.isEmpty(obj.toString())) {
                    return false;
                }
            }
        } catch (Throwable t) {
            return false;
        }
        return true;
    }

    /**
     * org.json's opt returns JSONObject.NULL for an explicit JSON null, and its string form is
     * "null", so such a field counts as present here.
     */
    public static boolean hasValidSecondaryField(JSONObject object) {
        if(object == null) {
            return false;
        }
        Object key = object.opt(decrypt_string.decrypt(new int[]{51444, 140, 160, 145, 153, 132, 152, 149, 128, 145}));
        if(key == null) {
            return false;
        }
        return !TextUtils.isEmpty(key.toString());
    }

    /**
     * Applies the same rule as hasValidSecondaryField to a different field.
     */
    public static boolean hasValidPrimaryField(JSONObject object) {
        if(object == null) {
            return false;
        }
        Object key = object.opt(decrypt_string.decrypt(new int[]{20431, 187, 170, 162, 191, 163, 174, 187, 170, 144,
                159, 163, 186, 168, 166, 161}));
        if(key == null) {
            return false;
        }
        return !TextUtils.isEmpty(key.toString());
    }

    /**
     * Each entry is stamped with the current time and saved one at a time. The first exception
     * ends the loop, leaving later entries unsaved, and is swallowed. Unlike persistEntry, it does
     * not hold lock.
     */
    private static void touchEntries(final Set<TemplateInfo> entries) {
        try {
            for (TemplateInfo info : entries) {
                info.setUpdateTime(System.currentTimeMillis());
                TemplateStore.getInstance().save(info, true);
            }
        } catch (Throwable t) {
            // ignore
        }
    }

    /**
     * Monitor held by persistEntry while saving, so background saves started from this class do
     * not overlap.
     */
    public static Object lock = new Object();

    /**
     * Saves one entry on a background task; the caller does not wait for the write.
     */
    private static void persistEntry(final TemplateInfo entry) {
        ThreadPoolHelper.execute(new NamedTask(decrypt_string.decrypt(new int[]{13825, 116, 113, 101, 96, 117, 100,
                85, 108, 113, 109, 85, 104, 108, 100})) {
            @Override
            public void run() {
                synchronized (lock) {
                    TemplateStore.getInstance().save(entry, true);
                }
            }
        }, 10);
    }

    // 保存模板，并下载模板和资源
    public static void saveEntry(final TemplateData store) {
        // The listener passed along is the one carried by the same TemplateData object.
        TemplatePreloader.getInstance().preload(store, store.listener);
    }

    /**
     * Returns the entry from TemplatePreloader after setting its update time to now. The stamped
     * object is returned at once while the save runs in the background, and empty ids give null.
     */
    public static TemplateInfo getTouchedEntry(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        TemplateInfo found = TemplatePreloader.getInstance().getTemplate(id);
        if (found != null) {
            found.setUpdateTime(System.currentTimeMillis());
            persistEntry(found);
        }
        return found;
    }

    /**
     * Behaves the same as getTouchedEntry.
     */
    public static TemplateInfo fetchTouchedEntry(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        TemplateInfo found = TemplatePreloader.getInstance().getTemplate(id);
        if (found != null) {
            found.setUpdateTime(System.currentTimeMillis());
            persistEntry(found);
        }
        return found;
    }

    /**
     * Entries are returned straight away. With touchAll true, their times are stamped and saved in
     * a background task, so the returned objects may change after return; otherwise the stamping
     * runs on the calling thread before returning.
     */
    public static Set<TemplateInfo> loadEntries(String orderBy, boolean touchAll) {
        final Set<TemplateInfo> entries = TemplatePreloader.getInstance().queryTemplates(orderBy);
        if (entries != null && entries.size() > 0) {
            if (touchAll) {
                ThreadPoolHelper.execute(new NamedTask(decrypt_string.decrypt(new int[]{46602, 127, 122, 110, 107,
                        126, 111, 94, 103, 122, 102, 94, 99, 103, 111})) {
                    @Override
                    public void run() {
                        touchAll(entries);
                    }
                }, 5);
            } else {
                touchEntries(entries);
            }
        }
        return entries;
    }

    // 入口，获取模板资源
    public static ResourceResult loadResourceResponse(String name, AdExpressType.ResourceType type, String additionalInfo, String currentId) {
        // Type codes, as set below: 1 for a child bundle file, 3 for the style mapping and 2 for a
        // validated top-level resource. 4 or 6 overwrite these when the name is not listed in the
        // child or top-level template. A result with no file keeps the ResourceResult default.
        ResourceResult result = new ResourceResult();
        File targetFile = null;
        if (!TextUtils.isEmpty(currentId)) {
            targetFile = findResourceFile(currentId, name);
            if (targetFile != null) {
                result.setType(1);
            }
        }
        if (targetFile == null) {
            targetFile = findFileByKey(name);
            if(targetFile != null) {
                result.setType(3);
            }
        }
        if(targetFile == null) {
            targetFile = findValidResourceFile(name);
            if (targetFile != null) {
                result.setType(2);
            }
        }

        // This membership check runs after the lookups and can replace their type while the found
        // file is still served. Example: currentId "t", file found through the style mapping (type
        // 3), name not listed in child "t", so the result is type 4 with a response.
        if(!TextUtils.isEmpty(currentId)) {
            if(!hasResourceInTemplate(name, currentId)) {
                result.setType(4);
            }
        } else {
            if(!hasResource(name)) {
                result.setType(6);
            }
        }
        String tag = decrypt_string.decrypt(new int[]{49052, 200, 200, 216, 229, 242, 253, 241, 245, 255});
        LogUtils.debug(tag, decrypt_string.decrypt(new int[]{58255, 233, 230, 225, 238, 227, 175, 251, 246, 255, 234,
                181}) + result.getType());

        // The MIME type comes from the resource type, and the opened stream is handed to the
        // WebResourceResponse. If opening fails, the error is logged and the result carries no
        // response.
        if (targetFile != null) {
            try {
                WebResourceResponse response = new WebResourceResponse(type.getType(),
                        decrypt_string.decrypt(new int[]{11072, 53, 52, 38, 109, 120}),
                        new FileInputStream(targetFile));
                result.setResponse(response);
            } catch (Throwable t) {
                LogUtils.error(tag, decrypt_string.decrypt(new int[]{52926, 217, 219, 202, 158, 214, 202, 211, 210,
                        158, 233, 219, 220, 236, 219, 205, 209, 203, 204, 221, 219, 236, 219, 205, 206, 209, 208, 205,
                        219, 158, 219, 204, 204, 209, 204}), t);
            }
        }
        return result;
    }
}
