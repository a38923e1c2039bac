/*
 * A parent-side loader for plugins that holds no classes of its own: class, resource and
 * native-library lookups all go to the host BaseDexClassLoader passed in. findClass asks the host
 * first. If the host throws, it tries each loader in the static sharedLoaders list in order before
 * rethrowing the host's failure.
 */
package com.kwad.library.plugin.classloader;

import android.app.Activity;

import com.common.decrypt_string;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.PathClassLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginClassLoader extends PathClassLoader {

	/**
	 * CopyOnWriteArrayList lets findClass iterate while another thread changes the list, without a
	 * ConcurrentModificationException.
	 */
	private static final List<ClassLoader> sharedLoaders = new CopyOnWriteArrayList<>();

	private final BaseDexClassLoader hostLoader;

	public PluginClassLoader(BaseDexClassLoader hostLoader) {
		super(decrypt_string.decrypt(new int[]{10885}), hostLoader);
		this.hostLoader = hostLoader;
	}

	@Override
	public final Class<?> findClass(String name) throws ClassNotFoundException {
		Class<?> clz = null;
		Throwable hostException = null;

		try {
			Class<Activity> hostActivityClz = Activity.class;
			clz = hostLoader.loadClass(name);

			if (hostActivityClz.isAssignableFrom(clz)) {
				// 宿主中的 Activity 子类直接返回
				return clz;
			}
		} catch (Throwable e) {
			hostException = e;
		}

		if (clz == null) {
			for (ClassLoader classLoader : sharedLoaders) {
				try {
					if ((clz = classLoader.loadClass(name)) != null) {
						return clz;
					}
				} catch (Throwable ignored) {
				}
			}

			// 查找不到时才按原样抛出异常
			if (hostException instanceof ClassNotFoundException) {
				throw (ClassNotFoundException) hostException;
			} else {
				throw new ClassNotFoundException(name, hostException);
			}
		}

		return clz;
	}

	@Override
	public final String findLibrary(String name) {
		return hostLoader.findLibrary(name);
	}

	@Override
	public final URL getResource(String resName) {
		return hostLoader.getResource(resName);
	}

	@Override
	public final InputStream getResourceAsStream(String resName) {
		return hostLoader.getResourceAsStream(resName);
	}

	@Override
	public final Enumeration<URL> getResources(String resName) throws IOException {
		return hostLoader.getResources(resName);
	}

	@Override
	public final Class<?> loadClass(String className) throws ClassNotFoundException {
		return findClass(className);
	}

	@Override
	public final String toString() {
		return hostLoader.toString();
	}
}
