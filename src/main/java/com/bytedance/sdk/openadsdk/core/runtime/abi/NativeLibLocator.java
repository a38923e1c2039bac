/*
 * Works out which ABI this process uses, once in the static initializer, and stores it in
 * cachedAbi for getAbi. Resolution first reads a primary ABI from ApplicationInfo through
 * FieldAccessor and checks its pointer width against the process's bitness. If that gives null, it
 * opens the installed APK, groups its native library entries by ABI directory and picks the first
 * device ABI that has libraries, falling back to the first device ABI. Each step writes its
 * results into a status JSONObject that is created fresh for every resolution.
 */
package com.bytedance.sdk.openadsdk.core.runtime.abi;

import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.ContextHolder;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeLibLocator {
    // ABI name to its pointer width in bits
    private static Map<String, Integer> abiBitWidths = new HashMap();
    private static String abi;
    private static String cachedAbi;

    static {
        // Only the first, most preferred, ABI is kept on builds that expose an ABI list; older
        // builds use CPU_ABI.
        if (BuildChecks.supportsAbiList()) {
            abi = Build.SUPPORTED_ABIS[0];
        } else {
            abi = Build.CPU_ABI;
        }
        // Seven entries. groupLibEntries keeps only directories named by these keys, and
        // resolveAbiViaReflection compares the width stored here with the process bitness.
        abiBitWidths.put(decrypt_string.decrypt(new int[]{7524, 5, 22, 9, 82, 80, 73, 18, 92, 5}), 64);
        abiBitWidths.put(decrypt_string.decrypt(new int[]{54554, 123, 104, 119, 127, 123, 120, 115, 55, 108, 45, 123}), 32);
        abiBitWidths.put(decrypt_string.decrypt(new int[]{41142, 215, 196, 219, 211, 215, 212, 223}), 32);
        abiBitWidths.put(decrypt_string.decrypt(new int[]{27856, 168, 232, 230, 143, 230, 228}), 64);
        abiBitWidths.put(decrypt_string.decrypt(new int[]{48616, 144, 208, 222}), 32);
        abiBitWidths.put(decrypt_string.decrypt(new int[]{46918, 43, 47, 54, 53, 112, 114}), 64);
        abiBitWidths.put(decrypt_string.decrypt(new int[]{30464, 109, 105, 112, 115}), 32);
        // This must stay after the table is filled, because both resolution paths read
        // abiBitWidths.
        cachedAbi = resolveAbi();
    }

    /**
     * The reflection result wins whenever it is non-null. The APK scan runs only when reflection
     * yields nothing, which includes a bitness mismatch or an error. Both paths share the same
     * status object.
     */
    private static String resolveAbi() {
        JSONObject createStatusJson = createStatusJson();
        String resolveAbiViaReflection = resolveAbiViaReflection(createStatusJson);
        if (resolveAbiViaReflection == null) {
            return resolveAbiFromApk(createStatusJson);
        }
        return resolveAbiViaReflection;
    }

    /**
     * Returns a map from ABI directory name to the zip entries found under it. The map holds only
     * ABIs that are keys of abiBitWidths and have at least one matching entry.
     */
    private static Map<String, List<ZipEntry>> groupLibEntries(ZipFile zipFile) {
        HashMap entriesByAbi = new HashMap();
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        Pattern libPattern = Pattern.compile(decrypt_string.decrypt(new int[]{13005, 147, 161, 164, 175, 226, 150, 147,
                226, 144, 230, 226, 161, 164, 175, 150, 147, 226, 144, 230, 227, 190, 162, 233}));
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            // Directories are skipped. A file is kept only when its full entry name matches the
            // compiled pattern.
            if (!entry.isDirectory() && libPattern.matcher(entry.getName()).matches()) {
                // The name is split on File.separator. A matching name split into parts p0, p1, p2
                // gives p1 as its ABI directory, and a name with fewer than two parts is skipped.
                String[] pathParts = entry.getName().split(File.separator);
                if (pathParts == null || pathParts.length < 2) {
                    continue;
                } else {
                    // the directory directly above the library names its ABI
                    String abiDir = pathParts[pathParts.length - 2];
                    // Directories not named in abiBitWidths are dropped, so unknown ABIs never
                    // reach the caller.
                    if (abiBitWidths.containsKey(abiDir)) {
                        // A list is created the first time each ABI is seen. Entries are appended
                        // in the zip's enumeration order.
                        if (entriesByAbi.get(abiDir) == null) {
                            entriesByAbi.put(abiDir, new LinkedList());
                        }
                        ((List) entriesByAbi.get(abiDir)).add(entry);
                    }
                }
            }
        }
        // Logs the archive path together with the whole grouping, at debug level.
        String message = decrypt_string.decrypt(new int[]{48498, 60, 19, 6, 27, 4, 23, 62, 27, 16, 58, 23, 30, 2, 23, 0, 82,
                21, 23, 6, 51, 30, 30, 33, 29, 40, 27, 2, 55, 28, 6, 0, 27, 23, 1, 94, 82, 8, 27, 2, 52, 27, 30, 23, 79})
                + zipFile.getName() + decrypt_string.decrypt(new int[]{24945, 93, 81, 2, 30, 52, 31, 5, 3, 24, 20, 2, 76})
                + entriesByAbi.toString();
        LogUtils.debug(decrypt_string.decrypt(new int[]{20152, 246, 217, 204, 209, 206, 221, 244, 209, 218, 240, 221, 212, 200,
                221, 202}), message);
        return entriesByAbi;
    }

    /**
     * All eight keys start with the same value. Later putSafely calls overwrite some of these keys
     * with real results.
     */
    private static JSONObject createStatusJson() {
        String value = decrypt_string.decrypt(new int[]{55872, 112});
        JSONObject statusJson = new JSONObject();
        try {
            String key1 = decrypt_string.decrypt(new int[]{25527, 199, 197, 222, 218, 214, 197, 206, 244, 199, 194, 246, 213,
                    222});
            statusJson.put(key1, value);
            String key2 = decrypt_string.decrypt(new int[]{29077, 229, 231, 250, 246, 240, 230, 230, 216, 250, 241, 240});
            statusJson.put(key2, value);
            String key3 = decrypt_string.decrypt(new int[]{53912, 235, 237, 232, 232, 247, 234, 236, 253, 252, 217, 218,
                    209, 168});
            statusJson.put(key3, value);
            String key4 = decrypt_string.decrypt(new int[]{57701, 8, 4, 17, 6, 13, 38, 21, 16, 36, 7, 12});
            statusJson.put(key4, value);
            String key5 = decrypt_string.decrypt(new int[]{54606, 42, 43, 40, 47, 59, 34, 58, 15, 12, 7, 126});
            statusJson.put(key5, value);
            String key6 = decrypt_string.decrypt(new int[]{56205, 233, 232, 235, 236, 248, 225, 249, 204, 207, 196});
            statusJson.put(key6, value);
            String key7 = decrypt_string.decrypt(new int[]{35778, 163, 183, 182, 173, 135, 176, 176, 173, 176});
            statusJson.put(key7, value);
            String key8 = decrypt_string.decrypt(new int[]{12081, 92, 80, 95, 68, 80, 93, 116, 67, 67, 94, 67});
            statusJson.put(key8, value);
        } catch (JSONException e) {
            // If put throws, the stack trace is printed and the partly filled object is still
            // returned.
            e.printStackTrace();
        }
        return statusJson;
    }

    // Picks the first device ABI for which the APK ships native libraries.
    private static String resolveAbiFromApk(JSONObject statusJson) {
        String tag = decrypt_string.decrypt(new int[]{1782, 184, 151, 130, 159, 128, 147, 186, 159, 148, 190, 147, 154,
                134, 147, 132});
        try {
            Context context = ContextHolder.getContext();
            String sourceDir = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.sourceDir;
            // If opening or scanning the archive throws, control jumps to the Throwable handler.
            // That handler logs the error and falls through to the device-ABI fallback at the end.
            ZipFile zipFile = new ZipFile(new File(sourceDir));
            Map<String, List<ZipEntry>> groupLibEntries = groupLibEntries(zipFile);
            Set<String> hashSet = new HashSet(groupLibEntries.keySet());
            try {
                zipFile.close();
            } catch (IOException e) {
                String closeMessage = decrypt_string.decrypt(new int[]{56771, 141, 162, 183, 170, 181, 166, 143, 170, 161,
                        139, 166, 175, 179, 166, 177, 227, 170, 173, 165, 166, 177, 139, 172, 176, 183, 130, 161,
                        170, 142, 162, 173, 182, 162, 175, 239, 227, 160, 175, 172, 176, 166, 227, 176, 172, 182,
                        177, 160, 166, 130, 179, 168, 153, 170, 179, 133, 170, 175, 166, 227, 166, 177, 177, 172,
                        177, 226});
                LogUtils.info(tag, closeMessage);
            }
            // Older builds give two candidates, CPU_ABI and then CPU_ABI2. Either entry can be
            // empty or null, depending on the device.
            String[] deviceAbis = BuildChecks.supportsAbiList() ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            // The APK has no native libraries under a known ABI directory. The method then records
            // and returns the first device ABI without trying to match.
            if (hashSet.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                sb.append(decrypt_string.decrypt(new int[]{53819, 117, 90, 79, 82, 77, 94, 119, 82, 89, 115, 94, 87,
                        75, 94, 73, 27, 82, 85, 93, 94, 73, 115, 84, 72, 79, 122, 89, 82, 118, 90, 85, 78, 90, 87, 23,
                        27, 83, 84, 72, 79, 27, 72, 84, 78, 73, 88, 94, 27, 90, 75, 80, 27, 21, 72, 84, 27, 82, 72, 27,
                        94, 86, 75, 79, 66, 23, 27, 78, 72, 94, 27, 72, 78, 75, 75, 84, 73, 79, 94, 95, 122, 121, 114,
                        72, 96, 11, 102, 6}));
                sb.append(deviceAbis[0]);
                LogUtils.info(tag, sb.toString());
                putSafely(statusJson, decrypt_string.decrypt(new int[]{33055, 108, 106, 111, 111, 112, 109, 107, 122, 123, 94, 93,
                        86, 47}), deviceAbis[0]);
                return deviceAbis[0];
            }
            // Candidates are tried in device preference order, and the first one the APK ships
            // wins. For example, with device ABIs [A, B] and an APK holding only B, A is skipped
            // and B is returned. With no overlap, the loop ends and the fallback below runs.
            for (String deviceAbi : deviceAbis) {
                if (hashSet.contains(deviceAbi)) {
                    StringBuilder logText = new StringBuilder();
                    logText.append(decrypt_string.decrypt(new int[]{64120, 54, 25, 12, 17, 14, 29, 52, 17, 26, 48, 29, 20,
                            8, 29, 10, 88, 17, 22, 30, 29, 10, 48, 23, 11, 12, 57, 26, 17, 53, 25, 22, 13, 25, 20, 84,
                            88, 21, 25, 12, 27, 16, 88, 27, 8, 13, 57, 26, 17, 69}));
                    logText.append(deviceAbi);
                    LogUtils.info(tag, logText.toString());
                    putSafely(statusJson, decrypt_string.decrypt(new int[]{5076, 185, 181, 160, 183, 188, 151, 164, 161, 149, 182,
                            189}), deviceAbi);
                    return deviceAbi;
                }
            }
        } catch (Throwable error) {
            // Any Throwable ends up here, including failures from the package manager or the zip
            // reader. The error is recorded in the status object, and execution continues to the
            // fallback.
            LogUtils.error(tag, decrypt_string.decrypt(new int[]{37209, 23, 56, 45, 48, 47, 60, 21, 48, 59, 17, 60, 53, 41, 60, 43,
                    121, 48, 55, 63, 60, 43, 17, 54, 42, 45, 24, 59, 48, 20, 56, 55, 44, 56, 53, 121, 63, 56, 48, 53,
                    60, 61, 120}), error);
            putSafely(statusJson, decrypt_string.decrypt(new int[]{46317, 128, 140, 131, 152, 140, 129, 168, 159, 159, 130, 159}),
                    decrypt_string.decrypt(new int[]{64590, 127}));
        }
        // This fallback gives the same answer as the empty-set case above: the first device ABI.
        if (BuildChecks.supportsAbiList()) {
            String[] supportedAbis = Build.SUPPORTED_ABIS;
            String firstAbi = supportedAbis[0];
            putSafely(statusJson, decrypt_string.decrypt(new int[]{7703, 115, 114, 113, 118, 98, 123, 99, 86, 85, 94, 39}), firstAbi);
            return supportedAbis[0];
        }
        String cpuAbi = Build.CPU_ABI;
        putSafely(statusJson, decrypt_string.decrypt(new int[]{58032, 212, 213, 214, 209, 197, 220, 196, 241, 242, 249}), cpuAbi);
        return cpuAbi;
    }

    /**
     * The static initializer already fills cachedAbi. A full resolution runs again only while the
     * cached value is null, and its result replaces the cache.
     */
    public static String getAbi() {
        String str = cachedAbi;
        if (str != null) {
            return str;
        }
        String resolveAbi = resolveAbi();
        cachedAbi = resolveAbi;
        return resolveAbi;
    }

    // Reads the primary ABI from ApplicationInfo and checks it against the process bitness.
    private static String resolveAbiViaReflection(JSONObject statusJson) {
        String fieldName = decrypt_string.decrypt(new int[]{24083, 99, 97, 122, 126, 114, 97, 106, 80, 99, 102, 82, 113, 122});
        String tag = decrypt_string.decrypt(new int[]{38464, 14, 33, 52, 41, 54, 37, 12, 41, 34, 8, 37, 44, 48, 37, 50});

        if (BuildChecks.supportsAbiList()) {
            try {
                // readFieldByName returns null when the field does not exist or holds null. Both
                // cases end at the null check below.
                String primaryAbi = (String) FieldAccessor.readFieldByName(ContextHolder.getContext().getApplicationInfo(), fieldName);

                StringBuilder sb = new StringBuilder();
                sb.append(decrypt_string.decrypt(new int[]{33959, 233, 198, 211, 206, 209, 194, 235, 206, 197, 239,
                        194, 203, 215, 194, 213, 135, 206, 201, 193, 194, 213, 239, 200, 212, 211, 230, 197, 206, 230,
                        210, 211, 200, 139, 135, 215, 213, 206, 202, 198, 213, 222, 228, 215, 210, 230, 197, 206, 154}));
                sb.append(primaryAbi);
                LogUtils.info(tag, sb.toString());
                putSafely(statusJson, fieldName, primaryAbi);

                if (primaryAbi == null) {
                    return null;
                }

                // A value of 0 means the process bitness is unknown. It stays 0 when
                // BuildChecks.supportsProcessBitness() is false or when is64Bit throws.
                int bit = 0;
                if (BuildChecks.supportsProcessBitness()) {
                    try {
                        bit = android.os.Process.is64Bit() ? 64 : 32;

                        String bitMessage = new StringBuilder().append(decrypt_string.decrypt(new int[]{10316, 2, 45, 56, 37, 58, 41, 0, 37, 46, 4, 41,
                                32, 60, 41, 62, 108, 37, 34, 42, 41, 62, 4, 35, 63, 56, 13, 46, 37, 13, 57, 56, 35,
                                96, 108, 60, 62, 35, 47, 41, 63, 63, 1, 35, 40, 41, 113})).append(bit).toString();
                        LogUtils.info(tag, bitMessage);

                    } catch (Exception e2) {
                        String errMsg = new StringBuilder().append(decrypt_string.decrypt(new int[]{59600, 158, 177, 164, 185, 166, 181, 156, 185, 178,
                                152, 181, 188, 160, 181, 162, 240, 185, 190, 182, 181, 162, 152, 191, 163, 164, 145,
                                178, 185, 145, 165, 164, 191, 252, 240, 160, 162, 191, 179, 181, 163, 163, 157, 191,
                                180, 181, 240, 181, 168, 179, 181, 160, 164, 185, 191, 190, 240, 180, 181, 182, 177,
                                165, 188, 164, 237})).append(bit).toString();
                        LogUtils.info(tag, errMsg);
                    }
                } else {
                    String info = new StringBuilder().append(decrypt_string.decrypt(new int[]{3248, 254, 209, 196, 217, 198, 213, 252, 217, 210, 248,
                            213, 220, 192, 213, 194, 144, 217, 222, 214, 213, 194, 248, 223, 195, 196, 241, 210, 217,
                            241, 197, 196, 223, 156, 144, 192, 194, 223, 211, 213, 195, 195, 253, 223, 212, 213, 144,
                            212, 213, 214, 209, 197, 220, 196, 141})).append(0).toString();
                    LogUtils.info(tag, info);
                }

                String putKey = decrypt_string.decrypt(new int[]{56476, 236, 238, 243, 255, 249, 239, 239, 209, 243, 248,
                        249});
                // The recorded value is a fixed prefix followed by the bit count, for example the
                // prefix followed by 64 or by 0.
                String putVal = decrypt_string.decrypt(new int[]{5599}) + bit;
                putSafely(statusJson, putKey, putVal);

                // If bitness is known, the primary ABI is accepted only when its table width
                // matches. For example, a primary ABI mapped to 32 in a 64-bit process returns
                // null, so resolveAbi falls back to the APK scan.
                if (bit != 0) {
                    // If the primary ABI is not a key of abiBitWidths, get returns null and
                    // unboxing throws NullPointerException. The catch below then turns that into a
                    // null result.
                    if (abiBitWidths.get(primaryAbi).intValue() == bit) {
                        String matchMessage = decrypt_string.decrypt(new int[]{8441, 183, 152, 141, 144, 143, 156, 181, 144, 155, 177,
                                156, 149, 137, 156, 139, 217, 144, 151, 159, 156, 139, 177, 150, 138, 141, 184, 155, 144, 184,
                                140, 141, 150, 203, 213, 217, 138, 177, 150, 138, 141, 184, 155, 144, 196}) + primaryAbi;
                        LogUtils.info(tag, matchMessage);
                        return primaryAbi;
                    }
                    return null;
                }
                // With unknown bitness the primary ABI is returned without a width check.
                String unknownBitMessage = decrypt_string.decrypt(new int[]{8535, 25, 54, 35, 62, 33, 50, 27, 62, 53, 31, 50, 59,
                        39, 50, 37, 119, 62, 57, 49, 50, 37, 31, 56, 36, 35, 22, 53, 62, 22, 34, 35, 56, 102, 123,
                        119, 36, 31, 56, 36, 35, 22, 53, 62, 106}) + primaryAbi;
                LogUtils.info(tag, unknownBitMessage);
                return primaryAbi;
            } catch (Exception e) {
                LogUtils.error(tag,
                        decrypt_string.decrypt(new int[]{13585, 95, 112, 101, 120, 103, 116, 93, 120, 115, 89, 116, 125,
                                97, 116, 99, 49, 120, 127, 119, 116, 99, 89, 126, 98, 101, 80, 115, 120, 80, 100, 101, 126, 49, 119,
                                112, 120, 125, 116, 117, 48}), e);

                putSafely(statusJson,
                        decrypt_string.decrypt(new int[]{15191, 54, 34, 35, 56, 18, 37, 37, 56, 37}),
                        decrypt_string.decrypt(new int[]{21696, 241}));
            }
        }
        return null;
    }

    /**
     * Any JSONException from put is printed and ignored. A failed status write therefore never
     * stops ABI resolution.
     */
    private static void putSafely(JSONObject statusJson, String key, String value) {
        try {
            statusJson.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
