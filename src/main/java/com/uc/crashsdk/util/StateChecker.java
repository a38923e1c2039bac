/*
 * Runs a periodic check that sets the isDisabled flag and caches the outcome in a status file as a
 * three-field record of state, timestamp and process id. scheduleCheck posts task 500 to the fast
 * queue, and handleTask then calls refreshState. refreshState trusts a recent record; otherwise it
 * encrypts a payload in buildPayload, posts it to the endpoint from loadKey and parses the reply.
 * The reply updates isDisabled, rewrites the record and passes recognized name/value pairs to
 * FeatureSwitch, NativeBridge and the cached endpoint. sMessage collects a short status that
 * handleTask reports through NativeBridge.reportState.
 */
package com.uc.crashsdk.util;

import android.os.Process;

import com.common.decrypt_string;
import com.uc.crashsdk.ActivityRegistry;
import com.uc.crashsdk.AppInfo;
import com.uc.crashsdk.CrashConfig;
import com.uc.crashsdk.FeatureSwitch;

import java.io.File;
import java.util.Locale;

public class StateChecker {
    private static final boolean ENABLE_ASSERT = false;
    /**
     * Serializes handleTask runs so their sMessage values do not interleave.
     */
    private static final Object sFeatureCodesLock = new Object();
    /**
     * Guards filling and replacing sKey together with its backing file.
     */
    private static final Object sKeyCacheLock = new Object();
    /**
     * Once a non-local refresh has started, every later refreshState in this process returns false
     * at once.
     */
    private static boolean sChecked = false;
    /**
     * Starts true, and refreshState resets it to true before applying any saved or fetched state.
     */
    private static boolean isDisabled = true;
    private static String sTagPrefix = "alid ";
    private static String sTagInfo = "hsdk";
    private static String sMessage = null;
    /**
     * Cached endpoint string, read without the lock as a fast path in loadKey.
     */
    private static String sKey = null;

    public StateChecker() {
    }

    /**
     * 90000 ms is 90 s; if ActivityRegistry.isCrashed, the wait is 900000 ms, or 15 min.
     */
    public static void scheduleCheck() {
        long delay = ActivityRegistry.isCrashed() ? 900000L : 90000L;
        HandlerPool.postDelayed(0, new MessageTask(500), delay);
    }

    /**
     * Joins two decoded constants with sTagPrefix and sTagInfo. On any Throwable it logs the error
     * and returns a fixed fallback string.
     */
    public static String buildTag() {
        try {
            StringBuilder builder = (new StringBuilder()).append(decrypt_string.decrypt(new int[]{59071, 214, 209, 201})).append(sTagPrefix).append(decrypt_string.decrypt(new int[]{53244, 159, 142, 157, 143}));
            return builder.append(sTagInfo).toString();
        } catch (Throwable t) {
            FileUtil2.logError(t);
            return decrypt_string.decrypt(new int[]{29850});
        }
    }

    /**
     * The next loadKey call rereads the info file instead of using the cached value.
     */
    public static void clearCachedKey() {
        synchronized(sKeyCacheLock) {
            sKey = null;
            return;
        }
    }

    /**
     * Third four-byte part of the cipher key built in buildPayload.
     */
    public static byte[] getIvBytes() {
        return new byte[]{0, 0, 0, 0};
    }

    /**
     * If FeatureSwitch.isOverridden or the process is special, returns true without checking.
     * Otherwise it runs a local-only refresh, which never fetches and leaves sChecked unset, and
     * returns isDisabled. On any exception it returns the last isDisabled.
     */
    public static boolean isEnabled() {
        try {
            if (!FeatureSwitch.isOverridden() && !ActivityRegistry.isSpecialProcess()) {
                refreshState(true);
                return isDisabled;
            } else {
                return true;
            }
        } catch (Throwable t) {
            return isDisabled;
        }
    }

