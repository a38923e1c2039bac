/*
 * Holds one optional ICrashClient and four lists of Bundle callbacks, and sends crash-related
 * events to them: generated logs, a log about to be uploaded, a restart after a crash, and crash
 * statistics. Each add method creates its list on first use with double-checked locking on a
 * shared lock, then appends while holding that list's own monitor, and refuses once the cap is
 * reached. Dispatch calls the client first and then walks the matching list while holding that
 * same monitor, so adding and dispatching on one list never interleave. Each list callback runs
 * inside its own try/catch, so one throwing callback is logged and the loop goes on.
 */
package com.uc.crashsdk;

import android.os.Bundle;
import android.webkit.ValueCallback;

import com.common.decrypt_string;
import com.uc.crashsdk.export.ICrashClient;
import com.uc.crashsdk.util.FileUtil2;
import com.uc.crashsdk.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CrashCallbackRegistry {
    /**
     * Per-list cap: with three callbacks already registered, the next add returns false and the
     * callback is not kept.
     */
    private static final int MAX_CALLBACK = 3;
    /**
     * When null, every dispatch method skips the client step and goes straight to the list
     * callbacks.
     */
    private static ICrashClient s_crashClient;
    /**
     * Guards only the lazy creation of the four lists; adding and iterating lock the list object
     * itself.
     */
    private static final Object s_callback_lock;
    /**
     * Volatile so a list created inside the double-checked block is seen fully built by threads
     * that skip the lock; each list stays null until its first add.
     */
    private static volatile List<ValueCallback<Bundle>> s_main_process_callback_list;
    private static volatile List<ValueCallback<Bundle>> s_other_process_callback_list;
    private static volatile List<ValueCallback<Bundle>> s_restart_process_callback_list;
    private static volatile List<ValueCallback<Bundle>> s_stats_callback_list;
    static {
        s_callback_lock = new Object();
    }

    public static void setClient(ICrashClient client) {
        s_crashClient = client;
    }

    /**
     * Registers a callback for logs whose process name differs from the main process name;
     * dispatchLogGenerated is the reader.
     */
    public static boolean addClientProcessLogCallback(ValueCallback<Bundle> cb) {
        // Second null check inside the lock stops two racing first callers from each creating a
        // list and losing one registration.
        if(s_other_process_callback_list == null) {
            synchronized(s_callback_lock) {
                if(s_other_process_callback_list == null) {
                    s_other_process_callback_list = new ArrayList<ValueCallback<Bundle>>();
                }
            }
        }
        // Locking the list object rather than the shared lock lets the dispatch loop, which holds
        // the same monitor, exclude concurrent adds.
        final List<ValueCallback<Bundle>> otherProcessList = s_other_process_callback_list;
        synchronized(otherProcessList) {
            if(otherProcessList.size() >= MAX_CALLBACK) {
                return false;
            }
            otherProcessList.add(cb);
            return true;
        }
    }

    /**
     * Callbacks here fire for logs from the main process.
     */
    public static boolean addLogCallback(ValueCallback<Bundle> cb) {
        if(s_main_process_callback_list == null) {
            synchronized(s_callback_lock) {
                if(s_main_process_callback_list == null) {
                    s_main_process_callback_list = new ArrayList<ValueCallback<Bundle>>();
                }
            }
        }
        final List<ValueCallback<Bundle>> mainProcessList = s_main_process_callback_list;
        synchronized(mainProcessList) {
            if(mainProcessList.size() >= MAX_CALLBACK) {
                return false;
            }
            mainProcessList.add(cb);
            return true;
        }
    }

    /**
     * Callbacks here fire from notifyCrashRestarting.
     */
    public static boolean addRestartCallback(ValueCallback<Bundle> cb) {
        if(s_restart_process_callback_list == null) {
            synchronized(s_callback_lock) {
                if(s_restart_process_callback_list == null) {
                    s_restart_process_callback_list = new ArrayList<ValueCallback<Bundle>>();
                }
            }
        }
        final List<ValueCallback<Bundle>> restartCallList = s_restart_process_callback_list;
        synchronized(restartCallList) {
            if(restartCallList.size() >= MAX_CALLBACK) {
                return false;
            }
            restartCallList.add(cb);
            return true;
        }
    }

    /**
     * Callbacks here fire from notifyAddCrashStats.
     */
    public static boolean addStatsCallback(ValueCallback<Bundle> cb) {
        if(s_stats_callback_list == null) {
            synchronized(s_callback_lock) {
                if(s_stats_callback_list == null) {
                    s_stats_callback_list = new ArrayList<ValueCallback<Bundle>>();
                }
            }
        }
        final List<ValueCallback<Bundle>> statsCallList = s_stats_callback_list;
        synchronized(statsCallList) {
            if(statsCallList.size() >= MAX_CALLBACK) {
                return false;
            }
            statsCallList.add(cb);
            return true;
        }
    }

    /**
     * A blank filename logs an error and returns before anything is notified. Otherwise the
     * process name picks the path: main process goes to onLogGenerated and the main list, any
     * other goes to onClientProcessLogGenerated and the other-process list.
     */
    public static void dispatchLogGenerated(final String filename, final String proc, final String installId) {
        if(FileUtil2.isBlank(filename)) {
            Logger.logError(decrypt_string.decrypt(
                    new int[]{33518,141,156,143,157,134,157,138,133}), decrypt_string.decrypt(
                    new int[]{52646,201,200,234,201,193,225,195,200,195,212,199,210,195,194,134,192,207,202,195,134,200,199,203,195,134,207,213,134,200,211,202,202,135}), null);
            return;
        }
        // A null proc compares unequal here, so it is handled as a non-main process.
        final boolean bDefaultProcess = FeatureSwitch.getMainProcessName().equals(proc);
        if(CrashCallbackRegistry.s_crashClient != null) {
            final File file = new File(filename);
            try {
                if(bDefaultProcess) {
                    CrashCallbackRegistry.s_crashClient.onLogGenerated(file, installId);
                }
                else {
                    CrashCallbackRegistry.s_crashClient.onClientProcessLogGenerated(proc, file, installId);
                }
            }
            catch(Throwable e) {
                FileUtil2.logException(e);
            }
        }
        // Read once into a local so the null check and the lock below use the same list object.
        List<ValueCallback<Bundle>> l = CrashCallbackRegistry.s_main_process_callback_list;
        if(!bDefaultProcess) {
            l = CrashCallbackRegistry.s_other_process_callback_list;
        }
    	List<ValueCallback<Bundle>> list = l;
    	if(list != null) {
            synchronized(list) {
                for(final ValueCallback<Bundle> cb : list) {
                    try {
                        // A fresh Bundle per callback keeps one callback's changes from reaching
                        // the next.
                        final Bundle bundle = new Bundle();
                        bundle.putString(decrypt_string.decrypt(
                                new int[]{10639,233,230,227,234,223,238,251,231,193,238,226,234}), filename);
                        // The process name is added only for non-main processes; main-process
                        // callbacks get just the file name and install id.
                        if(!bDefaultProcess) {
                            bundle.putString(decrypt_string.decrypt(
                                    new int[]{60772,20,22,11,7,1,23,23,42,5,9,1}), proc);
                        }
                        bundle.putString(decrypt_string.decrypt(
                                new int[]{39750,42,41,33,18,63,54,35}), installId);
                        cb.onReceiveValue(bundle);
                    }
                    catch (Throwable e2) {
                        FileUtil2.logException(e2);
                    }
                }
            }
        }
    }

    /**
     * The client may swap in a different file and its return value is passed back as is; with no
     * client, or if the client throws, the original file is returned.
     */
    public static File beforeUploadLog(final File file) {
        if(CrashCallbackRegistry.s_crashClient != null) {
            try {
                return CrashCallbackRegistry.s_crashClient.onBeforeUploadLog(file);
            }
            catch (Throwable e) {
                FileUtil2.logException(e);
            }
        }
        return file;
    }

    /**
     * The client hears first; each restart callback then gets a Bundle holding the single
     * native-crash flag.
     */
    public static void notifyCrashRestarting(final boolean bNativeCrash) {
        if(CrashCallbackRegistry.s_crashClient != null) {
            try {
                CrashCallbackRegistry.s_crashClient.onCrashRestarting(bNativeCrash);
            }
            catch (Throwable e) {
                FileUtil2.logException(e);
            }
        }
        if(CrashCallbackRegistry.s_restart_process_callback_list != null) {
    		List<ValueCallback<Bundle>> restartList = CrashCallbackRegistry.s_restart_process_callback_list;
            synchronized (restartList) {
                for(final ValueCallback<Bundle> cb : restartList) {
                    try {
                        final Bundle bundle = new Bundle();
                        bundle.putBoolean(decrypt_string.decrypt(
                                new int[] { 5999, 6, 28, 37, 14, 25, 14 }), bNativeCrash);
                        cb.onReceiveValue(bundle);
                    }
                    catch (Throwable e) {
                        FileUtil2.logException(e);
                    }
                }
            }
        }
    }

    /**
     * The client is called without a try/catch here, so an exception it throws reaches the caller
     * and the stats callbacks are not run; each callback gets the type plus total and daily
     * counts.
     */
    public static void notifyAddCrashStats(final String type, final int total, final int daily) {
        if(CrashCallbackRegistry.s_crashClient != null) {
            CrashCallbackRegistry.s_crashClient.onAddCrashStats(type, total, daily);
        }
        if(CrashCallbackRegistry.s_stats_callback_list != null) {
            List<ValueCallback<Bundle>> statsCallbackList = CrashCallbackRegistry.s_stats_callback_list;
            synchronized (statsCallbackList) {
                for(final ValueCallback<Bundle> cb : statsCallbackList) {
                    try {
                        final Bundle bundle = new Bundle();
                        bundle.putString(decrypt_string.decrypt(
                                new int[]{46930,34,32,61,49,55,33,33,28,51,63,55}), type);
                        bundle.putInt(decrypt_string.decrypt(
                                new int[]{33106,57,55,43}), total);
                        bundle.putInt(decrypt_string.decrypt(
                                new int[]{50060,239,227,249,226,248}), daily);
                        cb.onReceiveValue(bundle);
                    }
                    catch (Throwable e4) {
                        FileUtil2.logException(e4);
                    }
                }
            }
        }
    }
    
    /**
     * With no client registered, a fixed fallback string is returned instead of client-built info.
     */
    public static String getCallbackInfo(final String stackInfo, final boolean isJavaCrash) {
        if (CrashCallbackRegistry.s_crashClient != null) {
            return CrashCallbackRegistry.s_crashClient.onGetCallbackInfo(stackInfo, isJavaCrash);
        }
        return decrypt_string.decrypt(
                new int[]{13910});
    }
}
