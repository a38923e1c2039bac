/*
 * Keeps one process-wide stack of ad templates and persists it as a single serialized object in a
 * file under the app cache directory. Adds and removes are handed to ExecutorUtils, change the
 * in-memory stack under the instance lock, and rewrite the whole file. load runs at most once per
 * instance: it reads the file back, keeps only entries whose download file exists and is under
 * seven days old, rewrites the file and reports to the listener. pollValidTemplate scans the stack
 * from the top without changing it.
 */
package com.kwad.sdk.cache;

import android.content.Context;

import com.common.decrypt_string;
import com.kwad.components.core.crash.CrashReporter;
import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.download.DownloadPathUtils;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.install.cache.state.CacheStatus;
import com.kwad.sdk.utils.AsyncTask2;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.FileUtils2;
import com.kwad.sdk.utils.PackageUtils2;
import com.kwad.sdk.utils.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

public class TemplateCache{
    private Stack<AdTemplate> templates;
    private boolean mHasInit;
    private File cacheFile;
    private static volatile TemplateCache instance;


    /**
     * Builds the download path from the template's ad info and returns the file only when
     * FileUtils2.isValidFile accepts it, otherwise null, so callers treat null as "no usable
     * file".
     */
    private static File resolveTemplateFile(AdTemplate adTemplate) {
        String filePath = DownloadPathUtils.getDownloadFilePath(AdInfoHelper.getAdInfo(adTemplate));
        File file = new File(filePath);
        if (FileUtils2.isValidFile(file)) {
            return file;
        }
        return null;
    }

    public static File getTemplateFile(AdTemplate adTemplate) {
        return resolveTemplateFile(adTemplate);
    }


    private TemplateCache() {
        templates = new Stack<>();
    }

    public interface CacheListener {
        void onLoadSuccess();

