/*
 * Fetches identifier strings from a provider through one worker thread and keeps hit/miss counters
 * that are periodically written back. A caller uses fetchPrimaryId, fetchSecondaryId or
 * fetchFallbackId, which post a typed message to the worker and block on the shared lock for up to
 * two seconds. The worker queries ProviderClient, stores the result in a static field, counts it
 * through reportEvent and notifies the lock. After a primary or secondary fetch, a
 * SettingsObserver is registered so that later provider changes re-post the same lookup.
 * createInstance must run before any fetch, because it sets appContext and starts both the worker
 * and the report task.
 */
package com.vivo.mobilead.stats;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.common.decrypt_string;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StatsManager {

    /**
     * Singleton built by createInstance; it is volatile for the double-checked locking there.
     */
    private static volatile StatsManager instance;
    /**
     * Assigned in the constructor. Both the worker's handleMessage and the scheduled report task
     * reach it through getHelper.
     */
    private static volatile ProviderClient helper;

    /**
     * Results of worker lookups for types 0, 1, 2 and 4. The fetch methods return these fields, so
     * a non-null primary or secondary value short-circuits later fetches without touching the
     * worker.
     */
    private static String primaryId;
    private static String secondaryId;
    private static String tertiaryId;
    private static String fallbackId;

    /**
     * Holds at most one observer per lookup type. Each is created lazily by registerObserver under
     * the class lock and never cleared.
     */
    private static SettingsObserver globalObserver;
    private static SettingsObserver suffixObserver;
    private static SettingsObserver packageObserver;

    /**
     * Monitor shared by postAndAwait, which waits on it, and the worker, which notifies it after
     * every type-11 message.
     */
    private static Object lock = new Object();

    // Per-type counters of lookups that returned a value / returned none
    private static int type0WithData;
    private static int type0NoData;
    private static int type1WithData;
    private static int type1NoData;
    private static int type2WithData;
    private static int type2NoData;
    private static int type8WithData;
    private static int type8NoData;
    private static int type9WithData;
    private static int type9NoData;
    private static int type10WithData;
    private static int type10NoData;

    /**
     * Application context captured once by createInstance. The constructor and registerObserver
     * both dereference it, so it must be non-null before either runs.
     */
    private static Context appContext;
    private static HandlerThread workerThread;
    private static Handler workerHandler;

    /**
     * Cached result of the property check. Once true, isVerified stops re-reading system
     * properties.
     */
    private static boolean verified;

    /**
     * Registers at most one observer per lookup type and never unregisters it, so it lives for the
     * whole process. Type 0 watches its URI together with descendants. Type 1 appends arg to the
     * URI and type 2 appends the package name, and neither of those watches descendants. Any other
     * type is ignored.
     */
    private static void registerObserver(Context context, int type, String arg) {
        // The class lock makes the null check and the registration one atomic step, so two racing
        // fetches cannot register two observers for the same type.
        synchronized (StatsManager.class) {
            if (type == 0) {
                if (globalObserver == null) {
                    globalObserver = new SettingsObserver(instance, 0, null);
                    context.getContentResolver().registerContentObserver(Uri.parse(decrypt_string.decrypt(new int[]{7587, 192, 204, 205, 215, 198, 205, 215, 153, 140, 140, 192, 204, 206, 141, 213, 202, 213, 204, 141, 213, 206, 208, 141, 234, 199, 243, 209, 204, 213, 202, 199, 198, 209, 140, 234, 199, 198, 205, 215, 202, 197, 202, 198, 209, 234, 199, 140, 236, 226, 234, 231})), true, globalObserver);
                }
            } else if (type != 1) {
                if (type == 2 && packageObserver == null) {
                    packageObserver = new SettingsObserver(instance, 2, arg);
                    context.getContentResolver().registerContentObserver(Uri.parse(decrypt_string.decrypt(new int[]{46902, 85, 89, 88, 66, 83, 88, 66, 12, 25, 25, 85, 89, 91, 24, 64, 95, 64, 89, 24, 64, 91, 69, 24, 127, 82, 102, 68, 89, 64, 95, 82, 83, 68, 25, 127, 82, 83, 88, 66, 95, 80, 95, 83, 68, 127, 82, 25}) + context.getPackageName()), false, packageObserver);
                }
            } else if (suffixObserver == null) {
                suffixObserver = new SettingsObserver(instance, 1, arg);
                context.getContentResolver().registerContentObserver(Uri.parse(decrypt_string.decrypt(new int[]{40749, 78, 66, 67, 89, 72, 67, 89, 23, 2, 2, 78, 66, 64, 3, 91, 68, 91, 66, 3, 91, 64, 94, 3, 100, 73, 125, 95, 66, 91, 68, 73, 72, 95, 2, 100, 73, 72, 67, 89, 68, 75, 68, 72, 95, 100, 73, 2, 123, 108, 100, 105, 114}) + arg), false, suffixObserver);
            }
        }
    }

    /**
     * Looks up the versionCode of a fixed package and returns 0 when that package is not
     * installed. The constructor calls it but discards the result.
     */
    private static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(decrypt_string.decrypt(new int[]{39613, 222, 210, 208, 147, 203, 212, 203, 210, 147, 203, 208, 206}), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Creates the single looper thread that serialises every provider lookup. It must run before
     * postMessage, which dereferences workerHandler.
     */
    private static void initWorkerThread() {
        HandlerThread handlerThread = new HandlerThread(decrypt_string.decrypt(new int[]{410, 201, 235, 246, 205, 245, 232, 241, 206, 242, 232, 255, 251, 254}));
        workerThread = handlerThread;
        handlerThread.start();
        workerHandler = new Handler(workerThread.getLooper()) {
            @Override //  android.os.Handler
            public void handleMessage(Message message) {
                // Only what == 11 is handled, matching what postMessage sets. Any other message is
                // logged and dropped without notifying the lock.
                if (message.what == 11) {
                    // Reads the keys that postMessage wrote. arg is null for types that did not
                    // put one into the bundle.
                    int type = message.getData().getInt(decrypt_string.decrypt(new int[]{10692, 176, 189, 180, 161}));
                    String arg = message.getData().getString(decrypt_string.decrypt(new int[]{49541, 228, 245, 245, 236, 225}));
                    try {
                        // Runs on the worker thread, so a slow provider stalls only this looper,
                        // while the waiting caller gives up after two seconds.
                        String value = StatsManager.getHelper().queryValue(type, arg);
                        // Type 0 stores the result even when it is null, so a missing value clears
                        // primaryId. Types 1 and 2 keep their previous value when the lookup
                        // returns null.
                        if (type == 0) {
                            StatsManager.setPrimaryId(value);
                            // Worker-side outcomes are counted as type 8 here, and as types 9 and
                            // 10 for the secondary and tertiary lookups. Example: a primary lookup
                            // returning a string increments type8WithData.
                            StatsManager.reportEvent(8, StatsManager.getPrimaryId());
                        } else if (type == 1) {
                            if (value != null) {
                                StatsManager.setSecondaryId(value);
                            } else {
                                DebugLog.logError(decrypt_string.decrypt(new int[]{11705, 239, 244, 234, 230, 234, 253, 242, 230, 250, 213, 208, 220, 215, 205}), decrypt_string.decrypt(new int[]{65214, 217, 219, 202, 158, 200, 223, 215, 218, 158, 216, 223, 215, 210, 219, 218}));
                            }
                            StatsManager.reportEvent(9, StatsManager.getSecondaryId());
                        } else if (type == 2) {
                            if (value != null) {
                                StatsManager.setTertiaryId(value);
                            } else {
                                DebugLog.logError(decrypt_string.decrypt(new int[]{7140, 178, 169, 183, 187, 183, 160, 175, 187, 167, 136, 141, 129, 138, 144}), decrypt_string.decrypt(new int[]{24555, 140, 142, 159, 203, 138, 138, 130, 143, 203, 141, 138, 130, 135, 142, 143}));
                            }
                            StatsManager.reportEvent(10, StatsManager.getTertiaryId());
                        } else if (type == 3) {
                            if (value != null) {
                                StatsManager.echoString(value);
                            } else {
                                DebugLog.logError(decrypt_string.decrypt(new int[]{38654, 168, 179, 173, 161, 173, 186, 181, 161, 189, 146, 151, 155, 144, 138}), decrypt_string.decrypt(new int[]{13198, 233, 235, 250, 174, 251, 234, 231, 234, 174, 232, 239, 231, 226, 235, 234}));
                            }
                        } else if (type == 4) {
                            StatsManager.setFallbackId(value);
                        } else if (type == 5) {
                            if (value != null) {
                                StatsManager.echoValue(value);
                            } else {
                                DebugLog.logError(decrypt_string.decrypt(new int[]{24047, 185, 162, 188, 176, 188, 171, 164, 176, 172, 131, 134, 138, 129, 155}), decrypt_string.decrypt(new int[]{23558, 97, 99, 114, 38, 97, 115, 111, 98, 38, 96, 103, 111, 106, 99, 98}));
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from the query or from storing the result is caught and
                        // logged, so the notify below still runs and releases the waiting caller
                        // early.
                        String errorText = decrypt_string.decrypt(new int[]{60071, 213, 194, 198, 195, 226, 223, 196, 194, 215, 211, 206, 200, 201, 157}) + e.toString();
                        DebugLog.logError(decrypt_string.decrypt(new int[]{16030, 200, 211, 205, 193, 205, 218, 213, 193, 221, 242, 247, 251, 240, 234}), errorText);
                    }
                    // notify must be called while holding lock. Because postAndAwait keeps lock
                    // from posting until wait releases it, this notify cannot fire before the
                    // caller is waiting.
                    synchronized (StatsManager.getLock()) {
                        StatsManager.getLock().notify();
                    }
                    return;
                }
                DebugLog.logError(decrypt_string.decrypt(new int[]{28671, 169, 178, 172, 160, 172, 187, 180, 160, 188, 147, 150, 154, 145, 139}), decrypt_string.decrypt(new int[]{7749, 40, 32, 54, 54, 36, 34, 32, 101, 49, 60, 53, 32, 101, 51, 36, 41, 44, 33}));
            }
        };
    }

    /**
     * Returns null until isVerified passes; otherwise it builds or returns the singleton.
     */
    public static StatsManager getInstance(Context context) {
        if (!isVerified()) {
            return null;
        }
        return createInstance(context);
    }

    /**
     * Reads one system property and, if that does not match, a second one, both through
     * reflectInvoke. verified becomes true when either value equals the same expected string.
     */
    private static void verifyEnvironment() {
        String value = reflectInvoke(decrypt_string.decrypt(new int[]{5050, 202, 223, 200, 201, 211, 201, 206, 148, 201, 195, 201, 148, 211, 222, 223, 212, 206, 211, 220, 211, 223, 200, 211, 222, 148, 201, 207, 202, 202, 213, 200, 206, 223, 222}), decrypt_string.decrypt(new int[]{21754, 202}));
        verified = decrypt_string.decrypt(new int[]{44994, 243}).equals(value) || decrypt_string.decrypt(new int[]{44994, 243}).equals(reflectInvoke(decrypt_string.decrypt(new int[]{24768, 176, 165, 178, 179, 169, 179, 180, 238, 179, 185, 179, 238, 169, 164, 165, 174, 180, 169, 166, 169, 165, 178, 169, 164}), decrypt_string.decrypt(new int[]{21754, 202})));
    }

    /**
     * While the check has not passed, every call re-reads the properties. Once it passes, the
     * result stays cached.
     */
    public static boolean isVerified() {
        if (!verified) {
            verifyEnvironment();
        }
        return verified;
    }

    /**
     * Joins the four counts into one value in the order caller hits, caller misses, query hits,
     * query misses. The first and third separators are the same string.
     */
    private String formatReport(int callerHits, int callerMisses, int queryHits, int queryMisses) {
        return new StringBuffer().append(callerHits).append(decrypt_string.decrypt(new int[]{64402, 190})).append(callerMisses).append(decrypt_string.decrypt(new int[]{17731, 120})).append(queryHits).append(decrypt_string.decrypt(new int[]{64402, 190})).append(queryMisses).toString();
    }

    /**
     * Static entry point so that the anonymous report task can format counts through the given
     * instance.
     */
    public static String buildSummary(StatsManager manager, int callerHits, int callerMisses, int queryHits, int queryMisses) {
        return manager.formatReport(callerHits, callerMisses, queryHits, queryMisses);
    }

    /**
     * Blocks the caller for at most 2000 ms waiting for the worker's notify. It returns either
     * way, so after a timeout the field the caller reads still holds its earlier value.
     */
    private void postAndAwait(int type, String arg) {
        synchronized (lock) {
            postMessage(type, arg);
            long startMillis = SystemClock.uptimeMillis();
            try {
                // wait releases lock, which is what lets the worker enter its synchronized block
                // and call notify.
                lock.wait(2000L);
            } catch (InterruptedException e) {
                DebugLog.logError(decrypt_string.decrypt(new int[]{8427, 189, 166, 184, 180, 184, 175, 160, 180, 168, 135, 130, 142, 133, 159}), decrypt_string.decrypt(new int[]{22843, 74, 78, 94, 73, 66, 114, 95, 1, 27, 87, 84, 88, 80, 27, 94, 73, 73, 84, 73}));
            }
            // wait does not report whether it timed out, so elapsed uptime is compared instead. A
            // value of 2000 ms or more is treated as no answer and is logged only at debug level.
            if (SystemClock.uptimeMillis() - startMillis >= 2000) {
                DebugLog.logDebug(decrypt_string.decrypt(new int[]{28893, 139, 144, 142, 130, 142, 153, 150, 130, 158, 177, 180, 184, 179, 169}), decrypt_string.decrypt(new int[]{56051, 130, 134, 150, 129, 138, 211, 135, 154, 158, 150, 156, 134, 135}));
            }
        }
    }

    /**
     * Queues one lookup on the worker without waiting. Only types 1, 2 and 6 carry arg in the
     * bundle, so for type 0 or 4 the value passed is ignored.
     */
    public void postMessage(int type, String arg) {
        Message message = workerHandler.obtainMessage();
        message.what = 11;
        Bundle bundle = new Bundle();
        bundle.putInt(decrypt_string.decrypt(new int[]{1214, 202, 199, 206, 219}), type);
        if (type == 1 || type == 2 || type == 6) {
            bundle.putString(decrypt_string.decrypt(new int[]{41018, 91, 74, 74, 83, 94}), arg);
        }
        message.setData(bundle);
        workerHandler.sendMessage(message);
    }

    /**
     * Public alias for recordEvent, called from the worker thread after each stored lookup.
     */
    public static void reportEvent(int type, String value) {
        recordEvent(type, value);
    }

    /**
     * Increments the with-data or no-data counter for types 0, 1, 2, 8, 9 and 10, and ignores any
     * other type. The counters are plain static ints updated from caller threads, the worker and
     * the report task with no common lock.
     */
    private static void recordEvent(int type, String value) {
        if (type != 0) {
            if (type == 1) {
                if (value == null) {
                    type1NoData++;
                    return;
                } else {
                    type1WithData++;
                    return;
                }
            }
            if (type == 2) {
                if (value == null) {
                    type2NoData++;
                    return;
                } else {
                    type2WithData++;
                    return;
                }
            }
            switch (type) {
                case 8:
                    if (value == null) {
                        type8NoData++;
                        return;
                    } else {
                        type8WithData++;
                        return;
                    }
                case 9:
                    if (value == null) {
                        type9NoData++;
                        return;
                    } else {
                        type9WithData++;
                        return;
                    }
                case 10:
                    if (value == null) {
                        type10NoData++;
                        return;
                    } else {
                        type10WithData++;
                        return;
                    }
                default:
                    return;
            }
        }
        // Only type 0 reaches this point. For example, fetchPrimaryId with a cached value
        // increments type0WithData.
        if (value == null) {
            type0NoData++;
        } else {
            type0WithData++;
        }
    }

    /**
     * Calls the platform's hidden property getter through reflection, because it is not public
     * API. Any failure is logged and returns defaultValue, so this never throws.
     */
    private static String reflectInvoke(String key, String defaultValue) {
        try {
            // The class and method are resolved by name on every call. The class object is passed
            // as receiver, which Method.invoke ignores for a static method, and the call uses key
            // plus a fixed default string.
            return (String) Class.forName(decrypt_string.decrypt(new int[]{5296, 209, 222, 212, 194, 223, 217, 212, 158, 223, 195, 158, 227, 201, 195, 196, 213, 221, 224, 194, 223, 192, 213, 194, 196, 217, 213, 195})).getMethod(decrypt_string.decrypt(new int[]{11847, 32, 34, 51}), String.class, String.class).invoke(Class.forName(decrypt_string.decrypt(new int[]{5296, 209, 222, 212, 194, 223, 217, 212, 158, 223, 195, 158, 227, 201, 195, 196, 213, 221, 224, 194, 223, 192, 213, 194, 196, 217, 213, 195})), key, decrypt_string.decrypt(new int[]{14115, 19}));
        } catch (Throwable th) {
            StringBuilder errorText = new StringBuilder(decrypt_string.decrypt(new int[]{18315, 236, 238, 255, 219, 249, 228, 251, 238, 249, 255, 242, 177, 171, 226, 229, 253, 228, 224, 238, 171, 226, 248, 171, 238, 249, 249, 228, 249}));
            errorText.append(th.getMessage());
            DebugLog.logError(decrypt_string.decrypt(new int[]{16289, 247, 236, 242, 254, 242, 229, 234, 254, 226, 205, 200, 196, 207, 213}), errorText.toString());
            return defaultValue;
        }
    }

    /**
     * Overwrites the counter and returns the new value. The report task uses these setters to
     * reset the counts to zero.
     */
    public static int setType0NoData(int data){
        type0NoData = data;
        return data;
    }

    /**
     * Captures the application context on the first call with a non-null context, falling back to
     * the given context when getApplicationContext returns null. The instance is then created once
     * under double-checked locking. If no context has ever been supplied, it returns null.
     */
    public static StatsManager createInstance(Context context) {
        if (appContext == null && context != null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            appContext = applicationContext;
        }
        if (appContext != null && instance == null) {
            synchronized (StatsManager.class) {
                if (instance == null) {
                    instance = new StatsManager();
                    // Scheduling inside the lock and only on first creation means the report task
                    // starts once per process.
                    instance.scheduleReport();
                }
            }
        }
        return instance;
    }

    /**
     * Order matters: the worker thread and helper are both set up before createInstance publishes
     * the instance, since the worker reads helper as soon as a message arrives.
     */
    private StatsManager() {
        initWorkerThread();
        helper = new ProviderClient(appContext);
        getVersionCode(appContext);
    }

    public static String getPrimaryId() {
        return primaryId;
    }

    public static String getSecondaryId() {
        return secondaryId;
    }

    public static String getTertiaryId() {
        return tertiaryId;
    }

    public static Object getLock() {
        return lock;
    }

    public static ProviderClient getHelper() {
        return helper;
    }

    public static int getType0NoData() {
        return type0NoData;
    }

    public static int getType0WithData() {
        return type0WithData;
    }

    public static int getType10NoData() {
        return type10NoData;
    }

    public static int getType10WithData() {
        return type10WithData;
    }

    public static int getType1NoData() {
        return type1NoData;
    }

    public static int getType1WithData() {
        return type1WithData;
    }

    public static int getType2NoData() {
        return type2NoData;
    }

    public static int getType2WithData() {
        return type2WithData;
    }

    public static int getType8NoData() {
        return type8NoData;
    }

    public static int getType8WithData() {
        return type8WithData;
    }

    public static int getType9NoData() {
        return type9NoData;
    }

    public static int getType9WithData() {
        return type9WithData;
    }

    /**
     * Always queries, with no cache check. After a timeout it returns whatever fallbackId held
     * from an earlier call.
     */
    public String fetchFallbackId() {
        postAndAwait(4, null);
        return fallbackId;
    }

    /**
     * A cache hit returns immediately and counts as a type-0 hit. On a miss it blocks for the
     * worker, then registers the global observer so that later changes refresh primaryId in the
     * background, and finally counts the outcome.
     */
    public String fetchPrimaryId() {
        if (primaryId != null) {
            recordEvent(0, primaryId);
            return primaryId;
        }
        postAndAwait(0, null);
        if (globalObserver == null) {
            registerObserver(appContext, 0, null);
        }
        recordEvent(0, primaryId);
        return primaryId;
    }

    /**
     * Follows the same pattern for type 1. A fixed suffix is sent to the worker as arg and also
     * appended to the observed URI, so the lookup and the observer target the same entry.
     */
    public String fetchSecondaryId() {
        if (secondaryId != null) {
            recordEvent(1, secondaryId);
            return secondaryId;
        }
        String suffix = decrypt_string.decrypt(new int[]{10930, 196, 219, 196, 221});
        postAndAwait(1, suffix);
        if (suffixObserver == null) {
            registerObserver(appContext, 1, suffix);
        }
        recordEvent(1, secondaryId);
        return secondaryId;
    }

    /**
     * Returns its argument unchanged; the worker ignores the result.
     */
    public static String echoString(String str) {
        return str;
    }

    public static String echoValue(String msg) {return msg;}


    public static int setType0WithData(int data) {
        StatsManager.type0WithData = data;
        return data;
    }

    public static int setType1WithData(int data) {
        StatsManager.type1WithData = data;
        return data;
    }

    public static int setType1NoData(int data) {
        StatsManager.type1NoData = data;
        return data;
    }

    public static int setType2WithData(int data) {
        StatsManager.type2WithData = data;
        return data;
    }

    public static int setType2NoData(int data) {
        StatsManager.type2NoData = data;
        return data;
    }

    public static int setType8WithData(int data) {
        StatsManager.type8WithData = data;
        return data;
    }

    public static int setType8NoData(int data) {
        StatsManager.type8NoData = data;
        return data;
    }

    public static int setType9WithData(int data) {
        StatsManager.type9WithData = data;
        return data;
    }

    public static int setType9NoData(int data) {
        StatsManager.type9NoData = data;
        return data;
    }

    public static int setType10WithData(int data) {
        StatsManager.type10WithData = data;
        return data;
    }

    public static int setType10NoData(int data) {
        StatsManager.type10NoData = data;
        return data;
    }

    /**
     * Written on the worker thread and read by callers after the lock handshake. Each setter
     * returns the value it stored.
     */
    public static String setPrimaryId(String id) {
        primaryId = id;
        return id;
    }

    public static String setSecondaryId(String id) {
        secondaryId = id;
        return id;
    }

    public static String setTertiaryId(String id) {
        tertiaryId = id;
        return id;
    }

    public static String setFallbackId(String id) {
        fallbackId = id;
        return id;
    }

    /**
     * Uses a one-thread scheduler that first fires 600 seconds after creation, then 600 seconds
     * after each run ends. When the summed counters are positive, it writes one row of three
     * formatted summaries through insertValues with type 7 and then zeroes all twelve counters.
     */
    private void scheduleReport() {
        ScheduledExecutorService scheduledThreadPoolExecutor = Executors.newScheduledThreadPool(1);
        scheduledThreadPoolExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if (getType0WithData() + getType0NoData() + getType8WithData() + getType9NoData() + getType1WithData() + getType1NoData() + getType9WithData() + getType9NoData() + getType2WithData() + getType2NoData() + getType10WithData() + getType10NoData() > 0) {
                    ContentValues[] contentValuesArr = new ContentValues[1];
                    ContentValues contentValues = new ContentValues();
                    // Each summary pairs a caller-side type with its worker-side type: 0 with 8, 1
                    // with 9 and 2 with 10. Example: 3 cached primary hits, 1 miss, 2 worker hits
                    // and 0 worker misses format as 3, 1, 2, 0 joined by the separators.
                    String primarySummary = buildSummary(StatsManager.this, getType0WithData(), getType0NoData(), getType8WithData(), getType8NoData());
                    contentValues.put(decrypt_string.decrypt(new int[]{59299, 204, 194, 202, 199}), primarySummary);
                    String secondarySummary = buildSummary(StatsManager.this, getType1WithData(), getType1NoData(), getType9WithData(), getType9NoData());
                    contentValues.put(decrypt_string.decrypt(new int[]{38603, 189, 170, 162, 175}), secondarySummary);
                    String tertiarySummary = buildSummary(StatsManager.this, getType2WithData(), getType2NoData(), getType10WithData(), getType10NoData());
                    contentValues.put(decrypt_string.decrypt(new int[]{28871, 166, 166, 174, 163}), tertiarySummary);
                    contentValuesArr[0] = contentValues;
                    getHelper().insertValues(7, decrypt_string.decrypt(new int[]{36994, 244, 235, 244, 237}), contentValuesArr);
                    // The counters are reset only after insertValues returns, so the next
                    // ten-minute window counts from zero.
                    setType2NoData(0);
                    setType2WithData(0);
                    setType1NoData(0);
                    setType1WithData(0);
                    setType0NoData(0);
                    setType0WithData(0);
                    setType10NoData(0);
                    setType10WithData(0);
                    setType9NoData(0);
                    setType9WithData(0);
                    setType8NoData(0);
                    setType8WithData(0);
                }
            }
        }, 600L, 600L, TimeUnit.SECONDS);
    }

}