    /**
     * A blank cache falls through to the locked path, which reads the info file through
     * FileUtil2.readFileOrDefault. It passes a built-in string, chosen by
     * CrashConfig.isInternational and extended with a fixed suffix, as the default, then caches
     * the result.
     */
    private static String loadKey() {
        String key = sKey;
        if (!FileUtil2.isBlank(key)) {
            return key;
        } else {
            synchronized(sKeyCacheLock) {
                String source = decrypt_string.decrypt(new int[]{41869, 229, 249, 249, 253, 254, 183, 162, 162, 232, 255, 255, 225, 226, 234, 163, 248, 224, 232, 227, 234, 163, 238, 226, 224});
                if (CrashConfig.isInternational()) {
                    source = decrypt_string.decrypt(new int[]{46185, 1, 29, 29, 25, 26, 83, 70, 70, 12, 27, 27, 5, 6, 14, 6, 26, 71, 28, 4, 12, 7, 14, 71, 10, 6, 4});
                }

                source = source + decrypt_string.decrypt(new int[]{4876, 35, 109, 124, 101, 35, 111, 126, 109, 127, 100, 127, 104, 103, 35, 122, 109, 96, 101, 104, 109, 120, 105});
                key = FileUtil2.readFileOrDefault(ActivityRegistry.getInfoPath(), source, true);
                sKey = key;
                return key;
            }
        }
    }

    /**
     * Returns the decrypted reply text, or null if encryption, loadKey, the post or decryption
     * fails. Fields are name/value pairs from app id, version, build and sub-version info, plus
     * fixed constants and a region chosen by CrashConfig.isInternational.
     */
    private static String buildPayload() {
        StringBuilder builder = new StringBuilder();
        appendField(builder, decrypt_string.decrypt(new int[]{64516, 116, 104, 101, 112, 98, 107, 118, 105}), CrashConfig.getAppId());
        appendField(builder, decrypt_string.decrypt(new int[]{42842, 42, 49, 61, 52, 59, 55, 63}), AppInfo.sAppVersion);
        appendField(builder, decrypt_string.decrypt(new int[]{36436, 36, 38, 59, 55, 49, 39, 39}), FeatureSwitch.getBuildInfo());
        appendField(builder, decrypt_string.decrypt(new int[]{32845, 59, 40, 63, 62, 36, 34, 35}), AppInfo.getSubVersion());
        appendField(builder, decrypt_string.decrypt(new int[]{50704, 115, 102, 117, 98}), decrypt_string.decrypt(new int[]{55996, 143, 146, 143, 146, 142, 146, 142}));
        appendField(builder, decrypt_string.decrypt(new int[]{34809, 154, 141, 152, 158}), decrypt_string.decrypt(new int[]{30889, 220, 196, 204, 199, 206}));
        String region = CrashConfig.isInternational() ? decrypt_string.decrypt(new int[]{61378, 182, 176, 183, 167}) : decrypt_string.decrypt(new int[]{33221, 163, 164, 169, 182, 160});
        appendField(builder, decrypt_string.decrypt(new int[]{4177, 56, 63, 37, 52, 35}), region);
        appendField(builder, decrypt_string.decrypt(new int[]{25959, 8, 20}), decrypt_string.decrypt(new int[]{24034, 131, 140, 134, 144, 141, 139, 134}));
        String payload = builder.toString();
        // 16-byte key assembled from four 4-byte parts
        byte[] cipherKey = new byte[16];
        CrashCryptoUtil.copyFourBytes(cipherKey, 0, NativeBridge.getNativeKeyBytes());
        CrashCryptoUtil.copyFourBytes(cipherKey, 4, CrashCryptoUtil.getHeaderBytes());
        CrashCryptoUtil.copyFourBytes(cipherKey, 8, getIvBytes());
        CrashCryptoUtil.copyFourBytes(cipherKey, 12, AppInfo.getAppKeyBytes());
        byte[] data = null;

        try {
            // The same key decodes the reply below with the flag flipped, so both directions must
            // use identical key bytes.
            data = CrashCryptoUtil.aesCrypt(payload.getBytes(), cipherKey, true);
        } catch (Throwable t) {
            FileUtil2.logException(t);
        }

        if (data == null) {
            return null;
        } else {
            String target = loadKey();
            if (target == null) {
                return null;
            } else {
                data = CrashCryptoUtil.postBytes(target, data);
                if (data == null) {
                    return null;
                } else {
                    byte[] result = null;

                    try {
                        result = CrashCryptoUtil.aesCrypt(data, cipherKey, false);
                    } catch (Throwable t) {
                        FileUtil2.logException(t);
                    }

                    // new String uses the platform default charset, as payload.getBytes does
                    // above.
                    return result != null ? new String(result) : null;
                }
            }
        }
    }

