/*
 * Builds and caches an Android Resources object for a plugin APK path. loadResources is the entry
 * point: under a lock it returns the cached instance for that path or calls createResources.
 * createResources reflectively makes a fresh AssetManager, adds the APK path, and on Lollipop and
 * later also adds extra paths read from the host's ApplicationInfo. createForResourcesType then
 * matches the host Resources' runtime class name against several decoded names and hands the
 * AssetManager to the matching nested factory. The five type-specific factories fall back to
 * FallbackResourcesFactory and then to a plain Resources when reflective construction fails.
 */
package com.kwad.library.resourcehook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.library.solder.lib.PluginLogger;
import com.kwad.sdk.utils.ReflectUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class ResourcesHook {
    /**
     * Cache keyed by the main APK path. Entries are only added, never removed here, so each path
     * is built at most once per process. HashMap is not thread-safe, so every read and write goes
     * through cacheLock.
     */
    private static Map<String, Resources> resourcesCache = new HashMap<>();
    /**
     * Guards resourcesCache and the whole lookup, create and store sequence in loadResources.
     */
    private static final Object cacheLock = new Object();

    /**
     * Returns the plugin Resources for mainApkPath, reusing a cached instance when one exists.
     * hostResources supplies the display metrics and configuration used only by the
     * plain-constructor branch. Reflection failures while adding the main path propagate as the
     * declared checked exceptions, and nothing is cached then.
     */
    @NonNull
    public static Resources loadResources(Context base, Resources hostResources, String mainApkPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Lookup, creation and insertion share one critical section, so two threads asking for the
        // same path get the same instance instead of racing to build two. A slow reflective build
        // also blocks callers asking for other paths.
        synchronized (cacheLock) {
            Resources cached = resourcesCache.get(mainApkPath);
            if (cached != null) {
                return cached;
            }

            Resources resources = createResources(base, hostResources, mainApkPath);

            // Only a non-null result is cached; a null one throws below, so a later call with the
            // same path tries again.
            if (resources != null) {
                resourcesCache.put(mainApkPath, resources);
            } else {
                throw new RuntimeException(decrypt_string.decrypt(new int[]{14208, 195, 225, 238, 160, 238, 239, 244, 160, 227, 242, 229, 225, 244, 229, 210, 229, 243, 239, 245, 242, 227, 229, 243, 160, 230, 239, 242, 160}) + mainApkPath);
            }
            return resources;
        }
    }


    /**
     * Adds a shared-library path to the AssetManager by calling a method looked up by decoded
     * name. Every path that returns yields 0; failures that survive the retry propagate to the
     * caller.
     */
    private static int addSharedLibraryPath(AssetManager assetManager, String path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String methodName;
        methodName = decrypt_string.decrypt(new int[]{33454, 207, 202, 202, 239, 221, 221, 203, 218, 254, 207, 218, 198});

        try {
            // Below Android N only the first method name is used. If that call throws, the catch
            // below retries the same call once and lets a second failure propagate.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                ReflectUtils.callMethod(assetManager, methodName, path);
                return 0;
            }
        } catch (Throwable throwable) {
            ReflectUtils.callMethod(assetManager, methodName, path);
            return 0;
        }

        // 高版本先尝试另一个方法，失败后退回原方法
        try {
            // On N and later a second method name is tried first; if it is missing or throws, the
            // first name is used instead.
            String methodName2;
            methodName2 = decrypt_string.decrypt(new int[]{11711, 222, 219, 219, 254, 204, 204, 218, 203, 239, 222, 203, 215, 254, 204, 236, 215, 222, 205, 218, 219, 243, 214, 221, 205, 222, 205, 198});
            ReflectUtils.callMethod(assetManager, methodName2, path);
            return 0;
        } catch (Throwable throwable) {
            ReflectUtils.callMethod(assetManager, methodName, path);
            return 0;
        }

    }

    /**
     * Each is...Type check compares the exact runtime class name of the host Resources with a
     * decoded name, so a subclass of a listed class does not match.
     */
    private static boolean isPackageType(Resources hostResources) {
        return decrypt_string.decrypt(new int[]{29765, 36, 43, 33, 55, 42, 44, 33, 107, 38, 42, 43, 49, 32, 43, 49, 107, 55, 32, 54, 107, 19, 44, 51, 42, 23, 32, 54, 42, 48, 55, 38, 32, 54}).equals(hostResources.getClass().getName());
    }

    private static boolean isReflectType(Resources hostResources) {
        return decrypt_string.decrypt(new int[]{51150, 175, 160, 170, 188, 161, 167, 170, 224, 173, 161, 160, 186, 171, 160, 186, 224, 188, 171, 189, 224, 128, 187, 172, 167, 175, 156, 171, 189, 161, 187, 188, 173, 171, 189}).equals(hostResources.getClass().getName());
    }

    private static boolean isValueType(Resources hostResources) {
        return decrypt_string.decrypt(new int[]{17382, 135, 136, 130, 148, 137, 143, 130, 200, 133, 137, 136, 146, 131, 136, 146, 200, 148, 131, 149, 200, 174, 145, 180, 131, 149, 137, 147, 148, 133, 131, 149}).equals(hostResources.getClass().getName());
    }

    /**
     * Inverted check: true for any host class whose name differs from the decoded name, so it
     * catches every class that the earlier checks did not.
     */
    private static boolean isOtherType(Resources hostResources) {
        return !decrypt_string.decrypt(new int[]{19672, 185, 182, 188, 170, 183, 177, 188, 246, 187, 183, 182, 172, 189, 182, 172, 246, 170, 189, 171, 246, 138, 189, 171, 183, 173, 170, 187, 189, 171}).equals(hostResources.getClass().getName());
    }


    /**
     * Adds an asset path through one reflectively named method and, if that call throws for any
     * reason, retries with a second name. A failure of the second call propagates.
     */
    private static void addPath(AssetManager assetManager, String mainApkPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String methodName;
        methodName = decrypt_string.decrypt(new int[]{2162, 19, 22, 22, 61, 4, 23, 0, 30, 19, 11, 34, 19, 6, 26});

        try {
            ReflectUtils.callMethod(assetManager, methodName, mainApkPath);
        } catch (Throwable throwable) {
            ReflectUtils.callMethod(assetManager, decrypt_string.decrypt(new int[]{29038, 15, 10, 10, 47, 29, 29, 11, 26, 62, 15, 26, 6}), mainApkPath);
        }
    }

    /**
     * Builds the plugin AssetManager and wraps it in a Resources of the kind the host uses. Only
     * the main APK path is required; the extra paths are best-effort and their failures are only
     * printed.
     */
    private static Resources createResources(Context base, Resources hostResources, String mainApkPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A new, empty AssetManager made through reflection, so it holds only the paths added
        // below and none of the host's.
        AssetManager assetManager = (AssetManager) ReflectUtils.newInstance(AssetManager.class);
        // The main APK path is added first; any failure here is not caught and aborts
        // loadResources.
        ReflectUtils.callMethod(assetManager, decrypt_string.decrypt(new int[]{27907, 98, 103, 103, 66, 112, 112, 102, 119, 83, 98, 119, 107}), mainApkPath);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ApplicationInfo applicationInfo = base.getApplicationInfo();

            // 读取 ApplicationInfo 中记录的路径数组，逐个加入 AssetManager
            try {
                // The field name is decoded at runtime; readField may throw or return null, and
                // both cases leave the AssetManager with just the main path.
                Object object = ReflectUtils.readField(applicationInfo, decrypt_string.decrypt(new int[]{50887, 181, 162, 180, 168, 178, 181, 164, 162, 131, 174, 181, 180}));

                // Only an object array is iterated. A non-array value is skipped, and a primitive
                // array would fail the cast and land in the catch.
                if (object != null && object.getClass().isArray()) {
                    Object[] pluginPaths = (Object[]) object;

                    if (pluginPaths.length > 0) {

                        for (Object pluginPath : pluginPaths) {
                            // Non-String and null elements are skipped; each String is added
                            // through addPath with its fallback method name.
                            if (pluginPath instanceof String) {
                                addPath(assetManager, (String) pluginPath);
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                // A failure stops the remaining extra paths from being added but does not fail the
                // build; already-added paths stay.
                throwable.printStackTrace();
            }

            // 将 sharedLibraryFiles 中后缀匹配的文件也加入 AssetManager
            try {
                // sharedLibraryFiles may be null on apps without shared libraries, hence the null
                // and length checks.
                String[] sharedLibraryFiles = applicationInfo.sharedLibraryFiles;
                if (sharedLibraryFiles != null && sharedLibraryFiles.length > 0) {
                    for (String libFile : sharedLibraryFiles) {
                        // Only entries whose name ends with the decoded suffix are added; null
                        // entries are skipped.
                        if (libFile != null && libFile.endsWith(decrypt_string.decrypt(new int[]{26897, 63, 112, 97, 122}))) {
                            addSharedLibraryPath(assetManager, libFile);
                        }
                    }
                }
            } catch (Throwable throwable) {
                // As above, a failure here only skips the remaining shared libraries.
                throwable.printStackTrace();
            }

        }
        // Taken from the hostResources argument, not from base.getResources(); these two values
        // are used only by the final plain-constructor branch.
        DisplayMetrics displayMetrics = hostResources.getDisplayMetrics();
        Configuration configuration = hostResources.getConfiguration();

        // 创建一个插件的Resources
        return createForResourcesType(base, assetManager, displayMetrics, configuration);
    }

    /**
     * Chooses the factory from the class of base.getResources(). The checks run in a fixed order
     * and the first match wins, so reordering them changes which factory handles a class.
     */
    private static Resources createForResourcesType(Context base, AssetManager assetManager, DisplayMetrics displayMetrics, Configuration configuration) {
        // 根据宿主Resources的类型进行创建
        Resources hostResources = base.getResources();
        if (isProxyType(hostResources)) {
            return ProxyResourcesFactory.create(hostResources, assetManager);
        } else if (isServiceType(hostResources)) {
            return ServiceResourcesFactory.create(hostResources, assetManager);
        } else if (isValueType(hostResources)) {
            return ValueResourcesFactory.create(hostResources, assetManager);
        } else if (isPackageType(hostResources)) {
            return PackageResourcesFactory.create(base, hostResources, assetManager);
        } else if (isReflectType(hostResources)) {
            return ReflectResourcesFactory.create(hostResources, assetManager);
        } else if (isOtherType(hostResources)) {
            // Any class not matched above reaches this branch because isOtherType is true for
            // every name but one.
            return FallbackResourcesFactory.create(hostResources, assetManager);
        } else {
            // Reached only when the host class name equals the name isOtherType compares against;
            // a plain Resources is built with the given metrics and configuration.
            return new Resources(assetManager, displayMetrics, configuration);
        }
    }

    private static boolean isServiceType(Resources hostResources) {
        return decrypt_string.decrypt(new int[]{36765, 252, 243, 249, 239, 242, 244, 249, 179, 254, 242, 243, 233, 248, 243, 233, 179, 239, 248, 238, 179, 208, 244, 232, 244, 207, 248, 238, 242, 232, 239, 254, 248, 238, 212, 240, 237, 241}).equals(hostResources.getClass().getName());
    }

    private static boolean isProxyType(Resources hostResources) {
        return decrypt_string.decrypt(new int[]{49349, 164, 171, 161, 183, 170, 172, 161, 235, 166, 170, 171, 177, 160, 171, 177, 235, 183, 160, 182, 235, 136, 172, 176, 172, 151, 160, 182, 170, 176, 183, 166, 160, 182}).equals(hostResources.getClass().getName());
    }

    /**
     * Builds the plugin Resources as an instance of a class looked up by decoded name, passing
     * (AssetManager, DisplayMetrics, Configuration) from the host. Unlike the other factories it
     * does not print the failure before falling back.
     */
    public static final class ProxyResourcesFactory {
        private static Resources createDirect(Resources hostResources, AssetManager assetManager) {
            Object[] args = new Object[3];
            args[0] = assetManager;
            args[1] = hostResources.getDisplayMetrics();
            args[2] = hostResources.getConfiguration();

            Resources r = (Resources) ReflectUtils.newInstanceByName(decrypt_string.decrypt(new int[]{50714, 123, 116, 126, 104, 117, 115, 126, 52, 121, 117, 116, 110, 127, 116, 110, 52, 104, 127, 105, 52, 87, 115, 111, 115, 72, 127, 105, 117, 111, 104, 121, 127, 105}), args);
            // A null instance is turned into an exception so that createOrFallback takes the
            // fallback path.
            if (r == null) {
                throw new RuntimeException(decrypt_string.decrypt(new int[]{3972, 199, 229, 234, 164, 234, 235, 240, 164, 231, 246, 225, 229, 240, 225, 164, 214, 225, 247, 235, 241, 246, 231, 225, 247}));
            }
            return r;
        }

        /**
         * Three-stage chain: named class, then the host's own class through
         * FallbackResourcesFactory, then a plain Resources. The last stage is not guarded, so an
         * exception there reaches the caller.
         */
        private static Resources createOrFallback(Resources hostResources, AssetManager assetManager) {
            try {
                return createDirect(hostResources, assetManager);
            } catch (Exception e) {
                try {
                    return FallbackResourcesFactory.create(hostResources, assetManager);
                } catch (Exception fallbackException) {
                    return new Resources(assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
                }
            }
        }

        public static Resources create(Resources hostResources, AssetManager assetManager) {
            return createOrFallback(hostResources, assetManager);
        }
    }

    /**
     * Same pattern as ProxyResourcesFactory with a different decoded class name; each failed
     * stage's stack trace is printed before the next stage runs.
     */
    public static final class ServiceResourcesFactory {
        private static Resources createDirect(Resources hostResources, AssetManager assetManager) {
            Object[] args = new Object[3];
            args[0] = assetManager;
            args[1] = hostResources.getDisplayMetrics();
            args[2] = hostResources.getConfiguration();

            Resources r = (Resources) ReflectUtils.newInstanceByName(decrypt_string.decrypt(new int[]{12340, 85, 90, 80, 70, 91, 93, 80, 26, 87, 91, 90, 64, 81, 90, 64, 26, 70, 81, 71, 26, 121, 93, 65, 93, 102, 81, 71, 91, 65, 70, 87, 81, 71, 125, 89, 68, 88}), args);
            if (r == null) {
                throw new RuntimeException(decrypt_string.decrypt(new int[]{37984, 35, 1, 14, 64, 14, 15, 20, 64, 3, 18, 5, 1, 20, 5, 64, 50, 5, 19, 15, 21, 18, 3, 5, 19}));
            }
            return r;
        }

        private static Resources createOrFallback(Resources hostResources, AssetManager assetManager) {
            try {
                return createDirect(hostResources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResourcesFactory.create(hostResources, assetManager);
                } catch (Exception fallbackException) {
                    fallbackException.printStackTrace();
                    return new Resources(assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
                }
            }
        }

        public static Resources create(Resources hostResources, AssetManager assetManager) {
            return createOrFallback(hostResources, assetManager);
        }
    }

    /**
     * Same three-stage pattern for another decoded class name, printing each failure.
     */
    public static final class ValueResourcesFactory {
        private static Resources createDirect(Resources hostResources, AssetManager assetManager) {
            Object[] args = new Object[3];
            args[0] = assetManager;
            args[1] = hostResources.getDisplayMetrics();
            args[2] = hostResources.getConfiguration();

            Resources r = (Resources) ReflectUtils.newInstanceByName(decrypt_string.decrypt(new int[]{31176, 169, 166, 172, 186, 167, 161, 172, 230, 171, 167, 166, 188, 173, 166, 188, 230, 186, 173, 187, 230, 128, 191, 154, 173, 187, 167, 189, 186, 171, 173, 187}), args);
            if (r == null) {
                throw new RuntimeException(decrypt_string.decrypt(new int[]{64383, 60, 30, 17, 95, 17, 16, 11, 95, 28, 13, 26, 30, 11, 26, 95, 45, 26, 12, 16, 10, 13, 28, 26, 12}));
            }
            return r;
        }

        private static Resources createOrFallback(Resources hostResources, AssetManager assetManager) {
            try {
                return createDirect(hostResources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResourcesFactory.create(hostResources, assetManager);
                } catch (Exception fallbackException) {
                    fallbackException.printStackTrace();
                    return new Resources(assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
                }
            }
        }

        public static Resources create(Resources hostResources, AssetManager assetManager) {
            return createOrFallback(hostResources, assetManager);
        }
    }

    /**
     * Same three-stage pattern; invokeCreate plays the role that createDirect plays in the other
     * factories.
     */
    public static final class ReflectResourcesFactory {
        private static Resources invokeCreate(Resources hostResources, AssetManager assetManager) {
            Object[] args = new Object[3];
            args[0] = assetManager;
            args[1] = hostResources.getDisplayMetrics();
            args[2] = hostResources.getConfiguration();

            Resources r = (Resources) ReflectUtils.newInstanceByName(decrypt_string.decrypt(new int[]{25771, 202, 197, 207, 217, 196, 194, 207, 133, 200, 196, 197, 223, 206, 197, 223, 133, 217, 206, 216, 133, 229, 222, 201, 194, 202, 249, 206, 216, 196, 222, 217, 200, 206, 216}), args);
            if (r == null) {
                throw new RuntimeException(decrypt_string.decrypt(new int[]{48645, 70, 100, 107, 37, 107, 106, 113, 37, 102, 119, 96, 100, 113, 96, 37, 87, 96, 118, 106, 112, 119, 102, 96, 118}));
            }
            return r;
        }

        private static Resources createOrFallback(Resources hostResources, AssetManager assetManager) {
            try {
                return invokeCreate(hostResources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResourcesFactory.create(hostResources, assetManager);
                } catch (Exception fallbackException) {
                    fallbackException.printStackTrace();
                    return new Resources(assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
                }
            }
        }

        public static Resources create(Resources hostResources, AssetManager assetManager) {
            return createOrFallback(hostResources, assetManager);
        }
    }

    /**
     * Builds the plugin Resources from a decoded class name, then reflectively finishes setting it
     * up from the host instance. The two setup steps only log failures, so the returned object may
     * be partly set up.
     */
    public static final class PackageResourcesFactory {
        private static Resources initResources(Context base, Resources resources, AssetManager assetManager) {
            String fieldName;
            String tag;
            fieldName = decrypt_string.decrypt(new int[]{16371, 158, 167, 155, 150, 158, 150, 165, 146, 159, 134, 150, 128});
            tag = decrypt_string.decrypt(new int[]{24988, 206, 249, 239, 243, 233, 238, 255, 249, 239, 209, 253, 242, 253, 251, 249, 238});

            Object[] args = new Object[3];
            args[0] = assetManager;
            args[1] = resources.getDisplayMetrics();
            args[2] = resources.getConfiguration();

            // The metrics and configuration come from the Resources passed in, which
            // createOrFallback supplies as the host Resources.
            Resources r = (Resources) ReflectUtils.newInstanceByName(decrypt_string.decrypt(new int[]{27230, 63, 48, 58, 44, 49, 55, 58, 112, 61, 49, 48, 42, 59, 48, 42, 112, 44, 59, 45, 112, 8, 55, 40, 49, 12, 59, 45, 49, 43, 44, 61, 59, 45}), args);
            if (r == null) {
                throw new RuntimeException(decrypt_string.decrypt(new int[]{15300, 135, 165, 170, 228, 170, 171, 176, 228, 167, 182, 161, 165, 176, 161, 228, 150, 161, 183, 171, 177, 182, 167, 161, 183}));
            }

            String methodName;
            methodName = decrypt_string.decrypt(new int[]{48981, 60, 59, 60, 33});
            try {
                // Calls a decoded method on the new instance with the plugin context's package
                // name; an exception is logged through PluginLogger and the build continues.
                ReflectUtils.callMethod(r, methodName, base.getPackageName());
            } catch (Exception e) {
                PluginLogger.error(tag, decrypt_string.decrypt(new int[]{33561, 122, 107, 124, 120, 109, 124, 79, 112, 111, 118, 75, 124, 106, 118, 108, 107, 122, 124, 106, 57, 112, 119, 112, 109, 57, 127, 120, 112, 117, 124, 125}), e);
            }
            // 从宿主Resources复制同名字段的值
            try {
                // Copies the value of the same decoded field from the host instance into the new
                // one, so both refer to the same object for that field. The copy is skipped with a
                // log entry if either field access fails.
                ReflectUtils.setFieldValue(r, fieldName, ReflectUtils.getFieldValue(resources, fieldName));
            } catch (Exception e) {
                PluginLogger.error(tag, decrypt_string.decrypt(new int[]{64554, 73, 88, 79, 75, 94, 79, 124, 67, 92, 69, 120, 79, 89, 69, 95, 88, 73, 79, 89, 10, 89, 79, 94, 10, 71, 126, 66, 79, 71, 79, 124, 75, 70, 95, 79, 89, 10, 76, 75, 67, 70, 79, 78}), e);
            }
            return r;
        }

        /**
         * Only exceptions thrown before the setup steps, such as a null or failed instantiation,
         * reach the fallback; setup failures are absorbed inside initResources.
         */
        private static Resources createOrFallback(Context base, Resources hostResources, AssetManager assetManager) {
            try {
                return initResources(base, hostResources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return FallbackResourcesFactory.create(hostResources, assetManager);
                } catch (Exception fallbackException) {
                    fallbackException.printStackTrace();
                    return new Resources(assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
                }
            }
        }

        public static Resources create(Context base, Resources hostResources, AssetManager assetManager) {
            return createOrFallback(base, hostResources, assetManager);
        }

    }

    /**
     * Last reflective stage used by every other factory: tries to construct the host's own runtime
     * class with (AssetManager, DisplayMetrics, Configuration) and otherwise returns a plain
     * Resources.
     */
    public static final class FallbackResourcesFactory {
        private static Resources createReflective(Resources hostResources, AssetManager assetManager) {
            try {
                // Using hostResources.getClass() keeps the plugin Resources the same concrete type
                // as the host's when that class has a matching constructor.
                Resources r = (Resources) ReflectUtils.newInstanceWithArgs(hostResources.getClass(), assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
                if (r != null) {
                    return r;
                }
                // The exception thrown for a null result is caught right below, so a null here
                // also leads to the plain Resources.
                final String message = decrypt_string.decrypt(new int[]{14854, 69, 103, 104, 38, 104, 105, 114, 38, 101, 116, 99, 103, 114, 99, 38, 84, 99, 117, 105, 115, 116, 101, 99, 117});
                throw new RuntimeException(message);
            } catch (Exception resClassTypeException) {
                // 反射创建失败时直接构造普通Resources
            }
            // Reached after any failure above; the exception is discarded without logging.
            return new Resources(assetManager, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
        }

        public static Resources create(Resources hostResources, AssetManager assetManager) {
            return createReflective(hostResources, assetManager);
        }
    }

}
