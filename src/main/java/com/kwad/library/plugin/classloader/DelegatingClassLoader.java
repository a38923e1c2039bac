/*
 * A dex class loader for a plugin that picks, per class name, whether the parent or the plugin is
 * asked first. Exact names in hostClassNames and names under any prefix in hostPackagePrefixes go
 * through the standard parent-first loadClass. Any other name is looked up in this loader's loaded
 * classes, then in its dex path, and only then in the parent. A native library missing from the
 * search path is looked up in the parent when that parent is a dex loader.
 */
package com.kwad.library.plugin.classloader;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.List;

/**
 * 插件类加载器：指定的类名或包名前缀下的类按父加载器优先的方式加载，其余类优先从插件中查找
 */
public final class DelegatingClassLoader extends BaseDexClassLoader {

	private final ClassLoader parentLoader;

	private final List<String> hostClassNames;

	private final List<String> hostPackagePrefixes;

	public DelegatingClassLoader(
			@NonNull ClassLoader parent,
			@NonNull String dexPath,
			@Nullable File optimizedDirectory,
			@Nullable String librarySearchPath,
			List<String> hostClassNames,
			List<String> hostPackagePrefixes) {
		super(dexPath, optimizedDirectory, librarySearchPath, parent);
		this.parentLoader = parent;
		this.hostClassNames = hostClassNames;
		this.hostPackagePrefixes = hostPackagePrefixes;

		// Walks to the root of the parent chain so the log names the class of the topmost loader.
		ClassLoader loader = parent;
		while (loader.getParent() != null) {
			loader = loader.getParent();
		}

		String message = new StringBuilder(decrypt_string.decrypt(new int[]{28069,200,245,196,215,192,203,209,133,204,214,133}))
				.append(loader.getClass().getName()).toString();
		Log.i(decrypt_string.decrypt(new int[]{39492,20,40,49,35,45,42,7,40,37,55,55,8,43,37,32,33,54}), message);
	}

	@Override
	public final String findLibrary(String name) {
		String path = super.findLibrary(name);

		// A null or empty path means the library is not on this loader's own search path.
		if (TextUtils.isEmpty(path) && parentLoader instanceof BaseDexClassLoader) {
			new StringBuilder(decrypt_string.decrypt(new int[]{15866,150,149,155,158,218,137,149,218}))
					.append(name)
					.append(decrypt_string.decrypt(new int[]{49016,88,30,10,23,21,88,8,25,10,29,22,12}));
			path = ((BaseDexClassLoader) parentLoader).findLibrary(name);
		}

		return path;
	}

	@Override
	public final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (hostClassNames != null && hostClassNames.contains(name)) {
			String message = new StringBuilder(decrypt_string.decrypt(new int[]{1181,241,242,252,249,222,241,252,238,238,189}))
					.append(name)
					.append(decrypt_string.decrypt(new int[]{13127,103,33,53,40,42,103,47,40,52,51,103,37,62,103,46,41,51,34,53,33,38,36,34})).toString();
			Log.i(decrypt_string.decrypt(new int[]{7684,84,104,113,99,109,106,71,104,101,119,119,72,107,101,96,97,118}), message);
			return super.loadClass(name, resolve);
		}

		if (hostPackagePrefixes != null) {
			for (String hostPackagePrefix : hostPackagePrefixes) {
				// Each prefix is joined with a fixed suffix before the startsWith test. The first
				// match sends the name through parent-first loading.
				if (name.startsWith(hostPackagePrefix + decrypt_string.decrypt(new int[]{14496,142}))) {
					return super.loadClass(name, resolve);
				}
			}
		}

		{
			Class<?> loadedClz = findLoadedClass(name);
			if (null != loadedClz) {
				return loadedClz;
			}
		}

		{
			// On a plugin-first miss, the parent's one-argument loadClass is tried. If that also
			// fails, its exception is thrown with the plugin's own failure attached as suppressed,
			// from KITKAT up.
			try {
				return findClass(name);
			} catch (ClassNotFoundException cnfe) {
				try {
					return getParent().loadClass(name);
				} catch (ClassNotFoundException nestCnfe) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						nestCnfe.addSuppressed(cnfe);
					}
					throw nestCnfe;
				}
			}
		}
	}
}
