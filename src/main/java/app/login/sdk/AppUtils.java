/*
 * Static helpers for an Android SDK that read device and app state: clipboard text, network
 * availability, the Wi-Fi MAC address, manifest meta-data, the package version plus every declared
 * field of Build, asset files as text or as key/value properties, and a channel tag taken from an
 * entry name inside the installed APK. The methods share no state; each one takes the Context or
 * Activity it needs. Most of them catch their own exceptions, log them through SdkLogger and
 * return a fallback (null, false, a fixed string or a partly filled map) instead of throwing.
 * Clipboard reads and writes are both handed to the UI thread with runOnUiThread.
 */
package app.login.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Has only static methods and no fields, so calls need no instance and nothing is carried from one
 * call to the next.
 */
public class AppUtils {

    /**
     * 读取系统剪贴板文字，读取操作在主线程中执行
     */
    public static String getClipboardText(final Activity activity) {
        // The read is wrapped in a FutureTask so the calling thread can block on get() while
        // call() runs on the UI thread; when the caller is already the UI thread, runOnUiThread
        // runs the task at once, so get() returns without waiting.
        FutureTask<String> futureTask = new FutureTask<>(new Callable<String>() {
            @SuppressLint("NewApi")
            @Override
            public String call() throws Exception {
                // Below API 11 the branch is skipped and the fixed fallback is returned; the
                // @SuppressLint on call() silences the lint warning about the newer
                // ClipboardManager class used here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    android.content.ClipboardManager clipboardManager =
                            (android.content.ClipboardManager) activity
                                    .getSystemService(decrypt_string.decrypt(new int[]{0x1708, 0x6B, 
                                            0x64, 0x61, 0x78, 0x6A,
                                            0x67, 0x69, 0x7A, 0x6C}));

                    // Only text content is returned; when the clipboard holds no text, the
                    // fallback string below is returned from call() as a normal result, not as an
                    // error.
                    if (clipboardManager.hasText()) {
                        return clipboardManager.getText().toString();
                    }
                }

                return decrypt_string.decrypt(new int[]{0x8774});
            }
        });
        // Posts the task to the UI thread; it has to be posted before get() below, or get() would
        // block forever.
        activity.runOnUiThread(futureTask);

        try {
            // Blocks until call() has finished; an exception thrown inside call(), such as one
            // from a null manager, arrives here wrapped in ExecutionException.
            return futureTask.get();
        } catch (InterruptedException e) {
            SdkLogger.getInstance().logError(
                    decrypt_string.decrypt(new int[]{0x8AAB, 0xFF, 0xC4, 0xC4, 0xC7, 0xD8,
                            0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86,
                            0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86,
                            0x95, 0x95, 0x95, 0x95, 0x95, 0x95, 0x95, 0x95}) +
                            e.getMessage());
        } catch (ExecutionException e) {
            SdkLogger.getInstance().logError(
                    decrypt_string.decrypt(new int[]{0x8AAB, 0xFF, 0xC4, 0xC4, 0xC7, 0xD8,
                            0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86,
                            0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86, 0x86,
                            0x95, 0x95, 0x95, 0x95, 0x95, 0x95, 0x95, 0x95}) +
                            e.getMessage());
        }

