/*
 * Static helpers for an Android SDK: modal dialogs that end, restart or report back to the app,
 * analytics event reporting, building parameter strings from sorted maps, reading and decoding
 * assets, looking up and ending the app's own processes, and checking strings against regular
 * expressions and Unicode blocks. The five dialog methods share one static dialogShowing flag.
 * Each one sets the flag on the calling thread, then posts a MessageDialog2 to the main thread,
 * and the dialog's action listener clears the flag again. While the flag is set, further dialog
 * calls return at once. Most string values are produced by decrypt_string.decrypt at the point of
 * use rather than held as constants. The process helpers read ActivityManager's running-process
 * list, and exitAllProcesses uses it; the exit branches of showConfirmDialog and showUpdateDialog
 * call exitAllProcesses.
 */
package app.device.storage;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.solnenix.rhsdk.CWApplication;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import app.login.sdk.SdkLogger;
import app.login.sdk.SdkManager;
import app.browser.web.MessageDialog2;
import app.ads.strategy.AdStrategyManager;
import app.analytics.talkingdata.TalkingDataManager;
import ad.loader.DebugLogger;

import org.json.JSONObject;

/**
 * Apart from isInBackground, every member is static and shared across the whole process, including
 * the dialog guard; the singleton slot exists only for that one instance method.
 */
public class AppHelper {
    /**
     * Used only by joinParams; buildSignedQuery and buildQueryWithHost take their separators from
     * the decrypt helper instead of these constants.
     */
    private static final String keyValueSeparator = "=";
    private static final String pairSeparator = "&";

    private static SharedPreferences prefs;
    /**
     * The guard shared by showConfirmDialog, showUpdateDialog, showExitDialog, showTwoButtonDialog
     * and showActionDialog; it is true from the moment one of them is accepted until its listener,
     * or an outside call to setDialogShowing, clears it.
     */
    private static boolean dialogShowing;
    private static AlertDialog dialog;

    /**
     * Filled from outside through setInstance; getInstance returns null until that has happened.
     */
    private static AppHelper instance;

    public static AppHelper getInstance() {
        return instance;
    }

    // Shifts each character back by its index modulo 6.
    private static String decodeString(String input) {
        // Example: "ace" becomes 'a' minus 0, 'c' minus 1 and 'e' minus 2, which gives "abc"; at
        // index 6 the shift is back to 0, so shifts of 0 to 5 repeat along the string.
        StringBuilder sb = new StringBuilder();
        final long length = input.length();
        for (int i = 0; i < length; i++) {
            // The subtraction happens in int and is cast back to char, so a character smaller than
            // its shift wraps to the top of the 16-bit range instead of failing; for example,
            // U+0000 at index 1 becomes U+FFFF.
            sb.append((char) (input.charAt(i) - i % 6));
        }
        return sb.toString();
    }

