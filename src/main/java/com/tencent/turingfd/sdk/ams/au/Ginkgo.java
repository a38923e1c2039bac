/*
 * Gets, caches and refreshes a server-issued token result (a Dew) for the app, plus some start-up
 * collection that feeds later requests. Callers go through requestDew, which asks checkStatus
 * whether the cached result is still usable, a due background refresh, or in need of a new fetch.
 * Fetches run on the handler thread through fetchDew: it applies the hourly, retry-backoff and
 * history rate limits, then runs doRequest. doRequest builds a field map, packs it natively, sends
 * it, and hands the reply to parseResponse, which persists the fields it returns. The
 * cachedResult, requesting and lock monitors coordinate callers that block with the single handler
 * thread that does the fetching.
 */
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.common.decrypt_string;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class Ginkgo {

    /**
     * The three resource-backed names are read once at class load; PERMISSION_NAME and
     * PERMISSION_CHECK_KEY are checked in doRequest, and META_DATA_KEY is the meta-data key looked
     * for when that permission check returns non-zero.
     */
    public static final String PERMISSION_NAME = ResourceKeys.get(ResourceKeys.PERMISSION);
    public static final String META_DATA_KEY = ResourceKeys.get(ResourceKeys.META_DATA);
    public static final String PERMISSION_CHECK_KEY = ResourceKeys.get(ResourceKeys.PERMISSION_CHECK);

    /**
     * Shared instance; all the request state below lives on it, so callers of this class are
     * expected to use this object rather than create their own.
     */
    public static final Ginkgo INSTANCE = new Ginkgo();
    /**
     * Thirty minutes, used in fetchDew as the window that the oldest recorded request must be
     * older than once the history is full; it does not expire the cached result itself.
     */
    public static final long CACHE_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(30L);
    /**
     * Backoff bounds in seconds indexed by consecutive failure count: failure n waits a random
     * time between entries n-1 and n, and counts past the end reuse the last pair (4800 to 7200
     * s).
     */
    public static final int[] RETRY_DELAYS =
            {0, 15, 30, 90, 240, 360, 600, 1200, 2400, 3200, 4800, 7200};

    public boolean initialized = false;
    /**
     * Serialises callers that block for a fresh result, so only one of them at a time posts a
     * fetch and waits on requesting.
     */
    public final Object lock = new Object();
    /**
     * Holds the in-memory result; reads and writes go through its own monitor in getDew and
     * updateCache so the lazy load and replacement cannot interleave.
     */
    public final AtomicReference<Dew> cachedResult = new AtomicReference<>(null);
    /**
     * True while a fetch is queued or running on the handler; the same object is the monitor that
     * blocked callers wait on and that the handler notifies when the fetch ends.
     */
    public final AtomicReference<Boolean> requesting = new AtomicReference<>(false);
    /**
     * One shared background probe task for doRequest, created on first use and kept, so later
     * requests read the same task's result.
     */
    public final AtomicReference<FutureTask<ProbeInfo.Payload>> pendingTask =
            new AtomicReference<>(null);

    public Handler handler;
    public Gooseberry storage;
    public Damson config;

    /**
     * Runs on the handler's looper, so every fetch it starts happens on that one thread, one
     * message at a time.
     */
    public class MessageHandler extends Handler {
        public Context context;

        public MessageHandler(Looper looper, Context context) {
            super(looper);
            this.context = context;
        }

        /**
         * Message 1 goes through the full requestDew status check; message 2, posted by
         * scheduleRequest with 3 as its object, fetches directly as a timer-triggered call that
         * does not ignore the backoff delay.
         */
        @Override
        public void handleMessage(Message msg) {
            System.currentTimeMillis();
            int what = msg.what;
            if (what != 1) {
                if (what == 2) {
                    int extra = (Integer) msg.obj;
                    // The Integer in msg.obj becomes the request type; scheduleRequest always
                    // sends 3.
                    Dew result = fetchDew(context, true, false, extra);
                    // Passing force=false means a failed result never replaces a usable cached
                    // one.
                    updateCache(result, false);
                    // Clearing the flag under its monitor and notifying is what releases callers
                    // waiting in requestDew and lets scheduleRequest queue the next fetch; without
                    // it later refreshes would be dropped.
                    synchronized (requesting) {
                        requesting.set(false);
                        requesting.notifyAll();
                    }
                }
            } else {
                // Runs on the handler thread, so requestDew takes its blocking path there rather
                // than the main-thread early return.
                requestDew(context, true, 3);
            }
        }
    }

    /**
     * Builds an identifier for one DRM scheme from the two halves of its UUID: the UUID text, a
     * separator, then the hex form of a byte-array property read from that scheme. An empty
     * property or any failure yields null, so callers can skip unsupported schemes.
     */
    public static String getDrmId(long mostSigBits, long leastSigBits) {
        MediaDrm drm = null;
        try {
            UUID uuid = new UUID(mostSigBits, leastSigBits);
            // Opening MediaDrm throws when the device has no plugin for the scheme; the catch
            // below turns that into null.
            drm = new MediaDrm(uuid);
            byte[] property = drm.getPropertyByteArray(decrypt_string.decrypt(
                    new int[]{44380, 56, 57, 42, 53, 63, 57, 9, 50, 53, 45, 41, 57, 21, 56}));
            if (property.length == 0) {
                return null;
            }
            return new StringBuilder().append(uuid).append(decrypt_string.decrypt(new int[]{52494, 52}))
                    .append(Chestnut.toHex(property)).toString();
        } catch (Throwable t) {
            return null;
        } finally {
            // Cleanup runs even after an early return or an exception; close() is available from
            // API 28 (P), so older versions fall back to release(), and any error there is
            // ignored.
            try {
                if (drm != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        drm.close();
                    } else {
                        drm.release();
                    }
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Start-up work run with the holder's application context: it loads saved state, refreshes the
     * feature switches, then runs three flag-gated jobs and may start a first request. Each job
     * catches its own failures so a later job still runs.
     */
    public static void onStart(Ginkgo ginkgo) {
        Context context;
        synchronized (AppContextHolder.class) {
            context = AppContextHolder.context;
        }
        Longan.load(context, ginkgo.storage);

        Grapefruit flags = Grapefruit.INSTANCE;
        // A failure in init or update is swallowed, and the isEnabled checks below then use
        // whatever state the switches already hold.
        try {
            long t0 = System.currentTimeMillis();
            flags.init(context);
            long t1 = System.currentTimeMillis();
            flags.update();
        } catch (Throwable t) {
        }

        // 收集已加载 apk 对应的包名
        if (flags.isEnabled(39)) {
            // The package list is built only while the stored value is empty, so after one
            // successful save later starts skip this file scan.
            if (TextUtils.isEmpty(Gooseberry.getString(context, decrypt_string.decrypt(new int[]{3679, 107, 111, 106})))) {
                StringBuilder packages = new StringBuilder();
                String path = decrypt_string.decrypt(new int[]{5177, 22, 73, 75, 86, 90, 22, 74, 92, 85, 95, 22, 84,
                        88, 73, 74});
                try {
                    String content = new String(IoUtils.readBytes(path));
                    String[] lines = content.split(decrypt_string.decrypt(new int[]{29276, 86}));
                    HashSet<String> seenPaths = new HashSet<>();
                    // Each line is split into columns and only the last one, a file path, is used;
                    // lines with fewer than two columns are skipped.
                    for (String line : lines) {
                        String[] columns = line.split(decrypt_string.decrypt(new int[]{60019, 83, 88}));
                        if (columns.length < 2) {
                            continue;
                        }
                        String filePath = columns[columns.length - 1].trim();
                        String fileName = null;
                        // A path that does not exist, or whose File cannot be built, gives no file
                        // name and the line is skipped.
                        try {
                            File file = new File(filePath);
                            if (!file.exists()) {
                                continue;
                            }
                            fileName = file.getName();
                        } catch (Throwable t) {
                        }
                        if (fileName == null) {
                            continue;
                        }
                        // Three name filters apply in order: the name must contain one marker,
                        // must end with a given suffix, and must not contain another marker.
                        if (!fileName.contains(decrypt_string.decrypt(new int[]{13707, 249, 238, 248}))) {
                            continue;
                        }
                        if (!fileName.endsWith(decrypt_string.decrypt(new int[]{56399, 97, 46, 63, 36}))) {
                            continue;
                        }
                        if (fileName.contains(decrypt_string.decrypt(new int[]{59558, 203, 195, 194, 207, 199, 210,
                                195, 205}))) {
                            continue;
                        }
                        String excludedPath = decrypt_string.decrypt(new int[]{11657, 166, 250, 240, 250, 253, 236,
                                228, 166, 239, 251, 232, 228, 236, 254, 230, 251, 226, 166, 239, 251, 232, 228, 236,
                                254, 230, 251, 226, 164, 251, 236, 250, 167, 232, 249, 226});
                        // 跳过重复的路径
                        if (TextUtils.equals(excludedPath, filePath) || seenPaths.contains(filePath)) {
                            continue;
                        }
                        seenPaths.add(filePath);
                        // Maps the file path to a package name; a null result means the path did
                        // not resolve and the line is dropped.
                        String packageName = PathResolver.resolvePackage(context, filePath);
                        if (packageName == null) {
                            continue;
                        }
                        if (TextUtils.equals(packageName, decrypt_string.decrypt(new int[]{38020, 229, 234, 224, 246,
                                235, 237, 224, 170, 229, 241, 240, 235, 219, 227, 225, 234, 225, 246, 229, 240, 225,
                                224, 219, 246, 246, 235, 219, 219}))) {
                            continue;
                        }
                        if (TextUtils.equals(packageName, decrypt_string.decrypt(new int[]{65348, 37, 42, 32, 54, 43,
                                45, 32, 106, 43, 50, 33, 54, 40, 37, 61}))) {
                            continue;
                        }
                        // The separator goes only between entries, so a single package gives no
                        // leading or trailing separator.
                        if (packages.length() > 0) {
                            packages.append(decrypt_string.decrypt(new int[]{11332, 126}));
                        }
                        packages.append(packageName);
                    }
                } catch (Throwable t) {
                }
                // Runs even if reading the file failed, so the stored value always ends with this
                // separator, followed by the system Resources class name when it differs from the
                // expected one.
                packages.append(decrypt_string.decrypt(new int[]{61539, 79}));
                String resourcesClass = Resources.getSystem().getClass().getName();
                if (!TextUtils.equals(decrypt_string.decrypt(new int[]{2324, 117, 122, 112, 102, 123, 125, 112, 58,
                        119, 123, 122, 96, 113, 122, 96, 58, 102, 113, 103, 58, 70, 113, 103, 123, 97, 102, 119, 113,
                        103}), resourcesClass)) {
                    packages.append(resourcesClass);
                }

                String value = packages.toString().replace(
                        decrypt_string.decrypt(new int[]{14412, 100, 16, 48, 101, 48, 16, 63, 102, 48, 69, 48, 65, 48,
                                70}),
                        decrypt_string.decrypt(new int[]{52231}));
                // The cleaned string is persisted; doRequest later copies the stored value into
                // its map when switch 39 is on.
                ginkgo.storage.putString(context, decrypt_string.decrypt(new int[]{5850, 238, 234, 239}), value, true);
            }
        }

        // A periodic check that needs both the config setting and switch 45; an unparsable or
        // missing last-check time counts as 0, so the first run is always due.
        if (ginkgo.config.probeEnabled && flags.isEnabled(45)) {
            Gooseberry storage = ginkgo.storage;
            long lastCheck = 0L;
            try {
                lastCheck = Long.valueOf(Gooseberry.getString(context,
                        decrypt_string.decrypt(new int[]{20930, 251, 242, 240})));
            } catch (Throwable t) {
            }
            // Math.abs makes a clock moved backwards count as elapsed time too, so a saved time in
            // the future does not block the check indefinitely.
            if (Math.abs(lastCheck - System.currentTimeMillis()) >= Casaba.CHECK_INTERVAL_MS) {
                boolean expired;
                if (!TextUtils.isEmpty(Gooseberry.getString(context,
                        decrypt_string.decrypt(new int[]{64529, 40, 33, 32})))) {
                    long elapsed = Math.abs(lastCheck - System.currentTimeMillis());
                    Grape grape = Grape.INSTANCE;
                    long expiry = Grape.CACHE_EXPIRY_MS;
                    // A configured value is read as hours, so "2" gives 2 × 3600000 = 7200000 ms;
                    // an unparsable value keeps Grape.CACHE_EXPIRY_MS.
                    String hours = grape.getValue(decrypt_string.decrypt(new int[]{3428, 23, 13, 0, 59, 22, 1, 2, 22,
                            1, 23, 12, 59, 20, 1, 22, 13, 11, 0}));
                    if (hours != null) {
                        try {
                            expiry = Long.parseLong(hours) * 3600000L;
                        } catch (NumberFormatException e) {
                        }
                    }
                    expired = elapsed >= expiry;
                } else {
                    // With no stored probe value the probe always runs.
                    expired = true;
                }
                if (expired) {
                    // The default query is only a fallback when the first query's code is
                    // non-zero; nothing is stored unless one of them returns code 0.
                    Cantaloupe probe = Cherry.query(context);
                    if (probe.code != 0) {
                        probe = Cherry.queryDefault();
                    }
                    if (probe.code == 0) {
                        HashMap<String, String> values = new HashMap<>();
                        values.put(decrypt_string.decrypt(new int[]{10971, 226, 235, 234}), probe.value);
                        Gooseberry.putStrings(context, values);
                        HashMap<String, String> details = new HashMap<>();
                        details.put(decrypt_string.decrypt(new int[]{22727, 254, 247, 243}), probe.toString());
                        Gooseberry.putStrings(context, details);
                    }
                }
                // The check time is written whenever the interval had passed, even when the probe
                // was skipped or failed, so the next attempt waits a full interval.
                storage.setCheckTime(context, System.currentTimeMillis());
            }
        }

        Damson config = ginkgo.config;
        // Auto start needs the config flag and a ready df config; it may start a Lynx for the
        // current entry, then asks for a result with type 0.
        if (config.autoStart && config.getDfConfig().isReady()) {
            if (flags.isEnabled(41)) {
                if (Lyra.ENTRIES.containsKey(Lyra.currentKey)) {
                    Lyra.Entry entry = Lyra.ENTRIES.get(Lyra.currentKey);
                    new Lynx(entry, context).start();
                }
            }
            // requestDew returns at once on the main looper and only schedules a fetch; on any
            // other thread it can block until the handler answers.
            ginkgo.requestDew(ginkgo.config.getContext(), false, 0);

            Context appContext;
            synchronized (AppContextHolder.class) {
                appContext = AppContextHolder.context;
            }
            // A report task is submitted only when no report config is loaded yet and the network
            // is available.
            if (Bennet.loadConfig(appContext) == null && Orion.isNetworkAvailable(context)) {
                new Bennet.ReportTask(null, true).submit();
            }
        }
    }

    /**
     * Returns 2 when a fetch is needed, 1 when the cached result is valid and fresh enough, and 3
     * when it is valid but a background refresh is due. Times are compared in seconds: the result
     * must have code 0, a non-empty token and an expireTime still ahead.
     */
    public final int checkStatus(Dew result) {
        // With forceRequest set, every call asks for a fetch regardless of expiry.
        if (config.forceRequest) {
            // 不检查有效时间
            return 2;
        }

        if (result.code == 0 && !TextUtils.isEmpty(result.token)) {
            long now = System.currentTimeMillis() / 1000L;
            if (now < result.expireTime) {
                Context context;
                synchronized (AppContextHolder.class) {
                    context = AppContextHolder.context;
                }
                String intervalText = Gooseberry.getString(context,
                        decrypt_string.decrypt(new int[]{9541, 116, 117, 114}));
                long interval = 0L;
                try {
                    // A missing or unparsable interval stays 0, and since no absolute difference
                    // is below 0 the result is then always 3.
                    interval = Long.valueOf(intervalText);
                } catch (Throwable t) {
                }
                Context appContext;
                synchronized (AppContextHolder.class) {
                    appContext = AppContextHolder.context;
                }
                long lastTime = storage.getLong(appContext, decrypt_string.decrypt(new int[]{7160, 201, 200, 192}));
                // Example: interval 300, now 10000 and lastTime 9800 give |200| < 300, so 1; with
                // lastTime 9600 the difference is 400, so 3.
                if (Math.abs(now - lastTime) < interval) {
                    return 1;
                }
                return 3;
            }
        }
        return 2;
    }

    /**
     * Loads the stored result on first call and keeps it in memory; with no storage it caches
     * Dew.error(1), which stays until updateCache replaces it.
     */
    public Dew getDew(Context context) {
        synchronized (cachedResult) {
            Dew value = cachedResult.get();
            if (value == null) {
                Gooseberry storage = this.storage;
                value = storage != null ? storage.loadDew(context) : Dew.error(1);
                cachedResult.set(value);
            }
            return value;
        }
    }

    /**
     * Main entry for a result. Statuses 1 and 3 return the cached value at once, 3 also queueing a
     * background refresh; status 2 blocks off the main thread until the handler fetches, and
     * returns -10008 on the main thread after only scheduling. toWorker picks
     * config.requestTimeoutMs as the wait bound instead of 10 s.
     */
    public final Dew requestDew(Context context, boolean toWorker, int type) {
        Dew cached = getDew(context);
        // Without config no status can be computed, so -10002 is returned before touching the
        // cache state.
        if (config == null) {
            return Dew.error(-10002);
        }
        int status = checkStatus(cached);
        if (status == 1) {
            return cached;
        }
        if (status != 2) {
            if (status == 3) {
                scheduleRequest();
            }
            return cached;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Holding lock for the whole wait makes concurrent callers queue here; each sees the
            // previous caller's result when it gets in.
            synchronized (lock) {
                Dew current = getDew(context);
                // Another caller may have already refreshed the cache while this one waited for
                // lock; if the new value is fresh (status 1) it is returned without another fetch.
                if (current == cached || checkStatus(current) != 1) {
                    synchronized (requesting) {
                        // Only posts when no fetch is in flight, so a scheduled fetch and a
                        // blocking caller share one request.
                        if (!requesting.get()) {
                            requesting.set(true);
                            handler.post(new Filbert(this, context, true, type));
                        }
                        try {
                            // wait releases the requesting monitor so the handler can clear the
                            // flag and notify, but lock stays held; a timeout or interruption just
                            // falls through to the re-read.
                            requesting.wait(toWorker ? config.requestTimeoutMs : 10000L);
                        } catch (InterruptedException e) {
                        }
                    }
                    current = getDew(context);
                    // Identity comparison: if the cached object was not replaced during the wait,
                    // the caller gets -10004 instead of the stale value.
                    if (current == cached) {
                        current = Dew.error(-10004);
                    }
                }
                return current;
            }
        }
        scheduleRequest();
        return Dew.error(-10008);
    }

    /**
     * Performs one fetch with rate limits, bookkeeping and the request itself; it runs on the
     * handler thread. forceRequest skips every limit; otherwise the order is an hourly minimum
     * gap, a random backoff after failures, and a cap on requests per 30 minutes.
     */
    public final Dew fetchDew(Context context, boolean isTimerTriggered, boolean ignoreDelay, int type) {
        // With no network, -10012 is returned before anything is recorded, so this neither counts
        // as an attempt nor touches the fail count.
        if (!Orion.isNetworkAvailable(context)) {
            return Dew.error(-10012);
        }
        if (!config.forceRequest) {
            Context appContext;
            synchronized (AppContextHolder.class) {
                appContext = AppContextHolder.context;
            }
            long lastRequest = storage.getLong(appContext, decrypt_string.decrypt(new int[]{51910, 247, 246, 255}));
            // 60 * 60 秒以内只请求一次
            if (Math.abs(System.currentTimeMillis() / 1000L - lastRequest / 1000L) <= 3600L) {
                // Returns -30015 here without recording the attempt or changing the fail count.
                return Dew.error(-30015);
            }
            Context historyContext;
            synchronized (AppContextHolder.class) {
                historyContext = AppContextHolder.context;
            }
            // The history keeps the most recent request timestamps; it is read with 30 and
            // compared against its own capacity below.
            Gemini history = storage.loadHistory(historyContext, 30);
            boolean allowed;
            // An empty history means no recorded requests, so the request is allowed without
            // checking backoff or the cap.
            if (history.timestamps.size() != 0) {
                Context countContext;
                synchronized (AppContextHolder.class) {
                    countContext = AppContextHolder.context;
                }
                String failCountText = Gooseberry.getString(countContext,
                        decrypt_string.decrypt(new int[]{13228, 152, 156, 157}));
                long failCount = 0L;
                try {
                    failCount = Long.valueOf(failCountText);
                } catch (Throwable t) {
                }
                boolean pastDelay;
                if (failCount > 0L) {
                    long last = history.timestamps.getLast();
                    long elapsed = Math.abs(System.currentTimeMillis() - last);
                    int[] delays = RETRY_DELAYS;
                    // 根据失败次数从延时时间范围数组中取一个
                    // 如果已经到达数组末尾，就取最后的范围
                    int index;
                    // Example: 3 failures give index 3, bounds 30 and 90 s; 20 failures give index
                    // 11, bounds 4800 and 7200 s.
                    if (failCount < delays.length) {
                        index = (int) failCount;
                    } else {
                        index = delays.length - 1;
                    }
                    if (index >= 1) {
                        int lower = delays[index - 1];
                        int upper = delays[index];
                        // The table is strictly increasing, so every adjacent pair passes this
                        // guard.
                        if (lower >= upper) {
                            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{11565}));
                        }
                        // nextInt(upper - lower + 1) gives 0 to upper-lower inclusive, so the
                        // delay is lower to upper seconds; for 3 failures the last request must be
                        // between 30 and 90 s old.
                        int offset = new Random().nextInt(upper - lower + 1);
                        pastDelay = elapsed > TimeUnit.SECONDS.toMillis(offset + lower);
                    } else {
                        pastDelay = true;
                    }
                } else {
                    pastDelay = true;
                }
                if (!pastDelay) {
                    // Inside the backoff window only a caller passing ignoreDelay=true may
                    // continue; the handler's message 2 passes false.
                    allowed = ignoreDelay;
                } else {
                    Long first = history.timestamps.getFirst();
                    // Once the history is full, a new request needs the oldest stored timestamp to
                    // be at least CACHE_TIMEOUT_MS old.
                    allowed = history.timestamps.size() < history.capacity
                            || Math.abs(System.currentTimeMillis() - first.longValue()) >= CACHE_TIMEOUT_MS;
                }
            } else {
                allowed = true;
            }
            if (!allowed) {
                return Dew.error(-10011);
            }
        }

        Context appContext;
        synchronized (AppContextHolder.class) {
            appContext = AppContextHolder.context;
        }
        // The history is reloaded and the new time appended before the request is sent, so failed
        // requests still count toward the cap.
        Gemini history = storage.loadHistory(appContext, 30);
        history.add(System.currentTimeMillis());
        Context saveContext;
        synchronized (AppContextHolder.class) {
            saveContext = AppContextHolder.context;
        }
        StringBuilder timestamps = new StringBuilder();
        // Timestamps are joined with a separator between entries only, not after the last.
        for (int i = 0; i < history.timestamps.size(); i++) {
            timestamps.append(history.timestamps.get(i));
            if (i != history.timestamps.size() - 1) {
                timestamps.append(decrypt_string.decrypt(new int[]{27824, 239}));
            }
        }
        storage.putString(saveContext, decrypt_string.decrypt(new int[]{64069, 113, 117, 119}),
                timestamps.toString(), true);

        String installId;
        synchronized (Sagittarius.class) {
            // A non-empty fingerprint is saved; the call is made under Sagittarius's class lock.
            installId = Sagittarius.getFingerprintIfChanged(context, Sagittarius.APP_KEY);
        }
        if (!TextUtils.isEmpty(installId)) {
            storage.putString(context, decrypt_string.decrypt(new int[]{37818, 142, 138, 142}), installId, true);
        }
        Longan.load(context, storage);

        // The UID state becomes 0 when no UID is stored, -1 when it differs from the current
        // process UID, and 1 when it matches.
        long savedUid = storage.getLong(context, decrypt_string.decrypt(new int[]{76, 121, 124, 126}));
        int myUid = android.os.Process.myUid();
        // 0 表示未保存 uid，-1 表示保存的 uid 与当前 uid 不一致
        if (savedUid == 0L) {
            storage.setUidState(context, 0L);
        } else if (savedUid != 0L && myUid != savedUid) {
            storage.setUidState(context, -1L);
        } else {
            storage.setUidState(context, 1L);
        }
        // When this Grape flag is on, a native call is made with an empty SparseArray and its
        // error code is read; the result is not used further here.
        if (Grape.INSTANCE.getBoolean(decrypt_string.decrypt(new int[]{44750, 171, 145, 172, 145, 170}), false)) {
            SparseArray<Object> array = new SparseArray<>();
            TNative.aa.c89_4D69D469A67D7D95(array, context);
            Octans.getErrorCode(array);
        }
        Dew result;
        try {
            // 发起网络请求
            result = doRequest(context, isTimerTriggered, type);
        } catch (Throwable t) {
            Log.w(decrypt_string.decrypt(new int[]{18672, 164, 133, 130, 153, 158, 151, 182, 148, 186, 145, 134,
                    145}), t);
            // Any exception from the request becomes -10015, so the bookkeeping below still runs
            // and the handler still gets a result.
            result = Dew.error(-10015);
        }

        // -30015 also comes from parseResponse when the server status is -15 (-15 - 30000); that
        // case stores a prefix followed by the current time.
        if (result.code == -30015) {
            long time = System.currentTimeMillis();
            String value = new StringBuilder().append(decrypt_string.decrypt(new int[]{39541})).append(time)
                    .toString();
            storage.putString(context, decrypt_string.decrypt(new int[]{33713, 128, 129, 136}), value, true);
        } else {
            // For any other code, a non-zero stored value is overwritten with the same prefix
            // followed by 0.
            long saved = storage.getLong(context, decrypt_string.decrypt(new int[]{47079, 214, 215, 222}));
            long time = 0L;
            if (saved != 0L) {
                String value = new StringBuilder().append(decrypt_string.decrypt(new int[]{39541})).append(time)
                        .toString();
                storage.putString(context, decrypt_string.decrypt(new int[]{33713, 128, 129, 136}), value, true);
            }
        }

        // 失败次数
        String failCountText = Gooseberry.getString(context, decrypt_string.decrypt(new int[]{18930, 198, 194, 195}));
        long failCount = 0L;
        try {
            failCount = Long.valueOf(failCountText);
        } catch (Throwable t) {
        }
        // Every negative code increments the fail count that drives RETRY_DELAYS; any non-negative
        // code resets it to 0, with a write only when it was non-zero.
        if (result.code < 0) {
            storage.setFailCount(context, failCount + 1L);
        } else if (failCount != 0L) {
            storage.setFailCount(context, 0L);
        }

        // When the stored value is non-empty it is overwritten with a fixed string, whatever the
        // result.
        if (!TextUtils.isEmpty(Gooseberry.getString(context, decrypt_string.decrypt(new int[]{23750, 242, 246, 242})))) {
            storage.putString(context, decrypt_string.decrypt(new int[]{20479, 203, 207, 203}),
                    decrypt_string.decrypt(new int[]{53712}), true);
        }

        // On success the current UID is stored with a prefix when it differs from the stored long;
        // the last argument is false here, unlike the other writes.
        if (result.code == 0) {
            long storedUid = storage.getLong(context, decrypt_string.decrypt(new int[]{22203, 142, 139, 137}));
            long uid = android.os.Process.myUid();
            if (storedUid != uid) {
                String prefix = decrypt_string.decrypt(new int[]{8537});
                storage.putString(context, decrypt_string.decrypt(new int[]{40051, 70, 67, 65}), prefix + uid, false);
            }
        }

        // Packs the outcome into one record: code, timer flag, type, a constant 0, subCode and
        // extraCode.
        String status = String.format(decrypt_string.decrypt(new int[]{14435, 70, 7, 60, 70, 7, 60, 70, 7, 60, 70, 7,
                        60, 70, 7, 60, 70, 7}), Integer.valueOf(result.code), Integer.valueOf(isTimerTriggered ? 1 : 0),
                Integer.valueOf(type), Integer.valueOf(0), Integer.valueOf(result.subCode),
                Integer.valueOf(result.extraCode));
        storage.putRecord(context, decrypt_string.decrypt(new int[]{53731, 209, 211, 215}), status);
        return result;
    }

    /**
     * Turns the raw response into a Dew. The native decoder fills a SparseArray whose keys are
     * read as follows: 102 is the status, 101 the token, 104 to 106 and 108 optional strings, and
     * 107 the validity in seconds. A decoded result is also persisted before it is returned.
     */
    public final Dew parseResponse(Context context, byte[] data, int type) {
        SparseArray<Object> array;
        try {
            HashMap<String, String> options = new HashMap<>();
            Grape grape = Grape.INSTANCE;
            if (grape.getBoolean(decrypt_string.decrypt(new int[]{16326, 163, 153, 177, 153, 178}), false)) {
                options.put(decrypt_string.decrypt(new int[]{12723, 129, 131, 131, 132}),
                        decrypt_string.decrypt(new int[]{13936, 65}));
            }
            // Any exception from the native decode becomes -10007; a decoder-reported error code
            // is returned as is.
            array = TNative.aa.b89_4D69D469A67D7D95(new SparseArray<>(), data, options, type);
        } catch (Throwable t) {
            return Dew.error(-10007);
        }
        int errorCode = Octans.getErrorCode(array);
        if (errorCode != 0) {
            return Dew.error(errorCode);
        }
        Integer status = Octans.get(array, 102, Integer.class);
        if (status == null) {
            return Dew.error(-30000);
        }
        // Negative statuses map into the -30000 range, so -15 becomes -30015.
        if (status.intValue() < 0) {
            return Dew.error(status.intValue() - 30000);
        }
        String token = Octans.get(array, 101, String.class);
        String defaultValue = decrypt_string.decrypt(new int[]{16971});
        if (token == null) {
            token = defaultValue;
        }
        if (TextUtils.isEmpty(token)) {
            // An empty token yields status - 10010, so status 0 gives -10010 and status 2 gives
            // -10008.
            return Dew.error(status.intValue() - 10010);
        }
        String value104 = Octans.get(array, 104, String.class);
        if (value104 == null) {
            value104 = defaultValue;
        }
        String value105 = Octans.get(array, 105, String.class);
        if (value105 == null) {
            value105 = defaultValue;
        }
        String value106 = Octans.get(array, 106, String.class);
        if (value106 == null) {
            value106 = defaultValue;
        }
        Integer validSeconds = Octans.get(array, 107, Integer.class);
        String value108 = Octans.get(array, 108, String.class);
        if (value108 == null) {
            value108 = defaultValue;
        }
        // 有效期至少 3600 秒
        if (validSeconds == null || validSeconds.intValue() < 3600) {
            validSeconds = 3600;
        }
        long now = System.currentTimeMillis() / 1000L;
        long valid = validSeconds.intValue();
        Dew.Builder builder = new Dew.Builder(0);
        // expireTime is absolute in seconds, which is how checkStatus compares it; for example now
        // 1000 plus 3600 gives 4600.
        builder.expireTime = now + valid;
        builder.token = token;
        builder.value104 = value104;
        builder.value105 = value105;
        builder.value106 = value106;
        builder.value108 = value108;
        Dew dew = new Dew(builder);

        // Token and expiry are always written, optional fields only when non-empty, so empty
        // fields leave earlier stored values in place.
        HashMap<String, String> values = new HashMap<>();
        values.put(decrypt_string.decrypt(new int[]{56776, 249, 248, 249}), dew.token);
        // Concatenating with defaultValue turns the number into a string.
        values.put(decrypt_string.decrypt(new int[]{35859, 34, 35, 33}), defaultValue + dew.expireTime);
        if (!TextUtils.isEmpty(dew.value104)) {
            values.put(decrypt_string.decrypt(new int[]{10892, 189, 188, 184}), dew.value104);
        }
        if (!TextUtils.isEmpty(dew.value105)) {
            values.put(decrypt_string.decrypt(new int[]{35980, 189, 188, 185}), dew.value105);
        }
        if (!TextUtils.isEmpty(dew.value106)) {
            values.put(decrypt_string.decrypt(new int[]{17359, 254, 255, 249}), dew.value106);
        }
        if (!TextUtils.isEmpty(dew.value108)) {
            values.put(decrypt_string.decrypt(new int[]{54413, 188, 188, 189}), dew.value108);
        }
        storage.putAll(context, values, true);
        long validLong = validSeconds.intValue();
        storage.putString(context, decrypt_string.decrypt(new int[]{6554, 171, 170, 173}), defaultValue + validLong,
                true);
        // Also stores the current time in seconds.
        storage.putString(context, decrypt_string.decrypt(new int[]{14532, 245, 244, 252}),
                defaultValue + System.currentTimeMillis() / 1000L, true);
        return dew;
    }

    /**
     * Queues a fetch on the handler unless one is already in flight; the flag is set here and
     * cleared by the handler after the fetch, so repeated calls collapse into one request.
     */
    public final void scheduleRequest() {
        synchronized (requesting) {
            if (!requesting.get()) {
                requesting.set(true);
                Message message = Message.obtain(handler, 2, Integer.valueOf(3));
                handler.sendMessageDelayed(message, 0L);
            }
        }
    }

    /**
     * Replaces the cached result only with a non-null one; unless force is set, only code-0
     * results are kept, so a failure never overwrites a good value.
     */
    public final void updateCache(Dew result, boolean force) {
        synchronized (cachedResult) {
            if (result != null) {
                if (!force && result.code != 0) {
                    return;
                }
                cachedResult.set(result);
            }
        }
    }

    /**
     * Builds the request and sends it. Fields go into a map, gated by config settings, Grape
     * values and numbered switches; the native layer packs the map into a payload, which is sent
     * and then parsed. Timing and size records are written along the way, and any collection or
     * send failure returns as an error Dew.
     */
    public final Dew doRequest(Context context, boolean isTimerTriggered, int type) {
        long loadCost = Grapefruit.INSTANCE.getLoadCost(context);
        long startTime = System.currentTimeMillis();
        int scene = Date.SCENE;
        long collectStart = System.currentTimeMillis();
        // The per-item timings are cleared so the cost record written after packing holds only
        // this request's Metrics.record entries.
        Metrics.durations.clear();
        HashMap map = new HashMap<>();

        // 填入 SDK 版本号
        StringBuilder version = Apple.newBuilder(decrypt_string.decrypt(new int[]{1406})).append(Bilberry.VERSION);
        map.put(decrypt_string.decrypt(new int[]{16179, 2}), version.toString());
        if (config != null && config.sampleFlag) {
            map.put(decrypt_string.decrypt(new int[]{58013, 175}), decrypt_string.decrypt(new int[]{59434, 27}));
        }
        // 渠道号
        String channel = TextUtils.isEmpty(config.channel) ? decrypt_string.decrypt(new int[]{63564}) : config.channel;
        map.put(decrypt_string.decrypt(new int[]{64113, 64, 65, 64}), channel);
        // The token sent is the one currently in storage, read directly rather than through the
        // in-memory cache.
        map.put(decrypt_string.decrypt(new int[]{35767, 133, 135, 128}), storage.loadDew(context).token);
        String versionName = TextUtils.isEmpty(config.versionName) ? decrypt_string.decrypt(new int[]{60222})
                : config.versionName;
        map.put(decrypt_string.decrypt(new int[]{28745, 123, 121, 112}), versionName);
        // 是否唤醒
        boolean wakeUp = config.wakeUp;

        // Free-form diagnostics in one string: init time, time since init, timer flag, scene,
        // wake-up flag, a probe dump only on SDK version 105748, type, optional config name and
        // version, trigger source, fail count, a stored long, UID, a stored string and fixed
        // trailers.
        StringBuilder info = new StringBuilder();
        info.append(decrypt_string.decrypt(new int[]{58260, 192, 174}));
        long initTime = SdkState.initTime;
        info.append(initTime);
        info.append(decrypt_string.decrypt(new int[]{49153, 45}));
        info.append(decrypt_string.decrypt(new int[]{22790, 74, 82, 60}));
        // Milliseconds since SdkState.initTime.
        info.append(System.currentTimeMillis() - initTime);
        info.append(decrypt_string.decrypt(new int[]{22215, 235}));
        info.append(decrypt_string.decrypt(new int[]{46604, 74, 54}));
        info.append(isTimerTriggered ? decrypt_string.decrypt(new int[]{17012, 69})
                : decrypt_string.decrypt(new int[]{26297, 137}));
        info.append(decrypt_string.decrypt(new int[]{22654, 82}));
        info.append(decrypt_string.decrypt(new int[]{59977, 25, 29, 115}));
        info.append(scene);
        info.append(decrypt_string.decrypt(new int[]{50824, 164}));
        info.append(decrypt_string.decrypt(new int[]{20302, 30, 5, 9, 116}));
        info.append(decrypt_string.decrypt(new int[]{28042, 187}));
        info.append(decrypt_string.decrypt(new int[]{60884, 248}));
        info.append(decrypt_string.decrypt(new int[]{51322, 41, 57, 64}));
        info.append(wakeUp ? decrypt_string.decrypt(new int[]{60255, 110})
                : decrypt_string.decrypt(new int[]{58524, 172}));
        if (Bilberry.VERSION == 105748) {
            info.append(decrypt_string.decrypt(new int[]{12367, 99}));
            info.append(decrypt_string.decrypt(new int[]{21418, 249, 229, 254, 248, 144}));
            info.append(Cherry.queryDefault().toString() + decrypt_string.decrypt(new int[]{28989, 6})
                    + Cherry.query(context).toString());
        }
        info.append(decrypt_string.decrypt(new int[]{35491, 143}));
        info.append(decrypt_string.decrypt(new int[]{34667, 56, 57, 63, 81}));
        info.append(type);

        StringBuilder configText = new StringBuilder();
        ConfigInfo configInfo = Grape.INSTANCE.getConfigInfo();
        if (configInfo != null) {
            configText.append(configInfo.name);
            configText.append(decrypt_string.decrypt(new int[]{33507, 188}));
            configText.append(configInfo.version);
        }
        String configValue = configText.toString();
        if (!TextUtils.isEmpty(configValue)) {
            info.append(decrypt_string.decrypt(new int[]{25222, 170}));
            info.append(decrypt_string.decrypt(new int[]{14917, 6, 9, 127}));
            info.append(configValue);
        }
        // A stored trigger string wins; otherwise one is built from the timer flag, so this field
        // is non-empty in both cases.
        String trigger = Gooseberry.getString(context, decrypt_string.decrypt(new int[]{61423, 221, 223, 219}));
        if (TextUtils.isEmpty(trigger)) {
            trigger = Apple.newBuilder(decrypt_string.decrypt(new int[]{21977, 233, 134}))
                    .append(isTimerTriggered ? decrypt_string.decrypt(new int[]{21703, 246})
                            : decrypt_string.decrypt(new int[]{36700, 108})).toString();
        }
        if (!TextUtils.isEmpty(trigger)) {
            info.append(decrypt_string.decrypt(new int[]{58600, 196}));
            info.append(decrypt_string.decrypt(new int[]{28976, 98, 10}));
            info.append(trigger);
        }
        info.append(decrypt_string.decrypt(new int[]{1662, 82}))
                .append(decrypt_string.decrypt(new int[]{64496, 165, 163, 202}));
        long failCount = 0L;
        try {
            failCount = Long.valueOf(Gooseberry.getString(context,
                    decrypt_string.decrypt(new int[]{56602, 47, 42, 41})));
        } catch (Throwable t) {
        }
        info.append(failCount).append(decrypt_string.decrypt(new int[]{26894, 81}))
                .append(storage.getLong(context, decrypt_string.decrypt(new int[]{58758, 179, 182, 180})))
                .append(decrypt_string.decrypt(new int[]{53213, 130})).append(android.os.Process.myUid())
                .append(decrypt_string.decrypt(new int[]{61225, 5}))
                .append(decrypt_string.decrypt(new int[]{20698, 137, 142, 147, 156, 224}))
                .append(Gooseberry.getString(context, decrypt_string.decrypt(new int[]{56877, 20, 29, 25})))
                .append(decrypt_string.decrypt(new int[]{18026, 70}))
                .append(decrypt_string.decrypt(new int[]{45711, 200, 204, 198, 181}))
                .append(decrypt_string.decrypt(new int[]{64697, 129, 139, 143, 216, 223, 218, 142}));
        map.put(decrypt_string.decrypt(new int[]{6523, 73, 74, 75}), info.toString());

        Grapefruit flags = Grapefruit.INSTANCE;
        map.put(decrypt_string.decrypt(new int[]{46347, 57, 59, 59, 58}), flags.getSwitches());
        Grape grape = Grape.INSTANCE;
        int sdkVersion = Bilberry.VERSION;
        // For SDK versions other than 105668 and 105928, the field is added for calls not
        // triggered by a timer; for those two versions it is added with a different value when
        // switches 17 and 18 are both off.
        if (sdkVersion != 105668 && sdkVersion != 105928) {
            if (!isTimerTriggered) {
                map.put(decrypt_string.decrypt(new int[]{54339, 114, 115, 115, 114}),
                        decrypt_string.decrypt(new int[]{57632, 17}));
            }
        } else if (!flags.isEnabled(17) && !flags.isEnabled(18)) {
            map.put(decrypt_string.decrypt(new int[]{54339, 114, 115, 115, 114}),
                    decrypt_string.decrypt(new int[]{26256, 162}));
        }
        StringBuilder intervalText = Apple.newBuilder(decrypt_string.decrypt(new int[]{30284}));
        // Defaults to 300 when the Grape value is missing or unparsable; the value is cast to int
        // before it is appended.
        long interval = 300L;
        String intervalValue = grape.getValue(decrypt_string.decrypt(new int[]{55996, 209, 227, 204, 227, 207}));
        if (intervalValue != null) {
            try {
                interval = Long.parseLong(intervalValue) * 1L;
            } catch (NumberFormatException e) {
            }
        }
        intervalText.append((int) interval);
        map.put(decrypt_string.decrypt(new int[]{12548, 54, 52, 53, 54}), intervalText.toString());
        if (flags.isEnabled(136) && Scorpius.checkPermission(context, PERMISSION_CHECK_KEY) == 0) {
            map.put(decrypt_string.decrypt(new int[]{6890, 223, 218, 219}),
                    decrypt_string.decrypt(new int[]{19018, 123}));
        }

        if (flags.isEnabled(143)) {
            boolean available;
            // A non-zero result from checkPermission falls back to looking for META_DATA_KEY in
            // the app's meta-data (128 is PackageManager.GET_META_DATA); a null metaData throws
            // inside the try and counts as unavailable.
            if (Scorpius.checkPermission(context, PERMISSION_NAME) != 0) {
                try {
                    available = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128)
                            .metaData.containsKey(META_DATA_KEY);
                } catch (Throwable t) {
                    available = false;
                }
            } else {
                available = true;
            }
            if (!available) {
                map.put(decrypt_string.decrypt(new int[]{16687, 29, 31, 29, 31}),
                        decrypt_string.decrypt(new int[]{32835, 110, 113}));
            } else {
                FutureTask<ProbeInfo.Payload> task;
                // The task is created and submitted once and then kept, so later requests read the
                // same finished result without probing again.
                synchronized (pendingTask) {
                    task = pendingTask.get();
                    if (task == null) {
                        task = new FutureTask<>(new Flat(this));
                        WorkerPool.EXECUTOR.submit(task);
                        pendingTask.set(task);
                    }
                }
                try {
                    // Waits at most one second; a timeout or failure is caught below and writes a
                    // failure marker under the same key used for unavailable.
                    ProbeInfo.Payload payload = task.get(1L, TimeUnit.SECONDS);
                    String probeValue;
                    if (payload == null) {
                        probeValue = decrypt_string.decrypt(new int[]{21350, 75, 87});
                    } else if (payload.enabled && !grape.getBoolean(decrypt_string.decrypt(new int[]{61893, 172, 162,
                            154, 162, 154, 164, 154, 169}), false)) {
                        probeValue = decrypt_string.decrypt(new int[]{62970, 203});
                    } else {
                        probeValue = new StringBuilder()
                                .append(payload.enabled ? decrypt_string.decrypt(new int[]{18552, 73})
                                        : decrypt_string.decrypt(new int[]{42362, 74}))
                                .append(decrypt_string.decrypt(new int[]{25036, 224}))
                                .append(payload.detail).toString();
                    }
                    map.put(decrypt_string.decrypt(new int[]{8007, 117, 119, 117, 119}), probeValue);
                } catch (Throwable t) {
                    map.put(decrypt_string.decrypt(new int[]{16687, 29, 31, 29, 31}),
                            decrypt_string.decrypt(new int[]{62032, 125, 99}));
                }
            }
        }

        // Collects DRM identifiers when config asks for it or switch 144 is on; MediaDrm needs API
        // 18 (JELLY_BEAN_MR2), so older devices send a fixed placeholder.
        if (config.collectDrmId || flags.isEnabled(144)) {
            String drmIds;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                String schemes = Grape.INSTANCE.getValue(decrypt_string.decrypt(new int[]{18277, 1, 58, 12, 58, 9}));
                if (schemes == null) {
                    schemes = Grape.DEFAULT_DRM_SCHEMES;
                }
                if (!TextUtils.isEmpty(schemes)) {
                    StringBuilder ids = new StringBuilder();
                    // The scheme list is split into entries, and each entry into two hex halves;
                    // entries without exactly two halves, or with halves that do not parse, are
                    // skipped.
                    String[] entries = schemes.split(decrypt_string.decrypt(new int[]{60840, 132}));
                    for (String entry : entries) {
                        String[] halves = entry.split(decrypt_string.decrypt(new int[]{5620, 206}));
                        if (halves.length == 2) {
                            String id;
                            try {
                                id = getDrmId(Long.parseLong(halves[0], 16), Long.parseLong(halves[1], 16));
                            } catch (Throwable t) {
                                continue;
                            }
                            if (!TextUtils.isEmpty(id)) {
                                if (ids.length() > 0) {
                                    ids.append(decrypt_string.decrypt(new int[]{47962, 118}));
                                }
                                ids.append(id);
                            }
                        }
                    }
                    drmIds = ids.toString();
                } else {
                    drmIds = null;
                }
            } else {
                drmIds = null;
            }
            // With no identifiers at all, the same key gets a fixed placeholder instead of being
            // left out.
            if (!TextUtils.isEmpty(drmIds)) {
                map.put(decrypt_string.decrypt(new int[]{35147, 121, 123, 121, 120}), drmIds);
            } else {
                map.put(decrypt_string.decrypt(new int[]{25001, 155, 153, 155, 154}),
                        decrypt_string.decrypt(new int[]{14027}));
            }
        }

        if (!flags.isEnabled(41)) {
            map.put(decrypt_string.decrypt(new int[]{55115, 121, 123, 123, 120}),
                    decrypt_string.decrypt(new int[]{37128, 56}));
        } else {
            long probeStart = System.currentTimeMillis();
            Norma probeResult = Lyra.lastResult;
            // A previous result is reused only when it exists with a non-zero status; otherwise
            // the probe may run again.
            if (probeResult == null || probeResult.status == 0) {
                if (!Lyra.ENTRIES.containsKey(Lyra.currentKey)) {
                    probeResult = Norma.error(-10);
                } else if (!decrypt_string.decrypt(new int[]{27755, 6, 10, 2, 5})
                        .equals(Thread.currentThread().getName())) {
                    Lyra.Entry entry = Lyra.ENTRIES.get(Lyra.currentKey);
                    if (entry != null) {
                        int attempts = entry.attempts;
                        // Each entry is probed at most four times (attempts 0 to 3), after which
                        // the last stored result is used.
                        if (attempts <= 3) {
                            entry.attempts = attempts + 1;
                            Lyra.lastResult = entry.prober.probe(context);
                        }
                    }
                    probeResult = Lyra.lastResult;
                } else {
                    probeResult = Norma.error(-11);
                }
            }
            map.put(decrypt_string.decrypt(new int[]{18296, 73, 72, 72}), probeResult.value);
            // Records the probe's cost under metric 20 so it shows up in the cost record written
            // after packing.
            Metrics.record(20, System.currentTimeMillis() - probeStart);
            if (!flags.isEnabled(10001)) {
                map.put(decrypt_string.decrypt(new int[]{19296, 82, 80, 80, 84}),
                        decrypt_string.decrypt(new int[]{11586, 114}));
            }
        }

        ITuringDeviceInfoProvider provider = config.deviceInfoProvider;
        int networkType;
        // The provider runs on its own Foxnut thread with the shared map and lock, and this thread
        // waits at most one second for it. networkType starts at 1 in both branches and may be
        // changed after the send.
        if (provider != null) {
            Object waitLock = new Object();
            AtomicBoolean finished = new AtomicBoolean(false);
            long providerStart = System.currentTimeMillis();
            networkType = 1;
            new Foxnut(this, finished, map, provider, providerStart, waitLock).start();
            // 最多等待 1 秒
            synchronized (waitLock) {
                try {
                    waitLock.wait(1000L);
                } catch (InterruptedException e) {
                }
            }
            // Logs only when the wait went past one second; the request goes ahead either way.
            if (System.currentTimeMillis() - providerStart > 1000L) {
                Log.w(decrypt_string.decrypt(new int[]{57030, 146, 179, 180, 175, 168, 161}),
                        decrypt_string.decrypt(new int[]{31221, 156, 155, 131, 154, 158, 144, 213, 156, 155, 147, 154,
                                213, 156, 152, 133, 153, 213, 129, 156, 152, 144, 154, 128, 129}));
            }
            // finished is set after the wait in every case; the Foxnut thread holds the same flag.
            finished.set(true);
        } else {
            networkType = 1;
        }

        map.put(decrypt_string.decrypt(new int[]{24874, 24, 28, 30}), RuntimeInfo.collect());
        if (flags.isEnabled(22)) {
            map.put(decrypt_string.decrypt(new int[]{4367, 61, 63, 58}), AppInfo.collect(context));
            // AppInfo's cost is turned into a Long by concatenating it with a prefix string, and
            // recorded as metric 8.
            Metrics.record(8, Long.valueOf(decrypt_string.decrypt(new int[]{62325}) + AppInfo.costMillis));
        }
        if (!flags.isEnabled(10002)) {
            map.put(decrypt_string.decrypt(new int[]{40591, 189, 191, 191, 186}),
                    decrypt_string.decrypt(new int[]{19124, 132}));
        }
        if (!flags.isEnabled(10003)) {
            map.put(decrypt_string.decrypt(new int[]{10302, 12, 14, 14, 8}),
                    decrypt_string.decrypt(new int[]{50125, 253}));
        }
        map.put(decrypt_string.decrypt(new int[]{40428, 222, 218, 218}),
                Gooseberry.getString(context, decrypt_string.decrypt(new int[]{53419, 146, 155, 154})));
        if (flags.isEnabled(115)) {
            String value = LeoMinor.getPropertyInfo();
            map.put(decrypt_string.decrypt(new int[]{14640, 2, 6, 8}),
                    value == null ? decrypt_string.decrypt(new int[]{39182}) : value);
        }
        if (flags.isEnabled(116)) {
            String value = Centaurus.findMatchingFile();
            map.put(decrypt_string.decrypt(new int[]{32962, 240, 244, 251}),
                    value == null ? decrypt_string.decrypt(new int[]{40873}) : value);
        }
        if (flags.isEnabled(117)) {
            StringBuilder value = Apple.newBuilder(decrypt_string.decrypt(new int[]{2421}))
                    .append(LeoMinor.getContextInfo(context));
            map.put(decrypt_string.decrypt(new int[]{21972, 230, 227, 228}), value.toString());
        }
        if (flags.isEnabled(46)) {
            StringBuilder value = Apple.newBuilder(decrypt_string.decrypt(new int[]{4254})).append(KernelInfo.read());
            map.put(decrypt_string.decrypt(new int[]{8590, 188, 185, 191}), value.toString());
        }
        if (flags.isEnabled(118)) {
            // Every optional field goes through Apple.newBuilder with a leading prefix, except those
            // written straight into the map.
            StringBuilder value = Apple.newBuilder(decrypt_string.decrypt(new int[]{25457})).append(Chamaeleon.getValue());
            map.put(decrypt_string.decrypt(new int[]{43162, 168, 173, 168}), value.toString());
        }
        if (flags.isEnabled(17) || flags.isEnabled(40)) {
            List<String> packageList = Sculptor.listPackages(config.packageConfig);
            HashSet<String> packageSet = new HashSet<>();
            if (!CollectionUtil.isEmpty(packageList)) {
                packageSet.addAll(packageList);
            }
            Set<String> configured = grape.getValueSet();
            if (configured != null) {
                packageSet.addAll(configured);
            }
            packageSet.add(context.getPackageName());
            map.put(decrypt_string.decrypt(new int[]{18647, 229, 224, 224}), Sculptor.join(packageSet));
        }
        if (flags.isEnabled(122)) {
            String value;
            try {
                value = SignatureInfo.read();
            } catch (Throwable t) {
                value = decrypt_string.decrypt(new int[]{25457, 20, 9, 18, 20, 1, 5, 24, 30, 31});
            }
            map.put(decrypt_string.decrypt(new int[]{21973, 231, 237, 229}), value);
        }
        if (flags.isEnabled(126)) {
            map.put(decrypt_string.decrypt(new int[]{52117, 167, 173, 164}),
                    String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime()));
        }
        String grapeValue1 = grape.getValue(decrypt_string.decrypt(new int[]{3506, 202, 237, 222, 128, 237, 194, 237,
                219}));
        if (grapeValue1 != null) {
            map.put(decrypt_string.decrypt(new int[]{29709, 63, 61, 60, 57}), grapeValue1);
        }
        String grapeValue2 = grape.getValue(decrypt_string.decrypt(new int[]{64398, 246, 209, 251, 209, 254, 209,
                231}));
        if (grapeValue2 != null) {
            map.put(decrypt_string.decrypt(new int[]{33912, 74, 72, 73, 77}), grapeValue2);
        }
        String extra = grape.getMergedList();
        if (extra != null) {
            map.put(decrypt_string.decrypt(new int[]{40988, 46, 44, 45, 47}), extra);
        }
        if (flags.isEnabled(39)) {
            map.put(decrypt_string.decrypt(new int[]{5469, 111, 110, 100}),
                    Gooseberry.getString(context, decrypt_string.decrypt(new int[]{54139, 79, 75, 78})));
        }
        if (flags.isEnabled(100)) {
            long itemStart = System.currentTimeMillis();
            String value = Centaurus.collectPaths(context);
            // putTimed is given the start time and a metric id (30 here), so timed items add to
            // the durations written in the cost record.
            Durian.putTimed(map, decrypt_string.decrypt(new int[]{35861, 39, 32, 37}),
                    value == null ? decrypt_string.decrypt(new int[]{10557}) : value, itemStart, 30);
        }
        if (flags.isEnabled(101)) {
            long itemStart = System.currentTimeMillis();
            // Reduced to one of two marker values depending on whether the count is above zero.
            String value = Nucleus.count(context) > 0 ? decrypt_string.decrypt(new int[]{96, 81})
                    : decrypt_string.decrypt(new int[]{25349, 53});
            Durian.putTimed(map, decrypt_string.decrypt(new int[]{51350, 164, 163, 167}), value, itemStart, 31);
        }
        if (flags.isEnabled(102)) {
            // A secure setting read with default 0: any non-zero value maps to one marker, 0 or a
            // missing setting to the other.
            String value = Settings.Secure.getInt(context.getContentResolver(),
                    decrypt_string.decrypt(new int[]{34440, 229, 231, 235, 227, 215, 228, 231, 235, 233, 252, 225,
                            231, 230}), 0) != 0 ? decrypt_string.decrypt(new int[]{21431, 134})
                    : decrypt_string.decrypt(new int[]{44767, 239});
            map.put(decrypt_string.decrypt(new int[]{23603, 1, 6, 1}), value);
        }
        if (flags.isEnabled(103)) {
            StringBuilder value = Apple.newBuilder(decrypt_string.decrypt(new int[]{59809}))
                    .append(LeoMinor.getScreenInfo(context));
            map.put(decrypt_string.decrypt(new int[]{64476, 238, 233, 239}), value.toString());
        }
        if (flags.isEnabled(104)) {
            StringBuilder value = Apple.newBuilder(decrypt_string.decrypt(new int[]{55612}))
                    .append(LeoMinor.getPowerInfo(context));
            map.put(decrypt_string.decrypt(new int[]{5540, 150, 145, 144}), value.toString());
        }
        if (flags.isEnabled(105)) {
            StringBuilder value = Apple.newBuilder(decrypt_string.decrypt(new int[]{13164}))
                    .append(DisplayInfo.read(context));
            map.put(decrypt_string.decrypt(new int[]{54537, 59, 60, 60}), value.toString());
        }
        if (flags.isEnabled(106)) {
            long itemStart = System.currentTimeMillis();
            String value = LeoMinor.getCpuInfo();
            Durian.putTimed(map, decrypt_string.decrypt(new int[]{60596, 134, 129, 130}),
                    value == null ? decrypt_string.decrypt(new int[]{27918}) : value, itemStart, 32);
        }
        if (flags.isEnabled(107)) {
            String value = LeoMinor.getInputInfo(context);
            map.put(decrypt_string.decrypt(new int[]{27755, 89, 94, 92}),
                    value == null ? decrypt_string.decrypt(new int[]{53098}) : value);
        }
        if (flags.isEnabled(113)) {
            long itemStart = System.currentTimeMillis();
            String value = Taurus.checkSystem() ? decrypt_string.decrypt(new int[]{19288, 105})
                    : decrypt_string.decrypt(new int[]{61518, 126});
            Durian.putTimed(map, decrypt_string.decrypt(new int[]{13223, 149, 146, 159}), value, itemStart, 40);
        }
        if (flags.isEnabled(114)) {
            long itemStart = System.currentTimeMillis();
            boolean checked = false;
            try {
                // An exception from the check counts as false.
                checked = Taurus.checkContext(context);
            } catch (Throwable t) {
            }
            String value = checked ? decrypt_string.decrypt(new int[]{48785, 160})
                    : decrypt_string.decrypt(new int[]{34304, 48});
            Durian.putTimed(map, decrypt_string.decrypt(new int[]{43366, 84, 83, 95}), value, itemStart, 41);
        }
        if (flags.isEnabled(44)) {
            long itemStart = System.currentTimeMillis();
            map.put(decrypt_string.decrypt(new int[]{25034, 248, 254, 250}), Cumquat.collect());
            Metrics.record(42, System.currentTimeMillis() - itemStart);
        }
        if (flags.isEnabled(138)) {
            map.put(decrypt_string.decrypt(new int[]{30359, 165, 175, 165}), LeoMinor.getSimInfo(context));
        }
        StringBuilder sceneText = Apple.newBuilder(decrypt_string.decrypt(new int[]{5619})).append(config.scene);
        map.put(decrypt_string.decrypt(new int[]{63883, 191, 187, 184}), sceneText.toString());
        map.put(decrypt_string.decrypt(new int[]{57453, 89, 93, 95}), config.clientId);
        map.put(decrypt_string.decrypt(new int[]{25669, 113, 117, 113}), config.userId);
        map.put(decrypt_string.decrypt(new int[]{41215, 203, 207, 206}), config.customData);
        // This key is put with a null value.
        map.put(decrypt_string.decrypt(new int[]{54007, 195, 199, 194}), null);

        // Each custom field is written as key, separator, value, with two replacements applied to
        // the value (the inner one first), and entries separated only between neighbours; the
        // order follows the map's key iteration.
        Map<Integer, String> customFields = config.customFields;
        StringBuilder fields = new StringBuilder();
        Iterator<Integer> iterator = customFields.keySet().iterator();
        while (iterator.hasNext()) {
            int key = iterator.next().intValue();
            fields.append(key);
            fields.append(decrypt_string.decrypt(new int[]{25880, 71}));
            fields.append(Chestnut.replace(decrypt_string.decrypt(new int[]{5065, 229}),
                    decrypt_string.decrypt(new int[]{15062, 243, 227, 226}),
                    Chestnut.replace(decrypt_string.decrypt(new int[]{13647, 16}),
                            decrypt_string.decrypt(new int[]{63511, 50, 34, 81}),
                            customFields.get(Integer.valueOf(key)))));
            if (iterator.hasNext()) {
                fields.append(decrypt_string.decrypt(new int[]{39486, 18}));
            }
        }
        map.put(decrypt_string.decrypt(new int[]{57057, 213, 209, 215}), fields.toString());
        map.put(decrypt_string.decrypt(new int[]{40069, 182, 181, 183}),
                Gooseberry.getString(context, decrypt_string.decrypt(new int[]{29054, 76, 78, 79})));
        map.put(decrypt_string.decrypt(new int[]{56224, 147, 144, 147}),
                Gooseberry.getString(context, decrypt_string.decrypt(new int[]{52534, 4, 6, 4})));
        map.put(decrypt_string.decrypt(new int[]{19059, 64, 67, 70}),
                Gooseberry.getString(context, decrypt_string.decrypt(new int[]{50595, 145, 147, 144})));
        String netPrefix = decrypt_string.decrypt(new int[]{6721});
        // The network type byte from Orion is sent as an int after a prefix string.
        byte netState = Orion.getNetworkType(context);
        map.put(decrypt_string.decrypt(new int[]{12744, 251, 248, 240}), netPrefix + (int) netState);
        map.put(decrypt_string.decrypt(new int[]{47262, 173, 174, 167}),
                Gooseberry.getString(context, decrypt_string.decrypt(new int[]{41956, 208, 212, 208})));
        map.put(decrypt_string.decrypt(new int[]{41843, 64, 66, 67}),
                Gooseberry.getString(context, decrypt_string.decrypt(new int[]{49321, 155, 153, 156})));

        ITuringIoTFeatureMap featureMapProvider = config.ioTFeatureMap;
        Map<Integer, String> featureMap;
        // A missing provider, a null map or an empty map all send null to the native collector, so
        // it never sees an empty feature map.
        if (featureMapProvider == null || (featureMap = featureMapProvider.getFeatureMap(context)) == null
                || featureMap.isEmpty()) {
            featureMap = null;
        }

        Hickory hickory;
        // The labelled block lets a failed native call jump straight to the code check with -10006
        // and skip the records that need its output.
        nativeCollect:
        {
            SparseArray<Object> array;
            try {
                array = TNative.aa.a89_4D69D469A67D7D95(new SparseArray<>(), context, map, featureMap, scene);
            } catch (Throwable t) {
                hickory = Hickory.error(-10006);
                break nativeCollect;
            }
            // Collection cost runs from collectStart, taken before the map was built, to the end
            // of native packing.
            long collectCost = System.currentTimeMillis() - collectStart;
            storage.putRecord(context, decrypt_string.decrypt(new int[]{50565, 183, 181, 180}),
                    collectCost + decrypt_string.decrypt(new int[]{12010, 181}) + (isTimerTriggered ? 1 : 0));
            int errorCode = Octans.getErrorCode(array);
            byte[] payload = Octans.getBytes(array);
            String nativeInfo = Octans.get(array, 2, String.class);
            StringBuilder costs = new StringBuilder()
                    .append(nativeInfo == null ? decrypt_string.decrypt(new int[]{33675}) : nativeInfo);
            StringBuilder durations = new StringBuilder();
            // Appends each metric id and duration recorded during this request after the native
            // info string.
            for (Integer key : Metrics.durations.keySet()) {
                int id = key;
                durations.append(decrypt_string.decrypt(new int[]{2400, 76}));
                durations.append(id);
                durations.append(decrypt_string.decrypt(new int[]{10159, 240}));
                durations.append(Metrics.durations.get(Integer.valueOf(id)));
            }
            String costInfo = costs.append(durations.toString()).toString();
            storage.putRecord(context, decrypt_string.decrypt(new int[]{2137, 107, 105, 108}), costInfo);
            long payloadLength = payload.length;
            storage.putRecord(context, decrypt_string.decrypt(new int[]{37051, 137, 139, 136}),
                    decrypt_string.decrypt(new int[]{15784}) + payloadLength
                            + decrypt_string.decrypt(new int[]{22828, 115}) + (isTimerTriggered ? 1 : 0));
            // A native error code takes precedence; an empty payload without an error becomes
            // -10003, and only a non-empty payload continues to the send.
            if (errorCode != 0) {
                hickory = Hickory.error(errorCode);
            } else if (payload.length == 0) {
                hickory = Hickory.error(-10003);
            } else {
                hickory = new Hickory(0, payload);
            }
        }
        long collectEnd = System.currentTimeMillis();
        int collectCode = hickory.code;
        if (collectCode != 0) {
            return Dew.error(collectCode);
        }

        long sendStart = System.currentTimeMillis();
        // The send call is blocking here; its result is only examined after the network state and
        // timing record are written.
        Kiwifruit response = Haw.INSTANCE.send(1, hickory.data, 8117, 18117, null);
        // 网络状态
        String service = decrypt_string.decrypt(new int[]{27404, 111, 99, 98, 98, 105, 111, 120, 101, 122, 101,
                120, 117});
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(service))
                    .getActiveNetworkInfo();
            // -1 when there is no active network or it is neither connecting nor connected; 0 for
            // Wi-Fi; 2 for mobile with a proxy host set; mobile without a proxy keeps 1; any other
            // type gives 3.
            if (activeNetworkInfo == null || activeNetworkInfo.getState() != NetworkInfo.State.CONNECTING
                    && activeNetworkInfo.getState() != NetworkInfo.State.CONNECTED) {
                networkType = -1;
            } else if (activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (Proxy.getDefaultHost() != null || Proxy.getHost(context) != null) {
                        networkType = 2;
                    }
                } else {
                    networkType = 3;
                }
            } else {
                networkType = 0;
            }
        } catch (Throwable t) {
            String message = t.getMessage();
            // In the error path the result is -1, unless the message contains a given text, in
            // which case the earlier 1 is turned into 0.
            if (message == null || !message.contains(decrypt_string.decrypt(new int[]{58400, 97, 99, 99, 101, 115,
                    115, 127, 110, 101, 116, 119, 111, 114, 107, 127, 115, 116, 97, 116, 101}))) {
                networkType = 0;
            }
            if (networkType == 0) {
                networkType = -1;
            } else {
                networkType = 0;
            }
        }
        // The timing record holds network type, send time, switch load cost, timer flag, payload
        // size, collection time (start to end of packing) and total time.
        String requestInfo = networkType + decrypt_string.decrypt(new int[]{30372, 251})
                + (System.currentTimeMillis() - sendStart) + decrypt_string.decrypt(new int[]{59999, 0}) + loadCost
                + decrypt_string.decrypt(new int[]{64981, 138}) + (isTimerTriggered ? 1 : 0)
                + decrypt_string.decrypt(new int[]{62495, 64}) + hickory.data.length
                + decrypt_string.decrypt(new int[]{36028, 227}) + (collectEnd - startTime)
                + decrypt_string.decrypt(new int[]{58926, 113}) + (System.currentTimeMillis() - startTime);
        storage.putRecord(context, decrypt_string.decrypt(new int[]{20534, 4, 6, 4}), requestInfo);
        int responseCode = response.code;
        // A transport error returns a Dew with the default token and the response's sub-codes, and
        // parseResponse is not called.
        if (responseCode != 0) {
            return new Dew(responseCode, Dew.DEFAULT_TOKEN, response.subCode, response.extraCode);
        }
        // Date.SCENE is read again here, not the scene value captured at the start.
        return parseResponse(context, response.data, Date.SCENE);
    }
}
