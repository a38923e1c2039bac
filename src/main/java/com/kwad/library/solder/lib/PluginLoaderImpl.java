/*
 * Loads plugins for PluginLoadTask objects and reports each outcome through the listener of the
 * task's context. Loaded Plugin instances are cached by plugin id. dispatch is the entry point: it
 * checks cancellation and returns a cached plugin if one is loaded. It also deletes installed
 * versions other than the task's, then either hands the task to the installer under a Wi-Fi rule
 * or points it at the installed local file. When the task state is 2, 3 or 4, dispatch calls
 * loadPlugin, which builds the Plugin and loads it from a verified installed file or from a fresh
 * install via the file store. Each path in dispatch ends in markLoaded (state 5), markFailed
 * (state 6) or reset (state 0), except when the context's installer throws.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener;
import com.kwad.library.solder.lib.model.InstalledPlugin;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginContext;
import com.kwad.library.solder.lib.plugin.PluginLoadTask;
import com.kwad.library.solder.lib.plugin.PluginLoader;
import com.kwad.library.solder.lib.plugin.PluginStore;
import com.kwad.sdk.utils.FileUtils2;
import com.kwad.sdk.utils.NetworkUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginLoaderImpl implements PluginLoader {

   private final Context mContext;
   /**
    * Maps a plugin id to a loaded Plugin. Entries are added only through cacheLoaded, and lookups
    * ignore entries whose plugin reports it is no longer loaded.
    */
   private final ConcurrentHashMap<String, Plugin> loadedPlugins = new ConcurrentHashMap<>();

   public PluginLoaderImpl(Context context) {
      this.mContext = context.getApplicationContext();
   }

   private synchronized void cacheLoaded(String key, Plugin plugin) {
      // Only plugins that report isLoaded are cached, so a load that returns without error but
      // leaves the plugin unloaded is not remembered.
      if (plugin != null && plugin.isLoaded()) {
         loadedPlugins.put(key, plugin);
      }
   }

   /**
    * Sets state 6 and the error before notifying, so the listener sees the final state on the
    * task. The task must already carry a storage context; run sets one for dispatched tasks.
    */
   private static void markFailed(PluginLoadTask task, PluginError error) {
      new StringBuilder(decrypt_string.decrypt(new int[]{
              40370,
              221,
              220,
              247,
              192,
              192,
              221,
              192,
              146,
              193,
              198,
              211,
              198,
              215,
              146,
              143,
              146}))
              .append(task.getState());
      task.setState(6);
      task.setError(error);
      PluginContext storage = task.getStorage();
      PluginListener listener = storage.getListener();
      listener.onFailed(task, error);
   }

   /**
    * Builds a Plugin from the task's path and info. If the task's version is installed and
    * verified, that file is loaded. Otherwise the source is installed through the file store and
    * loaded from the returned destination. Load and install errors propagate to dispatch.
    */
   private Plugin loadPlugin(PluginLoadTask task) throws PluginError.InstallError, PluginError.LoadError {
      final Plugin plugin = task.createPlugin(task.getPath()).setInfo(task.getInfo());
      String srcPath = plugin.getName();
      File srcFile = new File(srcPath);
      StringBuilder log = new StringBuilder(decrypt_string.decrypt(new int[]{48059, 210, 213, 200, 207, 218, 215, 215, 155, 203, 215, 206, 220, 210, 213, 242, 223, 129, 155}));
      log.append(task.getPluginId()).append(decrypt_string.decrypt(new int[]{24333, 33, 45, 125, 108, 121, 101, 55, 45})).append(srcPath);
      PluginContext storage = task.getStorage();
      // A missing source aborts with code 3001 before the cache or the store is consulted, even if
      // an installed copy exists.
      if (!srcFile.exists()) {
         // 源文件不存在
         throw new PluginError.LoadError(decrypt_string.decrypt(new int[]{39441, 80, 97, 122, 49, 119, 120, 125, 116, 49, 127, 126, 101, 49, 116, 105, 120, 98, 101, 63}), 3001);
      }
      final String pluginId = task.getPluginId();
      final String version = task.getVersion();
      // A plugin already loaded for this id wins. The Plugin object built above is then discarded,
      // and the version is not compared.
      Plugin loadedPlugin = getLoadedPlugin(pluginId);
      if (loadedPlugin != null) { // 如果内存中已经有了，不必要重复进行
         StringBuilder logBuilder = new StringBuilder(
                 decrypt_string.decrypt(new int[]{40192, 116, 104, 101, 32, 99, 117, 114, 114, 101, 110, 116, 32, 112, 108, 117, 103, 105, 110, 32, 104, 97, 115, 32, 98, 101, 101, 110, 32, 108, 111, 97, 100, 101, 100, 44, 32, 105, 100, 32, 61, 32}));
         logBuilder.append(version);
         return loadedPlugin;
      }
      // The id and version must be set before the store calls below, because install resolves the
      // destination path from these two fields.
      plugin.setId(pluginId);
      plugin.setVersion(version);
      PluginStore fileStore = storage.getFileStore();
      // The task's getInstallDir() value is passed as the expected checksum. With force-reinstall
      // the check fails, and loading falls through to install.
      if (fileStore.verifyPlugin(pluginId, version, task.getInstallDir())) {
         String cachePluginPath = fileStore.getPluginFilePath(pluginId, version);
         if (FileUtils2.exists(cachePluginPath)) {
            StringBuilder msg = new StringBuilder(decrypt_string.decrypt(new int[]{39286, 34, 30, 19, 86, 21, 3, 4, 4, 19, 24, 2, 86, 0, 19, 4, 5, 31, 25, 24, 86, 30, 23, 5, 86, 20, 19, 19, 24, 86, 31, 24, 5, 2, 23, 26, 26, 19, 18, 86, 20, 19, 16, 25, 4, 19, 86, 6, 26, 3, 17, 31, 24, 63, 18, 76, 86}));
            msg.append(pluginId);
            // The plugin key is the path the plugin was loaded from, here the installed file.
            plugin.setPluginKey(cachePluginPath);
            plugin.load(mContext, cachePluginPath);
            cacheLoaded(pluginId, plugin);
            return plugin;
         }
      }
      StringBuilder msg = new StringBuilder(decrypt_string.decrypt(new int[]{2718, 238, 242, 235, 249, 247, 240, 190, 247, 237, 190, 240, 241, 234, 190, 247, 240, 237, 234, 255, 242, 242, 190, 237, 234, 255, 236, 234, 190, 247, 240, 237, 234, 255, 242, 242, 190, 238, 242, 235, 249, 247, 240, 215, 250, 164, 190}));
      msg.append(pluginId);
      // Moves or copies the source into the versioned layout. An InstallError thrown here reaches
      // dispatch and becomes a failure with the store's code.
      String dstPath = fileStore.install(plugin);
      plugin.setPluginKey(dstPath);
      plugin.load(mContext, dstPath);
      cacheLoaded(pluginId, plugin);
      // The source is deleted afterwards only if its name ends with the configured suffix, the
      // suffix the store gives cache files. After a successful rename the source is already gone.
      // A null suffix would make endsWith throw, which dispatch reports as code 4004.
      if (srcPath.endsWith(storage.getConfig().getSuffix())) {
         FileUtils2.delete(srcPath);
      }
      return plugin;
   }

   private static void logState(PluginLoadTask task) {
      new StringBuilder(decrypt_string.decrypt(new int[]{46032, 191, 190, 128, 162, 181, 156, 191, 177, 180, 240, 163, 164, 177, 164, 181, 240, 237, 240})).append(task.getState());
   }

   @Override
   public final synchronized Plugin getLoadedPlugin(String key) {
      Plugin plugin = loadedPlugins.get(key);
      if (plugin != null) {
         if (!plugin.isLoaded()) {
            plugin = null;
         }
      }
      return plugin;
   }

   @Override
   public final void dispatch(@NonNull PluginLoadTask task) {
      StringBuilder log = new StringBuilder(decrypt_string.decrypt(new int[]{58810, 201, 206, 219, 200, 206, 154, 214, 213, 219, 222, 154, 202, 214, 207, 221, 211, 212, 243, 222, 128, 154}));
      String pluginId = task.getPluginId();
      log.append(pluginId);
      task.appendLog(decrypt_string.decrypt(new int[]{35350, 90, 121, 119, 114}));
      logState(task);
      // A task cancelled before dispatch starts is reset to state 0 and nothing else happens.
      if (task.isCanceled()) {
         reset(task);
         return;
      }
      // Look up memory first
      Plugin loadedPlugin = loadedPlugins.get(task.getPluginId());
      String loadedLog = decrypt_string.decrypt(new int[]{64745, 133, 134, 136, 141, 201, 153, 133, 156, 142, 128, 135, 201, 154, 156, 138, 138, 140, 154, 154, 201, 153, 133, 156, 142, 128, 135, 160, 141, 211, 201});
      if (loadedPlugin != null && loadedPlugin.isLoaded()) {
         task.setPlugin(loadedPlugin);
         new StringBuilder(loadedLog).append(task.getPluginId()).append(decrypt_string.decrypt(new int[]{13561, 213, 217, 137, 152, 141, 145, 217, 196, 217})).append(loadedPlugin.getName());
         markLoaded(task, loadedPlugin);
         return;
      }
      PluginInfo info = task.getInfo();
      // Without plugin info there is nothing to install or check, so this fails with code 2006.
      if (info == null) {
         markFailed(task, new PluginError.LoadError(decrypt_string.decrypt(new int[]{
                 12648,
                 6,
                 7,
                 28,
                 72,
                 24,
                 4,
                 29,
                 15,
                 1,
                 6,
                 33,
                 6,
                 14,
                 7}), 2006));
         return;
      }
      List<InstalledPlugin> installedList = task.getInstalledVersions();
      InstalledPlugin installedPlugin = null;
      // Every recorded installed version that differs from the task's version is deleted from
      // disk. When several entries match the task's version, the last one is kept.
      if (installedList != null && !installedList.isEmpty()) {
         // 删除失效版本
         for (InstalledPlugin ip : installedList) {
            if (task.getVersion().equals(ip.version)) {
               installedPlugin = ip;
            } else {
               PluginStore fileStore = task.getStorage().getFileStore();
               fileStore.deletePlugin(task.getPluginId(), ip.version);
            }
         }
      }
      if (installedPlugin == null) {
         // With no Wi-Fi, the task fails with code 2007 if the info is marked installed, or marked
         // verified with a retry count above 0. Otherwise install proceeds on any network.
         // Example: verified true, retry count 0, mobile data: the checks are false, so install
         // runs.
         if (!NetworkUtils.isWifiConnected(mContext)
                 && (info.installed
                 || (info.verified && task.getRetryCount() > 0))) {
            markFailed(task,
                    new PluginError.NotWifiDownloadError(decrypt_string.decrypt(new int[]{
                            55702,
                            223,
                            226,
                            182,
                            245,
                            247,
                            248,
                            182,
                            244,
                            243,
                            182,
                            242,
                            249,
                            225,
                            248,
                            250,
                            249,
                            247,
                            242,
                            243,
                            242,
                            182,
                            249,
                            248,
                            250,
                            239,
                            182,
                            249,
                            248,
                            182,
                            193,
                            255,
                            208,
                            255}),
                            2007));
            return;
         }
         try {
            // The installer is expected to move the task into a loadable state. Any exception is
            // wrapped as UpdateError code 2006, and the state check below is skipped.
            task.getStorage().getInstaller().install(task);
         } catch (Throwable throwable) {
            markFailed(task, new PluginError.UpdateError(throwable, 2006));
            return;
         }
      } else {
         String localPath = task.getStorage().getFileStore().getPluginFilePath(installedPlugin.pluginId, installedPlugin.version);
         new StringBuilder(decrypt_string.decrypt(new int[]{37201, 124, 124, 124, 124, 124, 124, 124, 128637, 116321, 117923, 117257, 116345, 124, 124, 124, 124, 124, 124, 124, 124})).append(localPath);
         // Both paths point at the already installed file, and state 2 is set so the state check
         // below loads it without a download.
         task.setLocalPath(localPath);
         task.setRemotePath(localPath);
         task.setState(2);
         task.setVersion(installedPlugin.version);
      }
      // Only states 2, 3 and 4 lead to loading. Any other state left by the installer fails with
      // code 2002.
      if (task.getState() == 2
              || task.getState() == 3
              || task.getState() == 4) {
         String path = task.getPath();
         StringBuilder msg = new StringBuilder(decrypt_string.decrypt(new int[]{9925, 232, 232, 232, 232, 232, 232, 232, 81969, 82805, 83157, 95322, 83155, 108224, 107890, 95507, 95477, 82409, 94709, 83157, 95322, 232, 232, 232, 232, 232, 232, 232, 232, 232, 232, 232, 232, 181, 169, 176, 162, 172, 171, 140, 161, 255, 229}));
         msg.append(task.getPluginId());
         String pathLabel = decrypt_string.decrypt(new int[]{1159, 171, 167, 247, 230, 243, 239, 189, 167});
         msg.append(pathLabel).append(path);
         // An empty path means nothing to load, so this fails with code 2009.
         if (TextUtils.isEmpty(path)) {
            markFailed(task, new PluginError.LoadError(decrypt_string.decrypt(new int[]{
                    17772,
                    28,
                    13,
                    24,
                    4,
                    76,
                    2,
                    3,
                    24,
                    76,
                    10,
                    3,
                    25,
                    2,
                    8}), 2009));
            return;
         }
         // Cancellation is checked again here because installation may have taken time since the
         // first check.
         if (task.isCanceled()) {
            reset(task);
            return;
         }
         try {
            Plugin plugin = loadPlugin(task);
            task.setPlugin(plugin);
            new StringBuilder(loadedLog).append(task.getPluginId()).append(pathLabel).append(path);
            markLoaded(task, plugin);
         } catch (PluginError.LoadError | PluginError.InstallError e) {
            markFailed(task, e);
         } catch (Throwable throwable) {
            StringBuilder loadMsg = new StringBuilder(decrypt_string.decrypt(new int[]{
                    43187,
                    223,
                    220,
                    210,
                    215,
                    147,
                    195,
                    223,
                    198,
                    212,
                    218,
                    221,
                    147,
                    213,
                    210,
                    218,
                    223,
                    214,
                    215,
                    159,
                    147,
                    195,
                    210,
                    199,
                    219,
                    147,
                    142,
                    147}));
            loadMsg.append(path);
            PluginLogger.error(decrypt_string.decrypt(new int[]{
                    32142,
                    222,
                    226,
                    251,
                    233,
                    231,
                    224,
                    194,
                    225,
                    239,
                    234,
                    235,
                    252,
                    199,
                    227,
                    254,
                    226}), loadMsg.toString(), throwable);
            markFailed(task, new PluginError.InstallError(new StringBuilder(decrypt_string.decrypt(new int[]{42558, 82, 81, 95, 90, 30, 81, 76, 30, 87, 80, 77, 74, 95, 82, 82, 30, 78, 82, 75, 89, 87, 80, 30, 88, 95, 87, 82, 91, 90, 4}))
                    .append(throwable.getMessage()).toString(), 4004));
         }
      } else {
         markFailed(task, new PluginError.InstallError(decrypt_string.decrypt(new int[]{    61582,    253,    250,    239,    250,    235,    174,    235,    246,    237,    235,    254,    250,    231,    225,    224}), 2002));
      }
   }

   private static void markLoaded(PluginLoadTask task, Plugin plugin) {
      new StringBuilder(decrypt_string.decrypt(new int[]{
              32567,
              88,
              89,
              123,
              88,
              86,
              83,
              100,
              66,
              84,
              84,
              82,
              68,
              68,
              23,
              68,
              67,
              86,
              67,
              82,
              23,
              10,
              23}))
              .append(task.getState());
      // State 5 is set before onLoaded, so the listener sees the final state.
      task.setState(5);
      PluginContext storage = task.getStorage();
      PluginListener listener = storage.getListener();
      listener.onLoaded(task, plugin);
   }

   private static void reset(PluginLoadTask task) {
      new StringBuilder(decrypt_string.decrypt(new int[]{
              64439,
              216,
              217,
              244,
              214,
              217,
              212,
              210,
              219,
              210,
              211,
              151,
              196,
              195,
              214,
              195,
              210,
              151,
              138,
              151}))
              .append(task.getState());
      // Cancellation goes back to state 0 and onReset, not onFailed, so a cancelled task is not
      // reported as an error.
      task.setState(0);
      PluginContext storage = task.getStorage();
      PluginListener listener = storage.getListener();
      listener.onReset(task);
   }
}
