/*
 * Process-wide singleton that lazily builds a PluginDispatcher and starts plugin load tasks
 * through it. init runs once under a lock. It reads the optional static DownloadListener2 for
 * retry count and silent mode, and wires the loader, file store, executor and an installer
 * callback that forwards downloaded files to that listener. loadPlugin wraps the caller's listener
 * so a failure cancels the task and schedules a retry on the UI thread. setListener must come
 * before the first init for its retry count and silent flag to apply.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.ext.PluginLoadListener;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginLoadTask;
import com.kwad.sdk.utils.ThreadUtils2;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SolderEngine {
  @Nullable
  private static DownloadListener2 listener;
  private static volatile SolderEngine instance;
  /**
   * Volatile so that the unlocked check in getPlugin sees an init finished on another thread.
   */
  private volatile boolean mHasInit = false;
  private PluginDispatcher engine;

  private SolderEngine() {
  }

  public static PluginDispatcher getEngine(SolderEngine solderEngine) {
    return solderEngine.engine;
  }

  private void init(Context context) {
    synchronized (this) {
      if (mHasInit) {
        return;
      }
      // Without a listener, the retry count is 1 and silent mode is off.
      PluginConfig config = new PluginConfig.Builder()
          .setName(decrypt_string.decrypt(new int[]{39708, 111, 115, 120, 112, 121, 110}))
          .setMaxRetryCount(listener != null ? listener.getMaxRetryCount() : 1)
          .setPreload(false)
          .setSilent(listener != null && listener.isSilentMode())
          .setExecutor(createExecutor())
          .build();
      PluginLoaderImpl loader = new PluginLoaderImpl(context);
      PluginFileStore storage = new PluginFileStore(context, config);
      com.kwad.library.solder.lib.plugin.PluginInstaller installer = new PluginInstaller(context);
      installer.setInstallCallback(new com.kwad.library.solder.lib.plugin.PluginInstaller.InstallCallback() {
        @Override
        public final void onInstall(PluginLoadTask task, File downloadFile) throws PluginError.UpdateError {
          // The listener is read at install time, so a later setListener applies here. With none,
          // the callback returns and PluginInstaller reports success.
          DownloadListener2 listener = getListener();
          if (listener == null) {
            return;
          }
          try {
            listener.onDownloaded(task.getDownloadUrl(), downloadFile);
          } catch (Throwable throwable) {
            listener.onDownloadFailed(task.getDownloadUrl(), throwable);
            // The failure is reported to the listener and rethrown as UpdateError code 1, which
            // PluginInstaller routes to handleError.
            throw new PluginError.UpdateError(throwable.getMessage(), 1);
          }
        }
      });
      engine = new PluginDispatcher(loader, installer, storage, config, new PluginListener());
      mHasInit = true;
    }
  }

  /**
   * Double-checked locking; instance is volatile so the unlocked read never sees a half-built
   * object.
   */
  public static SolderEngine getInstance() {
    if (instance == null) {
      synchronized (SolderEngine.class) {
        if (instance == null) {
          instance = new SolderEngine();
        }
      }
    }
    return instance;
  }

  private static ExecutorService createExecutor() {
    // With a core size of 0 and an unbounded queue, ThreadPoolExecutor starts a single worker and
    // queues everything else, so tasks run one at a time. The worker ends after 60 idle seconds.
    return new ThreadPoolExecutor(0, 3, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                  private final AtomicInteger poolNumber = new AtomicInteger(1);
                  @Override
                  public Thread newThread(@NonNull Runnable r) {
                    // Thread names carry a counter that starts at 1.
                    return new Thread(r, decrypt_string.decrypt(new int[]{5822, 213, 205, 223, 218, 147, 237, 209, 218, 210, 219, 204, 147}) + poolNumber.getAndIncrement());
                  }
          });
  }

  public static DownloadListener2 getListener() {
    return listener;
  }

  public static void setListener(DownloadListener2 listener) {
    SolderEngine.listener = listener;
  }

  @Nullable
  public final Plugin getPlugin(Context context, String id) {
    // Without a context nothing is initialised; the result is null until some earlier call has
    // built the engine.
    if (!mHasInit && context != null) {
      init(context);
    }
    if (engine != null) {
      return engine.getLoader().getLoadedPlugin(id);
    }
    return null;
  }

  public final PluginConfig getConfig() {
    if (!mHasInit) {
      // Throws until init has run through getPlugin or loadPlugin.
      throw new RuntimeException(decrypt_string.decrypt(new int[]{18879, 236, 208, 219, 211, 218, 205, 159, 215, 222, 204, 159, 209, 208, 203, 159, 198, 218, 203, 159, 221, 218, 218, 209, 159, 214, 209, 214, 203, 145}));
    }
    return engine.getConfig();
  }

  public final <P extends Plugin, R extends PluginLoadTask<P>> void loadPlugin(Context context, @NonNull R task,
                                                                               PluginLoadListener<P, R> loadListener) {
    init(context);
    task.setMaxRetry(engine.getConfig().getRetryCount());
    task.setListener(new ListenerWrapper<P, R>(loadListener, new PluginLoadListener.DefaultListener<P, R>()) {
      @Override
      public final void onFailed(final R task, final PluginError error) {
        super.onFailed(task, error);
        PluginLogger.error(decrypt_string.decrypt(new int[]{27966, 109, 81, 90, 82, 91, 76}), decrypt_string.decrypt(new int[]{28770, 14, 13, 3, 6, 66, 4, 3, 11, 14, 7, 6, 88}) + error.getCode() + decrypt_string.decrypt(new int[]{51581, 71}) + error.getMessage());
        // The failed task is cancelled in the dispatcher before any retry is scheduled.
        getEngine(SolderEngine.this).cancel2(task);
        // An UpdateError delays the retry by 1000 ms; any other error retries with no delay,
        // provided tryRetry allows it.
        boolean waitForNetwork = task.getError() instanceof PluginError.UpdateError;
        ThreadUtils2.runOnUiThreadDelay(new Runnable() {
          @Override
          public void run() {
            if (task.tryRetry()) {
              getEngine(SolderEngine.this).start(task, 16);
            }
          }
        }, waitForNetwork ? 1000L : 0L);
      }
    });
    engine.start(task, 16);
  }

  public interface DownloadListener2 {
    void onDownloaded(String url, File pluginFile);

    void onDownloadFailed(String url, Throwable e);

    int getMaxRetryCount();

    boolean isSilentMode();
  }
}
