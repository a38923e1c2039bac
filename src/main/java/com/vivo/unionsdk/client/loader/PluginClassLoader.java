/*
 * A DexClassLoader with a changed delegation order. Class names that start with a fixed prefix go
 * straight to parentLoader, and all other names try the normal DexClassLoader lookup first, then
 * parentLoader if that throws anything. parentLoader is separate from the constructor's parent and
 * only takes effect once setParentLoader is called.
 */
package com.vivo.unionsdk.client.loader;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.LOG;

import dalvik.system.DexClassLoader;

public class PluginClassLoader extends DexClassLoader {
    private ClassLoader parentLoader;

    public PluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }

    /**
     * Until this is set, prefix routing is skipped, and the final fallback in loadClass
     * dereferences it.
     */
    public void setParentLoader(ClassLoader parentLoader) {
        this.parentLoader = parentLoader;
    }

    @Override
    public Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        // Null or empty names skip prefix routing and go to the normal lookup.
        if (parentLoader != null && !TextUtils.isEmpty(className)
                && className.startsWith(decrypt_string.decrypt(new int[]{5676, 79, 67, 65, 2, 90, 69, 90, 67, 2, 89, 66, 69, 67, 66, 95, 72, 71, 2, 67, 92, 73, 66}))) {
            // 指定前缀的类直接交给parentLoader加载
            return parentLoader.loadClass(className);
        }
        try {
            // The resolve flag is passed on only here; both parentLoader paths use the
            // one-argument loadClass.
            Class clazz = super.loadClass(className, resolve);
            return clazz;
        } catch (Throwable e) {
            LOG.d(decrypt_string.decrypt(new int[]{39537, 34, 25, 16, 3, 20, 21, 50, 29, 16, 2, 2, 61, 30, 16, 21, 20,
                    3}), decrypt_string.decrypt(new int[]{1500, 176, 179, 189, 184, 159, 176, 189, 175, 175, 240, 252,
                    178, 179, 168, 252, 186, 179, 169, 178, 184, 252, 169, 175, 185, 252, 179, 174, 181, 187, 181, 178,
                    252, 191, 176, 189, 175, 175, 252, 176, 179, 189, 184, 185, 174, 240, 252, 191, 176, 189, 175, 175,
                    252, 225, 252}) + className);
        }
        // If parentLoader also fails, its ClassNotFoundException reaches the caller.
        return parentLoader.loadClass(className);
    }
}
