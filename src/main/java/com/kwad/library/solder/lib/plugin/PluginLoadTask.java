/*
 * Carries the state of one plugin load attempt. It copies identity, version, paths, checksum and
 * URL from a PluginInfo, and tracks a numeric state guarded by a private lock. It also keeps a
 * running text log to which each state change and error is appended. Subclasses supply
 * createPlugin. getInstalledVersions lazily scans the repository of the attached PluginContext,
 * deleting version directories that don't match or don't validate. It caches the result until
 * tryRetry clears it; tryRetry also resets the state and counts retries against maxRetry.
 */
package com.kwad.library.solder.lib.plugin;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.library.solder.lib.ext.PluginLoadListener;
import com.kwad.library.solder.lib.model.InstalledPlugin;
import com.kwad.library.solder.lib.model.PluginInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 插件加载任务
 */
public abstract class PluginLoadTask<P extends Plugin> {
    public PluginInfo info;
    /**
     * -1 is the initial and post-retry state; 0 means canceled (see cancel and isCanceled).
     */
    public int mState = -1;
    public PluginContext storage;
    public List<InstalledPlugin> installedPlugins;
    /**
     * Guards mState in setState, getState and cancel.
     */
    private final byte[] lock = new byte[0];
    //插件ID
    public String pluginId;
    //目标版本号
    public String mVersion;
    //本地路径
    public String localPath;
    //远端路径
    public String remotePath;
    //待安装的目录
    public String installDir;
    //日志
    public StringBuffer log = new StringBuffer(String.valueOf(-1));
    //内置插件
    public boolean builtin;
    //校验字符串
    public String checksum;
    //大小
    public long size;
    //下载url
    public String mDownloadUrl;
    //错误信息
    public Throwable error;
    //目标插件实现
    public P plugin;
    //当前已重试次数
    public int retryCount = 0;
    //最大重试次数
    public int maxRetry;
    //加载状态回调
    public PluginLoadListener listener;
    //是否完成
    public boolean done;

    /**
     * info must be non-null; its fields are copied once here, so reassigning fields of info later
     * does not change these copies.
     */
    public PluginLoadTask(PluginInfo info) {
        this.info = info;
        this.pluginId = info.pluginId;
        this.mVersion = info.version;
        this.installDir = info.installDir;
        this.builtin = info.builtin;
        this.checksum = info.checksum;
        this.size = info.size;
        this.mDownloadUrl = info.downloadUrl;
    }

    public final PluginLoadTask setStorage(PluginContext storage) {
        this.storage = storage;
        return this;
    }

    /**
     * 添加日志
     *
     * @param log 日志
     */
    public final PluginLoadTask appendLog(String log) {
        if (!TextUtils.isEmpty(log)) {
            // Null or empty text is skipped; otherwise a decoded separator goes before the text.
            this.log.append(decrypt_string.decrypt(new int[]{1949, 189, 176, 176, 163, 189})).append(log);
        }
        return this;
    }

