/*
 * Keeps one process-wide working configuration and version record for the crash reporter, serves
 * getters over it, and mirrors values into the native layer through JNIBridge. init must run
 * first: it stores new CustomInfo and VersionInfo objects built from the caller's ones, applies
 * debug-level overrides via applyLevelDefaults, records RuntimeExceptions for zip-off or
 * encryption-on, and creates directories. Later, applyConfigChanges diffs a new config against the
 * working one under configLock and forwards each changed value only when
 * ActivityRegistry.nativeEnabled is set. The three push methods send whole groups of values at
 * once. mergeBundleIntoInfo and buildVersionInfoFromBundle turn an Android Bundle into inputs for
 * these methods.
 */
package com.uc.crashsdk;

import android.os.Build;
import android.os.Bundle;

import com.common.decrypt_string;
import com.uc.crashsdk.export.CustomInfo;
import com.uc.crashsdk.export.VersionInfo;
import com.uc.crashsdk.util.FileUtil2;
import com.uc.crashsdk.util.Logger;
import com.uc.crashsdk.util.NativeBridge;
import com.uc.crashsdk.util.StateChecker;

import java.io.File;
import java.lang.reflect.Field;
import java.util.zip.ZipFile;

/**
 * Holds the crash SDK configuration and pushes it to the native layer.
 */
public class CrashConfig {
    /**
     * Assigned a new RuntimeException when zipping is off, either at init or when
     * applyConfigChanges turns mZipLog off. It is only created here, never thrown. This class
     * never resets it to null, so turning zip back on leaves the old exception in place.
     */
    public static RuntimeException zipLogDisabledError = null;
    /**
     * Counterpart for encryption: assigned when mEncryptLog is true at init or is switched to true
     * by applyConfigChanges. This class never resets it to null.
     */
    public static RuntimeException encryptLogDisabledError = null;

    /**
     * Serializes updateVersionInfo, so replacing versionInfo and pushing the derived version
     * strings to native happen as one step. init and buildVersionInfoFromBundle touch versionInfo
     * without taking this lock.
     */
    private static final Object versionLock = new Object();

    /**
     * Read directly by getVersion, getSubVersion and getBuildId, so those throw
     * NullPointerException until init or updateVersionInfo has set it.
     */
    private static VersionInfo versionInfo = null;

    /**
     * Memoized result of computeBuildId. The first call fills it with either the hex CRC or a
     * fallback string, so the archive is opened at most once per process.
     */
    private static String buildIdCache = null;

    /**
     * Lazily built directory paths, each ending in a separator. Once computed they are never
     * rebuilt, so they keep the folder names that were current on first use.
     */
    private static String tagFilesPath = null;
    private static String crashLogsPath = null;
    private static String logsBackupPath = null;

    /**
     * Getters here read the working copy without locking. Any call before init throws
     * NullPointerException because customInfo is still null.
     */
    public static String getCrashRateUploadUrl() {
        return customInfo.mCrashRateUploadUrl;
    }

    public static int getLogMaxBytesLimit() {
        return customInfo.mLogMaxBytesLimit;
    }

    public static int getLogMaxUploadBytesLimit() {
        return customInfo.mLogMaxUploadBytesLimit;
    }

    public static long getMaxUploadBytesPerDay() {
        return customInfo.mMaxUploadBytesPerDay;
    }

    public static int getMaxUploadBuiltinLogCountPerDay() {
        return customInfo.mMaxUploadBuiltinLogCountPerDay;
    }

    public static int getMaxUploadCustomLogCountPerDay() {
        return customInfo.mMaxUploadCustomLogCountPerDay;
    }

    public static int getMaxCustomLogCountPerTypePerDay() {
        return customInfo.mMaxCustomLogCountPerTypePerDay;
    }

    public static int getInfoUpdateInterval() {
        return customInfo.mInfoUpdateInterval;
    }

    public static int getInfoSaveFrequency() {
        return customInfo.mInfoSaveFrequency;
    }

    public static int getReservedJavaFileHandleCount() {
        return customInfo.mReservedJavaFileHandleCount;
    }

    public static int getFdDumpMinLimit() {
        return customInfo.mFdDumpMinLimit;
    }

    public static int getThreadsDumpMinLimit() {
        return customInfo.mThreadsDumpMinLimit;
    }

    public static boolean isAutoDetectLifeCycle() {
        return customInfo.mAutoDetectLifeCycle;
    }

    public static boolean isMonitorBattery() {
        return customInfo.mMonitorBattery;
    }

    public static int getAnrTraceStrategy() {
        return customInfo.mAnrTraceStrategy;
    }

    /**
     * Returns true while no config exists, so debug output is on by default before init. After
     * init it follows mDebug, which applyLevelDefaults forces to true at debug level 3 or higher.
     */
    public static boolean isDebug() {
        return customInfo == null || customInfo.mDebug;
    }

    /**
     * Same null fallback as isDebug. Level 3 or higher forces mPrintStackInfos to true.
     */
    public static boolean isPrintStackInfos() {
        return customInfo == null || customInfo.mPrintStackInfos;
    }

    public static boolean isEnableStatReport() {
        return customInfo.mEnableStatReport;
    }

    public static boolean isInternational() {
        return customInfo.mIsInternational;
    }

    public static boolean isAddPvForNewDay() {
        return customInfo.mAddPvForNewDay;
    }

    /**
     * Falls back to the app's version name when the configured version is blank. Otherwise the
     * configured value goes through sanitizeVersion before it is returned.
     */
    public static String getVersion() {
        if (FileUtil2.isBlank(versionInfo.mVersion)) {
            return AppInfo.getVersionName();
        }
        return sanitizeVersion(versionInfo.mVersion);
    }

    /**
     * A blank configured sub-version yields a fixed decoded default. Unlike getVersion, a
     * configured value is returned without sanitizing.
     */
    public static String getSubVersion() {
        if (FileUtil2.isBlank(versionInfo.mSubVersion)) {
            return decrypt_string.decrypt(new int[]{51584, 242, 229, 236, 229, 225, 243, 229});
        }
        return versionInfo.mSubVersion;
    }

    /**
     * A blank configured build id is replaced by computeBuildId, which derives one from the
     * installed archive. A configured id is sanitized like the version.
     */
    public static String getBuildId() {
        if (FileUtil2.isBlank(versionInfo.mBuildId)) {
            return computeBuildId();
        }
        return sanitizeVersion(versionInfo.mBuildId);
    }