    /**
     * The separator goes only between fields, so the first has none. A null value is appended as
     * the text "null" by StringBuilder.
     */
    private static StringBuilder appendField(StringBuilder builder, String name, String value) {
        if (builder.length() > 0) {
            builder.append(decrypt_string.decrypt(new int[]{65433, 249}));
        }

        builder.append(name);
        builder.append(decrypt_string.decrypt(new int[]{37008, 173}));
        builder.append(value);
        return builder;
    }

    public static void handleTask(int taskId) {
        switch (taskId) {
            case 500:
                synchronized(sFeatureCodesLock) {
                    sMessage = null;
                    // Non-main processes run only the local check, so only the main process
                    // contacts the server. The status is reported only if the refresh set one.
                    refreshState(!ActivityRegistry.isMainProcess());
                    if (FileUtil2.isNotBlank(sMessage)) {
                        NativeBridge.reportState(sMessage);
                    }

                    return;
                }
            default:
                if (ENABLE_ASSERT) {
                    throw new AssertionError();
                }
        }
    }

    /**
     * Returns true when the decision is settled by a fresh record or a server reply the code
     * accepts, or when only a local check was asked for. Returns false when the check is skipped
     * or fails.
     */
    private static boolean refreshState(boolean localOnly) {
        if (sChecked) {
            return false;
        } else {
            // Set before any other test, so even a skipped or failed network attempt is not
            // retried in this process. A local-only call leaves it false.
            sChecked = !localOnly;
            // Skips every check for one build type when ActivityRegistry reports flag 536870912,
            // which is bit 29 (0x20000000).
            if (AppInfo.sBuildType.equals(decrypt_string.decrypt(new int[]{11395, 177, 173, 179})) && ActivityRegistry.hasFlag(536870912)) {
                return false;
            } else if (!ActivityRegistry.isForegroundOrSafe()) {
                return false;
            } else {
                String statePath = ActivityRegistry.getStatusPath();
                String saved = FileUtil2.readHeadString(new File(statePath));
                String savedState = null;
                int savedPid = 0;
                long savedTime = 0L;
                boolean needsFetch = true;
                if (FileUtil2.isNotBlank(saved)) {
                    // Splits into at most four parts, but a record is used only if it has exactly
                    // three. A record with an extra field is treated like no record.
                    String[] parts = saved.split(decrypt_string.decrypt(new int[]{5533, 189}), 4);
                    if (parts.length == 3) {
                        savedState = parts[0];
                        savedTime = FileUtil2.parseLongSafe(parts[1]);
                        savedPid = (int)FileUtil2.parseLongSafe(parts[2]);
                    }
                }

                isDisabled = true;
                // a saved state is trusted for three days
                if (System.currentTimeMillis() - savedTime < 259200000L) {
                    // Of the three recognized states, the first keeps the flag disabled without
                    // fetching, the second enables without fetching, and the third enables for now
                    // but still fetches.
                    if (decrypt_string.decrypt(new int[]{62911, 208}).equals(savedState)) {
                        needsFetch = false;
                    } else if (decrypt_string.decrypt(new int[]{29672, 218}).equals(savedState)) {
                        isDisabled = false;
                        needsFetch = false;
                    } else if (decrypt_string.decrypt(new int[]{2804, 197}).equals(savedState)) {
                        isDisabled = false;
                    }
                }

                if (needsFetch && !localOnly) {
                    // No fetch when the record was written by the current process id.
                    if (savedPid == Process.myPid()) {
                        return false;
                    } else {
                        sMessage = decrypt_string.decrypt(new int[]{61341, 237, 248, 239});
                        String response = buildPayload();
                        // The reply must contain a marker string; otherwise the status records
                        // whether there was no reply at all or an unrecognized one.
                        if (response != null && response.contains(decrypt_string.decrypt(new int[]{7023, 29, 10, 27, 12, 0, 11, 10, 82}))) {
                            String newState;
                            // A second marker disables. Otherwise the flag is enabled, and the
                            // saved state picks which new state and status code are recorded.
                            if (response.contains(decrypt_string.decrypt(new int[]{41868, 254, 233, 248, 239, 227, 232, 233, 177, 188}))) {
                                isDisabled = true;
                                newState = decrypt_string.decrypt(new int[]{34577, 126});
                                sMessage = decrypt_string.decrypt(new int[]{25459, 18, 6, 0});
                            } else {
                                isDisabled = false;
                                if (decrypt_string.decrypt(new int[]{4036, 245}).equals(savedState)) {
                                    newState = decrypt_string.decrypt(new int[]{59462, 116});
                                    sMessage = decrypt_string.decrypt(new int[]{503, 150, 130, 145, 197});
                                } else {
                                    newState = decrypt_string.decrypt(new int[]{39522, 83});
                                    sMessage = decrypt_string.decrypt(new int[]{13493, 212, 192, 211, 132});
                                }
                            }

                            // Formatted with Locale.US so the time and pid digits parse back,
                            // regardless of device locale, as the three-field record read above.
                            String record = String.format(Locale.US, decrypt_string.decrypt(new int[]{38682, 63, 105, 58, 63, 126, 58, 63, 126}), newState, System.currentTimeMillis(), Process.myPid());
                            FileUtil2.writeString(new File(statePath), record);
                            if (FileUtil2.isNotBlank(response)) {
                                // Takes up to 30 lines, the last holding any remainder, and splits
                                // each at its first separator. Lines without a separator are
                                // skipped.
                                String[] lines = response.split(decrypt_string.decrypt(new int[]{4486, 230}), 30);

                                for (String line : lines) {
                                    String[] pair = line.split(decrypt_string.decrypt(new int[]{45307, 198}), 2);
                                    if (pair.length >= 2) {
                                        String name = pair[0].trim();
                                        String value = pair[1].trim();
                                        // Three of the four recognized names are applied only when
                                        // the value starts with a fixed prefix; the fourth is
                                        // passed on as is.
                                        boolean hasPrefix = FileUtil2.isNotBlank(value) && value.startsWith(decrypt_string.decrypt(new int[]{34572, 100, 120, 120, 124}));
                                        if (decrypt_string.decrypt(new int[]{28762, 54, 53, 61, 47, 40, 54}).equals(name)) {
                                            if (hasPrefix) {
                                                FeatureSwitch.applyRemoteValue(value);
                                            }
                                        } else if (decrypt_string.decrypt(new int[]{35039, 172, 171, 190, 171, 170, 173, 179}).equals(name)) {
                                            if (hasPrefix) {
                                                NativeBridge.updateNativeValue(value);
                                            }
                                        } else if (decrypt_string.decrypt(new int[]{2167, 7, 24, 27, 30, 20, 14, 2, 5, 27}).equals(name)) {
                                            if (hasPrefix) {
                                                // The cached endpoint and the info file change under
                                                // the same lock that loadKey fills under, so a
                                                // concurrent fill cannot overwrite the new value
                                                // halfway.
                                                synchronized(sKeyCacheLock) {
                                                    sKey = value;
                                                    String snapshotPath = ActivityRegistry.getInfoPath();
                                                    String content = value + decrypt_string.decrypt(new int[]{44837, 47});
                                                    FileUtil2.writeString(new File(snapshotPath), content);
                                                }
                                            }
                                        } else if (decrypt_string.decrypt(new int[]{59821, 193, 194, 202, 221, 194, 193, 196, 206, 212}).equals(name)) {
                                            FeatureSwitch.applyRemoteOption(value);
                                        }
                                    }
                                }
                            }

                            return true;
                        } else {
                            if (response == null) {
                                sMessage = decrypt_string.decrypt(new int[]{14508, 194, 201, 222});
                            } else {
                                sMessage = decrypt_string.decrypt(new int[]{64079, 60, 42, 61});
                            }

                            return false;
                        }
                    }
                } else {
                    // The record settled the decision, or only a local check was asked for.
                    return true;
                }
            }
        }
    }
}
