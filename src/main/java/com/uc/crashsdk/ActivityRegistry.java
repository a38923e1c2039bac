/*
 * Tracks whether the app is in the foreground, stopped after a crash, or in the background, and
 * keeps that state as a short string in a per-process file under the tag-files directory, so the
 * next run can classify how the previous one ended. All state lives in static fields.
 * loadStateOnce reads the previous run's pid file and marker files once, and getCrashType and
 * getCrashTypeDetailed turn the results into codes. onForegroundChanged and onCrashDetected update
 * the flags and call cleanupOldFiles, which deletes the old markers and writes the new state,
 * either directly through writeState or later through the shared task whose id 101 selects the
 * state-writing branch of dispatchTask. When nativeEnabled is set, most flags are mirrored to
 * JNIBridge and file writes and locks go through native calls instead of Java file APIs.
 */
package com.uc.crashsdk;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.common.decrypt_string;
import com.uc.crashsdk.util.Logger;
import com.uc.crashsdk.util.MessageTask;
import com.uc.crashsdk.util.FileUtil2;
import com.uc.crashsdk.util.HandlerPool;
import com.uc.crashsdk.util.NativeBridge;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class ActivityRegistry {
    /**
     * Set by loadStateOnce when the previous run's pid file content equals one decoded constant;
     * typeOneMarker below is the same test against a second constant.
     */
    private static boolean typeTwoMarker;
    private static boolean typeOneMarker;
    /**
     * True when the crash or lock file from the previous run existed. It is also true when no such
     * file existed but a marker matched and isHasNativeFileCached reported the state file as
     * present.
     */
    private static boolean anyMarker;
    private static boolean firstFileExists;
    private static boolean secondFileExists;
    private static boolean specialUidFile;
    /**
     * Computed once by getSessionKey and embedded in every per-process path that buildFullPath
     * produces.
     */
    private static String cachedSessionKey;
    /**
     * Bit set stored by setFlags, tested by hasFlag and pushed to native by syncNativeState.
     */
    private static int flags;
    private static boolean nativeFileChecked;
    private static boolean cachedNativeFile;
    private static boolean enabled = true;
    /**
     * Java-only handle on the pid file, kept open between writeState calls. It is closed when the
     * native path writes instead, or when needsRecreate forces a reopen.
     */
    private static RandomAccessFile lockedFile;
    /**
     * Set by task 101 when the pid file has vanished. It makes the next writeState reopen the file
     * in Java or ask native to recreate it, and while set it suppresses scheduleStateWrite in
     * onForegroundChanged.
     */
    private static boolean needsRecreate;
    /**
     * Last state string handed to writeState; cleanupOldFiles compares against it to avoid an
     * immediate rewrite of an unchanged state.
     */
    private static String lastWritten;
    /**
     * Requests that task 101 write a fresh snapshot even when the pid file still exists.
     */
    private static boolean pendingCheck;
    /**
     * Snapshot being written, non-null from the start to the end of writeState. Other callers read
     * it to tell that a write is in flight.
     */
    private static volatile Object[] pendingState;
    public static boolean crashOccurred;
    public static boolean restartRequested;
    public static boolean useDeferredInit;
    public static boolean nativeEnabled;
    public static boolean logEnabled;
    public static boolean uploadAllowed = true;
    public static boolean traceEnabled;
    /**
     * Path caches are filled lazily on first use and never rebuilt, so they keep the tag directory
     * and session key seen at that moment.
     */
    private static String pidFilePath;
    private static String crashFilePath;
    private static String lockFilePath;
    private static String stateFilePath;
    private static String reportPath;
    private static String tombstonePath;
    private static String timestampPath;
    private static String logPath;
    private static String dataPath;
    private static String statusPath;
    private static String infoPath;
    private static String metaPath;
    private static String minidumpPath;
    private static String anrPath;
    /**
     * Set by onCrashDetected and cleared when the app returns to the foreground. It selects the
     * snapshot string and is mirrored to native as id 0x1a.
     */
    private static boolean stopped;
    /**
     * Set by cleanupStaleFiles; loadStateOnce then returns at once, so the markers that method
     * cleared stay false.
     */
    private static boolean setupDone;
    /**
     * Volatile so the unsynchronized first check in loadStateOnce sees the value written under
     * pathLock.
     */
    private static volatile boolean pathsResolved;
    public static final Object stateLock = new Object();
    private static final Object pathLock = new Object();
    private static final Object stateWriteLock = new Object();
    /**
     * One shared instance, so HandlerPool.isPending and cancel can find the queued write. Its id
     * 101 matches the state-writing case of dispatchTask.
     */
    private static Runnable deferredTask = new MessageTask(101);
    private static boolean cleanupDone = false;
    /**
     * Highest snapshot version accepted by writeState; lower versions are dropped as stale.
     */
    private static long lastStateVersion = 0L;
    private static final Object versionLock = new Object();
    /**
     * Incremented under versionLock for every snapshot, so each snapshot gets a distinct
     * increasing version.
     */
    private static long versionCounter = 0L;
    /**
     * Becomes true on the first foreground transition and stays true. shouldCleanup and the
     * long-background check in onForegroundChanged read it.
     */
    private static boolean foregroundSeen = false;
    private static boolean inForeground = false;
    /**
     * Limits FeatureSwitch.onFirstForeground to one call per process.
     */
    private static boolean cleanupScheduled = false;
    /**
     * Wall-clock milliseconds of the last onForegroundChanged call that got past the exiting
     * check.
     */
    private static long lastForegroundTime = 0L;
    /**
     * Weak keys let activities be collected. Task 100 stores 1 for records whose two Boolean
     * fields are both false and 2 otherwise.
     */
    private static final WeakHashMap<Activity, Integer> activityStates = new WeakHashMap<>();
    private static boolean startupDone = false;
    private static String customTag = null;
    private static boolean processChecked = false;
    private static boolean mainProcess = false;
    private static boolean crashed = false;
    private static boolean specialProcess = false;
    private static boolean uidChecked = false;
    private static final Object uidLock = new Object();
    /**
     * Built once by scheduleRestart and used by scheduleRestartAlarm; stays null when building
     * fails.
     */
    private static PendingIntent restartIntent = null;

    /**
     * True in the foreground, or whenever isMarkedEnvironment finds neither of its substrings in
     * the probed file.
     */
    public static boolean isForegroundOrSafe() {
        return inForeground || !isMarkedEnvironment();
    }

    public static boolean isForegroundActive() {
        return inForeground && !stopped;
    }

    /**
     * Posts task 100 on handler 2; that task scans activity records already present and derives
     * the initial foreground state.
     */
    public static void scheduleStartup() {
        HandlerPool.post(2, new MessageTask(100));
    }

    /**
     * Pushes the tag to native id 129 only when one was set; setCustomTag alone does not reach
     * native.
     */
    public static void applyCustomTag() {
        if (nativeEnabled && customTag != null) {
            JNIBridge.set(129, customTag);
        }
    }

    /**
     * Falls back to a decoded constant when no tag was set.
     */
    public static String getCustomTag() {
        if (customTag == null) {
            return decrypt_string.decrypt(
                    new int[]{0xc960}
            );
        }
        return customTag;
    }

    /**
     * Compares the package name with the current process name once and caches the result, so later
     * calls never recheck. A blank package name counts as not the main process. Only a positive
     * result is sent to native (id 2).
     */
    public static boolean isMainProcess() {
        if (!processChecked) {
            String appPackage = AppInfo.packageName;
            String message = FeatureSwitch.getProcessName();
            boolean isMainProcess = true;
            if (FileUtil2.isBlank(appPackage) || !appPackage.equals(message)) {
                isMainProcess = false;
            }
            if (isMainProcess) {
                mainProcess = true;
                if (nativeEnabled) {
                    JNIBridge.set(2, true);
                }
            }
            processChecked = true;
        }
        return mainProcess;
    }

    public static void markCrashed() {
        crashed = true;
        if (nativeEnabled) {
            JNIBridge.set(34, true);
        }
    }

    public static boolean isCrashed() {
        return crashed;
    }

    /**
     * The type-one marker is tested first, so it wins if both markers are set. Example: type-one
     * with a leftover marker file gives 3, without one 6. Type-two gives 2 or 5, and no marker
     * gives 4 or 1.
     */
    public static int getCrashType() {
        boolean anyMarker = isAnyMarker();
        if (isTypeOneMarker()) {
            return anyMarker ? 3 : 6;
        } else if (isTypeTwoMarker()) {
            return anyMarker ? 2 : 5;
        } else {
            return anyMarker ? 4 : 1;
        }
    }

    /**
     * File checks have precedence: crash file over lock file over the native/state check. Example:
     * type-two marker with only the lock file present gives 13. A marker with no files gives 97 or
     * 98, and no marker gives 1 whatever the files say.
     */
    public static int getCrashTypeDetailed() {
        boolean firstFile = isFirstFile();
        boolean secondFile = isSecondFile();
        boolean specialFile = isSpecialFile();
        if (isTypeOneMarker()) {
            return firstFile ? 12 : secondFile ? 14 : specialFile ? 16 : 98;
        } else if (isTypeTwoMarker()) {
            return firstFile ? 11 : secondFile ? 13 : specialFile ? 15 : 97;
        }
        return 1;
    }

    /**
     * Pushes flags together with a decoded string to native id 27, and the enabled switch to id
     * 0x1e; does nothing without native support.
     */
    public static void syncNativeState() {
        if (nativeEnabled) {
            JNIBridge.nativeSet(27, flags, decrypt_string.decrypt(new int[]{0xb5ba, 0x8b, 0x88}), null);
            JNIBridge.set(0x1e, enabled);
        }
    }


    /**
     * Double-checked under uidLock so the reflective check in isSpecialUidCheck runs once per
     * process.
     */
    public static boolean isSpecialProcess() {
        if (!uidChecked) {
            synchronized (uidLock) {
                if (!uidChecked) {
                    specialProcess = isSpecialUidCheck();
                    uidChecked = true;
                }
            }
        }
        return specialProcess;
    }

    /**
     * Returns early for excluded or special processes, when an intent already exists, or when the
     * restart interval is negative. A null launch intent throws inside the try; the exception is
     * logged and restartIntent stays null.
     */
    public static void scheduleRestart() {
        if (FeatureSwitch.isExcludedProcess() || isSpecialProcess()) {
            return;
        }
        if (restartIntent != null) {
            return;
        }
        if (CrashConfig.getCrashRestartInterval() < 0) {
            return;
        }
        try {
            Context context = FileUtil2.getAppContext();
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
            // NEW_TASK is required because the application context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 and flags 0.
            restartIntent = PendingIntent.getActivity(context, 0, intent, 0);
        } catch (Throwable throwable) {
            FileUtil2.logException(throwable);
        }
    }

    /**
     * Fails with a warning when scheduleRestart has not built the intent.
     */
    public static boolean scheduleRestartAlarm() {
        if (restartIntent == null) {
            Logger.logWarn(decrypt_string.decrypt(new int[]{0x2fc2, 0x90, 0xa7, 0xb1, 0xb6, 0xa3, 0xb0, 0xb6, 0xe2, 0xab, 0xac, 0xb6, 0xa7, 0xac, 0xb6, 0xe2, 0xab, 0xb1, 0xe2, 0xac, 0xb7, 0xae, 0xae, 0xe3}));
            return false;
        }

        String message = decrypt_string.decrypt(
                new int[]{0x9b25, 0x57, 0x40, 0x56, 0x51, 0x44, 0x57, 0x51, 0x4c, 0x4b, 0x42, 0x05, 0x0b, 0x0b, 0x0b}
        );
        String tag = decrypt_string.decrypt(
                new int[]{0x0e21, 0x42, 0x53, 0x40, 0x52, 0x49, 0x52, 0x45, 0x4a}
        );
        try {
            Logger.logInfo(tag, message);
            Context context = FileUtil2.getAppContext();
            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(decrypt_string.decrypt(new int[]{0xc419, 0x78, 0x75, 0x78, 0x6b, 0x74}));

            // Alarm type 1 is AlarmManager.RTC, so the relaunch fires 200 ms of wall-clock time
            // after now without waking the device.
            long nextRestart = System.currentTimeMillis() + 200L;
            alarmManager.set(1, nextRestart, restartIntent);
            return true;
        } catch (Throwable throwable) {
            FileUtil2.logException(throwable);
            return false;
        }
    }

    /**
     * Always returns true after setting startupDone.
     */
    public static boolean markInitialized() {
        startupDone = true;
        return true;
    }

    public static WeakHashMap getActivityStates() {
        return activityStates;
    }

    /**
     * Resolves to tag directory, session key, decoded separator and decoded name, cached after the
     * first call.
     */
    private static String getPidFilePath() {
        if (pidFilePath == null) {
            pidFilePath = buildFullPath(decrypt_string.decrypt(new int[]{0x7eee, 0x9d, 0x9d}));
        }
        return pidFilePath;
    }

    private static String getLockFilePath() {
        if (lockFilePath == null) {
            lockFilePath = buildFullPath(decrypt_string.decrypt(new int[]{0xa4cd, 0xae, 0xb9, 0xa3}));
        }
        return lockFilePath;
    }

    private static String getStateFilePath() {
        if (stateFilePath == null) {
            stateFilePath = buildFullPath(decrypt_string.decrypt(new int[]{0x12d2, 0xb1, 0xa6, 0xb3}));
        }
        return stateFilePath;
    }

    // Reads the markers left by the previous run once per process
    private static void loadStateOnce() {
        if (pathsResolved || setupDone) {
            return;
        }
        // Locking happens after the quick checks, and pathsResolved is rechecked inside, so only
        // one thread reads the files.
        synchronized (pathLock) {
            if (pathsResolved) {
                return;
            }
            String tagPath = CrashConfig.getTagFilesPath();
            ensureDirectory(tagPath);
            // At most the first 8 characters of the pid file are read and compared.
            String pidContent = readPidFile();
            File crashFile = new File(getCrashFilePath());
            File lockFile = new File(getLockFilePath());
            typeTwoMarker = decrypt_string.decrypt(
                    new int[]{0x4036, 0x50}
            ).equals(pidContent);

            typeOneMarker = decrypt_string.decrypt(
                    new int[]{0xb40c, 0x6e}
            ).equals(pidContent);

            // Existence is captured before cleanupOldFiles below may delete these files, so the
            // classification survives the deletion.
            firstFileExists = crashFile.exists();
            secondFileExists = lockFile.exists();
            anyMarker = firstFileExists || secondFileExists;
            // The native/state-file check is consulted only when neither marker file exists but a
            // pid marker matched. It then decides anyMarker and specialUidFile alike.
            if (!anyMarker) {
                if (typeTwoMarker || typeOneMarker) {
                    anyMarker = specialUidFile = isHasNativeFileCached();
                }
            }
            try {
                // Cleanup runs inside the lock, before pathsResolved is set, so a concurrent
                // caller waits until the old files are handled. A failure is logged and does not
                // stop the markers from being marked resolved.
                if (shouldCleanup()) {
                    cleanupOldFiles();
                }
            } catch (Throwable th) {
                FileUtil2.logException(th);
            }
            pathsResolved = true;
        }
    }

    private static boolean isAnyMarker() {
        loadStateOnce();
        return anyMarker;
    }

    private static boolean isFirstFile() {
        loadStateOnce();
        return firstFileExists;
    }

    private static boolean isSecondFile() {
        loadStateOnce();
        return secondFileExists;
    }

    private static boolean isSpecialFile() {
        loadStateOnce();
        return specialUidFile;
    }

    private static void syncForegroundNative() {
        if (nativeEnabled) {
            JNIBridge.set(0x1a, stopped);
        }
    }

    /**
     * The crash, lock and state files (or native command 0x10) are deleted at most once per
     * process. The state write that follows happens on every call.
     */
    private static void cleanupOldFiles() {
        if (!cleanupDone) {
            cleanupDone = true;
            try {
                File file = new File(getCrashFilePath());
                file.delete();
            } catch (Throwable throwable) {
                FileUtil2.logException(throwable);
            }
            try {
                File file = new File(getLockFilePath());
                file.delete();
            } catch (Throwable throwable) {
                FileUtil2.logException(throwable);
            }
            try {
                if (nativeEnabled) {
                    JNIBridge.cmd(0x10);
                } else {
                    File file = new File(getStateFilePath());
                    file.delete();
                }
            } catch (Throwable throwable) {
                FileUtil2.logException(throwable);
            }
        }
        // Every call consumes a version number, even if the snapshot ends up only scheduled.
        Object[] snapshot = buildStateSnapshot();
        String currentState = (String) snapshot[0];
        // Writes immediately only when the state changed and no write is in flight. Otherwise
        // pendingCheck makes the deferred task write even though the pid file exists.
        if (!currentState.equals(lastWritten) && pendingState == null) {
            writeState(snapshot);
        } else {
            pendingCheck = true;
            scheduleStateWrite();
        }
    }

    // Builds a short, file-name-safe key from the reversed process name
    public static String getSessionKey() {
        // Reading into a local first means a concurrent caller sees either null or a finished key.
        String cached = cachedSessionKey;
        if (cached != null) {
            return cached;
        }
        String processName = FeatureSwitch.getProcessName();
        if (FileUtil2.isBlank(processName)) {
            cachedSessionKey = decrypt_string.decrypt(new int[]{0x5e81, 0xcd, 0xcd, 0xd4, 0xcf});
        } else {
            int length = processName.length();
            int overflow = 0;
            // Example: a 50-character name keeps its first 48 characters, and "2" is appended
            // after the reversed text.
            if (length > 48) {
                overflow = processName.length() - 48;
                processName = processName.substring(0, 48);
            }
            StringBuilder builder = new StringBuilder();
            // Bytes use the platform default charset; a non-ASCII character turns into several
            // negative bytes, each mapped to '2'.
            byte[] bytes = processName.getBytes();
            // Walking backwards reverses the name. Example: "com.app:push" becomes "HSUP1PPA0MOC",
            // since letters are upper-cased, '.' becomes '0' and ':' becomes '1'.
            for (int i = bytes.length - 1; i >= 0; i--) {
                int ch = bytes[i];
                if (ch == '.') {
                    builder.append('0');
                } else if (ch == ':') {
                    builder.append('1');
                } else if (ch >= 'a' && ch <= 'z') {
                    builder.append((char) (ch - 'a' + 'A'));
                } else if (ch >= 'A' && ch <= 'Z') {
                    builder.append((char) ch);
                } else if (ch >= '0' && ch <= '9') {
                    builder.append((char) ch);
                } else {
                    builder.append('2');
                }
            }
            if (overflow > 0) {
                builder.append(String.valueOf(overflow));
            }
            cachedSessionKey = builder.toString();
        }
        return cachedSessionKey;
    }

    /**
     * Posts the shared task if it is not queued. If it is queued and the in-flight snapshot
     * already carries the current state string, nothing changes. Otherwise the queued task is
     * cancelled and reposted, which restarts its wait.
     */
    private static void scheduleStateWrite() {
        boolean posted = HandlerPool.isPending(deferredTask);
        if (!posted) {
            HandlerPool.post(1, deferredTask);
            return;
        }
        Object[] pending = pendingState;
        if (pending != null) {
            // Building a snapshot just for comparison still consumes a version number.
            Object[] snapshot = buildStateSnapshot();
            String currentData = (String) snapshot[0];
            String pendingData = (String) pending[0];
            if (currentData.equals(pendingData)) {
                return;
            }
        }
        HandlerPool.cancel(deferredTask);
        HandlerPool.post(1, deferredTask);
    }

    /**
     * Returns a pair: the state string at index 0 and the Long version at index 1, built under
     * versionLock so the string and version match. Stopped is checked first, so isForegroundActive
     * is only reached when stopped is false.
     */
    private static Object[] buildStateSnapshot() {
        Object[] result;
        synchronized (versionLock) {
            long next = versionCounter + 1;
            versionCounter = next;
            if (stopped) {
                String stopped = decrypt_string.decrypt(new int[]{0xae90, 0xf5});
                result = new Object[]{stopped, next};
            } else if (isForegroundActive()) {
                String inactive = decrypt_string.decrypt(new int[]{0xa499, 0xff});
                result = new Object[]{inactive, next};
            } else {
                String inactive = decrypt_string.decrypt(new int[]{0x7898, 0xfa});
                result = new Object[]{inactive, next};
            }
        }
        return result;
    }

    /**
     * Reflectively reads a field of the Application instance and a field of the value found there,
     * falling back to invoking a static no-argument method of a class loaded by name. Field, class
     * and method names are decoded constants. Returns null when every route fails.
     */
    private static Object findApplicationState() {
        Application app = (Application) FileUtil2.getAppContext();
        String outerField = decrypt_string.decrypt(new int[]{0x9537, 0x5a, 0x7b, 0x58, 0x56, 0x53, 0x52, 0x53, 0x76, 0x47, 0x5c});
        Object outerValue = getFieldValue(app, Application.class, outerField);
        if (outerValue != null) {
            String innerField = decrypt_string.decrypt(new int[]{0x885a, 0x37, 0x1b, 0x39, 0x2e, 0x33, 0x2c, 0x33, 0x2e, 0x23, 0x0e, 0x32, 0x28, 0x3f, 0x3b, 0x3e});
            Object innerValue = getFieldValue(outerValue, null, innerField);
            if (innerValue != null) {
                return innerValue;
            }
        }
        try {
            String className = decrypt_string.decrypt(new int[]{0x6dd6, 0xb7, 0xb8, 0xb2, 0xa4, 0xb9, 0xbf, 0xb2, 0xf8, 0xb7, 0xa6, 0xa6, 0xf8, 0x97, 0xb5, 0xa2, 0xbf, 0xa0, 0xbf, 0xa2, 0xaf, 0x82, 0xbe, 0xa4, 0xb3, 0xb7, 0xb2});

            Class<?> targetClass = Class.forName(className);
            String methodName = decrypt_string.decrypt(new int[]{0x5bdc, 0xbf, 0xa9, 0xae, 0xae, 0xb9, 0xb2, 0xa8, 0x9d, 0xbf, 0xa8, 0xb5, 0xaa, 0xb5, 0xa8, 0xa5, 0x88, 0xb4, 0xae, 0xb9, 0xbd, 0xb8});
            Method method = targetClass.getDeclaredMethod(methodName);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(null);
            }
        } catch (Throwable t) {
            FileUtil2.logException(t);
        }
        return null;
    }

    /**
     * Reads at most 0x200 (512) units from a file at a decoded path. The result is true if the
     * content contains either of two decoded substrings; a missing or blank file gives false.
     */
    private static boolean isMarkedEnvironment() {
        String path = decrypt_string.decrypt(
                new int[]{0xd2a6, 0x89, 0xd6, 0xd4, 0xc9, 0xc5, 0x89, 0xd5, 0xc3, 0xca, 0xc0, 0x89, 0xc5, 0xc1, 0xd4, 0xc9, 0xd3, 0xd6}
        );

        String content = FileUtil2.readFileHead(new File(path), 0x200, false);
        if (FileUtil2.isBlank(content)) {
            return false;
        }

        if (content.contains(decrypt_string.decrypt(new int[]{0x4018, 0x37, 0x7a, 0x7f, 0x47, 0x76, 0x77, 0x76, 0x47, 0x71, 0x76, 0x6c, 0x7d, 0x6a, 0x79, 0x7b, 0x6c, 0x71, 0x6e, 0x7d}))) {
            return true;
        }

        String substr = decrypt_string.decrypt(new int[]{0xca3a, 0x15, 0x58, 0x5b, 0x59, 0x51, 0x5d, 0x48, 0x55, 0x4f, 0x54, 0x5e});

        return content.contains(substr);
    }
    /**
     * Invokes a hidden static no-argument method of android.os.Process by reflection and trusts a
     * Boolean result. Otherwise it falls back to the uid range test.
     */
    private static boolean isSpecialUidCheck() {
        try {
            String methodName = decrypt_string.decrypt(
                    new int[]{0x7c3c, 0x55, 0x4f, 0x75, 0x4f, 0x53, 0x50, 0x5d, 0x48, 0x59, 0x58}
            );
            Method method = android.os.Process.class.getDeclaredMethod(methodName);
            if (method != null) {
                method.setAccessible(true);
                Object result = method.invoke(null);
                if (result != null && result instanceof Boolean) {
                    return ((Boolean) result).booleanValue();
                }
            }
        } catch (Throwable throwable) {
            FileUtil2.logException(throwable);
        }
        // Example: uid 1099005 gives 99005, which is inside 99000..99999, so true; uid 10123 gives
        // false.
        int uid = android.os.Process.myUid() % 100000;
        return uid >= 99000 && uid <= 99999;
    }
    public static String getCrashFilePath() {
        if (crashFilePath == null) {
            crashFilePath = buildFullPath(decrypt_string.decrypt(new int[]{0xbc59, 0x3a, 0x2d, 0x33}));
        }
        return crashFilePath;
    }
    /**
     * Only stores the tag and returns it; applyCustomTag must run for native to see it.
     */
    public static String setCustomTag(String tag) {
        customTag = tag;
        return tag;
    }
    /**
     * No separator is inserted between the base path and the session key; only the decoded
     * separator before the name is added.
     */
    private static String buildFullPath(String name) {
        String basePath = CrashConfig.getTagFilesPath();
        String sessionKey = getSessionKey();
        String separator = decrypt_string.decrypt(
                new int[]{0xce4d, 0x63}
        );
        return basePath + sessionKey + separator + name;
    }

    /**
     * Matches on the full path with endsWith. Returns null when the directory cannot be listed,
     * and an empty array when nothing matches.
     */
    private static File[] listFilesBySuffix(String suffixEncoded) {
        String suffix = suffixEncoded;
        assert suffix.length() > 0;

        File dir = new File(CrashConfig.getTagFilesPath());
        File[] allFiles = dir.listFiles();
        if (allFiles == null) {
            return null;
        }

        List<File> matched = new ArrayList<>();
        for (File file : allFiles) {
            String name = file.getPath();
            if (name.endsWith(suffix)) {
                matched.add(file);
            }
        }

        File[] filtered = new File[matched.size()];
        return matched.toArray(filtered);
    }

    public static File[] listCrashFiles() {
        int[] suffix = {0x8b49, 0x67, 0x3a, 0x3d, 0x2a, 0x2b};
        return listFilesBySuffix(
                decrypt_string.decrypt(suffix)
        );
    }

    public static String getMinidumpPath() {
        if (minidumpPath == null) {
            minidumpPath = buildFullPath(
                    decrypt_string.decrypt(new int[]{0x4c6a, 0x8, 0xb, 0x1e, 0x3})
            );
        }
        return minidumpPath;
    }
    public static String getAnrPath() {
        if (anrPath == null) {
            anrPath = buildFullPath(decrypt_string.decrypt(new int[]{0x9a0c, 0x64, 0x68, 0x7e}));
        }
        return anrPath;
    }
    /**
     * Log, data, status, info, meta, temp and backup paths carry no session key, so every process
     * resolves to the same file.
     */
    public static String getLogPath() {
        if (logPath == null) {
            String base = CrashConfig.getTagFilesPath();
            String logName = decrypt_string.decrypt(new int[]{0xe973, 0x6, 0x3});
            logPath = base + logName;
        }
        return logPath;
    }

    public static String getDataPath() {
        if (dataPath == null) {
            dataPath = CrashConfig.getTagFilesPath() + decrypt_string.decrypt(new int[]{0x3182, 0xe3, 0xf7, 0xf6, 0xea, 0xf7});
        }
        return dataPath;
    }

    public static String getStatusPath() {
        if (statusPath == null) {
            statusPath = CrashConfig.getTagFilesPath() + decrypt_string.decrypt(new int[]{0xb961, 0x12, 0x15, 0x00, 0x15, 0x14});
        }
        return statusPath;
    }

    public static String getInfoPath() {
        if (infoPath == null) {
            infoPath = CrashConfig.getTagFilesPath() + decrypt_string.decrypt(new int[]{0xeed3, 0xa3, 0xbc, 0xbf, 0xba});
        }
        return infoPath;
    }

    public static String getMetaPath() {
        if (metaPath == null) {
            metaPath = CrashConfig.getTagFilesPath() + decrypt_string.decrypt(new int[]{0xf5ab, 0xdd, 0xce, 0xd9});
        }
        return metaPath;
    }

    /**
     * Not cached, unlike the other path getters, so it reflects the current tag directory on each
     * call.
     */
    public static String getTempPath() {
        return CrashConfig.getTagFilesPath() + decrypt_string.decrypt(new int[]{0xdf13, 0x71, 0x65, 0x66});
    }

    public static String getBackupPath() {
        return CrashConfig.getTagFilesPath() + decrypt_string.decrypt(new int[]{0x43ac, 0xca, 0xc8, 0xdf});
    }

    public static String readPidFile() {
        String pidPath = getPidFilePath();
        return FileUtil2.readFileHead(new File(pidPath), 8, false);
    }

    public static boolean isSetupDone() {
        return setupDone;
    }

    /**
     * Uses native command 15 (a result of 1 means present) or the state file's existence, fixed at
     * the first call.
     */
    public static boolean isHasNativeFileCached() {
        if (!nativeFileChecked) {
            if (nativeEnabled) {
                cachedNativeFile = JNIBridge.cmd(15) == 1L;
            } else {
                cachedNativeFile = new File(getStateFilePath()).exists();
            }
            nativeFileChecked = true;
        }
        return cachedNativeFile;
    }

    public static boolean isTypeTwoMarker() {
        loadStateOnce();
        return typeTwoMarker;
    }

    public static boolean isTypeOneMarker() {
        loadStateOnce();
        return typeOneMarker;
    }

    private static void writeState(Object[] state) {
        // Published before taking stateWriteLock, so other threads see a write in flight even
        // while this one waits for the lock.
        pendingState = state;
        synchronized (stateWriteLock) {
            String data = (String) state[0];
            long ver = (Long) state[1];

            if (ver < lastStateVersion) {
                // Stale version; a newer state was already written
                String tag = decrypt_string.decrypt(new int[]{0xf006, 0x65, 0x74, 0x67, 0x75, 0x6e, 0x75, 0x62, 0x6d});
                Locale locale = Locale.US;
                String fmt = decrypt_string.decrypt(
                        new int[]{0xaa3d, 0x68, 0x4d, 0x59, 0x5c, 0x49, 0x58, 0x1d, 0x4e, 0x49, 0x5c, 0x49, 0x58, 0x1d, 0x5a, 0x58, 0x53, 0x58, 0x4f, 0x5c, 0x49, 0x54, 0x52, 0x53, 0x1d, 0x18, 0x59, 0x11, 0x1d, 0x51, 0x5c, 0x4e, 0x49, 0x1d, 0x54, 0x4e, 0x07, 0x1d, 0x18, 0x59}
                );
                Logger.logWarnNative(tag, String.format(locale, fmt, ver, lastStateVersion));
                return;
            }
            lastStateVersion = ver;

            String filePath = getPidFilePath();

            // With native support the Java handle is dropped and native writes the data, passing
            // needsRecreate once and then clearing it.
            if (nativeEnabled) {
                // Close Java file if open — native side takes over
                if (lockedFile != null) {
                    FileUtil2.closeQuietly(lockedFile);
                    lockedFile = null;
                }
                boolean success = JNIBridge.nativeChangeState(filePath, data, needsRecreate);
                needsRecreate = false;
                if (!success) {
                    String warn = decrypt_string.decrypt(
                            new int[]{0xbc21, 0x56, 0x53, 0x48, 0x55, 0x44, 0x01, 0x52, 0x55, 0x40, 0x55, 0x44, 0x01, 0x47, 0x40, 0x48, 0x4d, 0x44, 0x45, 0x1b, 0x01}
                    );
                    Logger.logWarn(warn + data);
                }
            } else {
                // Java fallback: keep a RandomAccessFile open between writes
                if (lockedFile == null || needsRecreate) {
                    if (lockedFile != null) {
                        FileUtil2.closeQuietly(lockedFile);
                        lockedFile = null;
                    }
                    try {
                        String mode = decrypt_string.decrypt(new int[]{0xe8b8, 0xca, 0xcf});
                        lockedFile = new RandomAccessFile(filePath, mode);
                        lockedFile.seek(0);
                        needsRecreate = false;
                    } catch (Exception e) {
                        FileUtil2.logException(e);
                    }
                }

                try {
                    // Writes at offset 0 and seeks back, so each write overwrites from the start
                    // of the file.
                    lockedFile.write(data.getBytes());
                    lockedFile.seek(0);
                } catch (Exception e) {
                    FileUtil2.logException(e);
                }
            }

            lastWritten = data;
        }
        pendingState = null;
    }

    /**
     * Restarts only if the interval is non-negative and either no valid stored timestamp exists or
     * more seconds than the interval have passed. Example: interval 60, stored 1000, now 1100
     * gives 100 > 60, so the timestamp is rewritten to 1100 and a restart happens; now 1030 gives
     * no restart.
     */
    public static void checkRestartTimestamp(Context context) {
        Logger.logDebug(decrypt_string.decrypt(new int[]{0x4bc5, 0x97, 0xa0, 0xb6, 0xb1, 0xa4, 0xb7, 0xb1, 0xe5, 0x84, 0x95, 0x95}));
        if (context == null) {
            return;
        }

        if (timestampPath == null) {
            timestampPath = buildFullPath(decrypt_string.decrypt(new int[]{0xd3cf, 0xbd, 0xbb}));
        }
        File timestampFile = new File(timestampPath);

        long storedTimestamp = -1L;
        try {
            String content = FileUtil2.readHeadString(timestampFile);
            // An unreadable or non-numeric file leaves -1, which counts as no timestamp. So does a
            // stored 0.
            storedTimestamp = Long.parseLong(content);
        } catch (Throwable throwable) {
            FileUtil2.logException(throwable);
        }

        boolean shouldRestart = false;
        long currentTime = System.currentTimeMillis() / 1000L;

        if (CrashConfig.getCrashRestartInterval() >= 0) {
            if (storedTimestamp > 0L) {
                long elapsed = currentTime - storedTimestamp;
                if (elapsed > CrashConfig.getCrashRestartInterval()) {
                    shouldRestart = true;
                }
            } else {
                shouldRestart = true;
            }
        }

        if (shouldRestart) {
            ensureDirectory(CrashConfig.getTagFilesPath());
            String timestampStr = String.valueOf(currentTime);
            FileUtil2.writeString(timestampFile, timestampStr);
        }

        String elapsedTag = decrypt_string.decrypt(
                new int[]{0x7a40, 0x2c, 0x21, 0x33, 0x34, 0x14, 0x29, 0x2d, 0x25, 0x7a, 0x60}
        );
        final StringBuilder stringBuilder0 = new StringBuilder(elapsedTag);
        stringBuilder0.append(storedTimestamp);
        String newCallbacksTag = decrypt_string.decrypt(
                new int[]{0x1a01, 0x2d, 0x21, 0x62, 0x74, 0x73, 0x73, 0x64, 0x6f, 0x75, 0x55, 0x68, 0x6c, 0x64, 0x3b, 0x21}
        );
        stringBuilder0.append(newCallbacksTag);
        stringBuilder0.append(currentTime);
        newCallbacksTag = decrypt_string.decrypt(
                new int[]{0xa1e6, 0xca, 0xc6, 0x88, 0x83, 0x83, 0x82, 0xb4, 0x83, 0x95, 0x92, 0x87, 0x94, 0x92, 0xdc, 0xc6}
        );
        stringBuilder0.append(newCallbacksTag);
        stringBuilder0.append(shouldRestart);

        Logger.logDebug(stringBuilder0.toString());
        if (!shouldRestart) {
            return;
        }

        try {
            // Callbacks are notified before the alarm; a failing callback is logged and does not
            // block the alarm.
            CrashCallbackRegistry.notifyCrashRestarting(true);
        } catch (Throwable throwableInner) {
            FileUtil2.logException(throwableInner);
        }
        scheduleRestartAlarm();
    }
    /**
     * The context must be an Application, since the cast happens outside the try. When
     * auto-detection is on, task 100 also picks up activities that existed before registration.
     */
    public static boolean registerCallbacks(Context context) {
        Application application = (Application) context;
        try {
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        } catch (Throwable throwable) {
            FileUtil2.logException(throwable);
            return false;
        }
        if (CrashConfig.isAutoDetectLifeCycle()) {
            scheduleStartup();
        }
        return true;
    }

    public static void dispatchTask(int taskId) {
        switch (taskId) {
            case 100: {
                Object appInfo = findApplicationState();
                if (appInfo != null) {
                    String key = decrypt_string.decrypt(
                            new int[]{0x9f2d, 0x40, 0x6c, 0x4e, 0x59, 0x44, 0x5b, 0x44, 0x59, 0x44, 0x48, 0x5e}
                    );
                    // The field is read as a Map whose values are per-activity records.
                    Object recordsObj = getFieldValue(appInfo, null, key);

                    if (recordsObj != null) {
                        try {
                            Collection<?> values = ((Map<?, ?>) recordsObj).values();
                            boolean hasStarted = false;
                            boolean anyActive = false;

                            for (Object record : values) {
                                // Any entry, even a null record, counts as started, so a map of
                                // unusable records still reports background.
                                hasStarted = true;
                                if (record == null) {
                                    continue;
                                }

                                key = decrypt_string.decrypt(
                                        new int[]{0x7923, 0x42, 0x40, 0x57, 0x4a, 0x55, 0x4a, 0x57, 0x5a}
                                );
                                Activity activity = (Activity) getFieldValue(record, null, key);

                                if (activity == null) {
                                    continue;
                                }
                                key = decrypt_string.decrypt(
                                        new int[]{0x9ee7, 0x97, 0x86, 0x92, 0x94, 0x82, 0x83}
                                );
                                // Unboxing a missing Boolean throws; the outer catch logs it and
                                // stops the scan before onForegroundChanged runs.
                                boolean firstFlag = (Boolean) getFieldValue(record, null, key);
                                key = decrypt_string.decrypt(
                                        new int[]{0x9b54, 0x27, 0x20, 0x3b, 0x24, 0x24, 0x31, 0x30}
                                );
                                boolean secondFlag = (Boolean) getFieldValue(record, null, key);

                                WeakHashMap<Activity, Integer> map = activityStates;

                                synchronized (map) {
                                    int state;
                                    if (!firstFlag && !secondFlag) {
                                        state = 1;
                                        anyActive = true;
                                    } else {
                                        state = 2;
                                    }
                                    map.put(activity, state);
                                }
                            }

                            if (hasStarted) {
                                onForegroundChanged(anyActive);
                            }

                        } catch (Throwable throwable) {
                            FileUtil2.logException(throwable);
                        }
                    }
                }
                break;
            }

            case 101: {
                try {
                    File pidFile = new File(getPidFilePath());
                    // A vanished pid file forces a write and makes writeState recreate it.
                    needsRecreate = !pidFile.exists();
                    if (needsRecreate || pendingCheck) {
                        Object[] snapshot = buildStateSnapshot();
                        writeState(snapshot);
                        pendingCheck = false;
                    }
                } catch (Throwable t) {
                    FileUtil2.logException(t);
                }
                break;
            }

            case 102: {
                // Reposts the deletion as task 103 on handler 1, so the state file is removed on
                // that handler's thread.
                HandlerPool.post(1, new MessageTask(103));
                break;
            }

            case 103: {
                try {
                    File stateFile = new File(getStateFilePath());
                    FileUtil2.deleteRecursively(stateFile);
                } catch (Throwable e) {
                    FileUtil2.logException(e);
                }
                break;
            }

            case 104: {
                // Runs after the app returns from more than 30 minutes in the background (posted
                // by onForegroundChanged).
                NativeBridge.onLongBackground();
                CrashFileManager.report(102);
                if (isMainProcess()) {
                    FeatureSwitch.onForegroundReturn();
                }
                break;
            }

            default:
                assert false;
                break;
        }
    }

    /**
     * Looks only at fields declared directly on the given class, or on the object's runtime class
     * when clazz is null, not inherited ones. Any failure is logged and yields null.
     */
    private static Object getFieldValue(Object obj, Class<?> clazz, String fieldName) {
        if (obj == null) {
            return null;
        }

        Class<?> objClass = (clazz == null) ? obj.getClass() : clazz;

        try {
            Field field = objClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(obj);
        } catch (Throwable t) {
            FileUtil2.logException(t);
            return null;
        }
    }

    /**
     * Holds a monitor on lockTarget for threads in this process and an exclusive file lock for
     * other processes while the task runs. The result is the task's return value, or false when
     * the file cannot be opened on the native path.
     */
    public static boolean runLocked(Object lockTarget, String path, MessageTask task) {
        synchronized (lockTarget) {
            if (nativeEnabled) {
                int fd = JNIBridge.nativeOpenFile(path);
                if (fd < 0) {
                    String tag = decrypt_string.decrypt(new int[]{0x8531, 0x72, 0x50, 0x5f, 0x11, 0x5f, 0x5e, 0x45, 0x11, 0x5e, 0x41, 0x54, 0x5f, 0x11, 0x57, 0x58, 0x5d, 0x54, 0xb, 0x11});
                    String msg = tag + path;
                    Logger.logError(decrypt_string.decrypt(new int[]{0x3c20, 0x43, 0x52, 0x41, 0x53, 0x48, 0x53, 0x44, 0x4b}), msg, null);
                    return false;
                }

                boolean result;
                try {
                    // If locking fails the task still runs, only without the file lock; the fd is
                    // closed in every case.
                    boolean locked = JNIBridge.nativeLockFile(fd, true);
                    try {
                        result = task.execute();
                    } catch (Throwable t) {
                        if (locked) {
                            JNIBridge.nativeLockFile(fd, false);
                        }
                        throw t;
                    }
                    if (locked) {
                        JNIBridge.nativeLockFile(fd, false);
                    }
                } finally {
                    JNIBridge.nativeCloseFile(fd);
                }
                return result;
            }

            File file = new File(path);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (Exception e) {
                    FileUtil2.logException(e);
                }
            }

            FileChannel channel = null;
            FileLock fileLock = null;
            boolean result = false;
            try {
                String s = decrypt_string.decrypt(new int[]{0x79a0, 0xd2, 0xd7});
                // If the channel cannot be opened, or lock() below fails, the task still runs
                // without a file lock.
                channel = new RandomAccessFile(file, s).getChannel();
            } catch (Exception e) {
                FileUtil2.logException(e);
            }

            try {
                if (channel != null) {
                    try {
                        // FileChannel.lock blocks until the exclusive lock on the whole file is
                        // granted.
                        fileLock = channel.lock();
                    } catch (Exception e) {
                        FileUtil2.logException(e);
                    }
                }

                try {
                    result = task.execute();
                } catch (Throwable t) {
                    if (fileLock != null) {
                        try {
                            fileLock.release();
                        } catch (Exception e) {
                            FileUtil2.logException(e);
                        }
                    }
                    // A rethrown Exception lands in the outer catch, is logged, and the method
                    // returns false. Errors propagate after the channel is closed.
                    throw t;
                }

                if (fileLock != null) {
                    try {
                        fileLock.release();
                    } catch (Exception e) {
                        FileUtil2.logException(e);
                    }
                }
            } catch (Exception e) {
                FileUtil2.logException(e);
            } finally {
                FileUtil2.closeQuietly(channel);
            }

            return result;
        }
    }
    public static boolean isStopped() {
        return stopped;
    }

    /**
     * Marks setup done and clears every marker, so loadStateOnce never reads the previous run's
     * files. It then deletes tag-directory entries whose names end in one of seven decoded
     * suffixes or equal one of four decoded names, and finishes with cleanupOldFiles even when
     * listing fails.
     */
    public static void cleanupStaleFiles() {
        ensureDirectory(CrashConfig.getTagFilesPath());
        setupDone = true;
        typeTwoMarker = false;
        typeOneMarker = false;
        anyMarker = false;
        firstFileExists = false;
        secondFileExists = false;
        specialUidFile = false;
        String[] suffixes = {
                decrypt_string.decrypt(new int[]{0xc3ed, 0xc3, 0x9e, 0x99}),
                decrypt_string.decrypt(new int[]{0xa7f0, 0xde, 0x87, 0x91}),
                decrypt_string.decrypt(new int[]{0xbd7b, 0x55, 0x18, 0x1a, 0x17, 0x17, 0x19, 0x1a, 0x18, 0x10}),
                decrypt_string.decrypt(new int[]{0xd64d, 0x63, 0x2e, 0x39, 0x23}),
                decrypt_string.decrypt(new int[]{0x2c3a, 0x14, 0x59, 0x4e, 0x50}),
                decrypt_string.decrypt(new int[]{0xbf3a, 0x14, 0x59, 0x4e, 0x5b}),
                decrypt_string.decrypt(new int[]{0x79ec, 0xc2, 0x9f, 0x85, 0x8b, 0x82, 0x8d, 0x80}),
        };
        String[] exactNames = {
                decrypt_string.decrypt(new int[]{0xfb08, 0x7d, 0x78}),
                decrypt_string.decrypt(new int[]{0x459c, 0xfd, 0xe9, 0xe8, 0xf4, 0xe9}),
                decrypt_string.decrypt(new int[]{0xecb0, 0xc3, 0xc4, 0xd1, 0xc4, 0xc5}),
                decrypt_string.decrypt(new int[]{0xda46, 0x36, 0x29, 0x2a, 0x2f}),
        };
        String dirPath = CrashConfig.getTagFilesPath();
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        if (files == null) {
            cleanupOldFiles();
            return;
        }

        for (File file : files) {
            // Matching here uses the bare file name, while listFilesBySuffix matches full paths.
            String name = file.getName();
            boolean matched = false;

            for (String suffix : suffixes) {
                if (name.endsWith(suffix)) {
                    matched = true;
                    break;
                }
            }

            if (!matched) {
                boolean exactMatch = false;
                for (String exactName : exactNames) {
                    if (name.equals(exactName)) {
                        exactMatch = true;
                        break;
                    }
                }
                matched = exactMatch;
            }

            if (matched) {
                String tag = decrypt_string.decrypt(new int[]{0xa3ee, 0x8a, 0x8b, 0x82, 0x8b, 0x9a, 0x8b, 0xce, 0x88, 0x87, 0x82, 0x8b, 0xd4, 0xce});
                String path = file.getPath();
                final StringBuilder stringBuilder0 = new StringBuilder(tag);
                stringBuilder0.append(path);
                String eventTag = decrypt_string.decrypt(new int[]{0xcef2, 0x91, 0x80, 0x93, 0x81, 0x9a, 0x81, 0x96, 0x99});
                Logger.logInfo(eventTag, stringBuilder0.toString());
                // Recursive, so a matching directory is removed with its contents.
                FileUtil2.deleteRecursively(file);
            }
        }

        cleanupOldFiles();
    }

    /**
     * Only the first call acts. stopped is set even for special or exiting processes, but only
     * other processes sync native and write the stopped state.
     */
    public static void onCrashDetected() {
        if (stopped) {
            return;
        }
        stopped = true;

        if (isSpecialProcess()) {
            return;
        }
        if (FeatureSwitch.isExiting()) {
            return;
        }

        String tagPath = CrashConfig.getTagFilesPath();
        ensureDirectory(tagPath);
        syncForegroundNative();
        cleanupOldFiles();
    }

    public static boolean ensureCrashDir() {
        String path = CrashConfig.getTagFilesPath();
        return ensureDirectory(path);
    }

    public static boolean ensureOtherDir() {
        String path = CrashConfig.getCrashLogsPath();
        return ensureDirectory(path);
    }

    /**
     * True once any foreground was seen, or when isMarkedEnvironment finds neither substring.
     */
    public static boolean shouldCleanup() {
        return foregroundSeen || !isMarkedEnvironment();
    }

    public static String getReportPath() {
        if (reportPath == null) {
            int[] raw = {0x6d81, 0xf2, 0xf5};
            reportPath = buildFullPath(decrypt_string.decrypt(raw));
        }
        return reportPath;
    }
    public static File[] listDumpFiles() {
        int[] suffix = {0x219e, 0xb0, 0xed, 0xea};
        return listFilesBySuffix(decrypt_string.decrypt(suffix));
    }
    /**
     * Creates the path when missing. If something that is not a directory sits there, it logs an
     * error, deletes it, recreates the directory and returns true without checking mkdirs. It
     * returns false only when that deletion fails.
     */
    private static boolean ensureDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (dir.isDirectory()) {
            return true;
        }
        Logger.logError(
                decrypt_string.decrypt(new int[]{0xd337, 0x54, 0x45, 0x56, 0x44, 0x5f, 0x44, 0x53, 0x5c}),
                decrypt_string.decrypt(new int[]{0xa115, 0x56, 0x67, 0x74, 0x66, 0x7d, 0x35, 0x79, 0x7a, 0x72, 0x35, 0x71, 0x7c, 0x67, 0x70, 0x76, 0x61, 0x7a, 0x67, 0x6c, 0x35, 0x62, 0x74, 0x66, 0x35, 0x65, 0x79, 0x74, 0x76, 0x70, 0x71, 0x35, 0x77, 0x6c, 0x35, 0x74, 0x35, 0x73, 0x7c, 0x79, 0x70, 0x34}),
                null
        );
        if (dir.delete()) {
            dir.mkdirs();
            return true;
        }
        return false;
    }


    /**
     * Prefixes the target with a decoded constant.
     */
    public static String prefixedPath(String target) {

        final StringBuilder stringBuilder0 = new StringBuilder(
                decrypt_string.decrypt(new int[]{0x4ae2, 0x86, 0x87, 0x80, 0x97, 0x85, 0xcc, 0x81, 0x90, 0x91, 0xcc})
        );

        stringBuilder0.append(target);

        return stringBuilder0.toString();

    }
    public static void onForegroundChanged(boolean isForeground) {
        if (FeatureSwitch.isExiting()) {
            return;
        }
        // Coming to the foreground after a crash clears stopped, so the state snapshot reflects a
        // running app again.
        if (isForeground && stopped) {
            if (CrashConfig.isDebug()) {
                String tag = decrypt_string.decrypt(new int[]{0xce5b, 0x38, 0x29, 0x3a, 0x28, 0x33, 0x28, 0x3f, 0x30});
                String message = decrypt_string.decrypt(new int[]{0x511b, 0x68, 0x7e, 0x6f, 0x5d, 0x74, 0x69, 0x7e, 0x7c, 0x69, 0x74, 0x6e, 0x75, 0x7f, 0x37, 0x3b, 0x69, 0x7e, 0x68, 0x7e, 0x6f, 0x3b, 0x68, 0x5e, 0x63, 0x72, 0x6f, 0x7e, 0x7f, 0x3b, 0x6f, 0x74, 0x3b, 0x7d, 0x7a, 0x77, 0x68, 0x7e, 0x3a, 0x3a, 0x3a});
                Log.v(tag, message);
            }
            stopped = false;
            syncForegroundNative();
        }

        boolean isSpecial = FeatureSwitch.isExcludedProcess() || isSpecialProcess();
        long currentTime = System.currentTimeMillis();

        // Long-background detection needs an earlier foreground, a background current state and a
        // move to foreground now. lastForegroundTime holds the last transition, normally the move
        // to background. Example: background at t, foreground at t + 31 min exceeds 1,800,000 ms,
        // so task 104 is posted after 1 s; returning at t + 10 min posts nothing.
        if (foregroundSeen && !inForeground && isForeground) {
            if (lastForegroundTime != 0L && !isSpecial) {
                long elapsed = currentTime - lastForegroundTime;
                if (elapsed > (30 * 60 * 1000)) {
                    HandlerPool.postDelayed(1, new MessageTask(104), 1000L);
                }
            }
        }

        lastForegroundTime = currentTime;
        inForeground = isForeground;
        if (isForeground) {
            foregroundSeen = true;
        }

        if (nativeEnabled) {
            JNIBridge.nativeSetForeground(isForeground);
        }

        // State, timestamp and native flag are recorded above even for stopped or special
        // processes; only the file work below is skipped.
        if (stopped) {
            return;
        }
        if (isSpecial) {
            return;
        }

        // Reading the previous run's markers before cleanupOldFiles deletes their files keeps the
        // classification intact.
        loadStateOnce();
        cleanupOldFiles();

        if (isForeground) {
            AppInfo.refresh(false);
            if (!cleanupScheduled) {
                FeatureSwitch.onFirstForeground();
                cleanupScheduled = true;
            }
        }

        // While the pid file needs recreating, the deferred write already set up by task 101 or
        // cleanupOldFiles is left alone.
        if (!needsRecreate) {
            scheduleStateWrite();
        }

        FeatureSwitch.onForegroundChanged(isForeground);
    }
    public static boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public static String getTombstonePath() {
        if (tombstonePath == null) {
            int[] raw = {0x4c55, 0x26, 0x21, 0x36, 0x37};
            tombstonePath = buildFullPath(decrypt_string.decrypt(raw));
        }
        return tombstonePath;
    }
    /**
     * For a path of the form base plus the decoded suffix, returns base plus a second decoded
     * suffix. The result is null for null or empty input, a missing suffix, or an empty base.
     */
    public static String stripSuffix(String path) {
        if (path == null || path.length() <= 0)
            return null;

        String suffix = decrypt_string.decrypt(new int[]{0xa344, 0x6a, 0x37, 0x30});
        if (!path.endsWith(suffix))
            return null;

        int index = path.lastIndexOf(suffix);

        assert(index >= 0);

        String base = path.substring(0, index);
        if (base.length() <= 0)
            return null;

        String newSuffix = decrypt_string.decrypt(new int[]{0xf9fe, 0xd0, 0x8d, 0x8a, 0x9d, 0x9c});
        return base + newSuffix;
    }

    /**
     * Also mirrored to native id 0x1e, the same id syncNativeState uses.
     */
    public static void setEnabled(boolean value) {
        enabled = value;
        if (nativeEnabled) {
            JNIBridge.set(0x1e, value);
        }
    }

    /**
     * Storing the flags then triggers syncNativeState, which resends both flags and the enabled
     * switch to native.
     */
    public static void setFlags(int value) {
        flags = value;
        syncNativeState();
    }


}