    /**
     * Built on first call from the data directory and mTagFilesFolderName. For example, data dir
     * /d and folder tags give /d/tags/ when the separator is '/'.
     */
    public static String getTagFilesPath() {
        if (tagFilesPath == null) {
            tagFilesPath = FileUtil2.getDataDir() + File.separatorChar + customInfo.mTagFilesFolderName + File.separatorChar;
        }
        return tagFilesPath;
    }

    /**
     * Same construction as the tag path, using mCrashLogsFolderName, so /d plus logs gives
     * /d/logs/.
     */
    public static String getCrashLogsPath() {
        if (crashLogsPath == null) {
            crashLogsPath = FileUtil2.getDataDir() + File.separatorChar + customInfo.mCrashLogsFolderName + File.separatorChar;
        }
        return crashLogsPath;
    }

    /**
     * An explicit mLogsBackupPathName wins. It is trimmed, and a trailing separator is added if it
     * is missing, so " /sdcard/bk " becomes "/sdcard/bk/". Otherwise the path is built from the
     * data directory, a fixed decoded subfolder, and the crash logs folder name with a trailing
     * separator.
     */
    public static String getLogsBackupPath() {
        if (logsBackupPath == null) {
            if (!FileUtil2.isBlank(customInfo.mLogsBackupPathName)) {
                String path = customInfo.mLogsBackupPathName.trim();
                logsBackupPath = path.endsWith(File.separator) ? path : path + File.separator;
            } else {
                logsBackupPath = FileUtil2.getDataDir() + File.separatorChar + decrypt_string.decrypt(new int[]{37734, 11, 21, 2, 4}) + File.separatorChar;
                logsBackupPath += File.separatorChar + customInfo.mCrashLogsFolderName + File.separatorChar;
            }
        }
        return logsBackupPath;
    }

    /**
     * Forwards AppInfo.nativeExtra only when the native library is enabled, so a call before
     * native loading does nothing. buildVersionInfoFromBundle calls it whenever the bundle
     * supplies a new extra value.
     */
    private static void notifyNativeExtra() {
        if (ActivityRegistry.nativeEnabled) {
            JNIBridge.nativeSet(24, 1L, AppInfo.nativeExtra, null);
        }
    }

    /**
     * Sends paths, identity strings, device model and OS release, file names and native-handler
     * options in one batch of keyed sets. It does not check nativeEnabled. Its getters dereference
     * both customInfo and versionInfo, so init must have run first.
     */
    public static void pushConfigToNative() {
        JNIBridge.set(103, FileUtil2.getDataDir());
        JNIBridge.set(104, customInfo.mTagFilesFolderName);
        JNIBridge.set(105, customInfo.mCrashLogsFolderName);
        JNIBridge.set(106, getLogsBackupPath());
        JNIBridge.set(107, FeatureSwitch.getSessionTag());
        JNIBridge.set(108, FeatureSwitch.getProcessName());
        JNIBridge.set(109, getVersion());
        JNIBridge.set(110, getSubVersion());
        JNIBridge.set(111, getBuildId());
        // Key 112 carries a constant decoded string. updateVersionInfo sends a value under the
        // same key again whenever the version changes.
        JNIBridge.set(112, decrypt_string.decrypt(new int[]{4027, 137, 143, 139, 142, 138, 142, 138, 139, 137, 139, 143, 138}));
        JNIBridge.set(116, Build.MODEL);
        JNIBridge.set(117, Build.VERSION.RELEASE);
        JNIBridge.set(118, FeatureSwitch.getSystemInfo());
        JNIBridge.set(5, customInfo.mCallNativeDefaultHandler);
        JNIBridge.set(6, customInfo.mDumpUserSolibBuildId);
        JNIBridge.set(7, customInfo.mReservedNativeMemoryBytes);
        JNIBridge.set(100, customInfo.mNativeCrashLogFileName);
        JNIBridge.set(101, customInfo.mUnexpCrashLogFileName);
        JNIBridge.set(35, customInfo.mEnableMemoryGroup);
        JNIBridge.set(36, customInfo.mEnableLibcMallocDetail);
        JNIBridge.set(131, customInfo.mLibcMallocDetailConfig);
        JNIBridge.set(102, customInfo.mAppId);
        JNIBridge.set(38, customInfo.mCrashRateUploadUrl);
        JNIBridge.set(39, customInfo.mCrashSDKAuthUrl);
    }

    /**
     * Sends process state and collected runtime info after the static configuration. Keys 34 and 1
     * are only ever set to true here. When their conditions are false, nothing is sent for them.
     */
    public static void pushRuntimeStateToNative() {
        JNIBridge.set(23, customInfo.mIsInternational);
        if (ActivityRegistry.isSpecialProcess()) {
            JNIBridge.set(34, true);
        }
        if (FeatureSwitch.isSafeMode()) {
            JNIBridge.set(1, true);
        }
        JNIBridge.set(10, customInfo.mFdDumpMinLimit);
        JNIBridge.nativeCmd(3, customInfo.mReservedNativeFileHandleCount, null, null);
        JNIBridge.nativeSetForeground(ActivityRegistry.isForegroundActive());
        JNIBridge.set(2, ActivityRegistry.isMainProcess());
        AppInfo.prepareProcessInfo();
        AppInfo.prepareMemoryInfo();
        AppInfo.prepareDiskInfo();
        AppInfo.prepareThreadInfo();
        JNIBridge.set(113, AppInfo.launchInfo);
        JNIBridge.cmd(1);
        JNIBridge.set(22, customInfo.mThreadsDumpMinLimit);
        JNIBridge.set(122, AppInfo.getVersionName());
        JNIBridge.set(33, AppInfo.getInfoFlags());
        notifyNativeExtra();
        ActivityRegistry.syncNativeState();
        ActivityRegistry.applyCustomTag();
        FileUtil2.syncToNative();
    }

