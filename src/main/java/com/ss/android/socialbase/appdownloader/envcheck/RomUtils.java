/*
 * Detects which system build the device runs by probing system properties, the manufacturer string
 * and the display string, and caches the result in static fields. checkRomProp runs the probe once
 * and fills romType, romVersion and romDisplayName. The getters and match methods call it, then
 * either compare against fixed names or return the cached values. Property values come from
 * readProp, which tries a reflective system-property call and falls back to running a shell
 * command. A separately read sub-version and a flag from SecurityStateChecker are cached the same
 * lazy way.
 */
package com.ss.android.socialbase.appdownloader.envcheck;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.AppPackageUtils;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class RomUtils {
    /**
     * altPropPath and defaultPropPath stay empty until initPropPaths runs. altPropPath is later
     * used as a package name, and whether that package is installed picks the display name.
     */
    public static String altPropPath = "";
    /**
     * Null means not loaded yet. It is filled by loadRomSubVersion, or by the first probe branch
     * in checkRomProp.
     */
    private static String romFullVersion;
    /**
     * Null means detection has not run. Once it is set, checkRomProp only compares against it, so
     * properties are never read again.
     */
    private static String romType;
    private static String romVersion;
    public static String romBrandProp;
    public static String romDisplayName;
    private static String defaultPropPath = "";
    /**
     * A boxed Boolean, so null can mark the value as not yet computed.
     */
    private static Boolean cachedFlag;

    private static void initPropPaths() {
        // A non-empty romBrandProp doubles as the init guard. If DownloadConstants.ROM_TYPE is
        // empty, the guard never trips and the paths are rebuilt on every call.
        if (!TextUtils.isEmpty(romBrandProp)) {
            return;
        }
        Downloader2.ensureDefaultSettings();
        romBrandProp = DownloadConstants.ROM_TYPE;
        // Both paths wrap DownloadConstants.ROM_KEYWORD in a fixed prefix and suffix.
        // defaultPropPath is read as a property name in checkRomProp, while altPropPath is checked
        // as an installed package.
        defaultPropPath = decrypt_string.decrypt(new int[]{29515, 57, 36, 101, 41, 62, 34, 39, 47, 101, 61, 46, 57, 56, 34, 36, 37, 101}) + DownloadConstants.ROM_KEYWORD + decrypt_string.decrypt(new int[]{53407, 237, 240, 242});
        altPropPath = decrypt_string.decrypt(new int[]{32248, 155, 151, 149, 214}) + DownloadConstants.ROM_KEYWORD + decrypt_string.decrypt(new int[]{50166, 216, 155, 151, 132, 157, 147, 130});
    }

    public static boolean isTargetBrand() {
        String brand = Build.BRAND;
        String target = decrypt_string.decrypt(new int[]{7398, 142, 137, 136, 137, 148});
        // The brand is tested first. The manufacturer is consulted only when the brand is empty or
        // lacks the prefix. Lowercasing uses the default locale.
        if (!TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith(target)) {
            return true;
        }
        String mft = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(mft)) return mft.toLowerCase().startsWith(target);
        return false;
    }

    public static boolean isBrandPropMatch() {
        initPropPaths();
        return checkRomProp(romBrandProp);
    }

    @NonNull
    public static String getManufacturer() {
        String mft = Build.MANUFACTURER;
        // Never returns null: a null manufacturer becomes a fixed constant, and otherwise
        // whitespace is trimmed, so callers can uppercase the result directly.
        if (mft == null) {
            mft = decrypt_string.decrypt(new int[]{56060});
        } else {
            mft = mft.trim();
        }
        return mft;
    }

    public static String getRomVersion() {
        // The argument only triggers detection, and its boolean result is ignored. Because
        // detection runs once, this can still return null when the winning branch stored a null
        // version.
        if (romVersion == null)
            checkRomProp(decrypt_string.decrypt(new int[]{54680}));
        return romVersion;
    }

    public static boolean isKnownRom() {
        // Either of two type names counts as known. Both compare against the same cached romType,
        // so only the first call can trigger detection.
        return checkRomProp(decrypt_string.decrypt(new int[]{46018, 135, 143, 151, 139})) || checkRomProp(decrypt_string.decrypt(new int[]{52213, 184, 180, 178, 188, 182, 160, 188}));
    }

    public static boolean matchesPropA() {
        // Each matchesProp method compares romType with one fixed name, running detection on first
        // use.
        return checkRomProp(decrypt_string.decrypt(new int[]{45817, 180, 184, 190, 176, 186, 172, 176}));
    }

    public static boolean matchesPropB() {
        return checkRomProp(decrypt_string.decrypt(new int[]{44119, 1, 30, 1, 24}));
    }

    public static boolean matchesPropC() {
        return checkRomProp(decrypt_string.decrypt(new int[]{13697, 199, 205, 216, 204, 196}));
    }

    public static boolean matchesPropD() {
        return checkRomProp(decrypt_string.decrypt(new int[]{44764, 143, 157, 145, 143, 137, 146, 155}));
    }

    public static boolean matchesPropE() {
        return checkRomProp(decrypt_string.decrypt(new int[]{1255, 170, 174, 178, 174}));
    }

    public static String getRomType() {
        // Uses the same trigger pattern as getRomVersion. Every detection branch assigns romType.
        if (romType == null)
            checkRomProp(decrypt_string.decrypt(new int[]{38303}));
        return romType;
    }

    @NonNull
    public static String getDisplayVersion() {
        String display = Build.DISPLAY;
        // Like getManufacturer, this never returns null: null becomes a constant, and otherwise
        // the value is trimmed.
        if (display == null) {
            return decrypt_string.decrypt(new int[]{37955});
        }
        return display.trim();
    }

    public static String getRomDisplayName() {
        // Uses the same trigger pattern. It returns the display name chosen by whichever detection
        // branch won.
        if (romDisplayName == null)
            checkRomProp(decrypt_string.decrypt(new int[]{55095}));
        return romDisplayName;
    }

    public static boolean matchesSubVersionA() {
        // The three sub-version checks use exact string equality against the cached
        // romFullVersion, which is loaded once.
        loadRomSubVersion();
        return decrypt_string.decrypt(new int[]{64230, 176, 215, 212}).equals(romFullVersion);
    }

    public static boolean matchesSubVersionB() {
        loadRomSubVersion();
        return decrypt_string.decrypt(new int[]{58056, 158, 249, 248}).equals(romFullVersion);
    }

    public static boolean matchesSubVersionC() {
        loadRomSubVersion();
        return decrypt_string.decrypt(new int[]{21865, 63, 88, 88}).equals(romFullVersion);
    }

    private static void loadRomSubVersion() {
        // Loads only once. If checkRomProp's first branch has already set romFullVersion, this
        // read is skipped. A null result or an exception leaves a fixed default, so the read is
        // not retried.
        if (romFullVersion == null) {
            String propKey = decrypt_string.decrypt(new int[]{24072, 122, 103, 38, 101, 97, 125, 97, 38, 125, 97, 38, 126, 109, 122, 123, 97, 103, 102, 38, 102, 105, 101, 109});
            try {
                romFullVersion = readProp(propKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (romFullVersion == null) {
                romFullVersion = decrypt_string.decrypt(new int[]{3721});
            }
        }
    }

    public static boolean isCachedFlag() {
        // Cached on the first call. readSystemProperty must return non-null, because equals is
        // called on its result.
        if (cachedFlag == null)
            cachedFlag = SecurityStateChecker.readSystemProperty().equals(decrypt_string.decrypt(new int[]{58431, 87, 94, 77, 82, 80, 81, 70}));
        return cachedFlag;
    }

    public static String execGetProp(String name) {
        String result = null;
        BufferedReader in = null;
        try {
            Runtime rt = Runtime.getRuntime();
            // The property name is appended directly to a fixed command prefix. Only the first
            // output line is read, through a 1024-char buffer. Any Throwable, including a failed
            // exec, yields null.
            Process p = rt.exec(decrypt_string.decrypt(new int[]{20537, 94, 92, 77, 73, 75, 86, 73, 25}) + name);
            in = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            result = in.readLine();
            in.close();
        } catch (Throwable ignore) {
            result = null;
        } finally {
            // Closes the reader again here, which covers the case where an exception is thrown
            // before the close in the try block.
            DownloadNetworkUtils.safeClose(in);
        }
        return result;
    }

    public static String reflectSystemProp(String name) throws Throwable {
        // Loads a class by name and calls a method that takes one String, passing a null receiver,
        // so the method must be static. Any reflection failure propagates to readProp.
        Class<?> cls = Class.forName(decrypt_string.decrypt(new int[]{11578, 91, 84, 94, 72, 85, 83, 94, 20, 85, 73, 20, 105, 67, 73, 78, 95, 87, 106, 72, 85, 74, 95, 72, 78, 83, 95, 73}));
        Method m = cls.getMethod(decrypt_string.decrypt(new int[]{24050, 149, 151, 134}), String.class);
        return ((String) m.invoke(null, name));
    }

    public static String readProp(String name) {
        String value = null;
        // A global boolean setting, default true, picks the path. When true, reflection is tried
        // first, with the shell command as fallback if it throws. When false, the shell command is
        // used directly. Either path may return null.
        if (DownloadSettings.getGlobalSettings().optBoolean(decrypt_string.decrypt(new int[]{7779, 6, 13, 2, 1, 15, 6, 60, 17, 6, 5, 15, 6, 0, 23, 60, 16, 26, 16, 23, 6, 14, 60, 19, 17, 12, 19, 6, 17, 23, 10, 6, 16}), true)) {
            try {
                value = reflectSystemProp(name);
            } catch (Throwable ignore) {
                ignore.printStackTrace();
                value = execGetProp(name);
            }
        } else {
            value = execGetProp(name);
        }
        return value;
    }

    /**
     * The first call walks a chain of probes and stops at the first non-empty value, which sets
     * romType and romDisplayName. It then returns whether romType equals name. Later calls return
     * at the early romType check.
     */
    public static boolean checkRomProp(String name) {
        String propertyLine;
        initPropPaths();
        if (null != romType) {  // 优先判断类型
            return romType.equals(name);
        }

        propertyLine = readProp(decrypt_string.decrypt(new int[]{3121, 67, 94, 31, 92, 88, 68, 88, 31, 68, 88, 31, 71, 84, 67, 66, 88, 94, 95, 31, 95, 80, 92, 84}));
        // romVersion is overwritten after every probe, so it ends as the matching value, or as a
        // value a later fallback assigns.
        romVersion = propertyLine;
        if (!TextUtils.isEmpty(propertyLine)) {
            romType = decrypt_string.decrypt(new int[]{35041, 172, 168, 180, 168});
            romDisplayName = decrypt_string.decrypt(new int[]{42295, 84, 88, 90, 25, 79, 94, 86, 88, 90, 94, 25, 90, 86, 69, 92, 82, 67});
            // Only this probe branch sets romFullVersion, and doing so pre-empts
            // loadRomSubVersion's own read.
            romFullVersion = propertyLine;
        } else {
            propertyLine = readProp(decrypt_string.decrypt(new int[]{24358, 84, 73, 8, 68, 83, 79, 74, 66, 8, 80, 67, 84, 85, 79, 73, 72, 8, 67, 75, 83, 79}));
            romVersion = propertyLine;
            String type = decrypt_string.decrypt(new int[]{24224, 195, 207, 205, 142, 200, 201, 200, 207, 206, 207, 210, 142, 193, 208, 208, 205, 193, 210, 203, 197, 212});
            String primaryRomType = decrypt_string.decrypt(new int[]{59611, 150, 154, 156, 146, 152, 142, 146});
            String fallbackRomType = decrypt_string.decrypt(new int[]{6809, 220, 212, 204, 208});
            if (!TextUtils.isEmpty(propertyLine)) {
                // Second probe: a non-empty value splits on isTargetBrand. Example: a brand
                // starting with the target gives romType primaryRomType and display name type. Any
                // other device gets fallbackRomType and another fixed display name.
                if (isTargetBrand()) {
                    romType = primaryRomType;
                } else {
                    romType = fallbackRomType;
                }
                // romType was just chosen from the two options, so this test gives the same answer
                // as isTargetBrand.
                if (TextUtils.equals(romType, primaryRomType)) {
                    romDisplayName = type;
                } else {
                    romDisplayName = decrypt_string.decrypt(new int[]{45547, 136, 132, 134, 197, 131, 158, 138, 156, 142, 130, 197, 138, 155, 155, 134, 138, 153, 128, 142, 159});
                }
            } else {
                propertyLine = readProp(decrypt_string.decrypt(new int[]{65486, 188, 161, 224, 172, 187, 167, 162, 170, 224, 184, 171, 188, 189, 167, 161, 160, 224, 163, 175, 169, 167, 173}));
                romVersion = propertyLine;
                // The third probe assigns primaryRomType regardless of brand.
                if (!TextUtils.isEmpty(propertyLine)) {
                    romType = primaryRomType;
                    romDisplayName = type;
                } else {
                    // The fourth probe reads the property path built in initPropPaths, and a hit
                    // sets romType to romBrandProp.
                    propertyLine = readProp(defaultPropPath);
                    romVersion = propertyLine;
                    String defaultDisplayName = decrypt_string.decrypt(new int[]{12960, 195, 207, 205, 142, 200, 197, 217, 212, 193, 208, 142, 205, 193, 210, 203, 197, 212});
                    if (!TextUtils.isEmpty(propertyLine)) {
                        romType = romBrandProp;
                        // An installed version code above -1 counts as the package being present.
                        // In that case altPropPath itself becomes the display name; otherwise the
                        // fixed default is used.
                        if (AppPackageUtils.getInstalledVersionCode(altPropPath) > -1) {
                            romDisplayName = altPropPath;
                        } else {
                            romDisplayName = defaultDisplayName;
                        }
                    } else {
                        propertyLine = readProp(decrypt_string.decrypt(new int[]{11477, 167, 186, 251, 163, 188, 163, 186, 251, 186, 166, 251, 163, 176, 167, 166, 188, 186, 187}));
                        romVersion = propertyLine;
                        // Each remaining probe maps a non-empty value to one fixed type and
                        // display name. The order of the chain decides which one wins on a device
                        // that exposes several of these properties.
                        if (!TextUtils.isEmpty(propertyLine)) {
                            romType = decrypt_string.decrypt(new int[]{2546, 164, 187, 164, 189});
                            romDisplayName = decrypt_string.decrypt(new int[]{36999, 228, 232, 234, 169, 229, 229, 236, 169, 230, 247, 247, 244, 243, 232, 245, 226});
                        } else {
                            propertyLine = readProp(decrypt_string.decrypt(new int[]{14238, 236, 241, 176, 237, 243, 255, 236, 234, 247, 237, 255, 240, 176, 232, 251, 236, 237, 247, 241, 240}));
                            romVersion = propertyLine;
                            if (!TextUtils.isEmpty(propertyLine)) {
                                romType = decrypt_string.decrypt(new int[]{8447, 172, 178, 190, 173, 171, 182, 172, 190, 177});
                                romDisplayName = decrypt_string.decrypt(new int[]{22522, 153, 149, 151, 212, 137, 151, 155, 136, 142, 147, 137, 155, 148, 149, 137, 212, 155, 138, 138, 137, 142, 149, 136, 159});
                            } else {
                                propertyLine = readProp(decrypt_string.decrypt(new int[]{58353, 131, 158, 223, 150, 159, 223, 130, 135, 223, 135, 148, 131, 130, 152, 158, 159}));
                                romVersion = propertyLine;
                                if (!TextUtils.isEmpty(propertyLine)) {
                                    romType = decrypt_string.decrypt(new int[]{56496, 225, 249, 255, 254, 245, 245});
                                    romDisplayName = decrypt_string.decrypt(new int[]{51252, 87, 91, 89, 26, 83, 93, 91, 90, 81, 81, 26, 85, 91, 70, 85, 26, 89, 85, 70, 95, 81, 64});
                                } else {
                                    propertyLine = readProp(decrypt_string.decrypt(new int[]{55680, 242, 239, 174, 236, 229, 238, 239, 246, 239, 174, 236, 246, 240, 174, 246, 229, 242, 243, 233, 239, 238}));
                                    romVersion = propertyLine;
                                    if (!TextUtils.isEmpty(propertyLine)) {
                                        romType = decrypt_string.decrypt(new int[]{55594, 102, 111, 100, 101, 124, 101});
                                        romDisplayName = decrypt_string.decrypt(new int[]{23923, 16, 28, 30, 93, 31, 22, 29, 28, 5, 28, 93, 31, 22, 28, 0, 93, 18, 3, 3, 0, 7, 28, 1, 22});
                                    } else {
                                        // No property matched: fall back to manufacturer and display keywords
                                        String mft = getManufacturer().toUpperCase();
                                        String firstVendor = decrypt_string.decrypt(new int[]{9505, 114, 96, 108, 114, 116, 111, 102});
                                        // The uppercased manufacturer is checked against three
                                        // vendor names in turn by substring match, and the first
                                        // hit wins.
                                        if (mft.contains(firstVendor)) {
                                            romType = firstVendor;
                                            romDisplayName = decrypt_string.decrypt(new int[]{42143, 252, 240, 242, 177, 236, 250, 252, 177, 254, 241, 251, 237, 240, 246, 251, 177, 254, 239, 239, 177, 236, 254, 242, 236, 234, 241, 248, 254, 239, 239, 236});
                                        } else {
                                            mft = getManufacturer().toUpperCase();
                                            String secondVendor = decrypt_string.decrypt(new int[]{48859, 129, 143, 158});
                                            if (mft.contains(secondVendor)) {
                                                romType = secondVendor;
                                                romDisplayName = decrypt_string.decrypt(new int[]{12215, 205, 195, 210, 153, 212, 216, 218, 153, 218, 214, 197, 220, 210, 195});
                                            } else {
                                                mft = getManufacturer().toUpperCase();
                                                String thirdVendor = decrypt_string.decrypt(new int[]{65260, 162, 185, 174, 165, 173});
                                                if (mft.contains(thirdVendor)) {
                                                    romType = thirdVendor;
                                                    romDisplayName = decrypt_string.decrypt(new int[]{44238, 173, 160, 224, 160, 187, 172, 167, 175, 224, 160, 171, 161, 189, 186, 161, 188, 171});
                                                } else {
                                                    // The display string is tested only after all three
                                                    // manufacturer checks fail. This branch takes
                                                    // romVersion from the display string instead of a
                                                    // property.
                                                    String disversion = getDisplayVersion().toUpperCase();
                                                    String displayVendor = decrypt_string.decrypt(new int[]{16736, 38, 44, 57, 45, 37});
                                                    if (disversion.contains(displayVendor)) {
                                                        romType = displayVendor;
                                                        romDisplayName = decrypt_string.decrypt(new int[]{8235, 72, 68, 70, 5, 70, 78, 66, 81, 94, 5, 70, 88, 95, 68, 89, 78});
                                                        romVersion = getDisplayVersion();
                                                    } else {
                                                        mft = getManufacturer().toUpperCase();
                                                        String lastVendor = decrypt_string.decrypt(new int[]{60076, 227, 226, 233, 252, 224, 249, 255});
                                                        // The last vendor reads its own version property. It
                                                        // picks the display name with the same
                                                        // installed-package test as the fourth probe.
                                                        if (mft.contains(lastVendor)) {
                                                            romType = lastVendor;
                                                            romVersion = readProp(decrypt_string.decrypt(new int[]{31132, 238, 243, 178, 238, 243, 241, 178, 234, 249, 238, 239, 245, 243, 242}));
                                                            if (AppPackageUtils.getInstalledVersionCode(altPropPath) > -1) {
                                                                romDisplayName = altPropPath;
                                                            } else {
                                                                romDisplayName = defaultDisplayName;
                                                            }
                                                        } else {
                                                            // When nothing matches, the uppercased manufacturer
                                                            // becomes the type, and one constant serves as both
                                                            // the display name and the version.
                                                            romType = getManufacturer().toUpperCase();
                                                            romDisplayName = decrypt_string.decrypt(new int[]{63620});
                                                            romVersion = romDisplayName;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is an exact, case-sensitive comparison. The name passed in plays no part in the
        // detection itself.
        return romType.equals(name);
    }
}