        // Reached only after an InterruptedException or ExecutionException has been logged above;
        // this fallback comes from a different array than the no-text result inside call().
        return decrypt_string.decrypt(new int[]{0x96F5});
    }

    /**
     * Returns true only when a ConnectivityManager is found, it reports an active network, and
     * that network's isAvailable() is true; every other case, including a thrown exception, falls
     * through to false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager mgr = (ConnectivityManager) context
                    .getSystemService(decrypt_string.decrypt(new int[]{0x5C2F, 0x4C, 0x40, 
                            0x41, 0x41, 0x4A, 0x4C, 0x5B, 0x46,
                            0x59, 0x46, 0x5B, 0x56}));
            if (mgr != null) {
                NetworkInfo networkInfo = mgr.getActiveNetworkInfo();
                // getActiveNetworkInfo() gives null when no network is active, and that case ends
                // at the false below.
                if (networkInfo != null) {
                    return networkInfo.isAvailable();
                }
            }
        } catch (Exception e) {
            // The exception is only logged, not rethrown, so callers cannot tell a failure apart
            // from having no network.
            SdkLogger.getInstance().logError(
                    decrypt_string.decrypt(new int[]{0xC821, 0x75, 0x4E, 0x4E, 0x4D, 0x52,
                            0xC, 0xC, 0xC, 0xC, 0xC, 0xC, 0xC, 0xC, 0xC, 0xC, 0xC,
                            0xC, 0xC, 0xC, 0xC, 0xC, 0xC, 0xC, 0xC, 0xC, 0x1F,
                            0x1F, 0x1F, 0x1F, 0x1F, 0x1F, 0x1F, 0x1F}) +
                            e.getMessage());
        }
        return false;
    }

    /**
     * Keeps a fixed default string unless the current Wi-Fi connection reports a non-null address
     * that differs from a second fixed string; there is no try/catch, so an exception from
     * getSystemService or getConnectionInfo reaches the caller.
     */
    public static String getMacAddress(Activity context) {
        WifiManager m = (WifiManager) context.getSystemService(decrypt_string.decrypt(new int[]{0x29D5, 0xA2, 0xBC, 
                0xB3, 0xBC}));
        // A null WifiManager leaves wifiInfo null, which skips straight to returning the default.
        WifiInfo wifiInfo = m == null ? null : m.getConnectionInfo();
        String macAddr = decrypt_string.decrypt(new int[]{0x8848, 0x26, 0x3D, 0x24, 0x24});
        if (wifiInfo != null) {
            String wifiMac = wifiInfo.getMacAddress();
            // A reported value equal to the string compared here is ignored, so that value never
            // replaces the default.
            if (wifiMac != null && !wifiMac.equals(decrypt_string.decrypt(new int[]{0x53EC}))) {
                macAddr = wifiMac;
            }
        }
        return macAddr;
    }

    /**
     * Parses an asset as UTF-8 java.util.Properties and copies every key and value, each trimmed,
     * into a new HashMap; a line such as "a = 1  " yields key "a" mapped to "1". Returns null when
     * the asset cannot be opened or parsed.
     */
    @SuppressLint("NewApi")
    public static Map<String, String> loadPropertiesFromAssets(Context context, String fileName) {
        BufferedReader br = null;
        InputStreamReader ir = null;
        try {
            ir = new InputStreamReader(context.getAssets().open(fileName),
                    StandardCharsets.UTF_8);
            br = new BufferedReader(ir);
            Properties p = new Properties();
            // Properties.load handles comment lines, line continuations and escapes, and splits
            // each entry into key and value.
            p.load(br);
            Map<String, String> properties = new HashMap<>();
            Set<String> objSet = p.stringPropertyNames();
            for (Object obj : objSet) {
                String key = obj.toString().trim();
                String value = p.getProperty(key).trim();
                // Two raw keys that trim to the same text would collide; only the first one seen
                // is stored, and the order of stringPropertyNames() is unspecified.
                if (!properties.containsKey(key)) {
                    properties.put(key, value);
                }
            }
            // The finally block still runs after this return and closes both readers.
            return properties;
        } catch (Exception e) {
            SdkLogger.getInstance().logError(
                    decrypt_string.decrypt(new int[]{0x9D0F, 0x5B, 0x60, 0x60, 0x63, 0x7C,
                            0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22,
                            0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22,
                            0x22, 0x22, 0x31, 0x31, 0x31, 0x31, 0x31, 0x31, 0x31,
                            0x31}) +
                            e.getMessage());
        } finally {
            // Each close has its own try, so a failure closing br does not skip closing ir;
            // closing br also closes the wrapped ir, so the second close normally has nothing left
            // to do.
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                SdkLogger.getInstance().logError(
                        decrypt_string.decrypt(new int[]{0x9D0F, 0x5B, 0x60, 0x60, 0x63, 0x7C,
                                0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22,
                                0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22,
                                0x22, 0x22, 0x31, 0x31, 0x31, 0x31, 0x31, 0x31, 0x31,
                                0x31}) +
                                e.getMessage());
            }

            try {
                if (ir != null) {
                    ir.close();
                }
            } catch (IOException e) {
                SdkLogger.getInstance().logError(
                        decrypt_string.decrypt(new int[]{0x9D0F, 0x5B, 0x60, 0x60, 0x63, 0x7C,
                                0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22,
                                0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22, 0x22,
                                0x22, 0x22, 0x31, 0x31, 0x31, 0x31, 0x31, 0x31, 0x31,
                                0x31}) +
                                e.getMessage());
            }
        }

        // Reached only after a caught exception, so null means failure; an empty but readable file
        // gives an empty map instead.
        return null;
    }

    /**
     * Reads an asset line by line and joins the lines without separators, so "a\nb" comes back as
     * "ab"; returns null on any failure. No charset is passed here, unlike
     * loadPropertiesFromAssets, so the platform default is used.
     */
    public static String readAssetText(Context context, String fileName) {
        BufferedReader br = null;
        InputStreamReader ir = null;
        try {
            ir = new InputStreamReader(context.getAssets().open(fileName));
            br = new BufferedReader(ir);
            StringBuilder s = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                s.append(line);
            }
            // The string is built before finally closes the readers, so the return value is
            // unaffected by any close error.
            return s.toString();
        } catch (Exception e) {
            SdkLogger.getInstance().logError(
                    decrypt_string.decrypt(new int[]{0x2DF6, 0xA2, 0x99, 0x99, 0x9A, 0x85,
                            0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB,
                            0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB,
                            0xC8, 0xC8, 0xC8, 0xC8, 0xC8, 0xC8, 0xC8, 0xC8}) +
                            e.getMessage());
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                SdkLogger.getInstance().logError(
                        decrypt_string.decrypt(new int[]{0x2DF6, 0xA2, 0x99, 0x99, 0x9A, 0x85,
                                0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB,
                                0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB,
                                0xC8, 0xC8, 0xC8, 0xC8, 0xC8, 0xC8, 0xC8, 0xC8}) +
                                e.getMessage());
            }

            try {
                if (ir != null) {
                    ir.close();
                }
            } catch (IOException e) {
                SdkLogger.getInstance().logError(
                        decrypt_string.decrypt(new int[]{0x2DF6, 0xA2, 0x99, 0x99, 0x9A, 0x85,
                                0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB,
                                0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB, 0xDB,
                                0xC8, 0xC8, 0xC8, 0xC8, 0xC8, 0xC8, 0xC8, 0xC8}) +
                                e.getMessage());
            }
        }

        // Reached only after an exception has been logged above.
        return null;
    }

    /**
     * Posts the write to the UI thread and returns without waiting, so the clipboard may not yet
     * hold the text when this method returns; an exception inside run(), such as from a null
     * manager, is thrown on the UI thread, not to the caller.
     */
    public static void copyToClipboard(final Activity activity, final String text) {
        activity.runOnUiThread(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                android.content.ClipboardManager clipboardManager =
                        (android.content.ClipboardManager) activity
                                .getSystemService(decrypt_string.decrypt(new int[]{0xACDA, 0xB9, 
                                        0xB6, 0xB3, 0xAA, 0xB8,
                                        0xB5, 0xBB, 0xA8, 0xBE}));

                clipboardManager.setText(text);
            }
        });

    }

    /**
     * Looks up the app's own manifest meta-data and returns the entry for name converted with
     * String.valueOf, so an integer value 5 comes back as "5"; a missing bundle, a missing key or
     * any exception gives the fixed fallback at the end.
     */
    public static String getMetaDataString(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                // Only a non-null value is converted, because String.valueOf on null would return
                // the text "null" instead of falling back.
                if (appInfo.metaData.get(name) != null) {
                    return String.valueOf(appInfo.metaData.get(name));
                }
            }
        } catch (Exception e) {
            SdkLogger.getInstance().logError(
                    decrypt_string.decrypt(new int[]{0x461, 0x35, 0xE, 0xE, 0xD, 0x12, 
                            0x4C, 0x4C, 0x4C, 0x4C,
                            0x4C, 0x4C, 0x4C, 0x4C, 0x4C, 0x4C, 0x4C, 0x4C,
                            0x4C, 0x4C, 0x4C, 0x4C, 0x4C, 0x4C, 0x4C, 0x4C,
                            0x5F, 0x5F, 0x5F, 0x5F, 0x5F, 0x5F, 0x5F, 0x5F}) +
                            e.getMessage());
            e.printStackTrace();
        }
        return decrypt_string.decrypt(new int[]{0xBBCF});
    }

    /**
     * Builds a map holding the app's version name and code plus every declared field of
     * android.os.Build, keyed by field name, each value as toString() text and null replaced by a
     * default string. If getPackageInfo throws, the Build fields are skipped as well and the map
     * comes back empty.
     */
    public static Map<String, String> collectDeviceInfo(Context ctx) {
        Map<String, String> infos = new HashMap<>();
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            String defaultValue = decrypt_string.decrypt(new int[]{0x3289, 0xE7, 0xFC, 0xE5, 0xE5});
            if (pi != null) {
                String versionName = pi.versionName == null ? defaultValue : pi.versionName;
                // Concatenating with a String turns the int versionCode into text.
                String versionCode = pi.versionCode + decrypt_string.decrypt(new int[]{0x1E7});
                infos.put(decrypt_string.decrypt(new int[]{0x53EF, 0x99, 0x8A, 0x9D, 0x9C,
                        0x86, 0x80, 0x81, 0xA1, 0x8E,
                        0x82, 0x8A}), versionName);
                infos.put(decrypt_string.decrypt(new int[]{0x898E, 0xF8, 0xEB, 0xFC, 0xFD,
                        0xE7, 0xE1, 0xE0, 0xCD, 0xE1,
                        0xEA, 0xEB}), versionCode);
            }
            // getDeclaredFields() covers Build itself, including private fields, hence
            // setAccessible, but not nested classes such as Build.VERSION; field.get(null) works
            // only for static fields, and a field that cannot be read is logged without stopping
            // the loop.
            Field[] fields = Build.class.getDeclaredFields();
            for (Field field : fields) {
                try {
                    field.setAccessible(true);
                    Object fieldValue = field.get(null);
                    infos.put(field.getName(), fieldValue == null ? defaultValue : fieldValue.toString());
                } catch (Exception e) {
                    SdkLogger.getInstance().logError(
                            decrypt_string.decrypt(new int[]{0x2050, 4, 0x3F, 0x3F, 0x3C, 0x23,
                                    0x7D, 0x7D, 0x7D, 0x7D, 0x7D, 0x7D, 0x7D, 0x7D, 0x7D,
                                    0x7D, 0x7D, 0x7D, 0x7D, 0x7D, 0x7D, 0x7D, 0x7D, 0x7D,
                                    0x7D, 0x7D, 0x6E, 0x6E, 0x6E, 0x6E, 0x6E, 0x6E, 0x6E,
                                    0x6E}) +
                                    e.getMessage());
                }
            }
        } catch (Exception e) {
            SdkLogger.getInstance().logError(
                    decrypt_string.decrypt(new int[]{0x7568, 0x2C, 0xD, 0x1E, 1, 0xB, 0xD,
                            0x21, 6, 0xE, 7, 0x48, 0x45, 0x45, 9, 6, 0x48, 0xD,
                            0x1A, 0x1A, 7, 0x1A, 0x48, 7, 0xB, 0xB, 0x1D, 0x1A,
                            0xD, 0xC, 0x48, 0x1F, 0, 0xD, 6, 0x48, 0xB, 7, 4,
                            4, 0xD, 0xB, 0x1C, 0x48, 0x18, 9, 0xB, 3, 9, 0xF,
                            0xD, 0x48, 1, 6, 0xE, 7, 0x46, 0x46, 0x46}));
        }

        return infos;
    }

    /**
     * Splits text on a regular expression and matches each trimmed piece against a second pattern
     * whose group 1 becomes the key and group 2 the value; pieces that do not match are logged and
     * skipped. Null or empty text gives an empty map, and a later duplicate key overwrites an
     * earlier one.
     */
    public static Map<String, String> parseKeyValuePairs(String text) {
        Map<String, String> map = new HashMap<String, String>();
        if (text != null && !text.isEmpty()) {
            // String.split treats its argument as a regular expression, not a literal delimiter.
            String[] pairs = text.split(decrypt_string.decrypt(new int[]{0x23E0, 0xBC, 0x92, 0xDF, 0xBC, 
                    0x8E}));
            // Compiled once, outside the loop, and reused for every piece.
            Pattern pattern = Pattern.compile(decrypt_string.decrypt(new int[]{0xE422, 0x7C, 0xA, 0xC, 8, 0x1D, 
                    0xB, 0x1F, 0xA, 0xC, 8, 0xB, 6}));

            for (String pair : pairs) {
                // matches() requires the whole trimmed piece to fit the pattern, not just a prefix
                // of it.
                Matcher matcher = pattern.matcher(pair.trim());
                if (matcher.matches()) {
                    map.put(matcher.group(1), matcher.group(2));
                } else {
                    SdkLogger.getInstance().logError(
                            decrypt_string.decrypt(new int[]{0x966A, 0x1E, 0x18, 0xB, 4, 0x19, 
                                    0x39, 0x1E, 0x18, 3, 4, 0xD,
                                    0x3E, 5, 0x27, 0xB, 0x1A, 0x4A, 0xC, 0xB,
                                    3, 6, 0x46, 0x27, 0xB, 6, 0xC, 5, 0x18,
                                    7, 0xF, 0xE, 0x4A, 6, 3, 4, 0xF, 0x50,
                                    0x4A}) +
                                    pair);
                }
            }
        }
        return map;
    }

    /**
     * 读取apk中某个渠道标记
     */
    public static String getChannelFromApk(Context context, String prefix) {
        // Opens the installed APK as a zip and looks for the first entry whose name starts with a
        // fixed string followed by prefix; returns the part of that name after its first
        // separator, or null when nothing matches, when the name has no second part, or on any
        // error.
        ZipFile zipfile = null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        final String startKey = decrypt_string.decrypt(new int[]{0xD12, 0x5F, 0x57, 0x46, 0x53, 0x3F, 
                0x5B, 0x5C, 0x54, 0x3D}) + prefix;
        String newKey;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();

                // Only the first matching entry, in enumeration order, is used; the method returns
                // from inside the loop either way, and finally still closes the zip.
                if (entryName.startsWith(startKey)) {
                    newKey = entryName;
                    if (TextUtils.isEmpty(newKey)) {
                        return null;
                    }

                    String channel;
                    final String split = decrypt_string.decrypt(new int[]{0x81A7, 0xF8});
                    String[] split1 = newKey.split(split);
                    // Trailing empty strings are dropped by split, so a name whose only separator
                    // is at its end gives one piece and returns null.
                    if (split1 != null && split1.length >= 2) {
                        // Skips the first piece plus one character: with a one-character separator
                        // S, a name A S B S C yields B S C, keeping any later separators.
                        channel = newKey.substring(split1[0].length() + 1);
                        return channel;
                    } else {
                        return null;
                    }
                }
            }
        } catch (Exception e) {
            SdkLogger.getInstance().logError(
                    decrypt_string.decrypt(new int[]{0xC89A, 0xCE, 0xF5, 0xF5, 0xF6, 0xE9,
                            0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7,
                            0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7,
                            0xB7, 0xB7, 0xA4, 0xA4, 0xA4, 0xA4, 0xA4, 0xA4, 0xA4,
                            0xA4}) +
                            e.getMessage());
        } finally {
            // Runs on every path, including the early returns inside the loop, so the zip is
            // always closed once opened.
            try {
                if (zipfile != null) {
                    zipfile.close();
                }
            } catch (Exception e) {
                SdkLogger.getInstance().logError(
                        decrypt_string.decrypt(new int[]{0xC89A, 0xCE, 0xF5, 0xF5, 0xF6, 0xE9,
                                0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7,
                                0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7, 0xB7,
                                0xB7, 0xB7, 0xA4, 0xA4, 0xA4, 0xA4, 0xA4, 0xA4, 0xA4,
                                0xA4}) +
                                e.getMessage());
            }
        }
        return null;
    }

    /**
     * 空串判断
     */
    public static boolean isBlank(String value) {
        // Whitespace-only text counts as blank: null, "" and "  " give true, " a " gives false;
        // trim() strips only characters up to U+0020, so a no-break space counts as content.
        if (value == null || value.trim().length() == 0) {
            return true;
        }
        return false;
    }
}