        void onLoadError();
    }

    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible to
     * threads that skip the synchronized block.
     */
    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }
        return instance;
    }

    /**
     * A null template is dropped here, so addTemplate itself is never given null from this path.
     */
    public final void addTemplateAsync(final AdTemplate template) {
        if (template == null) {
            return;
        }
        ExecutorUtils.execute(new Runnable() {
            @Override
            public final void run() {
                addTemplate(template);
            }
        });
    }

    public final void removeTemplateAsync(final AdTemplate template) {
        if (template == null) {
            return;
        }
        ExecutorUtils.execute(new Runnable() {
            @Override
            public final void run() {
                removeTemplate(template);
            }
        });
    }

    /**
     * Matches by ad id rather than by object identity, so a deserialized copy still matches, and
     * every entry with that id is removed, not just the first.
     */
    private synchronized void removeTemplate(AdTemplate template) {
        boolean isChange = false;
        Iterator<AdTemplate> iterator = templates.iterator();
        while (iterator.hasNext()) {
            AdTemplate next = iterator.next();
            if (AdInfoHelper.getAdId(next) == AdInfoHelper.getAdId(template)) {
                iterator.remove();
                isChange = true;
            }
        }
        // The file is rewritten only when something was removed, and it goes to the cacheFile
        // field as resolved earlier, not through obtainCacheFile.
        if (isChange) {
            ObjectOutputStream objectOutputStream = null;
            try {
                objectOutputStream = new ObjectOutputStream(new FileOutputStream(cacheFile));
                objectOutputStream.writeObject(templates);
            } catch (Exception e) {
                Logger2.d(decrypt_string.decrypt(new int[]{60313, 208, 247, 234, 237, 248, 245, 245, 205, 240, 233, 234, 221, 248, 237, 248, 212, 248, 247, 248, 254, 252, 235}), decrypt_string.decrypt(new int[]{6547, 179, 225, 246, 254, 252, 229, 246, 210, 227, 248, 215, 252, 228, 253, 255, 252, 242, 247, 246, 247, 215, 242, 231, 242, 179, 246}) + e);
            }finally {
                IoUtils.closeQuietly(objectOutputStream);
            }

        }
    }

    /**
     * The template is pushed on top without checking for an existing entry with the same ad id,
     * and the entire stack is then serialized again over the old file content.
     */
    private synchronized void addTemplate(AdTemplate template) {
        templates.add(template);
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(new FileOutputStream(obtainCacheFile()));
            objectOutputStream.writeObject(templates);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        } finally {
            IoUtils.closeQuietly(objectOutputStream);
        }
    }

    /**
     * Resolves the file once and caches it. When the SDK context is null it returns null without
     * caching, so a later call tries again.
     */
    private synchronized File obtainCacheFile() {
        if (cacheFile != null) {
            return cacheFile;
        }
        Context context = KsAdSDKImpl.get().getContext();
        if (context == null) {
            return null;
        }
        String filePath = StorageUtils.getCacheDirPath(context);
        File fileDir = new File(filePath);
        // mkdir creates only the last directory level. A failure here or in createNewFile is not
        // reported to the caller, and the File is still returned.
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        String cacheFilePath = filePath + File.separator + (decrypt_string.decrypt(new int[]{24642, 55, 44, 43, 44, 49, 54, 35, 46, 46, 29, 35, 38}));
        cacheFile = new File(cacheFilePath);
        if (!cacheFile.exists()) {
            try {
                cacheFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cacheFile;
    }

    public final synchronized void load(final CacheListener listener) {
        // mHasInit is set before the task runs, so a load that returns early on the switch or the
        // load count is never retried by a second call.
        if (mHasInit) {
            return;
        }
        mHasInit = true;
        ExecutorUtils.execute(new AsyncTask2() {
            @Override
            public final void doTask() {
                try {
                    //配置关闭时不加载缓存
                    if (ConfigManager.getTemplateCacheSwitch() == 0) {
                        return;
                    }
                    // Loading is also skipped whenever CacheStatus reports a load count above
                    // zero.
                    if (CacheStatus.getLoadCount() > 0) {
                        return;
                    }
                    final Map<String, Boolean> deletePairs = new HashMap<>();
                    final File file = obtainCacheFile();
                    ObjectInputStream objectInputStream = null;
                    try {
                        if (!file.exists()) {
                            Logger2.d(decrypt_string.decrypt(new int[]{40180, 189, 154, 135, 128, 149, 152, 152, 160, 157, 132, 135, 176, 149, 128, 149, 185, 149, 154, 149, 147, 145, 134}), decrypt_string.decrypt(new int[]{28823, 240, 242, 227, 212, 246, 249, 196, 255, 248, 224, 211, 248, 224, 249, 251, 248, 246, 243, 211, 246, 227, 246, 183, 250, 211, 248, 224, 249, 251, 248, 246, 243, 209, 254, 251, 242, 183, 254, 228, 183, 249, 248, 227, 183, 242, 239, 254, 228, 227, 228}));
                        }
                        // The stack is cleared before reading. If the read or the cast throws, it
                        // stays empty, and with a null listener execution goes on to the write
                        // below and saves that empty stack.
                        templates.clear();
                        objectInputStream = new ObjectInputStream(new FileInputStream(file));
                        Object objCache = objectInputStream.readObject();
                        // The cast is unchecked. A file holding another type fails here or on
                        // first use and is handled by the enclosing catch blocks.
                        templates = (Stack<AdTemplate>) objCache;
                        if (!templates.isEmpty()) {
                            Stack<AdTemplate> leftTemplates = new Stack<>();
                            // Popping moves entries into leftTemplates in reverse order, and the
                            // second loop reverses them again. Example: [A,B,C] with C on top
                            // gives left [C,B,A], and pushing back yields [A,B,C], the original
                            // order.
                            while (!templates.isEmpty()) {
                                AdTemplate template = templates.pop();
                                if (template == null) {
                                    continue;
                                }
                                String adId = String.valueOf(AdInfoHelper.getAdId(template));
                                File templateFile = getTemplateFile(template);
                                //只保留一周内的文件
                                if (templateFile != null && templateFile.exists() && templateFile.lastModified() + 604800000L > System.currentTimeMillis()) {
                                    leftTemplates.push(template);
                                } else {
                                    deletePairs.put(adId, true);
                                }
                            }
                            while (!leftTemplates.isEmpty()) {
                                AdTemplate leftItem = leftTemplates.pop();
                                templates.push(leftItem);
                            }
                        }
                    } catch (Exception e) {
                        Logger2.d(decrypt_string.decrypt(new int[]{40180, 189, 154, 135, 128, 149, 152, 152, 160, 157, 132, 135, 176, 149, 128, 149, 185, 149, 154, 149, 147, 145, 134}), decrypt_string.decrypt(new int[]{34708, 180, 243, 241, 224, 215, 245, 250, 199, 252, 251, 227, 208, 251, 227, 250, 248, 251, 245, 240, 214, 245, 250, 250, 241, 230, 208, 245, 224, 245, 180, 241}) + e);
                        if (listener != null) {
                            listener.onLoadError();
                            return;
                        }
                    } finally {
                        IoUtils.closeQuietly(objectInputStream);
                    }
                    ObjectOutputStream objectOutputStream = null;
                    try {
                        // The filtered stack is written back so that expired entries are also gone
                        // from disk. onLoadSuccess is called only after this write succeeds.
                        objectOutputStream = new ObjectOutputStream(new FileOutputStream(file));
                        objectOutputStream.writeObject(templates);
                    } catch (Exception e) {
                        Logger2.printStackTrace(e);
                        if (listener != null) {
                            listener.onLoadError();
                            return;
                        }
                    } finally {
                        IoUtils.closeQuietly(objectOutputStream);
                    }
                    if (listener != null) {
                        listener.onLoadSuccess();
                    }
                } catch (Throwable throwable) {
                    CrashReporter.report(throwable);
                }
            }
        });
    }

    /**
     * Despite the name, nothing is removed. The result stays in the stack, so repeated calls can
     * return the same template.
     */
    public final synchronized AdTemplate pollValidTemplate() {
        AdTemplate adTemplate = null;
        // Scanning a clone leaves the shared stack intact. Popping starts at the top, so the most
        // recently added usable template wins.
        Stack<AdTemplate> copyTemplate = (Stack<AdTemplate>) templates.clone();
        while (!copyTemplate.isEmpty()) {
            AdTemplate template = copyTemplate.pop();
            if (template == null) {
                continue;
            }
            String pkgName = AdInfoHelper.getAdInfo(template).adBaseInfo.appPackageName;
            Context context = KsAdSDKImpl.get().getContext();
            //超过一周的文件不再使用
            File templateFile = resolveTemplateFile(template);
            // A template is skipped when its file is missing, is 7 or more days old (lastModified
            // + 604800000 <= now), or its app package is already installed. The method returns
            // null when none qualifies.
            if (templateFile == null || !templateFile.exists() || templateFile.lastModified() + 604800000L <= System.currentTimeMillis() || PackageUtils2.isAppInstalled(context, pkgName)) {
                continue;
            }
            adTemplate = template;
            break;
        }
        return adTemplate;
    }

}
