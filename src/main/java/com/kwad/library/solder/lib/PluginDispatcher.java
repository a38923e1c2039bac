/*
 * Runs plugin load and install work on the executor from the config, keeping at most one current
 * DispatchTask per plugin id. submit2 cancels whatever task is already recorded for that id, binds
 * the task to this context, and submits a Callable that runs a TaskHandler. It then records the
 * returned future. The handler sends the task to the installer or to the loader, and it reaches
 * both through this object's PluginContext getters. The same getters give tasks and listeners the
 * store, config and listener. The id-to-task map is read and written only inside the synchronized
 * getTask and putTask.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.plugin.PluginContext;
import com.kwad.library.solder.lib.plugin.PluginInstaller;
import com.kwad.library.solder.lib.plugin.PluginLoadTask;
import com.kwad.library.solder.lib.plugin.PluginLoader;
import com.kwad.library.solder.lib.plugin.PluginStore;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * A class for dispatching plugin tasks.
 */
public final class PluginDispatcher implements PluginContext {

    /**
     * Collaborators fixed at construction and handed out unchanged through the PluginContext
     * getters below; the constructor parameter named dispatcher is the loader.
     */
    private final PluginLoader loader;
    private final PluginInstaller installer;
    private final PluginStore fileStore;
    private final PluginConfig config;
    private final PluginListener listener;

    /**
     * Maps a plugin id to its latest DispatchTask. It stays null until first use, and
     * ensureTaskMap replaces it on each access under the instance lock. cancel2 stores null
     * values, so a key can remain while its lookup yields null.
     */
    private Map<String, DispatchTask> tasks;

    public PluginDispatcher(PluginLoader dispatcher, PluginInstaller installer, PluginStore fileStore,
                            PluginConfig config, PluginListener listener) {
        this.loader = dispatcher;
        this.installer = installer;
        this.fileStore = fileStore;
        this.config = config;
        this.listener = listener;
    }

    /**
     * Runs the handler synchronously on the calling thread, which is the executor thread when
     * reached through submit2, and returns the same task object. A task without storage is bound
     * to this dispatcher first, so handlers and listeners can reach the loader, store and listener
     * through it.
     */
    public PluginLoadTask run(@NonNull PluginLoadTask currentTask, @NonNull TaskHandler handler) {
        if (currentTask.getStorage() == null) {
            currentTask.setStorage(this);
        }
        StringBuilder msg = new StringBuilder(decrypt_string.decrypt(new int[]{38957, 95, 72, 92, 88, 72, 94, 89, 13, 93, 65, 88, 74, 68, 67, 100, 73, 23}));
        msg.append(currentTask.getPluginId())
                .append(decrypt_string.decrypt(new int[]{55576, 52, 56, 107, 108, 121, 108, 125, 34, 56}))
                .append(currentTask.getLog());
        handler.handle(currentTask);
        return currentTask;
    }

    /**
     * Submits a task so that a newer request for a plugin id supersedes an older one. The previous
     * DispatchTask is cancelled before the new work is queued. The new one is recorded only after
     * submission, so getTask can return the earlier entry until putTask runs.
     */
    private DispatchTask submit2(@NonNull final PluginLoadTask task, @NonNull final TaskHandler handler) {
        DispatchTask currentExecutor = getTask(task.getPluginId());
        if (currentExecutor != null) {
            currentExecutor.cancel();
        }
        // Unlike run, this overwrites any storage already set on the task, so submitted work
        // always resolves its context through this dispatcher.
        task.setStorage(this);
        Future<PluginLoadTask> future = config.getExecutor().submit(new Callable<PluginLoadTask>() {
            @Override
            public PluginLoadTask call() {
                return run(task, handler);
            }
        });
        final DispatchTask result = new DispatchTask(task, future);
        putTask(task.getPluginId(), result);
        return result;
    }

    /**
     * Cancels any recorded work for the task's plugin id, then clears the slot by storing null.
     * The key stays in the map, and a later getTask returns null for it.
     */
    public void cancel2(@NonNull final PluginLoadTask task) {
        DispatchTask currentExecutor = getTask(task.getPluginId());
        if (currentExecutor != null) {
            currentExecutor.cancel();
        }
        putTask(task.getPluginId(), null);
    }

