/*
 * Builds a ROM name and version string from Build fields and system properties. Each property is
 * read by starting a getprop process and taking the first line of its output. getRomVersion runs
 * its checks in a fixed order and returns the formatted result of the first one that matches,
 * falling back to Build.DISPLAY. Several getters return a fixed decrypted value when their own
 * check fails.
 */
package app.crash;

import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class RomInfo {

    private static final CharSequence emuiKeyword;
    private static final CharSequence displayKeyword;
    private static final CharSequence harmonyKeyword;

    static {
        emuiKeyword = decrypt_string.decrypt(new int[] {1888,19,15,14,25});
        displayKeyword = decrypt_string.decrypt(new int[] {25349,100,104,108,98,106});
        harmonyKeyword = decrypt_string.decrypt(new int[] {62399,217,202,209,203,208,202,220,215});
    }

    /**
     * Lowercases with the default locale, then looks for one fixed substring; an empty or null
     * manufacturer gives false.
     */
    public static boolean isManufacturerMatch() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.toLowerCase(Locale.getDefault()).contains (decrypt_string.decrypt(new int[] {36674,45,50,50,45}));
        }
        return false;
    }

    /**
     * On a match, the result is a prefix, then the property value, then a separator, then
     * Build.VERSION.INCREMENTAL; otherwise it is a fixed value.
     */
    public static String getEmuiVersion() {
        return DeviceChecks.isHookFrameworkPresent() ?
                decrypt_string.decrypt(new int[] {43912,229,225,253,225,215}) + runGetprop(decrypt_string.decrypt(new int[] {31328,18,15,78,13,9,21,9,78,21,9,78,22,5,18,19,9,15,14,78,14,1,13,5})) + decrypt_string.decrypt(new int[] {61963,84}) + Build.VERSION.INCREMENTAL
                : decrypt_string.decrypt(new int[] {6825});
    }

    /**
     * Starts one process for each call and returns the first line of its output. If readLine finds
     * no output, the result is null. If anything throws, the fixed initial value is returned. The
     * reader is closed in finally, but destroy() runs only when no exception occurs.
     */
    private static String runGetprop(String propertyName) {
        BufferedReader bufferedReader = null;
        String propertyValue = decrypt_string.decrypt(new int[] {19083});
        try {
            Runtime runtime = Runtime.getRuntime();
            StringBuilder stringBuilder = new StringBuilder();
            Process process = runtime.exec(stringBuilder.append(decrypt_string.decrypt(new int[] {21560,95,93,76,72,74,87,72,24})).append(propertyName).toString());
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            propertyValue = bufferedReader.readLine();
            process.destroy();
        } catch (Throwable throwable) {
        } finally {
            IoUtil.closeQuietly(bufferedReader);
        }

        return propertyValue;
    }

    /**
     * Runs getprop twice on a match: once inside hasPropertyValue to test the property, and once
     * here to read it.
     */
    public static String getHarmonyVersion() {
        return hasPropertyValue() ?
                decrypt_string.decrypt(new int[] {24245,208,192,220,234}) +
                        runGetprop(decrypt_string.decrypt(new int[] {5631,141,144,209,147,154,139,137,209,141,154,147,154,158,140,154,209,137,154,141,140,150,144,145}))
                        + decrypt_string.decrypt(new int[] {13256,151})
                        + Build.DISPLAY : decrypt_string.decrypt(new int[] {18744});
    }

    public static String getDisplayVersion() {
        return runGetprop(decrypt_string.decrypt(new int[] {54736,162,191,254,178,165,185,188,180,254,165,185,166,181,162,163,185,191,190})) + decrypt_string.decrypt(new int[] {52726,169}) + Build.DISPLAY;
    }

    public static boolean isBrandMatch() {
        // Joins manufacturer and brand, lowercases the result, and matches if either of two
        // substrings appears anywhere in it.
        String brand = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(brand))
            return false;
        brand = brand.toLowerCase(Locale.getDefault());
        return brand.contains(decrypt_string.decrypt(new int[] {50670,221,216,222})) || brand.contains(decrypt_string.decrypt(new int[] {57191,22,14,12,18}));
    }

    /**
     * True only when the property's first output line is non-null and non-empty; each call starts
     * a new process.
     */
    public static boolean hasPropertyValue() {
        return !TextUtils.isEmpty(runGetprop(decrypt_string.decrypt(new int[] {38773,7,26,91,25,16,1,3,91,7,16,25,16,20,6,16,91,3,16,7,6,28,26,27})));
    }

    /**
     * Returns Build.DISPLAY unchanged when its lowercased form contains the keyword, and a fixed
     * value otherwise.
     */
    public static String getDisplayIfMatch() {
        String display = Build.DISPLAY;
        if (display == null || !display.toLowerCase(Locale.getDefault()).contains (decrypt_string.decrypt(new int[] {65372,58,48,37,49,57})))
            return decrypt_string.decrypt(new int[] {8327});
        return display;
    }

    public static String getDisplayWithProperty() {
        return Build.DISPLAY + decrypt_string.decrypt(new int[] {29358,241}) + runGetprop(decrypt_string.decrypt(new int[] {30818,16,13,76,5,12,76,17,20,76,20,7,16,17,11,13,12}));
    }

    /**
     * Matches when the lowercased value from DeviceChecks.readSystemProperty contains a fixed
     * substring; the value is then joined to Build.DISPLAY with a separator.
     */
    public static String getEmuiDisplay() {
        String emui = DeviceChecks.readSystemProperty();
        if (emui == null || !emui.toLowerCase(Locale.getDefault()).contains(decrypt_string.decrypt(new int[] {15778,199,207,205,214,203,205,204,215,203})))
            return decrypt_string.decrypt(new int[] {42547});

        return emui + decrypt_string.decrypt(new int[] {7432,87}) + Build.DISPLAY;
    }

    public static boolean isDisplayMatch() {
        String display = Build.DISPLAY;
        // Compares against the keyword decrypted once in the static block, not against a string
        // decrypted on each call.
        return !TextUtils.isEmpty(display) && display.toLowerCase(Locale.getDefault()).contains(displayKeyword);
    }

    public static boolean isOtherRom() {
        // Reads one property and checks its lowercased value for the keyword held in
        // harmonyKeyword.
        String property = runGetprop(decrypt_string.decrypt(new int[] {52292,54,43,106,50,45,50,43,106,43,55,106,38,49,45,40,32,106,32,45,55,52,40,37,61,106,45,32}));
        return !TextUtils.isEmpty(property) && property.toLowerCase(Locale.getDefault()).contains(harmonyKeyword);
    }

    /**
     * Order decides the result: the first check that passes wins, so on a device where both the
     * hook check and a later check hold, only the hook branch runs. A device that falls through
     * every check starts several getprop processes.
     */
    public static String getRomVersion() {
        if(DeviceChecks.isHookFrameworkPresent()) return getEmuiVersion();
        if(DeviceChecks.isTestBuild()) return getDisplayIfMatch();
        if(isManufacturerMatch()) return getMiuiVersion();
        String emuiDisplay = getEmuiDisplay();
        // getEmuiDisplay returns a fixed value when it does not match, so this step falls through
        // only when that result is empty.
        if(!TextUtils.isEmpty(emuiDisplay)) return emuiDisplay;
        if(isOtherRom()) return getOtherRomVersion();
        if(isDisplayMatch()) return getDisplayWithProperty();
        if(isBrandMatch()) return getDisplayVersion();
        String harmonyVersion = getHarmonyVersion();
        // An empty harmony result falls back to the raw Build.DISPLAY.
        return !TextUtils.isEmpty(harmonyVersion) ? harmonyVersion : Build.DISPLAY;
    }

    /**
     * Joins two property values with a separator, which starts two getprop processes.
     */
    public static String getOtherRomVersion() {
        return runGetprop(decrypt_string.decrypt(new int[] {64795,105,116,53,109,114,109,116,53,116,104,53,121,110,114,119,127,53,127,114,104,107,119,122,98,53,114,127}))
                + decrypt_string.decrypt(new int[] {45927,56}) + runGetprop(decrypt_string.decrypt(new int[] {58772,230,251,186,226,253,226,251,186,228,230,251,240,225,247,224,186,226,241,230,231,253,251,250}));
    }

    /**
     * Checks the manufacturer again, so a direct call on a device that does not match returns the
     * fixed fallback and starts no process.
     */
    public static String getMiuiVersion() {
        return isManufacturerMatch() ?
                decrypt_string.decrypt(new int[] {49789,30,18,17,18,15,18,14,34}) +
                        runGetprop(decrypt_string.decrypt(new int[] {5071,189,160,225,173,186,166,163,171,225,185,170,189,188,166,160,161,225,160,191,191,160,189,160,162}))
                        + decrypt_string.decrypt(new int[] {31068,3})
                        + Build.DISPLAY : decrypt_string.decrypt(new int[] {20547});
    }
}
