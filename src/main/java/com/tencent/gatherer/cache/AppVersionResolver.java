/*
 * Works out a version string for a package chosen by SDK level, and returns a fixed default
 * whenever options disable the check or any step fails. resolveVersion first tries
 * PackageManager's versionName, with special handling for two constant package names. It then
 * parses the manifest entry read from the package's installed archive through ManifestReader. If
 * that entry can't be read, it scans a container file next to the archive for a version-like byte
 * run. The helpers share no state: each call recomputes the package name, reopens files and logs
 * its progress and elapsed milliseconds through Log2.
 */
package com.tencent.gatherer.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.tencent.gatherer.core.info.app.container.ContainerFile;
import com.tencent.gatherer.parse.ManifestReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Holds only static helpers, so callers never create an instance and calls keep no state between
 * them.
 */
public class AppVersionResolver {

    /**
     * Tries each source in a fixed order and returns at the first usable answer; every failure
     * path returns defaultVersion, so the method never throws.
     */
    public static String resolveVersion(Context context, ResolveOptions options) {
        String tab = decrypt_string.decrypt(new int[]{58057, 170,166,164,231,168,167,173,187,166,160,173,231,190,172,171,191,160,172,190});
        boolean isSdkCheck = true;
        String defaultVersion = decrypt_string.decrypt(new int[]{50518, 35,56,61,56,57,33});
        try {
            boolean isUserHelpParse;
            // A null options object means both checks stay on: isSdkCheck keeps its initial true
            // and isUserHelpParse is set to true.
            if (options != null) {
                isSdkCheck = options.isSdkCheck();
                isUserHelpParse = options.isUserHelpParse();
            } else {
                isUserHelpParse = true;
            }
            Log2.debug(decrypt_string.decrypt(new int[]{19195, 156,158,143,184,147,137,148,150,158,178,149,157,148,173,158,137,136,146,148,149,219,141,146,136,146,143,168,130,136,143,158,150,219,198,219}) + isSdkCheck + decrypt_string.decrypt(new int[]{55475, 147,197,218,192,218,199,247,214,203,252,193,252,247,214,203,147,142,147}) + isUserHelpParse);
            // With the SDK check off, no package lookup is done at all and the default is returned
            // at once.
            if (!isSdkCheck) {
                return defaultVersion;
            }
            long st = System.currentTimeMillis();
            // The name depends on the device SDK level, so the same call can query different
            // packages on different devices.
            String name = resolvePackageName();
            Log2.debug(decrypt_string.decrypt(new int[]{10230, 145,147,130,166,151,149,157,151,145,147,191,152,144,153,218,214,134,151,149,157,151,145,147,214,152,151,155,147,204,214}) + name);
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(name, 1152);
                String versionName = pi.versionName;
                Log2.debug(decrypt_string.decrypt(new int[]{65197, 202,200,217,253,204,206,198,204,202,200,228,195,203,194,129,141,219,200,223,151,141}) + versionName);
                String limitName = decrypt_string.decrypt(new int[]{39545, 26,22,20,87,30,22,22,30,21,28,87,24,23,29,11,22,16,29,87,14,28,27,15,16,28,14});
                // For the package equal to limitName, versionName is returned unchecked, even when
                // it is null or empty.
                if (name.equals(limitName)) {
                    Log2.debug(decrypt_string.decrypt(new int[]{42492, 155,153,136,172,157,159,151,157,155,153,181,146,154,147,208,220,159,148,142,147,145,153,220,138,153,142,198,220}) + versionName + decrypt_string.decrypt(new int[]{41373, 234,248,255,189,254,242,238,233,167}) + (System.currentTimeMillis() - st));
                    return versionName;
                }
                if (name.equals(tab) && !TextUtils.isEmpty(versionName)) {
                    String marker = decrypt_string.decrypt(new int[]{7112, 229,169,186,165,254,252});
                    // The second test reads pi.versionName, which is the same string as
                    // versionName, so either a marker hit or a missing separator leads to the
                    // truncated form.
                    if (versionName.contains(marker) || pi.versionName.indexOf(decrypt_string.decrypt(new int[]{17154, 44})) < 0) {
                        // Keeps the first two characters and appends a constant suffix; for
                        // example "8.0.1" becomes "8." plus that suffix. A one-character name
                        // throws here, the inner catch takes it and the default is returned.
                        String version = versionName.substring(0, 2) + decrypt_string.decrypt(new int[]{16162, 12,18,12,18,12,18});
                        Log2.debug(decrypt_string.decrypt(new int[]{23471, 200,202,219,255,206,204,196,206,200,202,230,193,201,192,131,143,204,199,221,192,194,143,217,202,221,149,143}) + version);
                        return version;
                    }
                }
                // Reached for tab only when the truncation case did not apply; the raw versionName
                // is returned if ManifestReader accepts it as a version string.
                if (name.equals(tab) && ManifestReader.isVersionString(pi.versionName)) {
                    Log2.debug(decrypt_string.decrypt(new int[]{61022, 111,104,10,22,126,61,54,44,49,51,126,40,59,44,100,126}) + pi.versionName);
                    return pi.versionName;
                }
                // From here on, the remaining work is file parsing, which runs only when
                // isUserHelpParse is on.
                if (!isUserHelpParse) {
                    return defaultVersion;
                }
                if (pi.applicationInfo == null) {
                    Log2.debug(decrypt_string.decrypt(new int[]{52108, 237,252,252,224,229,239,237,248,229,227,226,197,226,234,227,172,229,255,172,226,249,224,224,172}));
                    return defaultVersion;
                }
                Log2.debug(decrypt_string.decrypt(new int[]{26336, 147,143,149,146,131,133,164,137,146,133,218,192}) + pi.applicationInfo.sourceDir);
                String sourceDir = pi.applicationInfo.sourceDir;
                if (TextUtils.isEmpty(sourceDir)) {
                    return defaultVersion;
                }
                // Reads a single named entry from the archive at sourceDir into memory;
                // ManifestReader then parses it.
                ByteBuffer manifestData = readZipEntry(sourceDir);
                if (manifestData != null) {
                    Log2.debug(decrypt_string.decrypt(new int[]{56777, 187,172,168,173,141,172,177,143,160,165,172,233,170,166,186,189,243}) + (System.currentTimeMillis() - st));
                    String version = new ManifestReader(manifestData).readVersion();
                    Log2.debug(decrypt_string.decrypt(new int[]{1483, 188,174,169,235,189,174,185,241}) + version + decrypt_string.decrypt(new int[]{51001, 125,92,65,105,88,75,74,92,75,25,90,86,74,77,3}) + (System.currentTimeMillis() - st));
                    return version;
                }
                // This fallback runs only when readZipEntry returned null; a null result from
                // readSiblingFile makes findEmbeddedString return its default.
                byte[] manifestBytes = readSiblingFile(sourceDir);
                String version = findEmbeddedString(manifestBytes);
                Log2.debug(decrypt_string.decrypt(new int[]{6996, 59,48,49,44,116,35,49,54,116,34,49,38,110}) + version + decrypt_string.decrypt(new int[]{56928, 64,23,5,2,64,3,15,19,20,90}) + (System.currentTimeMillis() - st));
                return version;
            } catch (PackageManager.NameNotFoundException e) {
                Log2.debug(decrypt_string.decrypt(new int[]{37217, 6,4,21,65,22,4,3,23,8,4,22,65,0,17,17,13,8,2,0,21,8,14,15,65,8,15,7,14,65,7,0,8,13,4,5,64,65}), e);
                return defaultVersion;
            } catch (Throwable t) {
                Log2.debug(decrypt_string.decrypt(new int[]{4942, 33,58,38,43,60,110,40,47,39,34,116}), t);
                return defaultVersion;
            }
        } catch (Throwable t) {
            Log2.debug(decrypt_string.decrypt(new int[]{22308, 115,65,70,114,77,65,83,98,69,71,80,75,86,93,4,66,69,77,72,65,64,5}), t);
            return defaultVersion;
        }
    }

    private static String resolvePackageName() {
        int sdkVersion = CharDecoderState.getSdkVersion();
        // SDK 20 and below skip any lookup and use a constant name. Levels 21 to 23 read the name
        // by reflection, and later levels read it from the application context.
        if (sdkVersion <= 20) {
            Log2.debug(decrypt_string.decrypt(new int[]{23023, 156,139,132,207,207,210,207}) + sdkVersion);
            return decrypt_string.decrypt(new int[]{41593, 26,22,20,87,30,22,22,30,21,28,87,24,23,29,11,22,16,29,87,14,28,27,15,16,28,14});
        }
        switch (sdkVersion) {
        case 21:
        case 22:
        case 23:
            return reflectProcessName();
        }
        return getAppPackageName();
    }

    /**
     * Calls a static method found by reflection with no arguments; if the call throws, the
     * constant at the end is returned instead.
     */
    private static String reflectProcessName() {
        String name = decrypt_string.decrypt(new int[]{18904, 191,189,172,143,189,186,142,177,189,175,136,185,187,179,185,191,189,150,185,181,189,236,148,183,180,180,177,168,183,168,248});
        try {
            Log2.debug(name);
            // The result is cast to String, so a non-string return value also ends in the catch
            // and the fallback constant.
            return (String) ReflectUtil.invokeStatic(decrypt_string.decrypt(new int[]{57747, 242,253,247,225,252,250,247,189,228,246,241,248,250,231,189,196,246,241,197,250,246,228,213,242,240,231,252,225,234}), decrypt_string.decrypt(new int[]{60449, 70,68,85,118,68,67,119,72,68,86,113,64,66,74,64,70,68,111,64,76,68}), null);
        } catch (Throwable t) {
            Log2.debug(decrypt_string.decrypt(new int[]{1126, 1,3,18,49,3,4,48,15,3,17,54,7,5,13,7,1,3,40,7,11,3,82,42,9,10,10,15,22,9,22,70,0,7,15,10,3,2,71}), t);
        }
        return decrypt_string.decrypt(new int[]{46126, 77,65,67,0,73,65,65,73,66,75,0,79,64,74,92,65,71,74,0,89,75,76,88,71,75,89});
    }

    /**
     * Gets an application object through a static reflective call and returns the packageName from
     * its ApplicationInfo.
     */
    private static String getAppPackageName() {
        String name = decrypt_string.decrypt(new int[]{56206, 233,235,250,217,235,236,216,231,235,249,222,239,237,229,239,233,235,192,239,227,235,186,195,225,252,235,174});
        try {
            Log2.debug(name);
            Object application = ReflectUtil.invokeStatic(decrypt_string.decrypt(new int[]{21123, 226,237,231,241,236,234,231,173,244,230,225,232,234,247,173,212,230,225,213,234,230,244,197,226,224,247,236,241,250}), decrypt_string.decrypt(new int[]{61118, 217,219,202,233,219,220,232,215,219,201,253,209,208,202,219,198,202,255,208,218,237,219,202,238,204,209,200,215,218,219,204}), null);
            // The cast to Context fails into the catch if the reflective call returns something
            // else, which again yields the fallback constant.
            return ((Context) application).getApplicationInfo().packageName;
        } catch (Throwable t) {
            Log2.debug(decrypt_string.decrypt(new int[]{5792, 199,197,212,247,197,194,246,201,197,215,240,193,195,203,193,199,197,238,193,205,197,148,238,128,198,193,201,204,197,196,129}), t);
        }
        return decrypt_string.decrypt(new int[]{16284, 255,243,241,178,251,243,243,251,240,249,178,253,242,248,238,243,245,248,178,235,249,254,234,245,249,235});
    }

    /**
     * Returns the whole content of one archive entry. It returns null when the entry is over
     * 10485760 bytes (10 MiB) or when reading throws.
     */
    public static ByteBuffer readZipEntry(String path) {
        String apkFilePath = decrypt_string.decrypt(new int[]{52995, 98,115,104,115,98,119,107,57,35}) + path;
        Log2.debug(apkFilePath);
        ByteBuffer manifestData = null;
        try {
            ZipFile zFile = new ZipFile(path);
            String key = decrypt_string.decrypt(new int[]{12830, 125,114,127,109,109,123,109,48,122,123,102});
            ZipEntry zEntry = zFile.getEntry(key);
            if (zEntry == null) {
                Log2.debug(decrypt_string.decrypt(new int[]{60394, 144,131,154,202,132,133,158,202,140,133,159,132,142,202,137,134,139,153,153,143,153,196,142,143,146,202}));
            }
            Log2.debug(decrypt_string.decrypt(new int[]{50325, 239,252,229,181,240,251,225,231,236,175,181}) + zEntry.toString());
            InputStream zipInputStream = zFile.getInputStream(zEntry);
            // available() is taken as the entry size. Both the 10 MiB limit and the buffer
            // capacity depend on it, so a larger read makes put throw and the catch returns null.
            int n = zipInputStream.available();
            if (n > 10485760) {
                zipInputStream.close();
                zFile.close();
                return null;
            }
            // The buffer is returned with its position at the end of the written data;
            // ManifestReader receives it in that state.
            manifestData = ByteBuffer.allocate(n);
            byte[] buff = new byte[8192];

            // Copies in 8192-byte chunks until read returns -1.
            while (true) {
                int bytes_num = zipInputStream.read(buff);
                if (bytes_num == -1) {
                    break;
                }
                manifestData.put(buff, 0, bytes_num);
            }
            zipInputStream.close();
            zFile.close();
            return manifestData;
        } catch (Throwable t) {
            Log2.debug(decrypt_string.decrypt(new int[]{21977, 171,188,184,189,157,188,161,159,176,181,188,249,190,182,173,249,141,177,171,182,174,184,187,181,188,227}), t);
        }
        return manifestData;
    }

    /**
     * Searches a fixed subdirectory of the archive's parent folder and returns the unpacked bytes
     * of the first regular file whose name has the decoded suffix.
     */
    public static byte[] readSiblingFile(String apkPath) {
        String dir = new File(apkPath).getParent();
        File[] files = new File(dir + decrypt_string.decrypt(new int[]{44561, 62,126,112,101,62,112,99,124})).listFiles();
        // Files that can't be read are logged and skipped, so a later file in the listing can
        // still be used.
        for (File f : files) {
            if (f.isFile() && f.getName().endsWith(decrypt_string.decrypt(new int[]{6722, 108,45,38,39,58}))) {
                String filePath = f.getAbsolutePath();
                byte[] content = readFileBytes(filePath);
                if (content != null) {
                    Log2.debug(decrypt_string.decrypt(new int[]{54603, 45,34,37,47,107,36,47,46,51,107,45,34,39,46,113}) + filePath + decrypt_string.decrypt(new int[]{44089, 21,25,86,93,92,65,125,88,77,88,20,85,92,87,3}) + content.length);
                    // The raw file is opened as a ContainerFile and the bytes of its first entry
                    // from readEntry are what the caller scans.
                    byte[] result = ContainerFile.open(content).readEntry().getBytes();
                    Log2.debug(decrypt_string.decrypt(new int[]{7342, 220,193,202,207,218,207,131,194,203,192,142}) + result.length);
                    return result;
                }
                Log2.debug(decrypt_string.decrypt(new int[]{55421, 15,24,28,25,93}) + filePath + decrypt_string.decrypt(new int[]{19802, 122,60,59,51,54,63,62,123}));
            }
        }
        // Null when no file matched or none could be read; findEmbeddedString treats null as no
        // data.
        return null;
    }

    /**
     * Same size rule as readZipEntry: files over 10 MiB by available() give null, and any
     * exception also gives null.
     */
    private static byte[] readFileBytes(String filePath) {
        try {
            FileInputStream fis = new FileInputStream(filePath);
            if (fis.available() > 10485760) {
                fis.close();
                return null;
            }
            ByteBuffer manifestData = ByteBuffer.allocate(fis.available());
            byte[] buff = new byte[4096];
            int packSize = 0;
            while (true) {
                int bytes_num = fis.read(buff);
                if (bytes_num == -1) {
                    break;
                }
                manifestData.put(buff, 0, bytes_num);
                packSize += bytes_num;
            }
            fis.close();
            Log2.debug(decrypt_string.decrypt(new int[]{16446, 76,91,95,90,30}) + filePath + decrypt_string.decrypt(new int[]{6585, 153,203,220,205,131}) + packSize);
            // array() returns the whole backing array, including any trailing zeros if fewer bytes
            // were read than available() reported.
            return manifestData.array();
        } catch (Throwable t) {
            Log2.debug(decrypt_string.decrypt(new int[]{22528, 114,101,97,100,68,101,120,70,105,108,101,32,103,111,116,32,69,120,99,101,112,116,105,111,110,58}), t);
        }
        return null;
    }

    // Scans zero-terminated byte runs of 8 to 20 bytes for the first one accepted as a version.
    private static String findEmbeddedString(byte[] data) {
        // Default returned when the data is null or no run passes the check.
        String version = decrypt_string.decrypt(new int[]{39410});
        if (data == null) {
            return version;
        }
        // end counts candidates rejected by isVersionBytes, and start marks where the current
        // zero-terminated run began.
        int end = 0;
        int start = 0;
        for (int idx = 0; idx < data.length; idx++) {
            // Scanning stops after more than 50000 rejected candidates, which caps the work on
            // large inputs.
            if (end > 50000) {
                Log2.warn(decrypt_string.decrypt(new int[]{47964, 58,53,50,56,10,57,46,47,53,51,50,26,46,51,49,24,61,40,61,124,47,40,46,31,51,41,50,40,124,98,124,110,108,108,108,108}));
                break;
            }
            // Each zero byte ends a run. For example, zeros at index 3 and index 14 give the run
            // from 4 to 13, so len is 10.
            if (data[idx] == 0) {
                int len = idx - start;
                if (len >= 8 && len <= 20) {
                    try {
                        byte[] stringBytes = new byte[len];
                        System.arraycopy(data, start, stringBytes, 0, len);

                        // start moves past the terminator before the checks, so a rejected run
                        // doesn't affect the next one.
                        start = idx + 1;

                        // A leading byte equal to the remaining length is a length prefix and is dropped.
                        byte length_b = stringBytes[0];
                        int length = length_b & 0xff;
                        // For example, a 10-byte run whose first byte is 9 becomes the 9 bytes
                        // after it; a first byte of 5 leaves the run as it is.
                        if (length == len - 1) {
                            byte[] new_bytes = new byte[len - 1];
                            System.arraycopy(stringBytes, 1, new_bytes, 0, len - 1);
                            stringBytes = new_bytes;
                        }
                        // Rejected runs only increase the counter; the loop then continues with
                        // the next zero byte.
                        if (!ManifestReader.isVersionBytes(stringBytes)) {
                            end++;
                            continue;
                        }
                        // The first accepted run is decoded with the charset named by the
                        // constant, then returned at once.
                        version = new String(stringBytes, decrypt_string.decrypt(new int[]{48337, 132,133,151,252,233}));
                        Log2.debug(version + decrypt_string.decrypt(new int[]{16827, 151,155,200,207,201,216,212,206,213,207,129}) + end);
                        return version;
                    } catch (Throwable t) {
                        Log2.debug(decrypt_string.decrypt(new int[]{23093, 83,92,91,81,99,80,71,70,92,90,91,115,71,90,88,113,84,65,84,21,82,90,65,21,112,77,86,80,69,65,92,90,91,15}), t);
                    }
                } else {
                    // Runs shorter than 8 or longer than 20 bytes are skipped without counting
                    // toward the 50000 limit.
                    start = idx + 1;
                }
            }
        }
        // Reached when the data holds no accepted run or the rejection limit stopped the scan.
        return version;
    }

}