    /**
     * Get the plugin-environment loader.
     */
    @Override
    public final PluginLoader getLoader() {
        return loader;
    }

    /**
     * Get the plugin-environment installer.
     */
    @Override
    public final PluginInstaller getInstaller() {
        return installer;
    }

    /**
     * Get the plugin-environment file store
     * which manages file locations and file operations.
     */
    @Override
    public final PluginStore getFileStore() {
        return fileStore;
    }

    /**
     * Get the plugin-environment listener ref.
     */
    @Override
    public final PluginListener getListener() {
        return listener;
    }

    /**
     * Get the plugin-environment config settings.
     */
    @Override
    public final PluginConfig getConfig() {
        return config;
    }

    /**
     * Builds its handler with type 16, which is not 1, so TaskHandler.create yields a LoadHandler.
     * Every task started here therefore ends in the loader's dispatch, whatever action is passed.
     */
    public DispatchTask start(@NonNull PluginLoadTask task, @NonNull int action) {
        return submit2(task, TaskHandler.create(this, 16));
    }

    @Nullable
    private synchronized DispatchTask getTask(String pluginId) {
        // Creates the map lazily on first lookup. A null id returns null instead of reaching
        // HashMap.get.
        tasks = ensureTaskMap(tasks);
        return pluginId != null ? tasks.get(pluginId) : null;
    }

    private synchronized void putTask(String pluginId, DispatchTask value) {
        tasks = ensureTaskMap(tasks);
        // A null id is silently dropped rather than stored as a null key.
        if (pluginId != null) {
            tasks.put(pluginId, value);
        }
    }

    /**
     * Compares by identity against the shared immutable Collections.EMPTY_MAP. Either that map or
     * null is replaced by a fresh HashMap, so the put in putTask never hits an unmodifiable map.
     */
    private static Map<String, DispatchTask> ensureTaskMap(Map<String, DispatchTask> tasks) {
        if (tasks == null || tasks == Collections.EMPTY_MAP) {
            return new HashMap<>();
        } else {
            return tasks;
        }
    }

    /**
     * Strategy that decides what a dispatched task does. Each handler keeps the context it was
     * built with and reaches the installer or loader through it.
     */
    public abstract static class TaskHandler {

        public final PluginContext dispatcher;

        public TaskHandler(PluginContext dispatcher) {
            this.dispatcher = dispatcher;
        }

        // type 1 installs, any other type loads
        public static TaskHandler create(PluginContext dispatcher, int type) {
            return type != 1 ? new LoadHandler(dispatcher) : new InstallHandler(dispatcher);
        }

        public abstract void handle(PluginLoadTask task);

        public static final class InstallHandler extends TaskHandler {

            public InstallHandler(PluginContext dispatcher) {
                super(dispatcher);
            }

            @Override
            public final void handle(PluginLoadTask task) {
                // Delegates the whole task to the context's installer; any exception propagates
                // out of run and into the future.
                dispatcher.getInstaller().install(task);
            }
        }

        public static final class LoadHandler extends TaskHandler {

            public LoadHandler(PluginContext dispatcher) {
                super(dispatcher);
            }

            @Override
            public final void handle(PluginLoadTask task) {
                // Hands the task to the loader's dispatch, which reports its outcome through the
                // task's listener instead of throwing.
                dispatcher.getLoader().dispatch(task);
            }
        }
    }

    /**
     * Pairs a submitted request with its future so that both can be stopped together.
     */
    public static final class DispatchTask {

        private final PluginLoadTask request;
        private final Future<PluginLoadTask> future;

        public DispatchTask(PluginLoadTask request, Future<PluginLoadTask> future) {
            this.request = request;
            this.future = future;
        }

        public final void cancel() {
            // Marks the request cancelled first, which the loader checks through isCanceled at its
            // cancellation points. It then cancels the future with interruption, so work already
            // running on the executor thread is interrupted as well.
            request.cancel();
            future.cancel(true);
        }
    }
}
