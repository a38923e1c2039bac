/*
 * Base model for a loadable plugin: subclasses supply doLoad, and load runs it and marks the
 * instance loaded only if doLoad returned without throwing. The loaded flag only moves from false
 * to true, and is read with an unlocked fast path before a locked read. Id, version, key and
 * PluginInfo are set from outside through the setters.
 */
package com.kwad.library.solder.lib.plugin;

import android.content.Context;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.library.solder.lib.SolderEngine;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginInfo;

import java.io.File;

/**
 * 插件模型：具备加载的能力
 * <p>需要通过 {@link #doLoad(Context, String)} 实现插件加载</p>
 * <p>通过以下方法获取成功加载后的插件基本信息：
 * <ul>
 * <li>{@link #isLoaded()}</li>
 * <li>{@link #getName()}</li>
 * <li>{@link #getInstallDir()}</li>
 * <li>{@link #getId()}</li>
 * <li>{@link #getVersion()}</li>
 * </ul>
 * </p>
 */
public abstract class Plugin {
    //插件名称
    private final String name;
    //插件加载同步锁
    private final byte[] lock = new byte[0];
    /**
     * Starts equal to name but can be replaced through setPluginKey, while name itself stays
     * fixed.
     */
    public String pluginKey;
    //插件配置
    public PluginConfig registry;
    //插件版本
    public String mVersion;
    //插件ID
    public String pluginId;
    //插件元数据信息
    public PluginInfo info;
    public File pluginFile;
    //是否加载成功
    private boolean loaded = false;

    public Plugin(String name) {
        this.name = name;
        this.pluginKey = name;
        // Takes the config from the SolderEngine singleton, so the engine must be usable before
        // any plugin is constructed.
        registry = SolderEngine.getInstance().getConfig();
    }

    private void markLoaded() {
        // Once true the flag is never reset, so a repeat call returns without taking the lock.
        if (loaded) return;
        synchronized (lock) {
            loaded = true;
        }
    }

    public final Plugin setInfo(@NonNull PluginInfo pluginInfo) {
        info = pluginInfo;
        return this;
    }

    public final void setPluginKey(String key) {
        this.pluginKey = key;
    }

    public final void setVersion(String version) {
        this.mVersion = version;
    }

    public final void setId(String id) {
        this.pluginId = id;
    }

    public final String getId() {
        return pluginId;
    }

    public final String getVersion() {
        return mVersion;
    }

    public abstract void doLoad(Context context, String pluginId) throws PluginError.LoadError;

    public final boolean isLoaded() {
        if (loaded) return true;
        synchronized (lock) {
            return loaded;
        }
    }

    public final void load(Context context, String pluginId) throws PluginError.LoadError {
        doLoad(context, pluginId);
        // Reached only when doLoad completes; a LoadError skips this, leaving isLoaded false.
        markLoaded();
    }

    @Override
    public String toString() {
        return new StringBuilder(decrypt_string.decrypt(new int[]{54987, 155, 167, 190, 172, 162, 165, 176, 231, 235,
                138, 187, 160, 155, 170, 191, 163, 235, 246, 235, 236})).append(name).append('\'').append('}').toString();
    }

    public final String getName() {
        return name;
    }

    public final String getInstallDir() {
        // Null until setInfo has been called.
        return info != null ? info.installDir : null;
    }
}