    /**
     * Answers by actually opening the asset from the SDK application's AssetManager; a missing
     * path makes open throw an IOException (FileNotFoundException), which is printed and turned
     * into false.
     */
    public static boolean assetExists(String path) {
        AssetManager assetManager = SdkManager.getInstance().getApplication().getResources().getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(path);
            // Reaching this line means open succeeded, because open returns a stream or throws;
            // the finally block still closes the stream.
            return inputStream != null;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean checkState() {
        SdkManager.getInstance().getConfigInt();
        return false;
    }

    /**
     * Appends every entry as key, separator, value, separator in ascending key order, then appends
     * SdkManager's getPrivacyUrl() value, logs the result at debug level and returns it. Because
     * the map is a TreeMap, the same parameters always give the same order: {b=2, a=1} is written
     * a first, then b. An empty map leaves only the trailing value.
     */
    public static String buildSignedQuery(TreeMap<String, String> treeMap, String filePath) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            sb.append(entry.getKey());
            // Both separators are decrypted again on every iteration; the separator after each
            // value also follows the last pair, so the trailing value always comes after a
            // separator.
            sb.append(decrypt_string.decrypt(new int[]{64199, 250}));
            sb.append(entry.getValue());
            sb.append(decrypt_string.decrypt(new int[]{57965, 75}));
        }
        sb.append(SdkManager.getInstance().getPrivacyUrl());
        // The decrypted prefix and the full string go to SdkLogger; the return value is a second
        // toString of the same builder, so it is identical to what was logged.
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{13421, 29, 12, 20, 61, 12, 31, 12, 0, 30, 62, 2, 31, 25, 43, 2, 31, 0, 12, 25, 77, 64, 64, 83, 77, 88063, 92898, 92699, 96889, 56, 63, 33, 40, 3, 14, 2, 9, 8, 31, 65, 30, 15, 87}) + sb.toString());
        return sb.toString();
    }

    /**
     * Loads the whole asset into memory, decodes it as UTF-8 and reverses the per-index shift with
     * decodeString. Returns null on any IOException while opening or reading, so callers must
     * handle a null result.
     */
    public static String readDecryptedAsset(Context context, String assetPath) {
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            inputStream = context.getAssets().open(assetPath);
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Chunks of 1024 bytes collect in the ByteArrayOutputStream; read returns -1 only at
            // end of stream, and a short read writes only bytesRead bytes, so no stale buffer
            // contents are copied.
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }

            // Decoding once, after all bytes are collected, keeps multi-byte UTF-8 sequences whole
            // even when they straddle a chunk boundary; decodeString then shifts UTF-16 chars, so
            // a character outside the Basic Multilingual Plane is shifted as two separate
            // surrogate halves.
            String encodedContent = new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
            return decodeString(encodedContent);

        } catch (IOException e) {
            // Logs through android.util.Log at error level with a decrypted tag and message, then
            // prints the stack trace and returns null.
            Log.e(decrypt_string.decrypt(new int[]{11540, 115, 113, 96, 81, 122, 119, 102, 109, 100, 96, 68, 102, 123, 100, 113, 102, 96, 109}), decrypt_string.decrypt(new int[]{34863, 67, 64, 78, 75, 15, 73, 70, 67, 74, 15, 74, 65, 76, 64, 75, 74, 15, 74, 65, 75, 1, 1, 1}) + e.toString());
            e.printStackTrace();
            return null;
        } finally {
            // Both closes share one try, so if closing inputStream throws, the second close is
            // skipped; close on a ByteArrayOutputStream has no effect anyway.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects the pids of running processes whose name equals the package name exactly, so a
     * secondary process whose name adds a suffix to the package name is not included; an empty
     * list comes back when getRunningProcesses returns null.
     */
    private static List<Integer> findOwnProcessIds(Context context) {
        List<Integer> list = new ArrayList<>();
        Iterator<ActivityManager.RunningAppProcessInfo> runningProcesses = getRunningProcesses(context);
        // getRunningProcesses signals an empty or missing list with null rather than an empty
        // iterator, hence this check.
        if (runningProcesses != null) {
            String packageName = context.getPackageName();
            while (runningProcesses.hasNext()) {
                ActivityManager.RunningAppProcessInfo next = runningProcesses.next();
                if (next.processName.equals(packageName)) {
                    list.add(next.pid);
                }
            }
        }
        return list;
    }

    /**
     * Ends the app. It collects the matching pids first, finishes every activity in the given
     * activity's task affinity, kills the current process, kills each collected pid other than 0,
     * and then calls System.exit(0). Any exception is caught and printed, so the method never
     * throws to its caller.
     */
    public static void exitAllProcesses(Activity activity) {
        Iterator<Integer> it = null;
        try {
            // The pid list is taken before anything is finished or killed, so it reflects the
            // processes running when the call began.
            List<Integer> list = findOwnProcessIds(activity);
            activity.finishAffinity();
            it = list.iterator();
            int myPid = android.os.Process.myPid();
            // Writes the current pid to DebugLogger at error level with a decrypted prefix.
            DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{3323, 214, 214, 144, 146, 151, 151, 219, 150, 130, 139, 146, 159, 219, 146, 136, 219}) + myPid);
            android.os.Process.killProcess(myPid);
            while (it.hasNext()) {
                Integer number = it.next();
                // Unboxes the Integer; pid 0 is skipped.
                if (number != 0) {
                    DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{62826, 71, 71, 26, 3, 14, 74, 3, 25, 74}) + number);
                    android.os.Process.killProcess(number);
                }
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a MessageDialog2 with the given content, subtitle, title and persistence. On confirm,
     * the listener clears the flag and picks an action by comparing title, ignoring case, with
     * decrypted constants; cancel only clears the flag. The given context builds the dialog, but
     * the exit and restart branches act on SdkManager's current activity.
     */
    public static void showConfirmDialog(final Context context, final String subtitle, final String content, final String title, final boolean persistent, final DialogCallback callback) {
        // The flag is tested and set on the calling thread before posting, so a second call made
        // before the first Runnable runs is already rejected; a rejected call shows nothing and
        // never touches callback.
        if (dialogShowing) return;
        dialogShowing = true;
        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The dialog's second constructor argument is the id returned by
                // ResUtil.getResIdentifier for two decrypted names, looked up against the same
                // context.
                new MessageDialog2(context, ResUtil.getResIdentifier(context, decrypt_string.decrypt(new int[]{59498, 9, 29, 53, 30, 3, 26, 25, 53, 14, 3, 11, 6, 5, 13}), decrypt_string.decrypt(new int[]{60626, 161, 166, 171, 190, 183})), content, new MessageDialog2.ActionListener() {
                    @Override
                    public void onAction(Dialog dialog, boolean confirmed) {
                        if (confirmed) {
                            setDialogShowing(false);
                            // Either of two title constants leads to exitAllProcesses on the
                            // current activity; this branch makes no dismiss call.
                            if (title.equalsIgnoreCase(decrypt_string.decrypt(new int[]{40156, 68828, 118054, 127716, 130771})) || title.equalsIgnoreCase(decrypt_string.decrypt(new int[]{48864, 165, 184, 169, 180}))) {
                                exitAllProcesses(SdkManager.getInstance().getCurrentActivity());
                            } else if (title.equalsIgnoreCase(decrypt_string.decrypt(new int[]{62654, 99013, 109547}))) {
                                callback.onSuccess();
                                dialog.dismiss();
                            } else if (title.equalsIgnoreCase(decrypt_string.decrypt(new int[]{48276, 77145, 125115, 119468, 122523}))) {
                                // A fourth title constant restarts the app through restartApp on
                                // the current activity.
                                restartApp(SdkManager.getInstance().getCurrentActivity());
                            } else {
                                // Any other title only closes the dialog.
                                dialog.dismiss();
                            }
                        } else {
                            // Cancel releases the guard but makes no dismiss call of its own.
                            setDialogShowing(false);
                        }
                    }
                }).setSubtitle(subtitle).setTitleText(title).setTitleColor(decrypt_string.decrypt(new int[]{38606, 237, 168, 175, 249, 175, 254, 168})).setPersistent(persistent).show();
            }
        });
    }

    /**
     * Sends one analytics event with a single map entry. The key joins a decrypted prefix, the
     * current AdStrategyManager.isActiveStatus() value and two decrypted suffixes, and the value
     * is a fixed decrypted string. Because the status is part of the key, each status gives a
     * differently named entry. reportEvent with code 4 builds its entry the same way.
     */
    public static void reportDeviceInfo() {
        // Raw Map type: the keys and values are strings, but nothing checks that.
        Map map = new HashMap<>();
        map.put(decrypt_string.decrypt(new int[]{49912, 154, 154, 141, 167}) + AdStrategyManager.getInstance().isActiveStatus() + decrypt_string.decrypt(new int[]{22492, 131}) + decrypt_string.decrypt(new int[]{29249, 66618, 77076, 129959, 74128}), decrypt_string.decrypt(new int[]{48980}));
        TalkingDataManager.getInstance().trackEvent(decrypt_string.decrypt(new int[]{59988, 106364, 100451, 11, 97, 11, 105519, 111873}), map);
    }

    /**
     * Returns true at the first character isCjkChar accepts and false for null or empty text; for
     * example, "a—b" is true because the em dash belongs to General Punctuation, even though the
     * text has no ideograph.
     */
    public static boolean containsCjk(String text) {
        if (text == null) {
            return false;
        }
        // Works one UTF-16 char at a time, so an ideograph from the supplementary planes arrives
        // as two surrogate halves, and their surrogate block is not in the accepted list.
        for (char c : text.toCharArray()) {
            if (isCjkChar(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same guard and main-thread posting as showConfirmDialog but takes no callback and
     * builds the dialog on SdkManager's current activity. Confirming with either exit title ends
     * all of the app's processes through exitAllProcesses; any other title dismisses the dialog.
     */
    public static void showUpdateDialog(final String subtitle, final String content, final String title, final boolean persistent) {
        if (dialogShowing) return;
        dialogShowing = true;
        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Both the dialog owner and the resource lookup call getCurrentActivity() when the
                // Runnable runs on the main thread, not when the method was called, so the
                // activity can differ from the one current at call time.
                new MessageDialog2(SdkManager.getInstance().getCurrentActivity(), ResUtil.getResIdentifier(SdkManager.getInstance().getCurrentActivity(), decrypt_string.decrypt(new int[]{59950, 77, 89, 113, 90, 71, 94, 93, 113, 74, 71, 79, 66, 65, 73}), decrypt_string.decrypt(new int[]{22671, 252, 251, 246, 227, 234})), content, new MessageDialog2.ActionListener() {
                    @Override
                    public void onAction(Dialog dialog, boolean confirmed) {
                        if (confirmed) {
                            // The flag is released before the action, so it is already clear by
                            // the time exitAllProcesses starts ending processes.
                            setDialogShowing(false);
                            if (title.equalsIgnoreCase(decrypt_string.decrypt(new int[]{31462, 125670, 76572, 70878, 71913})) || title.equalsIgnoreCase(decrypt_string.decrypt(new int[]{14966, 51, 46, 63, 34}))) {
                                exitAllProcesses(SdkManager.getInstance().getCurrentActivity());
                            } else {
                                dialog.dismiss();
                            }
                        } else {
                            // Cancel only releases the guard.
                            setDialogShowing(false);
                        }
                    }
                }).setSubtitle(subtitle).setTitleText(title).setPersistent(persistent).show();
            }
        });
    }

    /**
     * Builds a two-field JSON string from status and str. Each put has its own try, so a failure
     * in either one returns the same decrypted fallback string instead of a partial object.
     * Android's JSONObject.put removes the key when the value is null, so a null str gives an
     * object that carries only the status field.
     */
    public static String buildJsonPayload(int status, String str) {
        JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[]{49110, 179, 164, 164, 185, 164, 149, 185, 178, 179}), status);
        } catch (Exception e) {
            e.printStackTrace();
            return decrypt_string.decrypt(new int[]{5323});
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{11756, 137, 158, 158, 131, 158, 161, 159, 139}), str);
            // toString is reached only after both puts have succeeded.
            return json.toString();
        } catch (Exception e2) {
            e2.printStackTrace();
            return decrypt_string.decrypt(new int[]{5323});
        }
    }

    /**
     * Returns false at once only when both arguments are empty. Otherwise it resolves pattern as a
     * key through lookupPattern and tests whether the whole input matches the resulting regular
     * expression, because matches() needs the full string and not a substring. When the lookup
     * yields an empty string, a decrypted toast is shown on the current activity before the match.
     */
    public static boolean matchesPattern(String pattern, String input) {
        if (TextUtils.isEmpty(pattern) && TextUtils.isEmpty(input)) return false;
        String resolvedPattern = lookupPattern(pattern);
        if (TextUtils.isEmpty(resolvedPattern)) {
            ResUtil.showToast(SdkManager.getInstance().getCurrentActivity(), decrypt_string.decrypt(new int[]{45384, 28, 32, 45, 104, 43, 61, 58, 58, 45, 38, 60, 104, 43, 39, 61, 38, 60, 58, 49, 104, 37, 39, 42, 33, 36, 45, 104, 56, 32, 39, 38, 45, 104, 38, 61, 37, 42, 45, 58, 104, 33, 59, 104, 38, 39, 60, 104, 43, 61, 58, 58, 45, 38, 60, 36, 49, 104, 59, 61, 56, 56, 39, 58, 60, 45, 44, 102}));
        }
        // The regular expression is compiled again on every call; nothing is cached.
        return Pattern.compile(resolvedPattern).matcher(input).matches();
    }

    // True for CJK ideographs, CJK and general punctuation, and full-width forms.
    public static boolean isCjkChar(char c) {
        // Classification is by Unicode block, not by script: an em dash or curly quote from
        // General Punctuation counts, while Hiragana and Katakana, which have blocks of their own,
        // do not.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Builds a fresh HashMap from 133 put calls, each pairing a decrypted key with a decrypted
     * regular expression, then scans it for a key equal to key ignoring case and returns that
     * key's value. The scan is linear, and HashMap iteration order is unspecified, so if two keys
     * differ only in case, which one is returned is not defined. An unknown key falls through to
     * the decrypted default at the end.
     */
    private static String lookupPattern(String key) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Each value is later passed to Pattern.compile by matchesPattern, so a value that is not
        // a valid regular expression would make that call throw PatternSyntaxException.
        hashMap.put(decrypt_string.decrypt(new int[]{17850, 130, 130, 140}), decrypt_string.decrypt(new int[]{57815, 137, 255, 231, 231, 254, 172, 231, 251, 230, 170, 255, 239, 239, 225, 254, 172, 230, 170, 231, 172, 231, 251, 230, 170, 140, 225, 251, 224, 251, 238, 138, 255, 232, 237, 139, 179, 172, 224, 170, 171, 139, 179, 172, 239, 170, 171, 139, 179, 172, 230, 231, 170, 254, 243}));
        hashMap.put(decrypt_string.decrypt(new int[]{29367, 143, 130, 133}), decrypt_string.decrypt(new int[]{55183, 209, 167, 191, 191, 166, 244, 191, 163, 190, 242, 167, 183, 186, 189, 166, 244, 190, 242, 191, 244, 191, 163, 190, 242, 212, 190, 163, 186, 163, 185, 163, 182, 210, 167, 176, 181, 211, 235, 244, 184, 242, 243, 211, 235, 244, 183, 242, 243, 211, 235, 244, 190, 189, 242, 166, 171}));
        hashMap.put(decrypt_string.decrypt(new int[]{46945, 87, 81}), decrypt_string.decrypt(new int[]{30438, 184, 206, 214, 214, 207, 157, 214, 202, 215, 155, 206, 208, 214, 207, 157, 215, 155, 215, 186, 130, 157, 222, 202, 223, 155, 194}));
        hashMap.put(decrypt_string.decrypt(new int[]{42083, 85, 86}), decrypt_string.decrypt(new int[]{32557, 115, 5, 29, 29, 4, 86, 29, 1, 28, 80, 5, 27, 24, 4, 86, 28, 80, 118, 28, 30, 27, 21, 20, 112, 113, 73, 86, 27, 1, 26, 80, 9}));
        hashMap.put(decrypt_string.decrypt(new int[]{2634, 114, 123}), decrypt_string.decrypt(new int[]{49007, 49, 71, 95, 95, 70, 20, 95, 67, 94, 18, 71, 87, 94, 70, 20, 94, 18, 95, 20, 95, 67, 94, 18, 52, 88, 67, 87, 67, 86, 50, 71, 80, 85, 51, 11, 20, 87, 18, 19, 51, 11, 20, 86, 18, 70, 75}));
        hashMap.put(decrypt_string.decrypt(new int[]{19027, 107, 97}), decrypt_string.decrypt(new int[]{29033, 55, 65, 89, 89, 64, 18, 89, 69, 88, 20, 65, 81, 91, 64, 18, 88, 20, 89, 18, 89, 69, 88, 20, 50, 94, 69, 88, 52, 65, 86, 83, 53, 13, 18, 81, 20, 21, 53, 13, 18, 80, 20, 64, 77}));
        hashMap.put(decrypt_string.decrypt(new int[]{50194, 35}), decrypt_string.decrypt(new int[]{6954, 116, 2, 26, 26, 3, 81, 26, 6, 27, 87, 2, 27, 3, 81, 27, 87, 118, 78, 81, 27, 26, 6, 27, 24, 87, 14}));
        hashMap.put(decrypt_string.decrypt(new int[]{63445, 227, 228}), decrypt_string.decrypt(new int[]{64395, 213, 163, 187, 187, 162, 240, 187, 167, 186, 246, 163, 189, 186, 162, 240, 186, 246, 191, 215, 239, 240, 179, 167, 178, 246, 175}));
        hashMap.put(decrypt_string.decrypt(new int[]{5798, 144, 146}), decrypt_string.decrypt(new int[]{30947, 189, 203, 211, 211, 202, 152, 211, 207, 210, 158, 203, 213, 215, 202, 152, 210, 158, 184, 209, 212, 219, 190, 191, 135, 152, 212, 207, 218, 158, 199}));
        hashMap.put(decrypt_string.decrypt(new int[]{9289, 122, 124, 124}), decrypt_string.decrypt(new int[]{38078, 224, 150, 142, 142, 151, 197, 142, 146, 143, 195, 150, 141, 139, 139, 151, 197, 143, 195, 226, 218, 197, 136, 146, 143, 139, 195, 154}));
        hashMap.put(decrypt_string.decrypt(new int[]{28535, 69, 67, 67}), decrypt_string.decrypt(new int[]{5197, 19, 101, 125, 125, 100, 54, 125, 97, 124, 48, 101, 127, 121, 121, 100, 54, 124, 48, 17, 41, 54, 123, 97, 124, 120, 48, 105}));
        hashMap.put(decrypt_string.decrypt(new int[]{12347, 14, 15}), decrypt_string.decrypt(new int[]{49775, 49, 71, 95, 95, 70, 20, 95, 67, 94, 18, 71, 90, 91, 70, 20, 94, 18, 51, 11, 20, 89, 67, 94, 93, 18, 75}));
        hashMap.put(decrypt_string.decrypt(new int[]{40156, 232, 239}), decrypt_string.decrypt(new int[]{1727, 225, 151, 143, 143, 150, 196, 143, 147, 142, 194, 151, 139, 140, 150, 196, 142, 194, 227, 219, 196, 137, 147, 142, 141, 194, 155}));
        hashMap.put(decrypt_string.decrypt(new int[]{17521, 72, 72, 69}), decrypt_string.decrypt(new int[]{41906, 236, 154, 130, 130, 155, 201, 130, 158, 131, 207, 154, 139, 139, 134, 155, 201, 131, 207, 238, 214, 201, 132, 158, 131, 135, 207, 150}));
        hashMap.put(decrypt_string.decrypt(new int[]{31672, 137, 138, 140, 138}), decrypt_string.decrypt(new int[]{36415, 97, 23, 15, 15, 22, 68, 15, 19, 14, 66, 23, 14, 13, 11, 13, 22, 68, 14, 66, 99, 91, 68, 9, 19, 14, 13, 66, 27}));
        hashMap.put(decrypt_string.decrypt(new int[]{49971, 10, 4, 0}), decrypt_string.decrypt(new int[]{33564, 66, 52, 44, 44, 53, 103, 44, 48, 45, 97, 52, 37, 43, 47, 53, 103, 45, 97, 64, 120, 103, 42, 48, 45, 41, 97, 56}));
        hashMap.put(decrypt_string.decrypt(new int[]{31057, 98, 102, 100}), decrypt_string.decrypt(new int[]{47001, 199, 177, 169, 169, 176, 226, 169, 181, 168, 228, 177, 170, 174, 172, 176, 226, 168, 228, 197, 253, 226, 175, 181, 168, 171, 228, 189}));
        hashMap.put(decrypt_string.decrypt(new int[]{10540, 31, 30}), decrypt_string.decrypt(new int[]{1068, 114, 4, 28, 28, 5, 87, 28, 0, 29, 81, 4, 31, 30, 5, 87, 29, 81, 112, 72, 87, 26, 0, 29, 30, 81, 8}));
        hashMap.put(decrypt_string.decrypt(new int[]{34793, 220, 217, 216}), decrypt_string.decrypt(new int[]{52395, 245, 131, 155, 155, 130, 208, 155, 135, 154, 214, 131, 158, 155, 154, 130, 208, 154, 214, 247, 207, 208, 157, 135, 154, 153, 214, 143}));
        hashMap.put(decrypt_string.decrypt(new int[]{7976, 26, 26, 17}), decrypt_string.decrypt(new int[]{46499, 253, 139, 147, 147, 138, 216, 147, 143, 146, 222, 139, 145, 145, 154, 138, 216, 146, 222, 255, 199, 216, 149, 143, 146, 150, 222, 135}));
        hashMap.put(decrypt_string.decrypt(new int[]{48611, 214, 218, 210}), decrypt_string.decrypt(new int[]{9432, 134, 240, 232, 232, 241, 163, 232, 244, 233, 165, 240, 237, 225, 233, 241, 163, 233, 165, 132, 188, 163, 238, 244, 233, 237, 165, 252}));
        hashMap.put(decrypt_string.decrypt(new int[]{16946, 7, 7}), decrypt_string.decrypt(new int[]{61540, 58, 76, 84, 84, 77, 31, 84, 72, 85, 25, 76, 81, 81, 77, 31, 85, 25, 56, 0, 31, 82, 72, 85, 86, 25, 64}));
        hashMap.put(decrypt_string.decrypt(new int[]{58348, 218, 219, 223}), decrypt_string.decrypt(new int[]{63560, 22, 96, 120, 120, 97, 51, 120, 100, 121, 53, 96, 126, 127, 123, 97, 51, 121, 53, 20, 44, 51, 126, 100, 121, 125, 53, 108}));
        hashMap.put(decrypt_string.decrypt(new int[]{21538, 17, 23, 27}), decrypt_string.decrypt(new int[]{49594, 228, 146, 138, 138, 147, 193, 138, 150, 139, 199, 146, 137, 143, 131, 147, 193, 139, 199, 230, 222, 193, 140, 150, 139, 136, 199, 158}));
        hashMap.put(decrypt_string.decrypt(new int[]{6819, 145, 145, 149}), decrypt_string.decrypt(new int[]{61341, 195, 181, 173, 173, 180, 230, 173, 177, 172, 224, 181, 175, 175, 171, 180, 230, 172, 224, 193, 249, 230, 171, 177, 172, 168, 224, 185}));
        hashMap.put(decrypt_string.decrypt(new int[]{19069, 69, 72, 72}), decrypt_string.decrypt(new int[]{20464, 174, 216, 192, 192, 217, 139, 192, 220, 193, 141, 216, 200, 197, 197, 217, 139, 193, 141, 172, 148, 139, 198, 220, 193, 194, 141, 212}));
        hashMap.put(decrypt_string.decrypt(new int[]{16501, 71, 70, 66}), decrypt_string.decrypt(new int[]{31732, 170, 220, 196, 196, 221, 143, 196, 216, 197, 137, 220, 198, 199, 195, 221, 143, 197, 137, 168, 144, 143, 194, 216, 197, 193, 137, 208}));
        hashMap.put(decrypt_string.decrypt(new int[]{61085, 175, 174, 165}), decrypt_string.decrypt(new int[]{41326, 48, 70, 94, 94, 71, 21, 94, 66, 95, 19, 70, 92, 93, 86, 71, 21, 95, 19, 50, 10, 21, 88, 66, 95, 91, 19, 74}));
        hashMap.put(decrypt_string.decrypt(new int[]{3312, 193, 195, 196, 197}), decrypt_string.decrypt(new int[]{31645, 195, 181, 173, 173, 180, 230, 173, 177, 172, 224, 181, 172, 174, 169, 168, 180, 230, 172, 224, 193, 249, 230, 171, 177, 172, 168, 224, 185}));
        hashMap.put(decrypt_string.decrypt(new int[]{860, 110, 111, 105}), decrypt_string.decrypt(new int[]{35015, 153, 239, 247, 247, 238, 188, 247, 235, 246, 186, 239, 245, 244, 242, 238, 188, 246, 186, 155, 163, 188, 241, 235, 246, 242, 186, 227}));
        hashMap.put(decrypt_string.decrypt(new int[]{30416, 229, 230}), decrypt_string.decrypt(new int[]{47271, 249, 143, 151, 151, 142, 220, 151, 139, 150, 218, 143, 146, 145, 142, 220, 150, 218, 251, 195, 220, 145, 139, 150, 149, 218, 131}));
        hashMap.put(decrypt_string.decrypt(new int[]{37388, 57, 59}), decrypt_string.decrypt(new int[]{47755, 213, 163, 187, 187, 162, 240, 187, 167, 186, 246, 163, 190, 188, 162, 240, 186, 246, 215, 239, 240, 189, 167, 186, 185, 246, 175}));
        hashMap.put(decrypt_string.decrypt(new int[]{64453, 247, 243, 252}), decrypt_string.decrypt(new int[]{41626, 196, 178, 170, 170, 179, 225, 170, 182, 171, 231, 178, 168, 172, 163, 179, 225, 171, 231, 198, 254, 225, 172, 182, 171, 175, 231, 190}));
        hashMap.put(decrypt_string.decrypt(new int[]{27991, 98, 103, 97}), decrypt_string.decrypt(new int[]{28397, 179, 197, 221, 221, 196, 150, 221, 193, 220, 144, 197, 216, 221, 219, 196, 150, 220, 144, 177, 137, 150, 219, 193, 220, 216, 144, 201}));
        hashMap.put(decrypt_string.decrypt(new int[]{53266, 33, 42, 39}), decrypt_string.decrypt(new int[]{53242, 164, 210, 202, 202, 211, 129, 202, 214, 203, 135, 210, 201, 194, 207, 211, 129, 203, 135, 166, 158, 129, 204, 214, 203, 207, 135, 222}));
        hashMap.put(decrypt_string.decrypt(new int[]{40111, 156, 154, 152}), decrypt_string.decrypt(new int[]{9908, 234, 156, 132, 132, 157, 207, 132, 152, 133, 201, 156, 135, 129, 131, 157, 207, 133, 201, 232, 208, 207, 130, 152, 133, 129, 201, 144}));
        hashMap.put(decrypt_string.decrypt(new int[]{4233, 189, 188}), decrypt_string.decrypt(new int[]{21912, 198, 176, 168, 168, 177, 227, 168, 180, 169, 229, 176, 172, 173, 177, 227, 169, 229, 196, 252, 227, 174, 180, 169, 170, 229, 188}));
        hashMap.put(decrypt_string.decrypt(new int[]{15628, 62, 57, 63}), decrypt_string.decrypt(new int[]{31143, 249, 143, 151, 151, 142, 220, 151, 139, 150, 218, 143, 149, 146, 148, 142, 220, 150, 218, 251, 195, 220, 145, 139, 150, 146, 218, 131}));
        hashMap.put(decrypt_string.decrypt(new int[]{62201, 203, 201}), decrypt_string.decrypt(new int[]{48942, 112, 6, 30, 30, 7, 85, 30, 2, 31, 83, 6, 28, 30, 7, 85, 31, 83, 114, 74, 85, 24, 2, 31, 28, 83, 10}));
        hashMap.put(decrypt_string.decrypt(new int[]{48313, 139, 141, 137}), decrypt_string.decrypt(new int[]{15899, 69, 51, 43, 43, 50, 96, 43, 55, 42, 102, 51, 41, 47, 43, 50, 96, 42, 102, 71, 127, 96, 45, 55, 42, 46, 102, 63}));
        hashMap.put(decrypt_string.decrypt(new int[]{7948, 63, 59, 62}), decrypt_string.decrypt(new int[]{44918, 40, 94, 70, 70, 95, 13, 70, 90, 71, 11, 94, 69, 65, 68, 95, 13, 71, 11, 42, 18, 13, 64, 90, 71, 68, 11, 82}));
        hashMap.put(decrypt_string.decrypt(new int[]{26109, 206, 200, 197}), decrypt_string.decrypt(new int[]{48379, 165, 211, 203, 203, 210, 128, 203, 215, 202, 134, 211, 200, 206, 195, 210, 128, 202, 134, 167, 159, 128, 205, 215, 202, 201, 134, 223}));
        hashMap.put(decrypt_string.decrypt(new int[]{33434, 169, 169}), decrypt_string.decrypt(new int[]{42511, 81, 39, 63, 63, 38, 116, 63, 35, 62, 114, 39, 60, 60, 38, 116, 62, 114, 39, 83, 107, 116, 57, 114, 115, 83, 107, 116, 55, 35, 54, 114, 38, 43}));
        hashMap.put(decrypt_string.decrypt(new int[]{55609, 11, 13, 8}), decrypt_string.decrypt(new int[]{8063, 33, 87, 79, 79, 86, 4, 79, 83, 78, 2, 87, 77, 75, 78, 86, 4, 78, 2, 35, 27, 4, 73, 83, 78, 74, 2, 91}));
        hashMap.put(decrypt_string.decrypt(new int[]{60886, 228, 228, 230}), decrypt_string.decrypt(new int[]{6799, 209, 167, 191, 191, 166, 244, 191, 163, 190, 242, 167, 189, 189, 191, 166, 244, 190, 242, 211, 235, 244, 185, 163, 190, 186, 242, 171}));
        hashMap.put(decrypt_string.decrypt(new int[]{30915, 250, 250, 246}), decrypt_string.decrypt(new int[]{49225, 23, 97, 121, 121, 96, 50, 121, 101, 120, 52, 97, 112, 112, 124, 96, 50, 120, 52, 21, 45, 50, 127, 101, 120, 124, 52, 109}));
        hashMap.put(decrypt_string.decrypt(new int[]{54491, 239, 226}), decrypt_string.decrypt(new int[]{19970, 92, 42, 50, 50, 43, 121, 50, 46, 51, 127, 42, 54, 59, 43, 121, 51, 127, 51, 42, 94, 102, 121, 55, 46, 52, 127, 126, 94, 102, 121, 59, 46, 51, 48, 127, 43, 38}));
        hashMap.put(decrypt_string.decrypt(new int[]{37529, 170, 169}), decrypt_string.decrypt(new int[]{27963, 101, 19, 11, 11, 18, 64, 11, 23, 10, 70, 19, 8, 11, 18, 64, 10, 70, 103, 95, 64, 13, 23, 10, 9, 70, 31}));
        hashMap.put(decrypt_string.decrypt(new int[]{52460, 221, 216, 219, 223}), decrypt_string.decrypt(new int[]{58230, 40, 94, 70, 70, 95, 13, 70, 90, 71, 11, 94, 71, 66, 65, 69, 95, 13, 71, 11, 42, 18, 13, 64, 90, 71, 67, 11, 82}));
        hashMap.put(decrypt_string.decrypt(new int[]{37282, 151, 146, 144}), decrypt_string.decrypt(new int[]{48935, 121, 15, 23, 23, 14, 92, 23, 11, 22, 90, 15, 18, 23, 21, 14, 92, 22, 90, 123, 67, 92, 17, 11, 22, 18, 90, 3}));
        hashMap.put(decrypt_string.decrypt(new int[]{63738, 200, 200, 206}), decrypt_string.decrypt(new int[]{28957, 67, 53, 45, 45, 52, 102, 45, 49, 44, 96, 53, 47, 47, 41, 52, 102, 44, 96, 65, 121, 102, 43, 49, 44, 40, 96, 57}));
        hashMap.put(decrypt_string.decrypt(new int[]{27768, 74, 76, 77}), decrypt_string.decrypt(new int[]{14497, 255, 137, 145, 145, 136, 218, 145, 141, 144, 220, 137, 147, 149, 148, 136, 218, 144, 220, 253, 197, 218, 151, 141, 144, 148, 220, 133}));
        hashMap.put(decrypt_string.decrypt(new int[]{19311, 90, 86, 93}), decrypt_string.decrypt(new int[]{45577, 87, 33, 57, 57, 32, 114, 57, 37, 56, 116, 33, 60, 48, 59, 32, 114, 56, 116, 85, 109, 114, 63, 37, 56, 60, 116, 45}));
        hashMap.put(decrypt_string.decrypt(new int[]{36417, 116, 113, 117}), decrypt_string.decrypt(new int[]{61760, 30, 104, 112, 112, 105, 59, 112, 108, 113, 61, 104, 117, 112, 116, 105, 59, 113, 61, 28, 36, 59, 118, 108, 113, 117, 61, 100}));
        hashMap.put(decrypt_string.decrypt(new int[]{61948, 207, 202}), decrypt_string.decrypt(new int[]{22829, 115, 5, 29, 29, 4, 86, 29, 1, 28, 80, 5, 30, 27, 4, 86, 28, 80, 113, 73, 86, 27, 1, 28, 31, 80, 9}));
        hashMap.put(decrypt_string.decrypt(new int[]{23229, 132, 140}), decrypt_string.decrypt(new int[]{59867, 133, 243, 235, 235, 242, 160, 235, 247, 234, 166, 243, 226, 234, 242, 160, 234, 166, 135, 191, 160, 237, 247, 234, 233, 166, 255}));
        hashMap.put(decrypt_string.decrypt(new int[]{55936, 182, 178}), decrypt_string.decrypt(new int[]{14448, 46, 88, 64, 64, 89, 11, 64, 92, 65, 13, 88, 70, 66, 89, 11, 65, 13, 43, 66, 93, 73, 45, 44, 20, 11, 71, 92, 65, 65, 13, 84}));
        hashMap.put(decrypt_string.decrypt(new int[]{39153, 194, 196, 194}), decrypt_string.decrypt(new int[]{40746, 116, 2, 26, 26, 3, 81, 26, 6, 27, 87, 2, 25, 31, 25, 3, 81, 27, 87, 118, 78, 81, 28, 6, 27, 24, 87, 14}));
        hashMap.put(decrypt_string.decrypt(new int[]{59743, 102, 104, 109}), decrypt_string.decrypt(new int[]{12364, 18, 100, 124, 124, 101, 55, 124, 96, 125, 49, 100, 117, 123, 126, 101, 55, 125, 49, 16, 40, 55, 122, 96, 125, 126, 49, 104}));
        hashMap.put(decrypt_string.decrypt(new int[]{3253, 134, 140}), decrypt_string.decrypt(new int[]{24615, 121, 15, 23, 23, 14, 92, 23, 11, 22, 90, 15, 20, 30, 14, 92, 22, 90, 124, 20, 16, 122, 123, 67, 92, 31, 11, 22, 22, 90, 3}));
        hashMap.put(decrypt_string.decrypt(new int[]{15431, 118, 127, 112, 113}), decrypt_string.decrypt(new int[]{3250, 236, 154, 130, 130, 155, 201, 130, 158, 131, 207, 154, 131, 138, 133, 132, 155, 201, 131, 207, 238, 214, 201, 132, 158, 131, 135, 207, 150}));
        hashMap.put(decrypt_string.decrypt(new int[]{3900, 5, 10, 14}), decrypt_string.decrypt(new int[]{44308, 74, 60, 36, 36, 61, 111, 36, 56, 37, 105, 60, 45, 34, 38, 61, 111, 37, 105, 72, 112, 111, 34, 56, 37, 38, 105, 48}));
        hashMap.put(decrypt_string.decrypt(new int[]{62143, 141, 138, 139}), decrypt_string.decrypt(new int[]{1801, 87, 33, 57, 57, 32, 114, 57, 37, 56, 116, 33, 59, 60, 61, 32, 114, 56, 116, 85, 109, 114, 63, 37, 56, 60, 116, 45}));
        hashMap.put(decrypt_string.decrypt(new int[]{41234, 43, 36, 39}), decrypt_string.decrypt(new int[]{60903, 185, 207, 215, 215, 206, 156, 215, 203, 214, 154, 207, 222, 209, 210, 206, 156, 214, 154, 187, 131, 156, 209, 203, 214, 210, 154, 195}));
        hashMap.put(decrypt_string.decrypt(new int[]{22861, 116, 116, 123}), decrypt_string.decrypt(new int[]{54785, 95, 41, 49, 49, 40, 122, 49, 45, 48, 124, 41, 56, 56, 55, 40, 122, 48, 124, 93, 101, 122, 55, 45, 48, 51, 124, 37}));
        hashMap.put(decrypt_string.decrypt(new int[]{39397, 214, 210, 212}), decrypt_string.decrypt(new int[]{50937, 167, 209, 201, 201, 208, 130, 201, 213, 200, 132, 209, 202, 206, 200, 208, 130, 200, 132, 165, 157, 130, 207, 213, 200, 204, 132, 221}));
        hashMap.put(decrypt_string.decrypt(new int[]{61238, 4, 0, 0}), decrypt_string.decrypt(new int[]{250, 164, 210, 202, 202, 211, 129, 202, 214, 203, 135, 210, 200, 204, 204, 211, 129, 203, 135, 166, 158, 129, 204, 214, 203, 207, 135, 222}));
        hashMap.put(decrypt_string.decrypt(new int[]{18035, 64, 68, 67}), decrypt_string.decrypt(new int[]{16871, 185, 207, 215, 215, 206, 156, 215, 203, 214, 154, 207, 212, 208, 215, 206, 156, 214, 154, 187, 131, 156, 209, 203, 214, 213, 154, 195}));
        hashMap.put(decrypt_string.decrypt(new int[]{64287, 44, 42, 45}), decrypt_string.decrypt(new int[]{5476, 58, 76, 84, 84, 77, 31, 84, 72, 85, 25, 76, 87, 81, 86, 77, 31, 85, 25, 56, 0, 31, 82, 72, 85, 86, 25, 64}));
        hashMap.put(decrypt_string.decrypt(new int[]{22597, 125, 112, 118}), decrypt_string.decrypt(new int[]{19218, 76, 58, 34, 34, 59, 105, 34, 62, 35, 111, 58, 42, 39, 33, 59, 105, 35, 111, 36, 78, 118, 105, 37, 111, 54}));
        hashMap.put(decrypt_string.decrypt(new int[]{29026, 80, 84, 83}), decrypt_string.decrypt(new int[]{38927, 81, 39, 63, 63, 38, 116, 63, 35, 62, 114, 39, 61, 57, 62, 38, 116, 62, 114, 83, 107, 116, 57, 35, 62, 58, 114, 43}));
        hashMap.put(decrypt_string.decrypt(new int[]{15806, 140, 136, 139}), decrypt_string.decrypt(new int[]{62639, 241, 135, 159, 159, 134, 212, 159, 131, 158, 210, 135, 157, 153, 154, 134, 212, 158, 210, 243, 203, 212, 153, 131, 158, 154, 210, 139}));
        hashMap.put(decrypt_string.decrypt(new int[]{18384, 233, 230, 224}), decrypt_string.decrypt(new int[]{32686, 240, 134, 158, 158, 135, 213, 158, 130, 159, 211, 134, 151, 152, 158, 135, 213, 159, 211, 242, 202, 213, 152, 130, 159, 156, 211, 138}));
        hashMap.put(decrypt_string.decrypt(new int[]{14721, 179, 179, 178}), decrypt_string.decrypt(new int[]{40057, 39, 81, 73, 73, 80, 2, 73, 85, 72, 4, 81, 75, 75, 74, 80, 2, 72, 4, 37, 29, 2, 79, 85, 72, 76, 4, 93}));
        hashMap.put(decrypt_string.decrypt(new int[]{23340, 30, 30, 30}), decrypt_string.decrypt(new int[]{23309, 83, 37, 61, 61, 36, 118, 61, 33, 60, 112, 37, 63, 63, 63, 36, 118, 60, 112, 81, 105, 118, 59, 33, 60, 56, 112, 41}));
        hashMap.put(decrypt_string.decrypt(new int[]{6585, 139, 138, 137}), decrypt_string.decrypt(new int[]{5392, 78, 56, 32, 32, 57, 107, 32, 60, 33, 109, 56, 34, 35, 32, 57, 107, 33, 109, 76, 116, 107, 38, 60, 33, 37, 109, 52}));
        hashMap.put(decrypt_string.decrypt(new int[]{63866, 79, 72}), decrypt_string.decrypt(new int[]{57582, 176, 198, 222, 222, 199, 149, 222, 194, 223, 147, 198, 219, 220, 199, 149, 223, 147, 178, 138, 149, 216, 194, 223, 220, 147, 202}));
        hashMap.put(decrypt_string.decrypt(new int[]{36481, 178, 182, 178}), decrypt_string.decrypt(new int[]{22745, 135, 241, 233, 233, 240, 162, 233, 245, 232, 164, 241, 234, 238, 234, 240, 162, 232, 164, 133, 189, 162, 239, 245, 232, 236, 164, 253}));
        hashMap.put(decrypt_string.decrypt(new int[]{38040, 161, 175, 174}), decrypt_string.decrypt(new int[]{42891, 213, 163, 187, 187, 162, 240, 187, 167, 186, 246, 163, 178, 188, 189, 162, 240, 186, 246, 215, 239, 240, 189, 167, 186, 185, 246, 175}));
        hashMap.put(decrypt_string.decrypt(new int[]{25671, 117, 118, 117}), decrypt_string.decrypt(new int[]{10511, 81, 39, 63, 63, 38, 116, 63, 35, 62, 114, 39, 61, 62, 61, 38, 116, 62, 114, 83, 107, 116, 57, 35, 62, 61, 114, 43}));
        hashMap.put(decrypt_string.decrypt(new int[]{17221, 119, 112, 125}), decrypt_string.decrypt(new int[]{15678, 96, 22, 14, 14, 23, 69, 14, 18, 15, 67, 22, 12, 11, 6, 23, 69, 15, 67, 98, 90, 69, 8, 18, 15, 11, 67, 26}));
        hashMap.put(decrypt_string.decrypt(new int[]{22009, 203, 207, 205}), decrypt_string.decrypt(new int[]{36267, 245, 131, 155, 155, 130, 208, 155, 135, 154, 214, 131, 153, 157, 159, 130, 208, 154, 214, 247, 207, 208, 157, 135, 154, 158, 214, 143}));
        hashMap.put(decrypt_string.decrypt(new int[]{64722, 225, 227}), decrypt_string.decrypt(new int[]{9725, 163, 213, 205, 205, 212, 134, 205, 209, 204, 128, 213, 206, 204, 212, 134, 204, 128, 203, 161, 153, 134, 197, 128, 217}));
        hashMap.put(decrypt_string.decrypt(new int[]{34492, 137, 140, 137}), decrypt_string.decrypt(new int[]{61484, 114, 4, 28, 28, 5, 87, 28, 0, 29, 81, 4, 25, 28, 25, 5, 87, 29, 81, 112, 72, 87, 26, 0, 29, 25, 81, 8}));
        hashMap.put(decrypt_string.decrypt(new int[]{61540, 86, 86, 83}), decrypt_string.decrypt(new int[]{22239, 129, 247, 239, 239, 246, 164, 239, 243, 238, 162, 247, 237, 237, 232, 246, 164, 238, 162, 131, 187, 164, 233, 243, 238, 234, 162, 251}));
        hashMap.put(decrypt_string.decrypt(new int[]{29202, 32, 33, 38}), decrypt_string.decrypt(new int[]{2503, 153, 239, 247, 247, 238, 188, 247, 235, 246, 186, 239, 245, 244, 243, 238, 188, 246, 186, 155, 163, 188, 241, 235, 246, 245, 186, 227}));
        hashMap.put(decrypt_string.decrypt(new int[]{38355, 231, 228}), decrypt_string.decrypt(new int[]{61391, 145, 231, 255, 255, 230, 180, 255, 227, 254, 178, 231, 251, 248, 230, 180, 254, 178, 147, 171, 180, 249, 227, 254, 253, 178, 235}));
        hashMap.put(decrypt_string.decrypt(new int[]{50271, 102, 105, 103}), decrypt_string.decrypt(new int[]{1258, 180, 194, 218, 218, 195, 145, 218, 198, 219, 151, 194, 211, 220, 210, 195, 145, 219, 151, 182, 142, 145, 220, 198, 219, 223, 151, 206}));
        hashMap.put(decrypt_string.decrypt(new int[]{33557, 44, 34, 37}), decrypt_string.decrypt(new int[]{230, 184, 206, 214, 214, 207, 157, 214, 202, 215, 155, 206, 223, 209, 214, 207, 157, 215, 155, 186, 130, 157, 208, 202, 215, 211, 155, 194}));
        hashMap.put(decrypt_string.decrypt(new int[]{53716, 225, 228, 227}), decrypt_string.decrypt(new int[]{44253, 131, 245, 237, 237, 244, 166, 237, 241, 236, 160, 245, 232, 237, 234, 244, 166, 236, 160, 129, 185, 166, 235, 241, 236, 239, 160, 249}));
        hashMap.put(decrypt_string.decrypt(new int[]{60823, 161, 160, 162}), decrypt_string.decrypt(new int[]{21068, 18, 100, 124, 124, 101, 55, 124, 96, 125, 49, 100, 122, 123, 121, 101, 55, 125, 49, 16, 40, 55, 122, 96, 125, 121, 49, 104}));
        hashMap.put(decrypt_string.decrypt(new int[]{64273, 36, 32}), decrypt_string.decrypt(new int[]{21662, 192, 182, 174, 174, 183, 229, 174, 178, 175, 227, 182, 171, 175, 183, 229, 175, 227, 194, 250, 229, 168, 178, 175, 172, 227, 186}));
        hashMap.put(decrypt_string.decrypt(new int[]{21368, 78, 75}), decrypt_string.decrypt(new int[]{19694, 176, 198, 222, 222, 199, 149, 222, 194, 223, 147, 198, 216, 221, 199, 149, 223, 147, 181, 220, 218, 219, 217, 215, 179, 198, 178, 138, 149, 217, 194, 215, 147, 146, 178, 138, 149, 223, 220, 147, 199, 202}));
        hashMap.put(decrypt_string.decrypt(new int[]{21453, 249, 245}), decrypt_string.decrypt(new int[]{9979, 165, 211, 203, 203, 210, 128, 203, 215, 202, 134, 211, 207, 195, 210, 128, 202, 134, 167, 159, 128, 205, 215, 202, 201, 134, 223}));
        hashMap.put(decrypt_string.decrypt(new int[]{3770, 137, 143, 139}), decrypt_string.decrypt(new int[]{36100, 90, 44, 52, 52, 45, 127, 52, 40, 53, 121, 44, 55, 49, 53, 45, 127, 53, 121, 88, 96, 127, 50, 40, 53, 54, 121, 32}));
        hashMap.put(decrypt_string.decrypt(new int[]{37093, 220, 210, 209}), decrypt_string.decrypt(new int[]{21456, 142, 248, 224, 224, 249, 171, 224, 252, 225, 173, 248, 233, 231, 228, 249, 171, 225, 173, 140, 180, 171, 230, 252, 225, 226, 173, 244}));
        hashMap.put(decrypt_string.decrypt(new int[]{51011, 119, 115}), decrypt_string.decrypt(new int[]{40295, 57, 79, 87, 87, 78, 28, 87, 75, 86, 26, 79, 83, 87, 78, 28, 86, 26, 59, 3, 28, 81, 75, 86, 85, 26, 67}));
        hashMap.put(decrypt_string.decrypt(new int[]{40523, 124}), decrypt_string.decrypt(new int[]{55284, 170, 220, 196, 196, 221, 143, 196, 216, 197, 137, 220, 195, 221, 143, 197, 137, 175, 197, 199, 192, 204, 205, 169, 168, 144, 143, 205, 216, 197, 197, 137, 208}));
        hashMap.put(decrypt_string.decrypt(new int[]{55627, 121, 126, 123}), decrypt_string.decrypt(new int[]{43446, 232, 158, 134, 134, 159, 205, 134, 154, 135, 203, 158, 132, 131, 134, 159, 205, 135, 203, 234, 210, 205, 128, 154, 135, 131, 203, 146}));
        hashMap.put(decrypt_string.decrypt(new int[]{54025, 48, 63, 63}), decrypt_string.decrypt(new int[]{3757, 243, 133, 157, 157, 132, 214, 157, 129, 156, 208, 133, 148, 155, 155, 132, 214, 156, 208, 241, 201, 214, 155, 129, 156, 159, 208, 137}));
        hashMap.put(decrypt_string.decrypt(new int[]{1537, 51, 51, 48}), decrypt_string.decrypt(new int[]{18867, 237, 155, 131, 131, 154, 200, 131, 159, 130, 206, 155, 129, 129, 130, 154, 200, 130, 206, 239, 215, 200, 133, 159, 130, 134, 206, 151}));
        hashMap.put(decrypt_string.decrypt(new int[]{28182, 37, 46, 39}), decrypt_string.decrypt(new int[]{171, 245, 131, 155, 155, 130, 208, 155, 135, 154, 214, 131, 152, 147, 154, 130, 208, 154, 214, 247, 207, 208, 157, 135, 154, 153, 214, 143}));
        hashMap.put(decrypt_string.decrypt(new int[]{38373, 215, 209, 221}), decrypt_string.decrypt(new int[]{28597, 235, 157, 133, 133, 156, 206, 133, 153, 132, 200, 157, 135, 129, 141, 156, 206, 132, 200, 233, 209, 206, 131, 153, 132, 135, 200, 145}));
        hashMap.put(decrypt_string.decrypt(new int[]{58576, 226, 227, 226}), decrypt_string.decrypt(new int[]{57069, 179, 197, 221, 221, 196, 150, 221, 193, 220, 144, 197, 223, 222, 223, 196, 150, 220, 144, 177, 137, 150, 219, 193, 220, 216, 144, 201}));
        hashMap.put(decrypt_string.decrypt(new int[]{37991, 83, 85, 86}), decrypt_string.decrypt(new int[]{47091, 173, 219, 195, 195, 218, 136, 195, 223, 194, 142, 219, 199, 193, 194, 218, 136, 194, 142, 175, 151, 136, 197, 223, 194, 198, 142, 215}));
        hashMap.put(decrypt_string.decrypt(new int[]{8211, 32, 43, 37}), decrypt_string.decrypt(new int[]{43769, 167, 209, 201, 201, 208, 130, 201, 213, 200, 132, 209, 202, 193, 207, 208, 130, 200, 132, 165, 157, 130, 207, 213, 200, 204, 132, 221}));
        hashMap.put(decrypt_string.decrypt(new int[]{25217, 179, 182}), decrypt_string.decrypt(new int[]{19103, 193, 183, 175, 175, 182, 228, 175, 179, 174, 226, 183, 173, 168, 182, 228, 174, 226, 195, 251, 228, 169, 179, 174, 173, 226, 187}));
        hashMap.put(decrypt_string.decrypt(new int[]{18173, 206, 201}), decrypt_string.decrypt(new int[]{3836, 162, 212, 204, 204, 213, 135, 204, 208, 205, 129, 212, 207, 200, 213, 135, 205, 129, 160, 152, 135, 202, 208, 205, 206, 129, 216}));
        hashMap.put(decrypt_string.decrypt(new int[]{46967, 78, 67}), decrypt_string.decrypt(new int[]{49288, 214, 160, 184, 184, 161, 243, 184, 164, 185, 245, 160, 177, 188, 161, 243, 185, 245, 212, 236, 243, 190, 164, 185, 186, 245, 172}));
        hashMap.put(decrypt_string.decrypt(new int[]{15492, 177, 189, 179}), decrypt_string.decrypt(new int[]{43148, 210, 164, 188, 188, 165, 247, 188, 160, 189, 241, 164, 185, 181, 187, 165, 247, 189, 241, 208, 232, 247, 186, 160, 189, 185, 241, 168}));
        hashMap.put(decrypt_string.decrypt(new int[]{5474, 80, 84, 90}), decrypt_string.decrypt(new int[]{17239, 9, 127, 103, 103, 126, 44, 103, 123, 102, 42, 127, 101, 97, 111, 126, 44, 102, 42, 11, 51, 44, 97, 123, 102, 98, 42, 115}));
        hashMap.put(decrypt_string.decrypt(new int[]{39662, 218, 216}), decrypt_string.decrypt(new int[]{21508, 90, 44, 52, 52, 45, 127, 52, 40, 53, 121, 44, 48, 50, 45, 127, 53, 121, 95, 53, 54, 48, 41, 51, 89, 44, 88, 96, 127, 60, 121, 120, 88, 96, 127, 53, 52, 121, 120, 88, 96, 127, 53, 54, 121, 45, 32}));
        hashMap.put(decrypt_string.decrypt(new int[]{1124, 80, 85}), decrypt_string.decrypt(new int[]{63154, 236, 154, 130, 130, 155, 201, 130, 158, 131, 207, 154, 134, 131, 155, 201, 131, 207, 238, 214, 201, 132, 158, 131, 128, 207, 150}));
        hashMap.put(decrypt_string.decrypt(new int[]{56079, 54, 54, 61}), decrypt_string.decrypt(new int[]{20258, 124, 10, 18, 18, 11, 89, 18, 14, 19, 95, 10, 27, 27, 16, 11, 89, 19, 95, 126, 70, 89, 20, 14, 19, 23, 95, 6}));
        hashMap.put(decrypt_string.decrypt(new int[]{38412, 62, 57, 57}), decrypt_string.decrypt(new int[]{15307, 149, 227, 251, 251, 226, 176, 251, 231, 250, 182, 227, 249, 254, 254, 226, 176, 250, 182, 151, 175, 176, 253, 231, 250, 254, 182, 239}));
        hashMap.put(decrypt_string.decrypt(new int[]{57854, 200, 200}), decrypt_string.decrypt(new int[]{32774, 88, 46, 54, 54, 47, 125, 54, 42, 55, 123, 46, 48, 48, 47, 125, 55, 123, 93, 55, 53, 50, 51, 48, 49, 62, 63, 91, 90, 98, 125, 49, 42, 62, 123, 34}));
        hashMap.put(decrypt_string.decrypt(new int[]{14492, 174, 174, 164}), decrypt_string.decrypt(new int[]{48408, 70, 48, 40, 40, 49, 99, 40, 52, 41, 101, 48, 42, 42, 32, 49, 99, 41, 101, 68, 124, 99, 46, 52, 41, 45, 101, 60}));
        hashMap.put(decrypt_string.decrypt(new int[]{31853, 92, 85, 91, 85}), decrypt_string.decrypt(new int[]{42569, 23, 97, 121, 121, 96, 50, 121, 101, 120, 52, 97, 120, 113, 127, 113, 96, 50, 120, 52, 21, 45, 50, 127, 101, 120, 124, 52, 109}));
        hashMap.put(decrypt_string.decrypt(new int[]{11215, 253, 254, 249}), decrypt_string.decrypt(new int[]{23787, 181, 195, 219, 219, 194, 144, 219, 199, 218, 150, 195, 217, 218, 221, 194, 144, 218, 150, 183, 143, 144, 221, 199, 218, 217, 150, 207}));
        hashMap.put(decrypt_string.decrypt(new int[]{16055, 142, 135}), decrypt_string.decrypt(new int[]{52301, 19, 101, 125, 125, 100, 54, 125, 97, 124, 48, 101, 116, 125, 100, 54, 124, 48, 17, 41, 54, 123, 97, 124, 127, 48, 105}));
        hashMap.put(decrypt_string.decrypt(new int[]{28638, 231, 231, 237}), decrypt_string.decrypt(new int[]{55487, 225, 151, 143, 143, 150, 196, 143, 147, 142, 194, 151, 134, 134, 140, 150, 196, 142, 194, 227, 219, 196, 137, 147, 142, 138, 194, 155}));
        hashMap.put(decrypt_string.decrypt(new int[]{5734, 84, 83, 80}), decrypt_string.decrypt(new int[]{29754, 100, 18, 10, 10, 19, 65, 10, 22, 11, 71, 18, 8, 15, 12, 19, 65, 11, 71, 102, 94, 65, 12, 22, 11, 15, 71, 30}));
        hashMap.put(decrypt_string.decrypt(new int[]{57045, 230, 237, 229}), decrypt_string.decrypt(new int[]{25653, 107, 29, 5, 5, 28, 78, 5, 25, 4, 72, 29, 6, 13, 5, 28, 78, 4, 72, 110, 6, 24, 2, 12, 104, 105, 81, 78, 13, 25, 12, 72, 17}));
        hashMap.put(decrypt_string.decrypt(new int[]{13171, 74, 68, 66}), decrypt_string.decrypt(new int[]{28511, 1, 119, 111, 111, 118, 36, 111, 115, 110, 34, 119, 102, 104, 110, 118, 36, 110, 34, 3, 59, 36, 105, 115, 110, 109, 34, 123}));
        hashMap.put(decrypt_string.decrypt(new int[]{54123, 95, 95}), decrypt_string.decrypt(new int[]{43862, 8, 126, 102, 102, 127, 45, 102, 122, 103, 43, 126, 98, 98, 127, 45, 103, 43, 13, 101, 98, 97, 123, 111, 11, 126, 10, 50, 45, 110, 122, 111, 43, 42, 10, 50, 45, 103, 103, 122, 103, 100, 43, 127, 114}));
        hashMap.put(decrypt_string.decrypt(new int[]{58242, 183, 187, 186}), decrypt_string.decrypt(new int[]{34364, 98, 20, 12, 12, 21, 71, 12, 16, 13, 65, 20, 9, 5, 4, 21, 71, 13, 65, 96, 88, 71, 10, 16, 13, 9, 65, 24}));
        hashMap.put(decrypt_string.decrypt(new int[]{14723, 186, 186, 187}), decrypt_string.decrypt(new int[]{36290, 156, 234, 242, 242, 235, 185, 242, 238, 243, 191, 234, 251, 251, 250, 235, 185, 243, 191, 158, 166, 185, 244, 238, 243, 247, 191, 230}));
        hashMap.put(decrypt_string.decrypt(new int[]{57388, 25, 20}), decrypt_string.decrypt(new int[]{48402, 76, 58, 34, 34, 59, 105, 34, 62, 35, 111, 58, 39, 42, 59, 105, 35, 111, 78, 118, 105, 36, 62, 35, 32, 111, 54}));
        hashMap.put(decrypt_string.decrypt(new int[]{40502, 14, 2}), decrypt_string.decrypt(new int[]{50521, 7, 113, 105, 105, 112, 34, 105, 117, 104, 36, 113, 97, 109, 112, 34, 104, 36, 2, 104, 116, 96, 4, 5, 61, 34, 111, 117, 96, 36, 125}));
        hashMap.put(decrypt_string.decrypt(new int[]{54149, 180, 183, 189, 177}), decrypt_string.decrypt(new int[]{9700, 186, 204, 212, 212, 205, 159, 212, 200, 213, 153, 204, 213, 214, 220, 208, 205, 159, 213, 153, 184, 128, 159, 210, 200, 213, 214, 153, 192}));
        hashMap.put(decrypt_string.decrypt(new int[]{65135, 86, 89, 88}), decrypt_string.decrypt(new int[]{26631, 89, 47, 55, 55, 46, 124, 55, 43, 54, 122, 47, 62, 49, 48, 46, 124, 54, 122, 91, 99, 124, 49, 43, 54, 50, 122, 35}));
        hashMap.put(decrypt_string.decrypt(new int[]{52817, 99, 103, 97}), decrypt_string.decrypt(new int[]{63164, 226, 148, 140, 140, 149, 199, 140, 144, 141, 193, 148, 142, 138, 140, 149, 199, 141, 193, 224, 216, 199, 138, 144, 141, 137, 193, 152}));
        hashMap.put(decrypt_string.decrypt(new int[]{22306, 16, 20, 17}), decrypt_string.decrypt(new int[]{33722, 228, 146, 138, 138, 147, 193, 138, 150, 139, 199, 146, 136, 140, 137, 147, 193, 139, 199, 230, 222, 193, 140, 150, 139, 143, 199, 158}));

        // equalsIgnoreCase returns false for a null argument, so a null key never matches and gets
        // the fallback.
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) {
                return entry.getValue();
            }
        }
        // This fallback is returned when no key matches; matchesPattern shows its toast when the
        // string it receives, from here or from a matched entry, is empty.
        return decrypt_string.decrypt(new int[]{42303});
    }

    /**
     * Built the same way as buildSignedQuery, with separators from different decrypt inputs and a
     * trailing SdkManager getPlatformId() value; it is logged under its own decrypted prefix
     * before being returned.
     */
    public static String buildQueryWithHost(TreeMap<String, String> treeMap, String filePath) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            sb.append(entry.getKey());
            sb.append(decrypt_string.decrypt(new int[]{41699, 222}));
            sb.append(entry.getValue());
            sb.append(decrypt_string.decrypt(new int[]{8370, 148}));
        }
        sb.append(SdkManager.getInstance().getPlatformId());
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{36679, 50, 53, 43, 23, 38, 53, 38, 42, 52, 20, 40, 53, 51, 1, 40, 53, 42, 38, 51, 103, 106, 106, 121, 103, 126165, 119240, 119089, 115027, 18, 21, 11, 2, 41, 36, 40, 35, 34, 53, 107, 52, 37, 125}) + sb.toString());
        return sb.toString();
    }

    /**
     * The sorted pairs joined as a query, followed by the sign key.
     */
    public static String joinParams(TreeMap<String, String> treeMap, String signKey) throws UnsupportedEncodingException {
        // Example: {b=2, a=1} with signKey "K" gives "a=1&b=2&K", and an empty map gives just "K";
        // a null value is appended as the text null.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : treeMap.entrySet()) {
            sb.append(entry.getKey()).append(keyValueSeparator).append(entry.getValue()).append(pairSeparator);
        }
        sb.append(signKey);
        return sb.toString();
    }

    public static boolean isEnabled(int options) {
        return false;
    }

    /**
     * The only instance method: it needs an AppHelper stored through setInstance, and it casts the
     * SDK application to CWApplication, which throws ClassCastException if the application is of
     * another type.
     */
    public boolean isInBackground() {
        return ((CWApplication) SdkManager.getInstance().getApplication()).isAppInBackground();
    }

    /**
     * Uses the same guard and title test as showUpdateDialog, but the dialog is built on the given
     * context. An exit title finishes the current activity's task affinity through finishAffinity
     * rather than killing processes, so the process keeps running.
     */
    public static void showExitDialog(final Context context, final String subtitle, final String content, final String title, final boolean persistent) {
        if (dialogShowing) return;
        dialogShowing = true;
        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                new MessageDialog2(context, ResUtil.getResIdentifier(context, decrypt_string.decrypt(new int[]{15822, 173, 185, 145, 186, 167, 190, 189, 145, 170, 167, 175, 162, 161, 169}), decrypt_string.decrypt(new int[]{49510, 21, 18, 31, 10, 3})), content, new MessageDialog2.ActionListener() {
                    @Override
                    public void onAction(Dialog dialog, boolean confirmed) {
                        if (confirmed) {
                            setDialogShowing(false);
                            if (title.equalsIgnoreCase(decrypt_string.decrypt(new int[]{2433, 104833, 88187, 92089, 93070})) || title.equalsIgnoreCase(decrypt_string.decrypt(new int[]{47230, 59, 38, 55, 42}))) {
                                // Uses SdkManager's current activity, not the context the dialog
                                // was built on.
                                SdkManager.getInstance().getCurrentActivity().finishAffinity();
                            } else {
                                dialog.dismiss();
                            }
                        } else {
                            setDialogShowing(false);
                        }
                    }
                }).setSubtitle(subtitle).setTitleText(title).setPersistent(persistent).show();
            }
        });
    }

    /**
     * Maps exactly ten input strings to decrypted replacements and returns SdkManager's
     * getServerUrl() for any other string. The first switch selects on hashCode and then confirms
     * with equals, so a different string that only shares a hash code still reaches the default;
     * the second switch turns the resulting index into the value. A null lang throws
     * NullPointerException at hashCode.
     */
    public static String mapLocaleName(String lang) {
        int index = -1;
        switch (lang.hashCode()) {
            case 49:
                if (lang.equals(decrypt_string.decrypt(new int[]{15867, 202}))) {
                    index = 0;
                }
                break;
            case 53:
                if (lang.equals(decrypt_string.decrypt(new int[]{63045, 112}))) {
                    index = 1;
                }
                break;
            case 54:
                if (lang.equals(decrypt_string.decrypt(new int[]{14676, 98}))) {
                    index = 2;
                }
                break;
            case 55:
                if (lang.equals(decrypt_string.decrypt(new int[]{62252, 27}))) {
                    index = 3;
                }
                break;
            case 1604:
                if (lang.equals(decrypt_string.decrypt(new int[]{57285, 247, 243}))) {
                    index = 4;
                }
                break;
            case 1632:
                if (lang.equals(decrypt_string.decrypt(new int[]{56053, 198, 198}))) {
                    index = 5;
                }
                break;
            case 1635:
                if (lang.equals(decrypt_string.decrypt(new int[]{21656, 171, 174}))) {
                    index = 6;
                }
                break;
            case 1662:
                if (lang.equals(decrypt_string.decrypt(new int[]{2671, 91, 93}))) {
                    index = 7;
                }
                break;
            case 1663:
                if (lang.equals(decrypt_string.decrypt(new int[]{2898, 102, 97}))) {
                    index = 8;
                }
                break;
            case 1692:
                if (lang.equals(decrypt_string.decrypt(new int[]{39491, 118, 114}))) {
                    index = 9;
                }
                break;
            default:
                break;
        }
        // index stays -1 when no case confirmed equality, and -1 falls to the default branch.
        switch (index) {
            case 0:
                lang = decrypt_string.decrypt(new int[]{65134, 24, 7, 24, 1, 49, 13, 6});
                break;
            case 1:
                lang = decrypt_string.decrypt(new int[]{21807, 87, 70, 78, 64, 66, 70, 112, 76, 71});
                break;
            case 2:
                lang = decrypt_string.decrypt(new int[]{26595, 140, 147, 147, 140, 188, 128, 139});
                break;
            case 3:
                lang = decrypt_string.decrypt(new int[]{27912, 96, 125, 105, 127, 109, 97, 87, 107, 96});
                break;
            case 4:
                lang = decrypt_string.decrypt(new int[]{39831, 163, 164, 174, 174, 200, 244, 255});
                break;
            case 5:
                lang = decrypt_string.decrypt(new int[]{15805, 143, 142, 142, 226, 222, 213});
                break;
            case 6:
                lang = decrypt_string.decrypt(new int[]{43850, 33, 63, 43, 35, 57, 34, 37, 63, 21, 41, 34});
                break;
            case 7:
                lang = decrypt_string.decrypt(new int[]{12434, 229, 234, 205, 243, 226, 226, 205, 241, 250});
                break;
            case 8:
                lang = decrypt_string.decrypt(new int[]{30898, 211, 222, 219, 237, 211, 194, 194, 237, 209, 218});
                break;
            case 9:
                lang = decrypt_string.decrypt(new int[]{9155, 169, 186, 172, 173, 175, 170, 173, 166, 156, 160, 171});
                break;
            default:
                // Every unmatched input, including the empty string, returns the server URL rather
                // than the input itself.
                lang = SdkManager.getInstance().getServerUrl();
                break;
        }
        return lang;
    }

    /**
     * Returns true only when the whole of a non-empty input matches one decrypted regular
     * expression; null or empty input gives false, and a pattern that fails to compile also gives
     * false instead of throwing.
     */
    public static boolean isValidInput(String input) {
        boolean valid = false;
        try {
            if (TextUtils.isEmpty(input)) {
                return false;
            }
            // Decrypted and compiled again on every call.
            String regex = decrypt_string.decrypt(new int[]{37559, 233, 159, 136, 138, 153, 157, 236, 214, 154, 205, 246, 154, 237, 234, 158, 236, 214, 154, 205, 246, 154, 237, 135, 154, 142, 234, 204, 131, 155, 134, 129, 202, 147});
            if (Pattern.compile(regex).matcher(input).matches()) {
                valid = true;
            }
            return valid;
        } catch (PatternSyntaxException unused) {
            return false;
        }
    }

    /**
     * Returns the processName of the running-process entry whose pid equals this process's pid, or
     * a decrypted default when context is null or no entry matches; the loop does not stop at the
     * first match, so the last matching entry wins.
     */
    public static String getCurrentProcessName(Context context) {
        String processName = decrypt_string.decrypt(new int[]{43850});
        if (context == null) {
            return processName;
        }
        int myPid = android.os.Process.myPid();
        // The service name passed to getSystemService is decrypted, and the result is cast to
        // ActivityManager.
        for (ActivityManager.RunningAppProcessInfo next : ((ActivityManager) context.getSystemService(decrypt_string.decrypt(new int[]{49013, 20, 22, 1, 28, 3, 28, 1, 12}))).getRunningAppProcesses()) {
            if (next.pid == myPid) {
                processName = next.processName;
            }
        }
        return processName;
    }

    /**
     * Returns its argument so it can be used inline; the dialog listeners call it to release the
     * guard, and outside code can call it to clear a flag that was left set.
     */
    public static boolean setDialogShowing(boolean showing) {
        dialogShowing = showing;
        return showing;
    }

    /**
     * Unlike the title-driven dialogs, this one always reports back: confirm calls
     * callback.onSuccess, cancel calls callback.onCancel, and both paths then clear the flag and
     * dismiss. callback must therefore not be null.
     */
    public static void showTwoButtonDialog(final String subtitle, final String content, final String title, final boolean persistent, final DialogCallback callback) {
        if (dialogShowing) return;
        dialogShowing = true;
        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                MessageDialog2 messageDialog = new MessageDialog2(SdkManager.getInstance().getCurrentActivity(), ResUtil.getResIdentifier(SdkManager.getInstance().getCurrentActivity(), decrypt_string.decrypt(new int[]{55582, 125, 105, 65, 106, 119, 110, 109, 65, 122, 119, 127, 114, 113, 121}), decrypt_string.decrypt(new int[]{55357, 78, 73, 68, 81, 88})), content, new MessageDialog2.ActionListener() {
                    @Override
                    public void onAction(Dialog dialog, boolean confirmed) {
                        if (confirmed) {
                            callback.onSuccess();
                        } else {
                            callback.onCancel();
                        }
                        // The flag is cleared only after the callback returns, so a dialog
                        // requested from inside onSuccess or onCancel is still rejected by the
                        // guard.
                        setDialogShowing(false);
                        dialog.dismiss();
                    }
                }).setSubtitle(subtitle).setTitleText(title).setTitleColor(decrypt_string.decrypt(new int[]{33724, 159, 218, 221, 139, 221, 140, 218})).setPersistent(persistent);
                // The right button text is set after the chained setters and before show, so it is
                // already in place when the dialog first appears.
                messageDialog.setRightButtonText(decrypt_string.decrypt(new int[]{40427, 69099, 117777}));
                messageDialog.show();
            }
        });
    }

    /**
     * Reads an asset from the current activity's resources line by line and joins the lines
     * without separators, so "a\nb" comes back as "ab"; when opening or reading fails, the
     * decrypted default is returned.
     */
    public static String readAssetText(String assetPath) {
        String text = decrypt_string.decrypt(new int[]{506});
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(SdkManager.getInstance().getCurrentActivity().getResources().getAssets().open(assetPath));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            try {
                StringBuffer stringBuffer = new StringBuffer();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuffer.append(readLine);
                }
                // text is assigned only after the loop finishes, so a failure partway through
                // still returns the default rather than a partial read.
                text = stringBuffer.toString();
            } finally {
                // Closing the InputStreamReader also closes the asset stream it wraps; the
                // BufferedReader holds no other resource.
                inputStreamReader.close();
            }
        } catch (Exception unused) {
            // keep whatever text was read so far, or the default
        }
        return text;
    }

    /**
     * Stores the instance that getInstance returns and that isInBackground runs on; passing null
     * clears it.
     */
    public static void setInstance(AppHelper sdkHelper) {
        instance = sdkHelper;
    }

    /**
     * Follows the same flow as showConfirmDialog, except that the dialog is built on SdkManager's
     * current activity and an exit title calls finishAffinity on that activity instead of
     * exitAllProcesses. The third title still calls callback.onSuccess and dismisses, and the
     * fourth restarts the app.
     */
    public static void showActionDialog(final String subtitle, final String content, final String title, final boolean persistent, final DialogCallback callback) {
        if (dialogShowing) return;
        dialogShowing = true;
        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                new MessageDialog2(SdkManager.getInstance().getCurrentActivity(), ResUtil.getResIdentifier(SdkManager.getInstance().getCurrentActivity(), decrypt_string.decrypt(new int[]{14950, 5, 17, 57, 18, 15, 22, 21, 57, 2, 15, 7, 10, 9, 1}), decrypt_string.decrypt(new int[]{17499, 40, 47, 34, 55, 62})), content, new MessageDialog2.ActionListener() {
                    @Override
                    public void onAction(Dialog dialog, boolean confirmed) {
                        if (confirmed) {
                            setDialogShowing(false);
                            if (title.equalsIgnoreCase(decrypt_string.decrypt(new int[]{18409, 120809, 71187, 76241, 75238})) || title.equalsIgnoreCase(decrypt_string.decrypt(new int[]{53802, 111, 114, 99, 126}))) {
                                SdkManager.getInstance().getCurrentActivity().finishAffinity();
                            } else if (title.equalsIgnoreCase(decrypt_string.decrypt(new int[]{7154, 93577, 83111}))) {
                                callback.onSuccess();
                                dialog.dismiss();
                            } else if (title.equalsIgnoreCase(decrypt_string.decrypt(new int[]{4795, 99190, 83604, 97411, 94388}))) {
                                restartApp(SdkManager.getInstance().getCurrentActivity());
                            } else {
                                dialog.dismiss();
                            }
                        } else {
                            setDialogShowing(false);
                        }
                    }
                }).setSubtitle(subtitle).setTitleText(title).setTitleColor(decrypt_string.decrypt(new int[]{31885, 174, 235, 236, 186, 236, 189, 235})).setPersistent(persistent).show();
            }
        });
    }

    /**
     * Sends at most one analytics event, chosen by code: codes 1 and 2 use the first decrypted
     * event name and codes 4 and 5 the second. Codes 1 and 4 record fixed values, while 2 and 5
     * record msg. Any other code, for example 3, decrypts the second event name but sends nothing.
     */
    public static void reportEvent(int code, String msg) {
        Map map = new HashMap<>();
        String decrypt = decrypt_string.decrypt(new int[]{16740, 78924, 74579, 59, 80, 59, 114992, 118452, 77636, 119095, 23, 0, 15, 70521, 71855, 70258});
        String decrypt2 = decrypt_string.decrypt(new int[]{19437});
        if (code == 1) {
            // Code 1 stores the fixed decrypted value under its own key.
            map.put(decrypt_string.decrypt(new int[]{7798, 85099, 83901, 85344, 97382, 85225}), decrypt2);
            TalkingDataManager.getInstance().trackEvent(decrypt, map);
        } else if (code != 2) {
            String decrypt3 = decrypt_string.decrypt(new int[]{27526, 73390, 68017, 217, 179, 217, 73213, 79059});
            if (code == 4) {
                // The key is built the same way as in reportDeviceInfo: a decrypted prefix, the
                // current active status and decrypted suffixes.
                map.put(decrypt_string.decrypt(new int[]{62961, 147, 147, 132, 174}) + AdStrategyManager.getInstance().isActiveStatus() + decrypt_string.decrypt(new int[]{49361, 142}) + decrypt_string.decrypt(new int[]{29141, 67502, 77440, 70597, 74570}), decrypt2);
                TalkingDataManager.getInstance().trackEvent(decrypt3, map);
            } else if (code == 5) {
                // Code 5 stores msg as given; HashMap accepts a null msg as a null value.
                map.put(decrypt_string.decrypt(new int[]{20085, 79886, 69920, 71492, 115536}), msg);
                TalkingDataManager.getInstance().trackEvent(decrypt3, map);
            }
        } else {
            // Code 2 stores msg under a key of its own and sends it with the first event name.
            map.put(decrypt_string.decrypt(new int[]{43111, 129658, 127404, 129905, 127318, 75074}), msg);
            TalkingDataManager.getInstance().trackEvent(decrypt, map);
        }
    }

    /**
     * Returns null, not an empty iterator, when ActivityManager reports no processes or a null
     * list, so callers must check for null before iterating.
     */
    private static Iterator<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(decrypt_string.decrypt(new int[]{23159, 22, 20, 3, 30, 1, 30, 3, 14}))).getRunningAppProcesses();
        if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
            return null;
        }
        return runningAppProcesses.iterator();
    }

    /**
     * Starts the package's launch activity in a new, cleared task, then kills the current process
     * and calls System.exit, so the relaunched activity runs in a fresh process. If the package
     * has no launch intent, the null result throws; the catch prints it, and the app is neither
     * relaunched nor ended.
     */
    public static void restartApp(Context context) {
        try {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // NEW_TASK allows a non-activity context to start the intent; CLEAR_TASK, which works
            // only together with NEW_TASK, clears the existing task's activities first, and
            // CLEAR_TOP is added as well.
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launchIntentForPackage);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns Base64Encoder's encoding of the text's bytes in the platform default charset; null
     * or empty text returns a decrypted constant instead of being encoded.
     */
    public static String encode(String text) {
        if (TextUtils.isEmpty(text)) {
            return decrypt_string.decrypt(new int[]{61849});
        }
        return Base64Encoder.encode(text.getBytes());
    }

    /**
     * Scans from the last character back to the first and stops at the first non-digit, so "12a"
     * fails at index 2 without checking the rest. An empty string returns true, a null string
     * throws, and Character.isDigit also accepts non-ASCII decimal digits such as Arabic-Indic
     * ones.
     */
    public static boolean isAllDigits(String text) {
        int length = text.length();
        while (--length >= 0) {
            if (!Character.isDigit(text.charAt(length))) {
                return false;
            }
        }
        return true;
    }

    /**
     * onSuccess is called by showConfirmDialog and showActionDialog for one specific title and by
     * every confirm in showTwoButtonDialog; only showTwoButtonDialog ever calls onCancel.
     */
    public interface DialogCallback {
        void onCancel();

        void onSuccess();
    }
}
