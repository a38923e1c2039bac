/*
 * Loads one plugin file in doLoad. After the base loader's own step, it makes a dex-optimisation
 * directory beside the plugin file and builds a DelegatingClassLoader whose parent is a
 * PluginClassLoader wrapping this class's own loader. It then loads the plugin's Resources through
 * ResourcesHook using the host context. Both results are kept in fields for the getters, and each
 * field stays null until doLoad gets past its step.
 */
package com.kwad.library.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.library.plugin.classloader.DelegatingClassLoader;
import com.kwad.library.plugin.classloader.PluginClassLoader;
import com.kwad.library.resourcehook.ResourcesHook;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.DexPluginLoader;
import com.kwad.sdk.utils.FileUtils2;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.IOException;

public final class PluginLoader extends DexPluginLoader {

	@Nullable
	private DelegatingClassLoader pluginClassLoader;

	@Nullable
	private Resources pluginResources;

	public PluginLoader(String pluginId) {
		super(pluginId);
	}

	@NonNull
	private DelegatingClassLoader createClassLoader(@NonNull File optDir, @NonNull File pluginFile) {
		// From Android O the platform ignores the optimizedDirectory argument, so permissions only
		// matter below it. A directory that stays unreadable or unwritable is replaced by null,
		// which leaves the platform its default location.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			if (!optDir.canRead()) {
				// noinspection ResultOfMethodCallIgnored
				optDir.setReadable(true);
			}
			if (!optDir.canWrite()) {
				// noinspection ResultOfMethodCallIgnored
				optDir.setWritable(true);
			}
			if (!optDir.canRead() || !optDir.canWrite()) {
				optDir = null;
			}
		}

		PathClassLoader pathClassLoader =
				new PluginClassLoader((BaseDexClassLoader) PluginLoader.class.getClassLoader());

		// The plugin file is the dex path and the base class's pluginFile path is the native
		// library search path. info.patches and info.dependencies become the exact class names and
		// the package prefixes that load parent-first.
		return new DelegatingClassLoader(
				pathClassLoader,
				pluginFile.getAbsolutePath(),
				optDir,
				this.pluginFile.getAbsolutePath(),
				info.patches,
				info.dependencies
		);
	}

	/**
	 * The directory sits next to the plugin file under the name from registry. The IOException
	 * from ensureDirectory reaches doLoad, which turns it into load error 4002.
	 */
	private File prepareDataDir(@NonNull File pluginFile) throws IOException {
		// 插件 Dex 的优化结果写到的目录
		File dexOptDir = new File(pluginFile.getParentFile(), registry.getDexOptDirName());
		FileUtils2.ensureDirectory(dexOptDir);
		return dexOptDir;
	}

	@Override
	public final void doLoad(Context hostContext, String pluginPath) throws PluginError.LoadError {
		super.doLoad(hostContext, pluginPath);

		final File pluginFile = new File(pluginPath);
		final File optDir;
		try {
			optDir = prepareDataDir(pluginFile);
		} catch (IOException e) {
			throw new PluginError.LoadError(e, 4002);
		}

		pluginClassLoader = createClassLoader(optDir, pluginFile);

		// Any failure while building the plugin Resources becomes load error 4006, not just
		// IOException. By then pluginClassLoader is already set.
		try {
			final Resources hostResources = hostContext.getResources();
			this.pluginResources = ResourcesHook.loadResources(hostContext, hostResources, pluginPath);
		} catch (Exception e) {
			Log.getStackTraceString(e);
			throw new PluginError.LoadError(e, 4006);
		}
		new StringBuilder(decrypt_string.decrypt(new int[]{10423,254,217,196,195,214,219,219,151,199,219,194,208,222,217,151,218,244,219,214,196,196,251,216,214,211,210,197,141,151}))
				.append(pluginClassLoader)
				.append(decrypt_string.decrypt(new int[]{8128,236,224,173,146,165,179,175,181,178,163,165,179,250,224}))
				.append(pluginResources);

	}

	public final Resources getResources() {
		return pluginResources;
	}

	@Nullable
	public final DelegatingClassLoader getPluginClassLoader() {
		return pluginClassLoader;
	}
}
