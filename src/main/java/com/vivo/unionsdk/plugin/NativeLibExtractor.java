/*
 * Copies a plugin APK's native libraries into a target directory for one architecture that both
 * the host app and the device support. extractLibs first builds an ordered ABI list with
 * listSupportedLibDirs. That method scans the host app's own APK for architecture directories and
 * keeps the device ABIs that appear there, in the device's order. extractMatchingEntries then
 * opens the plugin APK and calls copyLibEntries for each ABI in turn, stopping at the first that
 * reports success, so libraries from only one ABI are copied.
 */
package com.vivo.unionsdk.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.FileUtils;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibExtractor {

    /**
     * 将APK文件中的所有native libraries解压到指定目录
     * @param context 上下文信息
     * @param apkFilePath APK 文件路径
     * @param libDir 目标存放目录
     */
    public static void extractLibs(Context context, String apkFilePath, String libDir) throws IOException {
        File dir = new File(libDir);
        dir.mkdirs();
        // 宿主apk与系统都支持的架构
        ArrayList<String> supportedArchitectures = listSupportedLibDirs(context);
        // An IOException from opening or reading either APK propagates to the caller; if no ABI
        // reports success, the method returns normally with nothing copied.
        extractMatchingEntries(apkFilePath, dir, supportedArchitectures);
    }

    private static void extractMatchingEntries(String apkFilePath, File targetDir, ArrayList<String> architectures)
            throws IOException {
        try (ZipFile zipFile = new ZipFile(apkFilePath)) {
            // The first ABI for which copyLibEntries returns true ends the loop, so ABIs earlier
            // in the list take precedence.
            for (String abi : architectures) {
                if (copyLibEntries(zipFile, abi, targetDir)) {
                    String tag = decrypt_string.decrypt(new int[]{57631, 81, 126, 107, 118, 105, 122, 83, 118, 125,
                            108, 86, 113, 108, 107, 126, 115, 115, 122, 109});
                    LOG.d(tag, decrypt_string.decrypt(new int[]{4912, 69, 67, 85, 16, 81, 82, 89, 13}) + abi);
                    // 前提 先解压插件对应的native
                    return;
                }
            }
        }
    }

    /**
     * 列出所有支持的本地架构
     * @return 支持的本地架构
     * @param context 上下文
     */
    private static ArrayList<String> listSupportedLibDirs(Context context) throws IOException {
        ArrayList<String> availableDirs = new ArrayList<>();
        // This reads the host app's installed APK (sourceDir), not the plugin, so only
        // architectures the host ships are considered.
        try (ZipFile file = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(decrypt_string.decrypt(new int[]{43865, 53, 48, 59, 118}))
                        && name.endsWith(decrypt_string.decrypt(new int[]{30170, 244, 169, 181}))) {
                    String[] split = name.split(decrypt_string.decrypt(new int[]{7826, 189}));
                    // Only names that split into exactly three parts count, and the middle part is
                    // taken as the architecture directory; more deeply nested entries are ignored.
                    if (split.length == 3) {
                        if (!availableDirs.contains(split[1])) {
                            availableDirs.add(split[1]);
                        }
                    }
                }
            }
        }
        String tag = decrypt_string.decrypt(new int[]{33619, 29, 50, 39, 58, 37, 54, 31, 58, 49, 32, 26, 61, 32, 39,
                50, 63, 63, 54, 33});
        LOG.d(tag, decrypt_string.decrypt(new int[]{41387, 202, 219, 219, 139, 202, 201, 194, 150}) + availableDirs);

        ArrayList<String> supportedArchitectures = new ArrayList<>();
        // 2)获取系统支持的架构
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // SUPPORTED_ABIS is ordered by device preference, and that order carries through to
            // the result.
            supportedArchitectures.addAll(Arrays.asList(Build.SUPPORTED_ABIS));
        } else {
            supportedArchitectures.add(Build.CPU_ABI);
            String cpuAbi2 = Build.CPU_ABI2;
            if (!TextUtils.isEmpty(cpuAbi2)) {
                supportedArchitectures.add(cpuAbi2);
            }
        }
        LOG.d(tag, decrypt_string.decrypt(new int[]{41373, 249, 248, 235, 244, 254, 248, 189, 252, 255, 244, 160})
                + supportedArchitectures);

        // 3) 从系统支持的架构中过滤出apk中可用的，保证顺序
        ArrayList<String> result = new ArrayList<>();
        // The loop walks the device list rather than availableDirs, so device preference decides
        // the order. Example: device [x86_64, arm64-v8a, armeabi-v7a] and host [armeabi-v7a,
        // arm64-v8a] give [arm64-v8a, armeabi-v7a].
        for (String supportedABI : supportedArchitectures) {
            if (availableDirs.contains(supportedABI)) {
                result.add(supportedABI);
            }
        }

        // 无匹配架构时使用默认值
        if (result.isEmpty()) {
            // Because of this fallback the result is never empty, so extractMatchingEntries always
            // tries at least one ABI.
            result.add(decrypt_string.decrypt(new int[]{27131, 154, 137, 150, 158, 154, 153, 146}));
        }

        LOG.d(tag, decrypt_string.decrypt(new int[]{48800, 193, 214, 193, 201, 204, 193, 194, 204, 197, 128, 193, 194,
                201, 157}) + result);
        return result;
    }

    /**
     * @param zipFile 解压更新插件包
     * @param dirName 架构名
     * @param targetDir 目标目录，用于存放插件的native
     * @return 是否复制成功
     */
    private static boolean copyLibEntries(ZipFile zipFile, String dirName, File targetDir) throws IOException {
        String tag = decrypt_string.decrypt(new int[]{24480, 238, 193, 212, 201, 214, 197, 236, 201, 194, 211, 233,
                206, 211, 212, 193, 204, 204, 197, 210});
        LOG.d(tag, decrypt_string.decrypt(new int[]{39653, 177, 151, 156, 197, 145, 138, 197, 134, 138, 149, 156, 197,
                149, 137, 144, 130, 140, 139, 194, 150, 197, 134, 144, 149, 197, 132, 151, 134, 141, 223, 197})
                + dirName);
        boolean found = false;
        boolean copied = false;
        String libraryPrefix = decrypt_string.decrypt(new int[]{5533, 241, 244, 255, 178});
        String libraryOfInterest = libraryPrefix + dirName + decrypt_string.decrypt(new int[]{58057, 230});
        byte[] buffer = null;

        Enumeration<? extends ZipEntry> apkEntries = zipFile.entries();
        while (apkEntries.hasMoreElements()) {
            ZipEntry zipEntry = apkEntries.nextElement();
            String entryName = zipEntry.getName();
            // Entries may be stored in any order. Names that do not start with 'l' are skipped.
            // An empty entry name would throw here.
            if (entryName.charAt(0) != 'l') {
                continue;
            }
            // found latches true at the first entry with the library prefix and stays true for the
            // rest of the scan; it records whether the plugin has any library entries at all.
            if (found || entryName.startsWith(libraryPrefix)) {
                found = true;
                // A copied entry must both end with the library suffix and sit under this ABI's
                // directory; every other entry is skipped.
                if (!entryName.endsWith(decrypt_string.decrypt(new int[]{50626, 236, 177, 173}))
                        || !entryName.startsWith(libraryOfInterest)) {
                    continue;
                }
                // A null buffer marks that nothing has matched yet for this ABI, so the log line
                // and copied = true happen on the first match only.
                if (buffer == null) {
                    LOG.d(tag, decrypt_string.decrypt(new int[]{32739, 165, 140, 150, 141, 135, 195, 147, 143, 150,
                            132, 138, 141, 196, 144, 195, 128, 150, 147, 195, 130, 145, 128, 139, 195, 135, 138, 145,
                            217, 195}) + dirName);
                    buffer = new byte[8192];
                    // 下述操作只做一次
                    copied = true;
                }

                int lastSlash = entryName.lastIndexOf('/');
                // Only the part after the last slash is kept, so nested paths are flattened into
                // targetDir, and entries with the same file name map to the same target file.
                String libraryName = entryName.substring(lastSlash + 1);
                File targetFile = new File(targetDir, libraryName);
                LOG.d(tag, decrypt_string.decrypt(new int[]{44182, 245, 249, 230, 239, 182, 229, 249, 182})
                        + zipEntry.getName() + decrypt_string.decrypt(new int[]{61074, 178, 253, 244, 178}) + dirName);
                // An IOException thrown here leaves this method and ends the ABI loop in
                // extractMatchingEntries.
                FileUtils.copyToFile(zipFile.getInputStream(zipEntry), targetFile, true);
            }
        }

        // A plugin with no library entries reports success, so the first ABI tried ends the loop
        // with nothing copied.
        if (!found) {
            LOG.d(tag, decrypt_string.decrypt(new int[]{30756, 98, 69, 87, 80, 4, 87, 79, 77, 84, 4, 69, 72, 72, 5}));
            return true;
        } else {
            // Library entries exist, but copied is true only if one of them matched this ABI;
            // false sends the caller on to the next ABI.
            return copied;
        }
    }
}
