/*
 * Installs a plugin task by putting its file in place and reporting each step to the listener held
 * by the task's storage. install announces the start, clears stored files of finished tasks, stops
 * early on cancellation and prepares the install directory. It then copies built-in plugins from
 * app assets named by their checksum. For downloaded plugins it resolves the local file, reuses it
 * if its hash matches, and otherwise hands it to the InstallCallback. Outcomes go through
 * handleSuccess, handleError or handleCancel, with the task state set to 3 or 4, 1, or 0.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.PluginLoadTask;
import com.kwad.sdk.utils.FileUtils2;
import com.kwad.sdk.utils.HashUtils;

import java.io.File;

public final class PluginInstaller implements com.kwad.library.solder.lib.plugin.PluginInstaller {

  /**
   * The application context is used for asset copies, so the installer keeps no reference to the
   * context passed in.
   */
  private final Context mContext;
  /**
   * Null until setInstallCallback is called; installPlugin then fails with code 2008.
   */
  private InstallCallback callback;

  public PluginInstaller(Context context) {
    mContext = context.getApplicationContext();
  }

  private static void handleCancel(PluginLoadTask task) {
    new StringBuilder(decrypt_string.decrypt(new int[]{25891, 76, 77, 96, 66, 77, 64, 70, 79, 70, 71, 3, 80, 87, 66, 87, 70, 3, 30, 3})).append(task.getState());
    // State 0 marks the task cancelled before the listener is told.
    task.setState(0);
    task.getStorage().getListener().onCancel(task);
  }

  private static void handleSuccess(PluginLoadTask task) {
    new StringBuilder(decrypt_string.decrypt(new int[]{39423, 144, 145, 175, 144, 140, 139, 170, 143, 155, 158, 139, 154, 223, 140, 139, 158, 139, 154, 223, 194, 223})).append(task.getState());
    task.getStorage().getListener().onInstallSuccess(task);
  }

  @Override
  public final com.kwad.library.solder.lib.plugin.PluginInstaller setInstallCallback(InstallCallback installCallback) {
    callback = installCallback;
    return this;
  }

  @Override
  public final void install(@NonNull PluginLoadTask task) {
    final String TAG = decrypt_string.decrypt(new int[]{6635, 187, 135, 158, 140, 130, 133, 190, 155, 143, 138, 159, 142, 153, 162, 134, 155, 135});
    new StringBuilder(decrypt_string.decrypt(new int[]{61227, 88, 95, 74, 89, 95, 11, 94, 91, 79, 74, 95, 78, 11, 91, 71, 94, 76, 66, 69, 98, 79, 17, 11})).append(task.getPluginId());
    task.appendLog(decrypt_string.decrypt(new int[]{19222, 67, 102, 114, 119, 98, 115}));
    // 通知开始安装
    notifyStart(task);

    // A task that is already done has its stored plugin files cleared before it is installed
    // again.
    if (task.isDone()) {
      task.getStorage().getFileStore().cleanPlugin(task.getPluginId());
    }

    // 任务已经取消
    if (task.isCanceled()) {
      handleCancel(task);
      return;
    }

    try {
      task.getStorage().getFileStore().prepareInstallDir();
    } catch (Throwable e) {
      PluginLogger.error(TAG, e);
      handleError(task, new PluginError.UpdateError(e, 2005));
      return;
    }
    // copy到安装目录中
    // get installed plugin file
    boolean isBuiltinPlugin = task.isBuiltin();
    File pluginFile;
    String cannotFetchPath = decrypt_string.decrypt(new int[]{7662, 173, 143, 128, 206, 128, 129, 154, 206, 137, 139, 154, 206, 154, 139, 131, 158, 206, 136, 135, 130, 139, 194, 206, 139, 156, 156, 129, 156, 206, 211, 206});
    if (isBuiltinPlugin) {
      try {
        // Built-in plugins are keyed by checksum with name hashing turned off, and the same
        // checksum names the asset copied below.
        pluginFile = task.getStorage().getFileStore().getPluginFile(task.getChecksum(), false);
      } catch (Throwable e) {
        new StringBuilder(cannotFetchPath).append(e.getLocalizedMessage());
        handleError(task, new PluginError.UpdateError(e, 2003));
        return;
      }
      // A second cancellation check runs after the path is resolved and before the asset copy
      // starts.
      if (isBuiltinPlugin && task.isCanceled()) {
        handleCancel(task);
        return;
      }
      // install assets.
      try {
        FileUtils2.copyAsset(mContext, task.getChecksum(), pluginFile);
        task.setLocalPath(pluginFile.getAbsolutePath());
        // Built-in installs finish in state 3; downloaded ones finish in state 4.
        task.setState(3);
        handleSuccess(task);
      } catch (Throwable e) {
        PluginLogger.error(TAG, e);
        handleError(task, new PluginError.UpdateError(e, 2004));
      }
      return;
    }
    // Non-builtin
    new StringBuilder(decrypt_string.decrypt(new int[]{41840, 2, 21, 1, 5, 21, 3, 4, 32, 28, 5, 23, 25, 30, 80, 5, 3, 21, 80, 31, 30, 28, 25, 30, 21, 80, 0, 28, 5, 23, 25, 30, 80, 2, 21, 3, 31, 5, 2, 19, 21, 80, 6, 21, 2, 3, 25, 31, 30, 74})).append(task.getPluginId())
        .append(decrypt_string.decrypt(new int[]{19391, 147, 159, 202, 205, 211, 133, 159})).append(task.getDownloadUrl());
    final File downloadFile;
    try {
      // Downloaded plugins are keyed by their URL, and the config decides whether the file name is
      // hashed.
      downloadFile = task.getStorage().getFileStore().getPluginFile(task.getDownloadUrl(), task.getStorage().getConfig().isHashFileName());
    } catch (Throwable e) {
      PluginLogger.error(TAG, cannotFetchPath + e.getLocalizedMessage());
      handleError(task, new PluginError.UpdateError(e, 2003));
      return;
    }
    // 已有文件的哈希与期望值一致时直接使用
    if (task.getInstallDir() != null
        && downloadFile.exists()
        && TextUtils.equals(HashUtils.getFileHash(downloadFile), task.getInstallDir())) {
      task.setLocalPath(downloadFile.getAbsolutePath());
      task.setState(4);
      handleSuccess(task);
      return;
    }

    try {
      if (false) {
        throw (PluginError.CancelError) null;
      }
      installPlugin(task, downloadFile);
      task.setLocalPath(downloadFile.getAbsolutePath());
      task.setState(4);
      handleSuccess(task);
    } catch (PluginError.UpdateError e) {
      PluginLogger.error(TAG, decrypt_string.decrypt(new int[]{16592, 148, 191, 167, 190, 188, 191, 177, 180, 240, 160, 188, 165, 183, 185, 190, 240, 182, 177, 185, 188, 252, 240, 181, 162, 162, 191, 162, 240, 237, 240}) + e.getLocalizedMessage());
      task.setError(e);
      handleError(task, e);
    } catch (PluginError.CancelError e) {
      handleCancel(task);
    }
  }

  private static void notifyStart(PluginLoadTask task) {
    new StringBuilder(decrypt_string.decrypt(new int[]{1229, 162, 163, 157, 191, 168, 152, 189, 169, 172, 185, 168, 237, 190, 185, 172, 185, 168, 237, 240, 237})).append(task.getState());
    task.getStorage().getListener().onInstallStart(task);
  }

  private static void handleError(PluginLoadTask task, PluginError.UpdateError e) {
    new StringBuilder(decrypt_string.decrypt(new int[]{42481, 158, 159, 180, 131, 131, 158, 131, 209, 130, 133, 144, 133, 148, 209, 204, 209})).append(task.getState());
    // State 1 and the error are recorded on the task before the listener's onInstallError runs.
    task.setState(1);
    task.setError(e);
    task.getStorage().getListener().onInstallError(task, e);
  }

  /**
   * Install: hand the downloaded file to the install callback.
   * 插件安装
   */
  private void installPlugin(PluginLoadTask task, File downloadFile) throws PluginError.UpdateError {
    long start = System.currentTimeMillis();
    String TAG = decrypt_string.decrypt(new int[]{25128, 120, 68, 93, 79, 65, 70, 125, 88, 76, 73, 92, 77, 90, 97, 69, 88, 68});
    Log.d(TAG, decrypt_string.decrypt(new int[]{35271, 180, 179, 166, 181, 179, 231, 163, 168, 176, 169, 171, 168, 166, 163, 231, 183, 171, 178, 160, 174, 169, 142, 163, 253, 231}) + task.getPluginId());
    // The callback must be set before any non-built-in install; without it the task fails with
    // 2008.
    if (callback == null) {
      throw new PluginError.UpdateError(decrypt_string.decrypt(new int[]{40734, 107, 110, 122, 127, 106, 123, 62}), 2008);
    }
    callback.onInstall(task, downloadFile);
    long cost = System.currentTimeMillis() - start;
    Log.i(TAG, decrypt_string.decrypt(new int[]{58105, 159, 144, 151, 144, 138, 145, 217, 157, 150, 142, 151, 149, 150, 152, 157, 217, 137, 149, 140, 158, 144, 151, 176, 157, 195, 217}) + task.getPluginId() + decrypt_string.decrypt(new int[]{60779, 75, 8, 4, 24, 31, 81}) + cost);
  }
}
