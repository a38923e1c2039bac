/*
 * Installs, loads and removes plugin APKs described by ModuleInfo, using moduleInfo.minVersion as
 * the APK file path throughout. install first runs verify, which checks fields, a file digest and
 * a signature value. Unless the module is already enabled, it then extracts native libraries into
 * a per-module directory and persists the enabled flag. createClassLoader copies selected APK
 * meta-data into ClientRegistry properties and builds a PluginClassLoader over the APK; clean
 * deletes the module directory and the APK.
 */
package com.vivo.unionsdk.plugin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.client.loader.ClientRegistry;
import com.vivo.unionsdk.client.loader.PluginClassLoader;
import com.vivo.unionsdk.module.data.ClientInfoProvider;
import com.vivo.unionsdk.module.data.ModuleInfo;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.util.Set;

public class PluginInstaller {

    public static boolean install(Context context, ModuleInfo moduleInfo) {

        // verify runs before the enabled check, so an already enabled module is hashed and checked
        // again on every install call.
        if (!verify(moduleInfo)) {
            return false;
        }

        try {
            if (moduleInfo.enabled) {
                return true;
            }

            // 按模块id的hashCode区分目录，支持多个插件APK
            String dir = context.getFilesDir().getAbsolutePath()
                    + decrypt_string.decrypt(new int[]{17571, 140, 213, 202, 213, 204, 214, 205, 202, 204, 205, 208,
                    199, 200, 252, 214, 211, 199, 194, 215, 198, 140})
                    + moduleInfo.id.hashCode() + decrypt_string.decrypt(new int[]{28809, 166, 229, 224, 235});

            // The directory name embeds id.hashCode(), which may be negative; ids with equal hash
            // codes map to the same directory. minVersion is the APK whose libraries are
            // extracted.
            NativeLibExtractor.extractLibs(context, moduleInfo.minVersion, dir);

            // enabled is set only after extraction returns, so a failed extraction leaves it false
            // and the next install tries again; if save then throws, the in-memory flag stays true
            // while install returns false.
            moduleInfo.enabled = true;

            ClientInfoProvider.getInstance(context).save(moduleInfo);

            return true;
        } catch (Exception e) {
            // Any Exception is reported and turned into false; Errors are not caught here.
            StabilityReporter.getInstance().report(e, false);
            return false;
        }
    }

    /**
     * 由插件管理module的native
     * @param context 上下文
     * @param module 模块信息
     * @return 插件ClassLoader
     */
    public static ClassLoader createClassLoader(Context context,
                                                ModuleInfo module) {

        PackageManager manager = context.getPackageManager();
        PackageInfo packageInfo = manager.getPackageArchiveInfo(module.minVersion, PackageManager.GET_META_DATA);
        Bundle metaData = packageInfo.applicationInfo.metaData;
        if (metaData != null) {
            Set<String> keys = metaData.keySet();
            for (String key : keys) {
                // Only non-empty keys with a fixed prefix are copied; Bundle.getString yields null
                // for values that are not strings, and that null is what gets passed on.
                if (!TextUtils.isEmpty(key)
                        && key.startsWith(decrypt_string.decrypt(new int[]{39117, 158, 137, 134, 146, 128, 130, 137,
                        152, 129, 136, 146}))) {
                    ClientRegistry.getInstance().putProperty(key,
                            metaData.getString(key));
                }
            }
        }
        // The APK path is also registered under a fixed property name.
        ClientRegistry.getInstance().putProperty(
                decrypt_string.decrypt(new int[]{47975, 6, 23, 12, 55, 6, 19, 15}), module.minVersion);

        // 存放dex优化后的结果
        String moduleDir = context.getFilesDir().getAbsolutePath()
                + decrypt_string.decrypt(new int[]{14506, 133, 220, 195, 220, 197, 223, 196, 195, 197, 196, 217, 206,
                193, 245, 223, 218, 206, 203, 222, 207, 133}) + module.id.hashCode();
        String libDir = moduleDir + decrypt_string.decrypt(new int[]{61762, 109, 46, 43, 32});
        String dexDir = moduleDir + decrypt_string.decrypt(new int[]{43477, 250, 186, 165, 161, 188, 184, 188, 175,
                176, 177, 145, 188, 167});
        File dex = new File(dexDir);

        try {
            // For apps targeting API 34 (UPSIDE_DOWN_CAKE) or higher, dynamically loaded code must
            // be read-only or loading fails, so the APK is locked before the class loader is
            // built; a failure here is only logged.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                File apk = new File(module.minVersion);
                apk.setReadOnly();
            }
        } catch (Throwable tr) {
            LOG.i(decrypt_string.decrypt(new int[]{18346, 249, 206, 193, 227, 196, 217, 222, 203, 198, 198, 207, 216}),
                    decrypt_string.decrypt(new int[]{5759, 12, 11, 30, 13, 11, 47, 30, 28, 20, 30, 24, 26}), tr);
        }