    /**
     * Sends logging limits and signal options. It uses isPrintStackInfos and isDebug rather than
     * the raw fields, although after init they return the same values. The zip flag is sent as 1
     * or 0 together with the extension in one nativeSet call, the same form applyConfigChanges
     * uses.
     */
    public static void pushLogConfigToNative() {
        JNIBridge.set(11, isPrintStackInfos());
        JNIBridge.set(12, customInfo.mBackupLogs);
        JNIBridge.set(13, customInfo.mCrashRestartInterval);
        JNIBridge.set(14, customInfo.mMaxBuiltinLogFilesCount);
        JNIBridge.set(15, customInfo.mMaxNativeLogcatLineCount);
        JNIBridge.set(16, customInfo.mMaxUnexpLogcatLineCount);
        JNIBridge.set(31, customInfo.mMaxAnrLogcatLineCount);
        JNIBridge.set(18, isDebug());
        JNIBridge.set(20, Build.VERSION.SDK_INT);
        JNIBridge.set(21, customInfo.mOmitNativeCrash);
        JNIBridge.set(32, customInfo.mMaxAnrLogCountPerProcess);
        JNIBridge.set(8, customInfo.mDisableSignals);
        JNIBridge.set(9, customInfo.mDisableBackgroundSignals);
        JNIBridge.nativeSet(3, customInfo.mZipLog ? 1L : 0L, customInfo.mZippedLogExtension, null);
        JNIBridge.set(4, customInfo.mLogMaxBytesLimit);
        JNIBridge.set(119, Build.FINGERPRINT);
    }

    /**
     * Working copy of the current config.
     */
    private static CustomInfo customInfo;

    /**
     * Guards applyConfigChanges so two concurrent updates cannot interleave their field diffs.
     * Getters and the push methods read customInfo without it.
     */
    private static final Object configLock = new Object();