    /**
     * 获取指定插件已安装版本
     *
     * @param pluginId 插件id
     * @param version  版本号
     * @param dir      安装路径
     * @return 已安装信息
     */
    private List<InstalledPlugin> scanInstalled(String pluginId, String version, String dir) {
        List<InstalledPlugin> installedPlugins = new ArrayList<>();
        // Returns an empty list, never null, so the caller caches it and will not rescan until
        // tryRetry.
        if (TextUtils.isEmpty(pluginId) || TextUtils.isEmpty(version))
            return installedPlugins;
        // storage must have been set through setStorage first, or this throws
        // NullPointerException.
        String pluginDir = storage.getRepository().getPluginDir(pluginId);
        File file = new File(pluginDir);
        if (!file.exists()) return installedPlugins;
        String[] list = file.list();
        if (list == null || list.length == 0) return installedPlugins;
        // Directory names are distinct, so at most one entry can equal version and the result
        // holds at most one plugin.
        for (String fileName : list) {
            // 只保留与目标版本一致的目录，其余删除
            if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(version) || !version.equals(fileName)) {
                storage.getRepository().remove(pluginId, fileName);
                continue;
            }
            // A matching directory is kept only if the repository validates it against dir;
            // otherwise it is removed as well.
            boolean validate = storage.getRepository().validate(pluginId, fileName, dir);
            if (validate) {
                InstalledPlugin installedPlugin = new InstalledPlugin();
                installedPlugin.pluginId = pluginId;
                installedPlugin.version = fileName;
                installedPlugin.valid = true;
                installedPlugins.add(installedPlugin);
            } else {
                storage.getRepository().remove(pluginId, fileName);
            }
        }
        Collections.sort(installedPlugins);
        return installedPlugins;
    }

    public final void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public final void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    /**
     * 设置插件加载状态
     *
     * @param state 新状态
     */
    public final PluginLoadTask setState(int state) {
        synchronized (lock) {
            this.mState = state;
        }
        // Every state change leaves a trace: setState(3) stores 3 and appends the separator and
        // "3" to the log.
        return appendLog(String.valueOf(state));
    }

    /**
     * 设置最大重试次数
     *
     * @param maxRetry requested max retry count
     */
    public final void setMaxRetry(int maxRetry) {
        // Zero or negative values are ignored, leaving the previous value, which defaults to 0.
        if (maxRetry > 0)
            this.maxRetry = maxRetry;
    }

    /**
     * 设置指定版本
     *
     * @param version 版本号
     */
    public final void setVersion(String version) {
        this.mVersion = version;
    }

    public final void setPlugin(P plugin) {
        this.plugin = plugin;
    }

    /**
     * 取消插件加载
     */
    public final void cancel() {
        synchronized (lock) {
            // setState takes the same lock again, which Java monitors allow for the same thread.
            setState(0);
        }
    }

    /**
     * 创建一个插件模型实例
     *
     * @param installDir 安装路径
     * @return 插件模型实例
     */
    public abstract P createPlugin(String installDir);

    /**
     * 获取插件下载地址
     *
     * @return 下载地址
     */
    @Nullable
    public final String getDownloadUrl() {
        return mDownloadUrl;
    }

    /**
     * @return 当前加载状态
     */
    public final int getState() {
        synchronized (lock) {
            return mState;
        }
    }

    /**
     * @return 要加载的版本号
     */
    public final String getVersion() {
        return mVersion;
    }

    /**
     * @return 当前任务是否已被取消
     */
    public final boolean isCanceled() {
        // Reads mState without the lock, unlike getState.
        return mState == 0;
    }

    /**
     * 设置加载出错信息
     *
     * @param error 错误信息
     */
    public final PluginLoadTask setError(@NonNull Throwable error) {
        this.error = error;
        // If the error has no localized message, appendLog skips it and only the error field
        // changes.
        return appendLog(error.getLocalizedMessage());
    }

    @Override
    @NonNull
    public String toString() {
        return new StringBuilder(decrypt_string.decrypt(new int[]{40272, 0, 60, 37, 55, 57, 62, 2, 53, 33, 37, 53, 35,
                36, 43, 61, 25, 52, 109, 119})).append(pluginId).append('\'').append('}').toString();
    }

    public final PluginContext getStorage() {
        return storage;
    }

    public final String getLog() {
        return log.toString();
    }

    /**
     * @return 获取当前加载错误信息
     */
    @Nullable
    public final Throwable getError() {
        return error;
    }

    /**
     * 尝试重试当前任务
     *
     * @return true:可以重试，false：禁止重试
     */
    public final boolean tryRetry() {
        setState(-1);
        installedPlugins = null;
        // Counts this attempt before comparing: with maxRetry 2, successive calls return true,
        // true, then false; with maxRetry 0 the first call already returns false.
        return ++retryCount <= maxRetry;
    }

    /**
     * @return 获取要加载的插件ID
     */
    @Nullable
    public final String getPluginId() {
        return pluginId;
    }

    public final boolean isDone() {
        return done;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    @Nullable
    public final String getPath() {
        String path;
        // A non-empty localPath wins; otherwise remotePath is returned even if null.
        if (TextUtils.isEmpty(localPath)) {
            path = remotePath;
        } else {
            path = localPath;
        }
        return path;
    }

    @Nullable
    public final PluginLoadListener getListener() {
        return listener;
    }

    public final boolean isBuiltin() {
        return builtin;
    }

    public final String getChecksum() {
        return checksum;
    }

    public final String getInstallDir() {
        return installDir;
    }

    public final PluginInfo getInfo() {
        return info;
    }

    /**
     * 获取已安装在本地的插件
     *
     * @return 已安装插件
     */
    public final List<InstalledPlugin> getInstalledVersions() {
        String pluginId = getPluginId();
        // Scans only on first use or after tryRetry; with an empty pluginId nothing is scanned and
        // the current cached value, possibly null, is returned.
        if (!TextUtils.isEmpty(pluginId) && installedPlugins == null) {
            installedPlugins = scanInstalled(pluginId, getVersion(), getInstallDir());
        }
        return installedPlugins;
    }

    public final void setListener(PluginLoadListener listener) {
        this.listener = listener;
    }
}