        // The optimized-dex directory is created before the class loader that receives it as its
        // output path.
        dex.mkdirs();
        // The constructor parent is the loader that defined Context, and this class's own loader
        // is supplied separately through setParentLoader.
        ClassLoader classLoader = new PluginClassLoader(module.minVersion,
                dexDir, libDir, Context.class.getClassLoader());

        ((PluginClassLoader) classLoader).setParentLoader(PluginInstaller.class.getClassLoader());

        return classLoader;
    }

    /**
     * 清除插件
     */
    public static void clean(Context context, ModuleInfo module) {
        String moduleDir = context.getFilesDir().getAbsolutePath()
                + decrypt_string.decrypt(new int[]{37085, 242, 171, 180, 171, 178, 168, 179, 180, 178, 179, 174, 185,
                182, 130, 168, 173, 185, 188, 169, 184, 242}) + module.id.hashCode();
        // The module directory is removed first; the APK is then made writable again for API 34+
        // targets, because createClassLoader set it read-only.
        FileUtils.delete(new File(moduleDir));
        File file = new File(module.minVersion);
        try {
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                file.setWritable(true);
            }
        } catch (Throwable t) {
            LOG.i(decrypt_string.decrypt(new int[]{32585, 26, 45, 34, 0, 39, 58, 61, 40, 37, 37, 44, 59}),
                    decrypt_string.decrypt(new int[]{27456, 51, 52, 33, 50, 52, 16, 33, 35, 43, 33, 39, 37}), t);
        }
        // 删除插件安装文件
        FileUtils.delete(file);
    }

    private static boolean verify(ModuleInfo moduleInfo) {
        if (moduleInfo == null) {
            return false;
        }
        // 校验插件包是否完整 步骤包括：摘要、签名
        File file = new File(moduleInfo.minVersion);
        // retryCount must be exactly 1 and version strictly above 4870, so version 4870 is
        // rejected and 4871 passes.
        int raw = moduleInfo.retryCount;
        String tag = decrypt_string.decrypt(new int[]{4802, 145, 166, 169, 139, 172, 177, 182, 163, 174, 174, 167,
                176});
        if ((1 != raw)
            // 插件apk最少要在4870个版本以上
            || 4870 >= moduleInfo.version) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{19141, 179, 160, 183, 172, 163, 188, 229, 179, 160, 183, 182,
                    172, 170, 171, 229, 160, 183, 183, 170, 183}));
            return false;
        }
        // The APK digest, computed with a fixed algorithm name, must match the value held in
        // moduleInfo.packageName.
        String marketSize = FileUtils.digest(file, decrypt_string.decrypt(new int[]{56357, 118, 109, 100, 8, 23, 16,
                19}));
        if (!TextUtils.equals(marketSize,
                moduleInfo.packageName)) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{1842, 68, 87, 64, 91, 84, 75, 18, 86, 91, 85, 87, 65, 70, 18,
                    87, 64, 64, 93, 64, 18, 87, 74, 66, 87, 81, 70, 15}) + moduleInfo.packageName
                    + decrypt_string.decrypt(new int[]{30696, 200, 138, 157, 156, 200, 137, 139, 156, 157, 137, 132,
                    213}) + marketSize);
            return false;
        }

        String signature = Helpers.getSignatureSha256(moduleInfo.minVersion);
        // The value from getSignatureSha256 must equal a fixed constant; equals is called on the
        // constant, so a null signature is simply rejected.
        if (!decrypt_string.decrypt(new int[]{51407, 139, 254, 247, 249, 250, 255, 140, 139, 138, 248, 247, 140,
                255, 140, 138, 249, 249, 138, 254, 140, 254, 142, 137, 248, 250, 139, 138, 138, 247, 140, 248, 248,
                248, 253, 139, 251, 141, 247, 141, 141, 250, 255, 253, 252, 246, 137, 142, 250, 247, 142, 248, 249,
                138, 247, 137, 249, 247, 138, 138, 139, 253, 142, 246, 138}).equals(signature)) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{28947, 96, 122, 116, 125, 51, 101, 118, 97, 122, 117, 106, 51,
                    118, 97, 97, 124, 97, 51, 41, 51}) + signature);
            return false;
        }

        return true;
    }
}