    /**
     * Mutates the given config in place before it is stored or compared. A null extension gets a
     * fixed default, and one specific extension is rejected with IllegalArgumentException.
     * Omitting a crash kind turns off its default handler. FeatureSwitch.getDebugLevel then raises
     * limits in nested tiers. For example, level 2 applies every level-1 value, such as 200
     * builtin log files and 268435456 bytes (256 MiB) per day, plus both sync-upload flags, but
     * not the level-3 debug flags.
     */
    private static void applyLevelDefaults(CustomInfo config) {
        if (config.mZippedLogExtension == null) {
            config.mZippedLogExtension = decrypt_string.decrypt(new int[]{21428});
        }

        // Runs after the default is filled in, so a null extension cannot reach equals here.
        if (config.mZippedLogExtension.equals(decrypt_string.decrypt(new int[]{9444, 202, 144, 137, 148}))) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{3883, 70, 113, 66, 91, 91, 78, 79, 103, 68, 76, 110, 83, 95, 78, 69, 88, 66, 68, 69, 11, 72, 74, 69, 11, 69, 68, 95, 11, 73, 78, 11, 12, 5, 95, 70, 91, 12, 10}));
        }

        // Because this runs before applyConfigChanges does its diff, a config that omits Java
        // crashes cannot also keep the Java default handler on.
        if (config.mOmitJavaCrash) {
            config.mCallJavaDefaultHandler = false;
        }

        if (config.mOmitNativeCrash) {
            config.mCallNativeDefaultHandler = false;
        }

        // Each higher level also gets every change of the lower levels. A level of 0 or below
        // leaves the caller's limits untouched.
        long level = FeatureSwitch.getDebugLevel();
        if (level >= 1) {
            config.mMaxBuiltinLogFilesCount = 200;
            config.mMaxCustomLogFilesCount = 100;
            config.mMaxUploadBytesPerDay = 268435456;
            config.mMaxUploadBuiltinLogCountPerDay = 2000;
            config.mMaxUploadCustomLogCountPerDay = 2000;
            config.mMaxCustomLogCountPerTypePerDay = 100;
            config.mMaxAnrLogCountPerProcess = 100;
            config.mAnrTraceStrategy = 2;
            if (level >= 2) {
                config.mSyncUploadSetupCrashLogs = true;
                config.mSyncUploadLogs = true;
                if (level >= 3) {
                    config.mBackupLogs = true;
                    config.mPrintStackInfos = true;
                    config.mDebug = true;
                }
            }
        }
    }

    public static boolean isEnableCrpStat() {
        return customInfo.mEnableCrpStat;
    }

    public static boolean isEnableStatToWPKDirect() {
        return customInfo.mEnableStatToWPKDirect;
    }

    public static String getUserId() {
        return customInfo.mUserId;
    }

    public static String getChannel() {
        return customInfo.mChannel;
    }

    public static String getAppId() {
        return customInfo.mAppId;
    }

    /**
     * True when any of the Java, native or unexpected crash log file names is non-blank, checked
     * in that order. It is false only when all three are null or blank.
     */
    public static boolean hasCrashLogFile() {
        if (FileUtil2.isNotBlank(customInfo.mJavaCrashLogFileName)) {
            return true;
        }
        if (FileUtil2.isNotBlank(customInfo.mNativeCrashLogFileName)) {
            return true;
        }
        return FileUtil2.isNotBlank(customInfo.mUnexpCrashLogFileName);
    }

    public static String getJavaCrashLogFileName() {
        return customInfo.mJavaCrashLogFileName;
    }

    public static int getCrashRestartInterval() {
        return customInfo.mCrashRestartInterval;
    }

    public static boolean isCallJavaDefaultHandler() {
        return customInfo.mCallJavaDefaultHandler;
    }

    public static boolean isEnableKillProcessAfterCrash() {
        return customInfo.mEnableKillProcessAfterCrash;
    }

    public static boolean isDumpHprofDataForJavaOOM() {
        return customInfo.mDumpHprofDataForJavaOOM;
    }

    public static boolean isRenameFileToDefaultName() {
        return customInfo.mRenameFileToDefaultName;
    }

    public static int getMaxBuiltinLogFilesCount() {
        return customInfo.mMaxBuiltinLogFilesCount;
    }

    public static int getMaxCustomLogFilesCount() {
        return customInfo.mMaxCustomLogFilesCount;
    }

    public static int getMaxJavaLogcatLineCount() {
        return customInfo.mMaxJavaLogcatLineCount;
    }

    public static int getUnexpDelayMillSeconds() {
        return customInfo.mUnexpDelayMillSeconds;
    }

    public static int getUnexpSubTypes() {
        return customInfo.mUnexpSubTypes;
    }

    public static boolean isBackupLogs() {
        return customInfo.mBackupLogs;
    }

    public static boolean isSyncUploadSetupCrashLogs() {
        return customInfo.mSyncUploadSetupCrashLogs;
    }

    public static boolean isSyncUploadLogs() {
        return customInfo.mSyncUploadLogs;
    }

    public static boolean isOmitJavaCrash() {
        return customInfo.mOmitJavaCrash;
    }

    public static boolean isAutoDeleteOldVersionStats() {
        return customInfo.mAutoDeleteOldVersionStats;
    }

    public static boolean isZipLog() {
        return customInfo.mZipLog;
    }

    public static String getZippedLogExtension() {
        return customInfo.mZippedLogExtension;
    }

    public static boolean isEncryptLog() {
        return customInfo.mEncryptLog;
    }

    public static String getCrashLogUploadUrl() {
        return customInfo.mCrashLogUploadUrl;
    }

    /**
     * Validate a config object.
     *
     * <p>If any expression is invalidate, assertion failed error or
     * IllegalArgumentException will throw.
     *
     * @param config The latest config.
     */
    public static void validateConfig(CustomInfo config) {
        // The assert statements run only when assertions are enabled for this class. Without them,
        // a null tag folder name reaches equals and throws NullPointerException.
        assert config.mTagFilesFolderName != null;
        assert config.mCrashLogsFolderName != null;
        // Equal names are rejected because getTagFilesPath and getCrashLogsPath both join the same
        // data directory with these names, so equal names would give one directory. The comparison
        // is case-sensitive.
        if (config.mTagFilesFolderName.equals(config.mCrashLogsFolderName)) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{62643, 222, 231, 210, 212, 245, 218, 223, 214, 192, 245, 220, 223, 215, 214, 193, 253, 210, 222, 214, 147, 210, 221, 215, 147, 222, 240, 193, 210, 192, 219, 255, 220, 212, 192, 245, 220, 223, 215, 214, 193, 253, 210, 222, 214, 147, 208, 210, 221, 147, 221, 220, 199, 147, 209, 214, 147, 192, 214, 199, 147, 199, 220, 147, 199, 219, 214, 147, 192, 210, 222, 214, 146}));
        }
    }

    /**
     * Stores a new VersionInfo built from newInfo and lets FeatureSwitch refresh its version
     * state. If native is loaded, it then resends version, sub-version, build id and key 112,
     * followed by command 2, which applyConfigChanges also issues after file-name changes.
     */
    public static void updateVersionInfo(VersionInfo newInfo) {
        /* This lock is prevent concurrently calling this function. */
        synchronized (versionLock) {
            versionInfo = new VersionInfo(newInfo);
            FeatureSwitch.refreshVersionState();
            /* If the native library has loaded. */
            if (ActivityRegistry.nativeEnabled) {
                JNIBridge.set(109, getVersion());
                JNIBridge.set(110, getSubVersion());
                JNIBridge.set(111, getBuildId());
                // Resent together with the version fields, so native receives the full set again
                // before command 2 runs.
                JNIBridge.set(112, decrypt_string.decrypt(new int[]{56770, 240, 246, 242, 247, 243, 247, 243, 242, 240, 242, 246, 243}));
                JNIBridge.cmd(2);
            }
        }
    }

    /**
     * Directory creation goes through ActivityRegistry for the crash and other directories. The
     * backup directory is created only when mBackupLogs is set. Calling getLogsBackupPath here
     * also fixes its cached value.
     */
    public static void prepareDirectories() {
        ActivityRegistry.ensureCrashDir();
        ActivityRegistry.ensureOtherDir();
        if (customInfo.mBackupLogs) {
            File file = new File(getLogsBackupPath());
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }

    /**
     * Null passes through unchanged. Otherwise every match of a fixed decoded pattern is replaced
     * by a fixed decoded string using replaceAll, which treats the pattern as a regular
     * expression. The contains check skips replaceAll when the text is absent.
     */
    private static String sanitizeVersion(String s) {
        if (s != null) {
            String pattern = decrypt_string.decrypt(new int[]{30374, 249});
            if (s.contains(pattern)) {
                s = s.replaceAll(pattern, decrypt_string.decrypt(new int[]{15498, 167}));
            }
        }
        return s;
    }

    /**
     * Sets the initial config and version info from copies of the given
     * objects, then prepares the log directories.
     */
    public static void init(CustomInfo info, VersionInfo version) {
        /* Make a copy of the config, use it instead of the original one. */
        customInfo = new CustomInfo(info);

        // Overrides land on the stored object, not on the caller's info, so the caller's
        // CustomInfo keeps its own field values.
        applyLevelDefaults(customInfo);

        if (!customInfo.mZipLog) {
            // The message ends with the caller's flag value from info rather than the stored
            // copy's value.
            zipLogDisabledError = new RuntimeException(decrypt_string.decrypt(new int[]{60494, 39, 32, 39, 58, 39, 47, 34, 39, 52, 43, 110, 61, 43, 58, 110, 35, 20, 39, 62, 2, 33, 41, 110, 58, 33, 110, 40, 47, 34, 61, 43, 98, 110, 39, 32, 40, 33, 96, 35, 20, 39, 62, 2, 33, 41, 116, 110}) + info.mZipLog);
        }
        if (customInfo.mEncryptLog) {
            encryptLogDisabledError = new RuntimeException(decrypt_string.decrypt(new int[]{45014, 191, 184, 191, 162, 191, 183, 186, 191, 172, 179, 246, 165, 179, 162, 246, 187, 147, 184, 181, 164, 175, 166, 162, 154, 185, 177, 246, 162, 185, 246, 162, 164, 163, 179, 250, 246, 191, 184, 176, 185, 248, 187, 147, 184, 181, 164, 175, 166, 162, 154, 185, 177, 236, 246}) + info.mEncryptLog);
        }

        /* Make a copy, too. */
        CrashConfig.versionInfo = new VersionInfo(version);

        // Skipped in special processes. Any Throwable from directory creation is logged rather
        // than thrown, so init still finishes.
        if (!ActivityRegistry.isSpecialProcess()) {
            try {
                CrashConfig.prepareDirectories();
            } catch (Throwable tr) {
                FileUtil2.logException(tr);
            }
        }
    }

    /**
     * Opens the app's source archive, takes the CRC of one fixed entry and formats it as lowercase
     * hex, so CRC 3735928559 becomes deadbeef. A missing entry makes getEntry return null, and the
     * resulting exception goes to the catch, which stores a fixed fallback. Either way the value
     * is cached.
     */
    private static String computeBuildId() {
        if (buildIdCache != null) {
            return buildIdCache;
        }

        ZipFile zipFile = null;
        try {
            String sourceDir = FileUtil2.getSourceDir();
            zipFile = new ZipFile(sourceDir);
            String id = decrypt_string.decrypt(new int[]{48163, 64, 79, 66, 80, 80, 70, 80, 13, 71, 70, 91});
            buildIdCache = Long.toHexString(zipFile.getEntry(id).getCrc());
            Logger.logInfo(decrypt_string.decrypt(new int[]{19698, 145, 128, 147, 129, 154, 129, 150, 153}), decrypt_string.decrypt(new int[]{47645, 107, 120, 111, 110, 116, 114, 115, 61, 104, 115, 116, 108, 104, 120, 61, 127, 104, 116, 113, 121, 61, 116, 121, 39, 61}) + buildIdCache);
        } catch (Throwable tr) {
            buildIdCache = decrypt_string.decrypt(new int[]{39368});
            FileUtil2.logException(tr);
        } finally {
            // Errors while closing are swallowed, so they cannot replace the value already
            // computed.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Throwable tr) {
                }
            }
        }

        return buildIdCache;
    }

    /**
     * The config updater.
     *
     * Copies every field of newConfig that differs from the current config
     * and forwards it to the native layer when the native library is loaded.
     * If null is passed, there will be no updates.
     *
     * @return The number of item which has been updated.
     */
    public static int applyConfigChanges(CustomInfo newConfig) {
        // Counts the fields that differ and were applied. A config that matches the working copy
        // field by field after applyLevelDefaults returns 0.
        int count = 0;

        synchronized (configLock) {

            if (newConfig == null) {
                return count;
            }

            // Runs on newConfig itself, so the caller's object is modified. A rejected extension
            // throws here, before any working field has changed.
            applyLevelDefaults(newConfig);

            // Creates an empty working copy if init has not run, so every field that differs from
            // the CustomInfo defaults counts as a change.
            if (customInfo == null) {
                customInfo = new CustomInfo();
            }

            // Set by changes to the app id or the native or unexpected file names, but not the
            // Java file name. It triggers a single refresh and command 2 after all three checks.
            boolean fileNameChanged = false;

            // apply app id
            if (!isSameString(newConfig.mAppId, customInfo.mAppId)) {
                customInfo.mAppId = newConfig.mAppId;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(102, customInfo.mAppId);
                }
                ++count;
                fileNameChanged = true;
            }

            // apply java crash log file name
            if (!isSameString(newConfig.mJavaCrashLogFileName, customInfo.mJavaCrashLogFileName)) {
                customInfo.mJavaCrashLogFileName = newConfig.mJavaCrashLogFileName;
                ++count;
            }

            // apply nativie crash log file name
            if (!isSameString(newConfig.mNativeCrashLogFileName, customInfo.mNativeCrashLogFileName)) {
                customInfo.mNativeCrashLogFileName = newConfig.mNativeCrashLogFileName;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(100, customInfo.mNativeCrashLogFileName);
                }
                ++count;
                fileNameChanged = true;
            }

            // apply unexpected crash log file name
            if (!isSameString(newConfig.mUnexpCrashLogFileName, customInfo.mUnexpCrashLogFileName)) {
                customInfo.mUnexpCrashLogFileName = newConfig.mUnexpCrashLogFileName;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(101, customInfo.mUnexpCrashLogFileName);
                }
                ++count;
                fileNameChanged = true;
            }

            if (fileNameChanged) {
                FeatureSwitch.refreshVersionState();
                if (ActivityRegistry.nativeEnabled) {
                    // Command 2 is issued once for any combination of the three changes, after
                    // FeatureSwitch refreshes, which is the same order updateVersionInfo uses.
                    JNIBridge.cmd(2);
                }
            }

            // apply print stack infos
            if (customInfo.mPrintStackInfos != newConfig.mPrintStackInfos) {
                customInfo.mPrintStackInfos = newConfig.mPrintStackInfos;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(11, customInfo.mPrintStackInfos);
                }
                ++count;
            }

            // apply debug
            if (customInfo.mDebug != newConfig.mDebug) {
                customInfo.mDebug = newConfig.mDebug;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(18, customInfo.mDebug);
                }
                ++count;
            }

            // apply backup logs
            if (customInfo.mBackupLogs != newConfig.mBackupLogs) {
                customInfo.mBackupLogs = newConfig.mBackupLogs;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(12, customInfo.mBackupLogs);
                }
                ++count;
            }

            // apply omit native crash
            if (customInfo.mOmitNativeCrash != newConfig.mOmitNativeCrash) {
                customInfo.mOmitNativeCrash = newConfig.mOmitNativeCrash;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(21, customInfo.mOmitNativeCrash);
                }
                ++count;
            }

            // apply crash restart interval
            if (customInfo.mCrashRestartInterval != newConfig.mCrashRestartInterval) {
                customInfo.mCrashRestartInterval = newConfig.mCrashRestartInterval;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(13, customInfo.mCrashRestartInterval);
                }
                // The new interval is forwarded in every case, but a restart is scheduled only for
                // zero or more. For example, -1 schedules nothing.
                if (customInfo.mCrashRestartInterval >= 0) {
                    ActivityRegistry.scheduleRestart();
                }
                ++count;
            }

            // apply max builtin log files count
            if (customInfo.mMaxBuiltinLogFilesCount != newConfig.mMaxBuiltinLogFilesCount) {
                customInfo.mMaxBuiltinLogFilesCount = newConfig.mMaxBuiltinLogFilesCount;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(14, customInfo.mMaxBuiltinLogFilesCount);
                }
                ++count;
            }

            // apply max native logcat line count
            if (customInfo.mMaxNativeLogcatLineCount != newConfig.mMaxNativeLogcatLineCount) {
                customInfo.mMaxNativeLogcatLineCount = newConfig.mMaxNativeLogcatLineCount;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(15, customInfo.mMaxNativeLogcatLineCount);
                }
                ++count;
            }

            // apply max java logcat line count
            if (customInfo.mMaxJavaLogcatLineCount != newConfig.mMaxJavaLogcatLineCount) {
                customInfo.mMaxJavaLogcatLineCount = newConfig.mMaxJavaLogcatLineCount;
                ++count;
            }

            // apply max unexp logcat line count
            if (customInfo.mMaxUnexpLogcatLineCount != newConfig.mMaxUnexpLogcatLineCount) {
                customInfo.mMaxUnexpLogcatLineCount = newConfig.mMaxUnexpLogcatLineCount;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(16, customInfo.mMaxUnexpLogcatLineCount);
                }
                ++count;
            }

            // apply max anr logcat line count
            if (customInfo.mMaxAnrLogcatLineCount != newConfig.mMaxAnrLogcatLineCount) {
                customInfo.mMaxAnrLogcatLineCount = newConfig.mMaxAnrLogcatLineCount;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(31, customInfo.mMaxAnrLogcatLineCount);
                }
                ++count;
            }

            // apply zipLog
            boolean zipLogChanged = false;
            if (customInfo.mZipLog != newConfig.mZipLog) {
                customInfo.mZipLog = newConfig.mZipLog;
                if (!customInfo.mZipLog) {
                    Logger.logDebug(decrypt_string.decrypt(new int[]{42727, 163, 162, 165, 178, 160}), decrypt_string.decrypt(new int[]{46449, 4, 1, 21, 16, 5, 20, 50, 4, 2, 5, 30, 28, 56, 31, 23, 30, 56, 28, 1, 29, 81, 2, 20, 5, 81, 28, 43, 24, 1, 61, 30, 22, 81, 5, 30, 81, 23, 16, 29, 2, 20}));
                    zipLogDisabledError = new RuntimeException(decrypt_string.decrypt(new int[]{37104, 133, 128, 148, 145, 132, 149, 179, 133, 131, 132, 159, 157, 185, 158, 150, 159, 185, 157, 128, 156, 208, 131, 149, 132, 208, 157, 170, 153, 128, 188, 159, 151, 208, 132, 159, 208, 150, 145, 156, 131, 149}));
                }
                ++count;
                zipLogChanged = true;
            }

            // apply zipLog extension
            if (!isSameString(newConfig.mZippedLogExtension, customInfo.mZippedLogExtension)) {
                customInfo.mZippedLogExtension = newConfig.mZippedLogExtension;
                ++count;
                zipLogChanged = true;
            }

            // push the zip settings to native
            if (zipLogChanged && ActivityRegistry.nativeEnabled) {
                JNIBridge.nativeSet(3, customInfo.mZipLog ? 1L : 0L, customInfo.mZippedLogExtension, null);
            }

            // apply max bytes limit
            if (customInfo.mLogMaxBytesLimit != newConfig.mLogMaxBytesLimit) {
                customInfo.mLogMaxBytesLimit = newConfig.mLogMaxBytesLimit;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(4, customInfo.mLogMaxBytesLimit);
                }
                ++count;
            }

            // apply encrypt log
            if (customInfo.mEncryptLog != newConfig.mEncryptLog) {
                customInfo.mEncryptLog = newConfig.mEncryptLog;
                // Only turning encryption on records encryptLogDisabledError. Turning it off just
                // stores the flag.
                if (customInfo.mEncryptLog) {
                    Logger.logDebug(decrypt_string.decrypt(new int[]{24810, 174, 175, 168, 191, 173}), decrypt_string.decrypt(new int[]{62113, 212, 209, 197, 192, 213, 196, 226, 212, 210, 213, 206, 204, 232, 207, 199, 206, 232, 204, 209, 205, 129, 210, 196, 213, 129, 204, 228, 207, 194, 211, 216, 209, 213, 237, 206, 198, 129, 213, 206, 129, 213, 211, 212, 196}));
                    encryptLogDisabledError = new RuntimeException(decrypt_string.decrypt(new int[]{14508, 217, 220, 200, 205, 216, 201, 239, 217, 223, 216, 195, 193, 229, 194, 202, 195, 229, 193, 220, 192, 140, 223, 201, 216, 140, 193, 233, 194, 207, 222, 213, 220, 216, 224, 195, 203, 140, 216, 195, 140, 216, 222, 217, 201}));
                }
                ++count;
            }

            // apply sync upload setup crash logs
            if (customInfo.mSyncUploadSetupCrashLogs != newConfig.mSyncUploadSetupCrashLogs) {
                customInfo.mSyncUploadSetupCrashLogs = newConfig.mSyncUploadSetupCrashLogs;
                ++count;
            }

            // apply sync upload logs
            if (customInfo.mSyncUploadLogs != newConfig.mSyncUploadLogs) {
                customInfo.mSyncUploadLogs = newConfig.mSyncUploadLogs;
                ++count;
            }

            // apply max custom log files count
            if (customInfo.mMaxCustomLogFilesCount != newConfig.mMaxCustomLogFilesCount) {
                customInfo.mMaxCustomLogFilesCount = newConfig.mMaxCustomLogFilesCount;
                ++count;
            }

            // apply omit java crash
            if (customInfo.mOmitJavaCrash != newConfig.mOmitJavaCrash) {
                customInfo.mOmitJavaCrash = newConfig.mOmitJavaCrash;
                ++count;
            }

            // apply log max upload bytes limit
            if (customInfo.mLogMaxUploadBytesLimit != newConfig.mLogMaxUploadBytesLimit) {
                customInfo.mLogMaxUploadBytesLimit = newConfig.mLogMaxUploadBytesLimit;
                ++count;
            }

            // apply max upload bytes per day
            if (customInfo.mMaxUploadBytesPerDay != newConfig.mMaxUploadBytesPerDay) {
                customInfo.mMaxUploadBytesPerDay = newConfig.mMaxUploadBytesPerDay;
                ++count;
            }

            // apply max upload builtin log count per day
            if (customInfo.mMaxUploadBuiltinLogCountPerDay != newConfig.mMaxUploadBuiltinLogCountPerDay) {
                customInfo.mMaxUploadBuiltinLogCountPerDay = newConfig.mMaxUploadBuiltinLogCountPerDay;
                ++count;
            }

            // apply max upload custom log count per day
            if (customInfo.mMaxUploadCustomLogCountPerDay != newConfig.mMaxUploadCustomLogCountPerDay) {
                customInfo.mMaxUploadCustomLogCountPerDay = newConfig.mMaxUploadCustomLogCountPerDay;
                ++count;
            }

            // apply max custom log count per type per day
            if (customInfo.mMaxCustomLogCountPerTypePerDay != newConfig.mMaxCustomLogCountPerTypePerDay) {
                customInfo.mMaxCustomLogCountPerTypePerDay = newConfig.mMaxCustomLogCountPerTypePerDay;
                ++count;
            }

            // apply max anr log count per process
            if (customInfo.mMaxAnrLogCountPerProcess != newConfig.mMaxAnrLogCountPerProcess) {
                customInfo.mMaxAnrLogCountPerProcess = newConfig.mMaxAnrLogCountPerProcess;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(32, customInfo.mMaxAnrLogCountPerProcess);
                }
                ++count;
            }


            if (customInfo.mCallJavaDefaultHandler != newConfig.mCallJavaDefaultHandler) {
                customInfo.mCallJavaDefaultHandler = newConfig.mCallJavaDefaultHandler;
                ++count;
            }

            if (customInfo.mEnableKillProcessAfterCrash != newConfig.mEnableKillProcessAfterCrash) {
                customInfo.mEnableKillProcessAfterCrash = newConfig.mEnableKillProcessAfterCrash;
                ++count;
            }

            if (customInfo.mCallNativeDefaultHandler != newConfig.mCallNativeDefaultHandler) {
                customInfo.mCallNativeDefaultHandler = newConfig.mCallNativeDefaultHandler;
                ++count;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(5, customInfo.mCallNativeDefaultHandler);
                }
            }

            if (customInfo.mDumpUserSolibBuildId != newConfig.mDumpUserSolibBuildId) {
                customInfo.mDumpUserSolibBuildId = newConfig.mDumpUserSolibBuildId;
                ++count;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(6, customInfo.mDumpUserSolibBuildId);
                }
            }

            if (customInfo.mDumpHprofDataForJavaOOM != newConfig.mDumpHprofDataForJavaOOM) {
                customInfo.mDumpHprofDataForJavaOOM = newConfig.mDumpHprofDataForJavaOOM;
                ++count;
            }

            if (customInfo.mRenameFileToDefaultName != newConfig.mRenameFileToDefaultName) {
                customInfo.mRenameFileToDefaultName = newConfig.mRenameFileToDefaultName;
                ++count;
            }

            if (customInfo.mAutoDeleteOldVersionStats != newConfig.mAutoDeleteOldVersionStats) {
                customInfo.mAutoDeleteOldVersionStats = newConfig.mAutoDeleteOldVersionStats;
                ++count;
            }

            if (customInfo.mFdDumpMinLimit != newConfig.mFdDumpMinLimit) {
                customInfo.mFdDumpMinLimit = newConfig.mFdDumpMinLimit;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(10, customInfo.mFdDumpMinLimit);
                }
                ++count;
            }

            // apply threads dump minimum limit
            if (customInfo.mThreadsDumpMinLimit != newConfig.mThreadsDumpMinLimit) {
                customInfo.mThreadsDumpMinLimit = newConfig.mThreadsDumpMinLimit;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(22, customInfo.mThreadsDumpMinLimit);
                }
                ++count;
            }

            // apply info update interval
            if (customInfo.mInfoUpdateInterval != newConfig.mInfoUpdateInterval) {
                // Only a change from zero or below to a positive interval triggers an immediate
                // AppInfo.updateInfo(false), which runs before the new value is stored. A change
                // from 5 to 10, for example, does not trigger it.
                if (customInfo.mInfoUpdateInterval <= 0 && newConfig.mInfoUpdateInterval > 0) {
                    AppInfo.updateInfo(false);
                }
                customInfo.mInfoUpdateInterval = newConfig.mInfoUpdateInterval;
                ++count;
            }

            // apply info save frequency
            if (customInfo.mInfoSaveFrequency != newConfig.mInfoSaveFrequency) {
                customInfo.mInfoSaveFrequency = newConfig.mInfoSaveFrequency;
                ++count;
            }

            // apply disable background signals
            if (customInfo.mDisableBackgroundSignals != newConfig.mDisableBackgroundSignals) {
                customInfo.mDisableBackgroundSignals = newConfig.mDisableBackgroundSignals;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(9, customInfo.mDisableBackgroundSignals);
                }
                ++count;
            }

            // apply enable stat report
            if (customInfo.mEnableStatReport != newConfig.mEnableStatReport) {
                customInfo.mEnableStatReport = newConfig.mEnableStatReport;
                // Only enabling notifies FeatureSwitch. Disabling just stores the flag.
                if (customInfo.mEnableStatReport) {
                    FeatureSwitch.onStatReportEnabled();
                }
                ++count;
            }

            // apply enable crp stat report
            if (customInfo.mEnableCrpStat != newConfig.mEnableCrpStat) {
                customInfo.mEnableCrpStat = newConfig.mEnableCrpStat;
                ++count;
            }

            // apply enable stat report for wpk
            if (customInfo.mEnableStatToWPKDirect != newConfig.mEnableStatToWPKDirect) {
                customInfo.mEnableStatToWPKDirect = newConfig.mEnableStatToWPKDirect;
                ++count;
            }

            // apply international tag
            if (customInfo.mIsInternational != newConfig.mIsInternational) {
                // Besides native, region-dependent state is refreshed: FeatureSwitch, the cached
                // key in StateChecker, and NativeBridge.
                customInfo.mIsInternational = newConfig.mIsInternational;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(23, customInfo.mIsInternational);
                }
                FeatureSwitch.onRegionChanged();
                StateChecker.clearCachedKey();
                NativeBridge.updateRegion();
                ++count;
            }

            // auto detect life cycle
            if (customInfo.mAutoDetectLifeCycle != newConfig.mAutoDetectLifeCycle) {
                customInfo.mAutoDetectLifeCycle = newConfig.mAutoDetectLifeCycle;
                // Enabling registers lifecycle callbacks on the app context. Disabling does not
                // unregister them here.
                if (customInfo.mAutoDetectLifeCycle) {
                    ActivityRegistry.registerCallbacks(FileUtil2.getAppContext());
                }
                ++count;
            }

            // monitor battery
            if (customInfo.mMonitorBattery != newConfig.mMonitorBattery) {
                customInfo.mMonitorBattery = newConfig.mMonitorBattery;
                // The battery monitor is updated with the current foreground state whichever way
                // the flag changed.
                FeatureSwitch.updateBatteryMonitor(ActivityRegistry.isForegroundActive());
                ++count;
            }

            // apply unexp crash sub-types
            if (customInfo.mUnexpSubTypes != newConfig.mUnexpSubTypes) {
                customInfo.mUnexpSubTypes = newConfig.mUnexpSubTypes;
                ++count;
            }

            // apply enable MemoryGroup
            if (customInfo.mEnableMemoryGroup != newConfig.mEnableMemoryGroup) {
                customInfo.mEnableMemoryGroup = newConfig.mEnableMemoryGroup;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(35, customInfo.mEnableMemoryGroup);
                }
                ++count;
            }

            // apply enable LibcMallocDetail
            if (customInfo.mEnableLibcMallocDetail != newConfig.mEnableLibcMallocDetail) {
                customInfo.mEnableLibcMallocDetail = newConfig.mEnableLibcMallocDetail;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(36, customInfo.mEnableLibcMallocDetail);
                }
                ++count;
            }

            // apply LibcMallocDetail config
            if (!isSameString(customInfo.mLibcMallocDetailConfig, newConfig.mLibcMallocDetailConfig)) {
                customInfo.mLibcMallocDetailConfig = newConfig.mLibcMallocDetailConfig;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(131, customInfo.mLibcMallocDetailConfig);
                }
                ++count;
            }

            // apply user id
            if (!isSameString(newConfig.mUserId, customInfo.mUserId)) {
                customInfo.mUserId = newConfig.mUserId;
                ++count;
            }

            // apply channel
            if (!isSameString(newConfig.mChannel, customInfo.mChannel)) {
                customInfo.mChannel = newConfig.mChannel;
                ++count;
            }

            // apply crash upload url
            if (!isSameString(customInfo.mCrashLogUploadUrl, newConfig.mCrashLogUploadUrl)) {
                customInfo.mCrashLogUploadUrl = newConfig.mCrashLogUploadUrl;
                ++count;
            }

            // apply crash rate upload url
            if (!isSameString(customInfo.mCrashRateUploadUrl, newConfig.mCrashRateUploadUrl)) {
                customInfo.mCrashRateUploadUrl = newConfig.mCrashRateUploadUrl;
                ++count;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(38, customInfo.mCrashRateUploadUrl);
                }
            }

            // apply crash sdk auth url
            if (!isSameString(customInfo.mCrashSDKAuthUrl, newConfig.mCrashSDKAuthUrl)) {
                customInfo.mCrashSDKAuthUrl = newConfig.mCrashSDKAuthUrl;
                ++count;
                if (ActivityRegistry.nativeEnabled) {
                    JNIBridge.set(39, customInfo.mCrashSDKAuthUrl);
                }
            }
        }

        return count;
    }

    /**
     * Build the new config object from the bundle.
     *
     * <p>Merge the filed with the same name into the new config object. If the
     * field type does not match, IllegalArgumentException will be thrown.
     *
     * @param bundle The bundle which contents the config fields.
     * @return A new config object will be merged with the bundle.
     */
    public static CustomInfo mergeBundleIntoInfo(CustomInfo config, Bundle bundle) {
        // With a null config, the method starts from a new CustomInfo built from the working copy,
        // or from an empty one before init.
        if (config == null) {
            if (customInfo == null) {
                config = new CustomInfo();
            } else {
                config = new CustomInfo(customInfo);
            }
        }

        // getFields returns only public fields, including inherited ones, so a bundle key matches
        // only a public field of the same name. Keys with no matching field are ignored.
        Field[] infos = config.getClass().getFields();
        for (String key : bundle.keySet()) {
            for (Field info : infos) {
                if (info.getName().equals(key)) {
                    Object value = bundle.get(key);
                    try {
                        // Field.set unwraps boxed bundle values for primitive fields, so an
                        // Integer fits an int field. A mismatched type, or null for a primitive
                        // field, throws. The exception is logged and rethrown as
                        // IllegalArgumentException naming the key, the field type and the value's
                        // class.
                        info.set(config, value);
                    } catch (Exception e) {
                        FileUtil2.logException(e);
                        throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{62608, 214, 249, 245, 252, 244, 176}) + key + decrypt_string.decrypt(new int[]{54284, 44, 97, 121, 127, 120, 44, 110, 105, 44, 109, 44}) + info.getType().getName() + decrypt_string.decrypt(new int[]{24130, 110, 98, 32, 55, 54, 98, 37, 43, 52, 39, 98, 35, 98}) + (value != null ? value.getClass().getName() : decrypt_string.decrypt(new int[]{51267, 107, 45, 54, 47, 47, 106})));
                    }
                }
            }
        }

        // Returns the same object that was filled, which is the caller's config when one was
        // passed.
        return config;
    }

    /**
     * Starts from a new VersionInfo built from the stored one, or an empty one, and overrides each
     * of three fields only when the bundle holds a non-blank string under its fixed key. getString
     * yields null for absent keys or non-string values, so those keep the old value. The result is
     * returned, not stored.
     */
    public static VersionInfo buildVersionInfoFromBundle(Bundle bundle) {
        VersionInfo info = CrashConfig.versionInfo == null ? new VersionInfo() : new VersionInfo(CrashConfig.versionInfo);
        String value = bundle.getString(decrypt_string.decrypt(new int[]{14162, 63, 4, 55, 32, 33, 59, 61, 60}));
        if (!FileUtil2.isBlank(value)) {
            info.mVersion = value;
        }
        value = bundle.getString(decrypt_string.decrypt(new int[]{39466, 71, 121, 95, 72, 124, 79, 88, 89, 67, 69, 68}));
        if (!FileUtil2.isBlank(value)) {
            info.mSubVersion = value;
        }
        value = bundle.getString(decrypt_string.decrypt(new int[]{50501, 40, 7, 48, 44, 41, 33, 12, 33}));
        if (!FileUtil2.isBlank(value)) {
            info.mBuildId = value;
        }

        // As a side effect, a non-blank extra string replaces AppInfo.nativeExtra and is forwarded
        // to native at once if native is enabled.
        String nativeExtra = bundle.getString(decrypt_string.decrypt(new int[]{1418, 233, 248, 252, 239, 248}));
        if (!FileUtil2.isBlank(nativeExtra)) {
            AppInfo.nativeExtra = nativeExtra;
            notifyNativeExtra();
        }
        return info;
    }

    /**
     * Null-aware equality: two nulls are equal, a single null is not, and otherwise String.equals
     * decides. Changing a field from null to "" therefore counts as a change.
     */
    private static boolean isSameString(String s1, String s2) {
        if (s1 == s2) {
            return true;
        } else if (s1 == null || s2 == null) {
            return false;
        }
        return s1.equals(s2);
    }

}
