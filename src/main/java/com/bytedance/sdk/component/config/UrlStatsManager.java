/*
 * Tracks request outcomes to decide when to ask a scheduler for a new report, and rewrites request
 * hosts through a domain mapping held in the cache policy. After init wires in the context, a
 * ConfigManager and a scheduler, recordResponse and recordFailure update failure counters and sets
 * of distinct paths and IPs while holding the instance lock. When the policy thresholds are met,
 * they post a message to a main-looper Handler, which calls reportStatus; reportStatus applies a
 * throttle and then starts the scheduler. A response header can also carry a version and
 * timestamp, which are persisted and can trigger a delayed forced report. mapUrlHost swaps an
 * original host for its mapped replacement unless that replacement has three or more counted
 * failures in hitCounts.
 */
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.helper.Logger2;
import com.bytedance.sdk.component.net.helper.NetworkUtils;
import com.bytedance.sdk.component.transport.http.CipherUtils;
import com.bytedance.sdk.component.net.http.Request2;
import com.common.decrypt_string;

import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Each instance is bound to one cacheType, which selects its preferences file and its scheduler.
 * init must run before recording or reporting, because those paths use context and settings.
 */
public class UrlStatsManager {
    /**
     * Stored by setConfig and returned by getConfig; no logic in this class calls it.
     */
    private LoadCallback config;
    /**
     * Read and written only through setEnabled and isEnabled; none of the counting, mapping or
     * reporting logic here checks it.
     */
    private boolean enabled;
    /**
     * Created once in init. While it is null, getPolicy returns null, which disables host mapping,
     * threshold checks and reporting.
     */
    private ConfigManager settings;
    private Context context;
    /**
     * Scheduler obtained in init for this cacheType. reportStatus looks the scheduler up again
     * from ConfigProvider and does not use this field.
     */
    private ReportScheduler store;
    /**
     * elapsedRealtime in milliseconds of the last report that passed the throttle. Starting at 0
     * lets the first non-forced report through once uptime exceeds the minimum interval.
     */
    private long lastRequestTime = 0;
    private boolean initialized = false;
    /**
     * Version last accepted from a response header, or the value restored from preferences; it
     * stays 0 if neither exists.
     */
    private int serverVersion = 0;
    /**
     * Fixed starting timestamp; a header timestamp must be strictly greater than the current value
     * to replace it.
     */
    private long serverTimestamp = 19700101000L;

    /**
     * errorCount, errorPaths and errorUrls track exceptions passed to recordFailure. The two maps
     * act as sets of distinct paths and IPs, since every stored value is 0.
     */
    private int errorCount = 0;
    private HashMap<String, Integer> errorPaths = new HashMap<>();
    private HashMap<String, Integer> errorUrls = new HashMap<>();
    /**
     * retryCount, statusPaths and statusUrls track unlisted error status codes from
     * recordResponse, with the maps again used as sets.
     */
    private int retryCount = 0;
    private HashMap<String, Integer> statusPaths = new HashMap<>();
    private HashMap<String, Integer> statusUrls = new HashMap<>();
    /**
     * Set by init. When false, neither recording method counts anything and no header is parsed.
     */
    private boolean reportEnabled = true;
    /**
     * Failure counts keyed by replacement hosts, which are values of the domain mapping. Success
     * resets a count to 0; three or more counted failures make mapUrlHost stop rewriting toward
     * that host.
     */
    private Map<String,Integer> hitCounts = new HashMap<>();

    private int cacheType;

    /**
     * Can only be called from inside the class, so outside callers must supply a cacheType.
     */
    private UrlStatsManager() {
    }

    public UrlStatsManager(int cacheType) {
        this.cacheType = cacheType;
    }

    /**
     * Restores the int and long state from this instance's preferences file. If an entry is
     * absent, the field falls back to the defaults shown. Requires context, so it is only reached
     * from init.
     */
    private void loadSavedState() {
        SharedPreferences prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        serverVersion = prefs.getInt(
                decrypt_string.decrypt(new int[]{39818, 254, 228, 233, 213, 250, 248, 229, 232, 239, 213, 233, 231, 238}),
                0);
        serverTimestamp = prefs.getLong(
                decrypt_string.decrypt(new int[]{42861, 25, 3, 14, 50, 29, 31, 2, 15, 8, 50, 27, 8, 31, 30, 4, 2, 3}),
                19700101000L);
    }

    /**
     * Clears both failure groups together, so after a scheduled report or a success, exception and
     * status failures both start again from zero. hitCounts is left untouched.
     */
    private void resetCounters() {
        Logger2.log(decrypt_string.decrypt(new int[]{64007, 83, 73, 68, 74, 102, 105, 102, 96, 98, 117}),
                decrypt_string.decrypt(new int[]{26923, 89, 78, 88, 78, 95, 127, 101, 104, 104, 68, 69, 95, 89, 68, 71, 120, 95, 74, 95, 78}));
        errorCount = 0;
        errorPaths.clear();
        errorUrls.clear();
        retryCount = 0;
        statusPaths.clear();
        statusUrls.clear();
    }

    /**
     * Created on the main looper, so reportStatus always runs on the main thread no matter which
     * thread recorded the outcome.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 10000 is handled. arg1 carries the immediate flag packed by
            // scheduleUpdate.
            if (msg.what == 10000) {
                boolean immediate = msg.arg1 != 0;
                runDelayedReport(UrlStatsManager.this, immediate);
            }
        }
    };

    /**
     * Static entry point used by the handler; it simply forwards to the instance's reportStatus.
     */
    public static void runDelayedReport(UrlStatsManager stats, boolean immediate) {
        stats.reportStatus(immediate);
    }

    /**
     * Drops every counted failure, so all replacement hosts become eligible for mapping again.
     */
    public void clearHitCounts() {
        hitCounts.clear();
    }

    public ReportScheduler getStore() {
        return store;
    }

    public LoadCallback getConfig() {
        return config;
    }

    public ConfigManager getSettings() {
        return settings;
    }

    /**
     * Null until init has created settings, and it can also be null if ConfigManager has no cache
     * policy. Every caller treats null as "do nothing".
     */
    public CacheConfig getPolicy() {
        if (settings != null)
            return settings.getCache();
        return null;
    }

    /**
     * Keys are original hosts and values are replacement hosts. mapUrlHost looks up by key, while
     * countHit and reportSuspiciousHost work with values.
     */
    public Map<String, String> getDomainMapping() {
        CacheConfig config = getPolicy();
        if (config != null)
            return config.params;
        return null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Counts one failure for a host, but only when the host appears as a replacement in the
     * mapping. Requests to unmapped hosts are ignored.
     */
    private void countHit(String host) {
        if (TextUtils.isEmpty(host))
            return;

        Map<String, String> mapping = getDomainMapping();
        if (mapping == null || !mapping.containsValue(host)) {
            return;
        }

        // A host seen for the first time starts at 1; otherwise its stored count is incremented,
        // so counts grow without limit until resetHit or clearHitCounts.
        if (hitCounts.get(host) == null) {
            hitCounts.put(host, 1);
        } else {
            int count = hitCounts.get(host);
            count++;
            hitCounts.put(host, count);
        }
    }

    /**
     * Returns true when the replacement for the given original host has at least three counted
     * failures. For example, with mapping a→b and hitCounts[b]=3, asking about a returns true and
     * the rewrite is skipped.
     */
    private boolean reportSuspiciousHost(String host) {
        Map<String, String> mapping = getDomainMapping();
        if (mapping == null)
            return false;

        String rawHost = mapping.get(host);
        // An empty mapped value or a missing count means the host is not flagged.
        if (!TextUtils.isEmpty(rawHost) && hitCounts.get(rawHost) != null && hitCounts.get(rawHost) >= 3) {
            String msg =
                    decrypt_string.decrypt(new int[]{61103, 199, 206, 193, 203, 195, 202, 231, 192, 220, 219, 226, 206, 223, 223, 198, 193, 200, 131, 143, 251, 225, 236, 143, 199, 192, 220, 219, 143, 201, 206, 198, 195, 203, 143, 193, 218, 194, 143, 192, 217, 202, 221, 143, 195, 198, 194, 198, 219, 149, 143}) +
                            host;
            Logger2.log(decrypt_string.decrypt(new int[]{41434, 142, 148, 153, 151, 187, 180, 187, 189, 191, 168}), msg);
            return true;
        }
        return false;
    }

    /**
     * Sets an existing count back to 0 instead of removing the entry. Hosts never counted are left
     * absent.
     */
    private void resetHit(String host) {
        if (TextUtils.isEmpty(host))
            return;

        if (!hitCounts.containsKey(host)) {
            return;
        }

        hitCounts.put(host, 0);
    }

    // 动态获取 SharedPreferences 的名称
    public String getPrefsName() {
        // For example, cacheType 2 produces the fixed prefix followed by "2", so each cacheType
        // reads and writes its own file.
        return decrypt_string.decrypt(new int[]{25400, 76, 76, 86, 93, 76, 103, 76, 86, 91, 103, 91, 87, 86, 94, 81, 95}) +
                cacheType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setConfig(LoadCallback config) {
        this.config = config;
    }

    /**
     * Runs once per instance under the instance lock; later calls are ignored, even with a
     * different context or flag. reportEnabled decides whether saved state is loaded and whether
     * any outcomes are recorded later.
     */
    public void init(Context ctx, boolean reportEnabled) {
        synchronized (UrlStatsManager.this) {
            if (!this.initialized) {
                this.context = ctx;
                this.reportEnabled = reportEnabled;
                this.settings = new ConfigManager(ctx, reportEnabled, cacheType);
                // With reporting disabled, the version and timestamp keep their field defaults.
                if (reportEnabled) {
                    this.loadSavedState();
                }
                Logger2.log(
                        decrypt_string.decrypt(new int[]{8517, 17, 11, 6, 8, 36, 43, 36, 34, 32, 55}),
                        decrypt_string.decrypt(new int[]{41495, 126, 121, 126, 99, 67, 121, 116, 59, 55, 126, 100, 90, 118, 126, 121, 71, 101, 120, 116, 45, 55}) +
                                reportEnabled +
                                decrypt_string.decrypt(new int[]{52732, 220, 140, 142, 147, 158, 153, 191, 145, 152, 198, 220}) +
                                serverVersion +
                                decrypt_string.decrypt(new int[]{49337, 153, 201, 203, 214, 219, 220, 239, 220, 203, 202, 208, 214, 215, 131, 153}) +
                                serverTimestamp
                );

                // initialized is set last, so a second caller blocked on the lock sees the fully
                // built state and skips the whole block.
                this.store = ConfigProvider.getInstance().getScheduler(cacheType, this.context);
                this.initialized = true;
            }
        }
    }

    /**
     * Called by the handler. A forced call skips the throttle; a non-forced one is dropped if the
     * minimum interval has not passed since the last accepted report.
     */
    private void reportStatus(boolean immediate) {
        CacheConfig policy = getPolicy();
        if (policy == null)
            return;
        String str = decrypt_string.decrypt(new int[]{14702, 10, 1, 59, 30, 10, 15, 26, 11, 60, 11, 3, 1, 26, 11, 66, 78}) +
                immediate;
        String MODULE_TAG = decrypt_string.decrypt(new int[]{56940, 56, 34, 47, 33, 13, 2, 13, 11, 9, 30});
        Logger2.log(
                MODULE_TAG,
                str
        );

        long now = SystemClock.elapsedRealtime();
        // Non-forced reports are throttled by the configured minimum interval
        if (!immediate) {
            // For example, with minIntervalSeconds 60, lastRequestTime 100000 and now 130000, the
            // check compares 160000 > 130000 and skips the report.
            if (lastRequestTime + policy.minIntervalSeconds * 1000L > now) {
                Logger2.log(
                        MODULE_TAG,
                        decrypt_string.decrypt(new int[]{9773, 73, 66, 120, 93, 73, 76, 89, 72, 127, 72, 64, 66, 89, 72, 1, 13, 89, 68, 64, 72, 13, 65, 68, 64, 68, 89})
                );
                return;
            }
        }

        // Stamped before starting the scheduler, so the next call within the interval is throttled
        // regardless of how startReport behaves.
        lastRequestTime = now;
        ConfigProvider.getInstance().getScheduler(cacheType, this.context)
                .startReport();
    }

    /**
     * Returns the URL with its host replaced by the mapped one, or the input unchanged when it is
     * empty, carries a fixed marker, cannot be parsed, uses another protocol, has no mapping, or
     * targets a replacement host flagged by failures.
     */
    public String mapUrlHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // URLs containing any of three fixed substrings bypass mapping entirely.
        if (url.contains(decrypt_string.decrypt(new int[]{19469, 34, 99, 104, 121, 122, 98, 127, 102, 34, 106, 104, 121, 82, 99, 104, 121, 122, 98, 127, 102}))) {
            return url;
        }

        if (url.contains(decrypt_string.decrypt(new int[]{42899, 188, 244, 246, 231, 204, 247, 252, 254, 242, 250, 253, 224, 188, 229, 167})) ||
                url.contains(decrypt_string.decrypt(new int[]{28174, 33, 103, 107, 125, 33, 125, 126, 107, 107, 106}))) {
            return url;
        }

        String urlProtocol = null;
        String urlHost = null;
        // If parsing fails, the stack trace is printed and protocol and host stay null, which the
        // checks below turn into an unchanged return.
        try {
            URL u = new URL(url);
            urlProtocol = u.getProtocol();
            urlHost = u.getHost();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Only two fixed protocol names are eligible for rewriting.
        if (TextUtils.isEmpty(urlProtocol) || !(decrypt_string.decrypt(new int[]{36728, 16, 12, 12, 8}).equals(urlProtocol) || decrypt_string.decrypt(new int[]{33071, 71, 91, 91, 95, 92}).equals(urlProtocol))) {
            return url;
        }

        if (TextUtils.isEmpty(urlHost)) {
            return url;
        }

        // The failure check runs before the lookup, so a replacement host with three or more
        // counted failures blocks the rewrite for its original host.
        boolean report = this.reportSuspiciousHost(urlHost);
        if (report) {
            Logger2.log(
                    decrypt_string.decrypt(new int[]{21751, 163, 185, 180, 186, 150, 153, 150, 144, 146, 133}),
                    decrypt_string.decrypt(new int[]{52986, 146, 155, 148, 158, 150, 159, 178, 149, 137, 142, 183, 155, 138, 138, 147, 148, 157, 214, 218, 174, 180, 185, 218, 146, 149, 137, 142, 218, 156, 155, 147, 150, 158, 218, 148, 143, 151, 218, 149, 140, 159, 136, 218, 150, 147, 151, 147, 142, 192, 218}) +
                            urlHost
            );
            return url;
        }

        Map<String, String> hostDict = getDomainMapping();
        if (hostDict != null && hostDict.containsKey(urlHost)) {
            String reHost = hostDict.get(urlHost);
            // A key mapped to an empty value is treated as unmapped.
            if (TextUtils.isEmpty(reHost)) {
                return url;
            }
            Logger2.log(
                    decrypt_string.decrypt(new int[]{21751, 163, 185, 180, 186, 150, 153, 150, 144, 146, 133}),
                    decrypt_string.decrypt(new int[]{4355, 107, 98, 109, 103, 111, 102, 75, 108, 112, 119, 78, 98, 115, 115, 106, 109, 100, 47, 35, 110, 98, 119, 96, 107, 47, 35, 108, 113, 106, 100, 106, 109, 57, 35}) +
                            url
            );
            // Both prefixes use the same protocol and fixed separator, so only the host part
            // changes.
            String originalHost = urlProtocol + decrypt_string.decrypt(new int[]{30614, 172, 185, 185}) + urlHost;
            String newHost = urlProtocol + decrypt_string.decrypt(new int[]{30614, 172, 185, 185}) + reHost;
            // If the URL does not begin with that exact prefix, it is returned unchanged, though
            // the following log call still runs.
            if (url.startsWith(originalHost)) {
                url = url.replaceFirst(originalHost, newHost);
            }

            Logger2.log(
                    decrypt_string.decrypt(new int[]{21751, 163, 185, 180, 186, 150, 153, 150, 144, 146, 133}),
                    decrypt_string.decrypt(new int[]{851, 59, 50, 61, 55, 63, 54, 27, 60, 32, 39, 30, 50, 35, 35, 58, 61, 52, 127, 115, 39, 50, 33, 52, 54, 39, 105, 115}) +
                            url
            );
            return url;
        }

        Logger2.log(
                decrypt_string.decrypt(new int[]{21751, 163, 185, 180, 186, 150, 153, 150, 144, 146, 133}),
                decrypt_string.decrypt(new int[]{53393, 249, 240, 255, 245, 253, 244, 217, 254, 226, 229, 220, 240, 225, 225, 248, 255, 246, 189, 177, 255, 254, 252, 240, 229, 242, 249, 171, 177}) +
                        urlHost
        );
        return url;
    }

    // Codes outside 100..999 always count as listed; others must appear in the policy's code list
    private boolean isCodeListed(int code) {

        // For example, 0, 42 or 1000 all return true, so recordResponse ignores them instead of
        // counting them.
        if (code < 100 || code >= 1000) {
            return true;
        }

        CacheConfig policy = getPolicy();
        if (policy == null || TextUtils.isEmpty(policy.name)) {
            return false;
        }

        // The check is a substring test on policy.name. For code 503, it asks whether the name
        // contains the fixed single-character prefix followed by "503".
        return policy.name.contains(decrypt_string.decrypt(new int[]{24849}) + code);
    }

    /**
     * Classifies one completed response under the instance lock. Successes clear the counters;
     * unlisted error codes feed the status counters and may schedule a report. If the policy
     * allows, any version header is parsed first.
     */
    public void recordResponse(Request2 req, CipherUtils resp) {
        synchronized (this) {
            if (req == null) {
                return;
            }

            // Nothing is recorded without a response, with reporting disabled, or without a
            // network connection; the last check uses the context supplied to init.
            if (resp == null || !reportEnabled || !NetworkUtils.isNetworkConnected(context)) {
                return;
            }

            URL url = null;
            try {
                // If URL conversion throws, the exception is swallowed and the call returns
                // without recording.
                url = req.url().toUrl();
            } catch (Exception e) {
            }
            if (url == null) {
                return;
            }

            String protocol = url.getProtocol();
            String host = url.getHost();
            String path = url.getPath();
            // Performs a name lookup on the request's host while this lock is held.
            String ip = resolveHostIp(req);
            int statusCode = resp.code();

            if (!decrypt_string.decrypt(new int[]{60917, 157, 129, 129, 133}).equals(protocol)
                    && !decrypt_string.decrypt(new int[]{63424, 168, 180, 180, 176, 179}).equals(protocol)) {
                return;
            }

            // An empty IP stops recording, so a result the lookup did not fill in counts only if
            // the fixed default is non-empty.
            if (TextUtils.isEmpty(ip)) {
                return;
            }

            Logger2.log(
                    decrypt_string.decrypt(new int[]{37608, 188, 166, 171, 165, 137, 134, 137, 143, 141, 154}),
                    decrypt_string.decrypt(new int[]{14453, 26, 27, 39, 16, 6, 5, 26, 27, 6, 16, 89, 85, 0, 7, 25, 79, 85}) + protocol +
                            decrypt_string.decrypt(new int[]{11201, 251, 238, 238}) + host +
                            decrypt_string.decrypt(new int[]{3330, 33}) + ip +
                            decrypt_string.decrypt(new int[]{44863, 28}) + statusCode
            );

            CacheConfig policy = getPolicy();
            // Header parsing runs whenever the policy sets allowAll, before the status code is
            // examined, so even failed responses can update the stored version.
            if (policy != null && policy.allowAll) {
                parseServerConfig(resp, host);
            }

            if (policy == null)
                return;

            Logger2.log(
                    decrypt_string.decrypt(new int[]{2056, 92, 70, 75, 69, 105, 102, 105, 111, 109, 122}),
                    decrypt_string.decrypt(new int[]{2206, 241, 240, 204, 251, 237, 238, 241, 240, 237, 251, 178, 190, 235, 236, 242, 190, 243, 255, 234, 253, 246, 251, 250, 164, 190}) + protocol +
                            decrypt_string.decrypt(new int[]{48069, 255, 234, 234}) + host +
                            decrypt_string.decrypt(new int[]{33429, 182}) + ip +
                            decrypt_string.decrypt(new int[]{9700, 199}) + statusCode +
                            decrypt_string.decrypt(new int[]{48874, 202}) + errorCount +
                            decrypt_string.decrypt(new int[]{60287, 92}) + errorPaths.size() +
                            decrypt_string.decrypt(new int[]{39942, 37}) + errorUrls.size() +
                            decrypt_string.decrypt(new int[]{44240, 240}) + retryCount +
                            decrypt_string.decrypt(new int[]{53895, 164}) + statusPaths.size() +
                            decrypt_string.decrypt(new int[]{7339, 136}) + statusUrls.size()
            );

            // Non-positive codes are logged but otherwise ignored.
            if (statusCode <= 0)
                return;

            if (isSuccessCode(statusCode)) {
                // Counters are cleared only if some failure was counted, which also empties the
                // path and IP sets of both groups.
                if (errorCount > 0 || retryCount > 0) {
                    resetCounters();
                }
                // A success on a replacement host clears its failure count so mapping toward it
                // resumes.
                resetHit(host);
                return;
            }

            // Only codes missing from the policy's list are counted as failures
            if (isCodeListed(statusCode))
                return;

            // Repeated paths or IPs do not grow the sets, so the size thresholds count distinct
            // values.
            retryCount++;
            statusPaths.put(path, 0);
            statusUrls.put(ip, 0);

            // All three thresholds must hold together. For example, with maxBatchSize 3, priority 2
            // and threadCount 1, three unlisted failures over at least two paths trigger a report.
            if (retryCount >= policy.maxBatchSize
                    && statusPaths.size() >= policy.priority
                    && statusUrls.size() >= policy.threadCount) {
                Logger2.log(
                        decrypt_string.decrypt(new int[]{28630, 130, 152, 149, 155, 183, 184, 183, 177, 179, 164}),
                        decrypt_string.decrypt(new int[]{20949, 186, 187, 135, 176, 166, 165, 186, 187, 166, 176, 249, 245, 160, 167, 185, 245, 177, 186, 128, 165, 177, 180, 161, 176, 239, 245}) + protocol +
                                decrypt_string.decrypt(new int[]{3188, 78, 91, 91}) + host +
                                decrypt_string.decrypt(new int[]{20631, 180}) + ip +
                                decrypt_string.decrypt(new int[]{45550, 205}) + statusCode
                );

                // A non-forced request, which is subject to the throttle. The counters are cleared
                // whether or not the message is posted.
                scheduleUpdate(false, 0);
                resetCounters();
            }

            // Reached only by unlisted error codes, so host failure counts follow the same
            // filtering as the status counters.
            countHit(host);
        }
    }

    /**
     * Resolves the request host to a numeric address string. On a null URL or any lookup
     * exception, the fixed default is returned instead.
     */
    private String resolveHostIp(Request2 request) {
        String ip = decrypt_string.decrypt(new int[]{47685});
        if (request == null || request.url() == null || request.url().toUrl() == null) {
            return ip;
        }

        try {
            InetAddress address = InetAddress.getByName(request.url().toUrl().getHost());
            ip = address.getHostAddress();
        } catch (Exception e) {
        }

        return ip;
    }

    /**
     * Counts one transport exception under the instance lock, using the same guards as
     * recordResponse apart from the response check. It schedules a report when the policy
     * thresholds are met.
     */
    public void recordFailure(Request2 req, Exception e) {
        synchronized (this) {
            if (req == null || req.url() == null || e == null) {
                return;
            }

            if (!reportEnabled || !NetworkUtils.isNetworkConnected(context)) {
                return;
            }

            URL url = null;
            try {
                url = req.url().toUrl();
            } catch (Exception ex) {
            }
            if (url == null) {
                return;
            }

            String protocol = url.getProtocol();
            String host = url.getHost();
            String path = url.getPath();
            String ip = resolveHostIp(req);

            if (!decrypt_string.decrypt(new int[]{19003, 83, 79, 79, 75}).equals(protocol)
                    && !decrypt_string.decrypt(new int[]{50783, 55, 43, 43, 47, 44}).equals(protocol)) {
                return;
            }

            CacheConfig policy = getPolicy();
            if (policy == null)
                return;

            Logger2.log(
                    decrypt_string.decrypt(new int[]{51907, 151, 141, 128, 142, 162, 173, 162, 164, 166, 177}),
                    decrypt_string.decrypt(new int[]{3266, 173, 172, 135, 176, 176, 173, 176, 238, 226, 183, 176, 174, 226, 175, 163, 182, 161, 170, 167, 166, 248, 226}) + protocol +
                            decrypt_string.decrypt(new int[]{15207, 93, 72, 72}) + host +
                            decrypt_string.decrypt(new int[]{41642, 137}) + ip +
                            decrypt_string.decrypt(new int[]{42689, 226, 225}) + errorCount +
                            decrypt_string.decrypt(new int[]{11704, 155}) + errorPaths.size() +
                            decrypt_string.decrypt(new int[]{53729, 194}) + errorUrls.size() +
                            decrypt_string.decrypt(new int[]{57497, 185}) + retryCount +
                            decrypt_string.decrypt(new int[]{60203, 8}) + statusPaths.size() +
                            decrypt_string.decrypt(new int[]{47460, 71}) + statusUrls.size()
            );

            // Every accepted exception is counted; unlike status codes, there is no filtering
            // list.
            errorCount++;
            errorPaths.put(path, 0);
            errorUrls.put(ip, 0);

            // errorCount is compared to policy.timeoutSeconds, distinct paths to policy.retryCount
            // and distinct IPs to policy.intervalMinutes. With 2, 2 and 1, two exceptions on /a
            // and /b from one IP trigger a report.
            if (errorCount >= policy.timeoutSeconds
                    && errorPaths.size() >= policy.retryCount
                    && errorUrls.size() >= policy.intervalMinutes) {
                Logger2.log(
                        decrypt_string.decrypt(new int[]{48794, 206, 212, 217, 215, 251, 244, 251, 253, 255, 232}),
                        decrypt_string.decrypt(new int[]{51637, 218, 219, 240, 199, 199, 218, 199, 153, 149, 192, 199, 217, 149, 209, 218, 224, 197, 212, 193, 208, 143, 149}) + protocol +
                                decrypt_string.decrypt(new int[]{20708, 222, 203, 203}) + host +
                                decrypt_string.decrypt(new int[]{26793, 138}) + ip
                );

                // Non-forced, so the throttle in reportStatus still applies. The counters are
                // cleared either way.
                scheduleUpdate(false, 0);
                resetCounters();
            }

            // Each counted exception also adds one failure for the host when it is a replacement
            // host.
            countHit(host);
        }
    }

    /**
     * Reads a version and timestamp pair from a fixed response header. It persists the pair only
     * when the timestamp is newer, and schedules a randomly delayed forced report when the new
     * version equals 10000.
     */
    private void parseServerConfig(CipherUtils resp, String host) {
        if (null == resp) return;
        if (!reportEnabled) return;

        String tag = decrypt_string.decrypt(new int[]{32920, 204, 214, 219, 213, 249, 246, 249, 255, 253, 234});
        // The header is absent or empty when it reads as empty, and parsing stops after a log
        // call.
        String content = resp.header(
                decrypt_string.decrypt(new int[]{40096, 212, 206, 195, 141, 195, 205, 196}),
                null
        );

        if (TextUtils.isEmpty(content)) {
            Logger2.log(
                    tag,
                    decrypt_string.decrypt(new int[]{36615, 111, 102, 105, 99, 107, 98, 83, 105, 100, 87, 117, 104, 101, 98, 43, 39, 105, 104, 39, 119, 117, 104, 101, 98, 87, 117, 104, 115, 104, 43, 39}) +
                            host
            );
            return;
        }

        String delimiter = decrypt_string.decrypt(new int[]{50849, 225});
        String[] arr = content.split(delimiter);

        // Anything other than exactly two parts after splitting on the fixed delimiter is
        // rejected.
        if (arr == null || arr.length != 2) {
            Logger2.log(
                    tag,
                    decrypt_string.decrypt(new int[]{63066, 50, 59, 52, 62, 54, 63, 14, 52, 57, 10, 40, 53, 56, 63, 118, 122, 42, 40, 53, 56, 63, 10, 40, 53, 46, 53, 122, 63, 40, 40, 118, 122}) +
                            host
            );
            return;
        }

        int v = 0;
        long ts = 0;
        // If parsing throws, v and ts keep what was parsed so far (ts stays 0), and the
        // newer-timestamp check below then usually discards the pair.
        try {
            v = Integer.parseInt(arr[0]);
            ts = Long.parseLong(arr[1]);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger2.log(
                    tag,
                    decrypt_string.decrypt(new int[]{27518, 22, 31, 16, 26, 18, 27, 42, 16, 29, 46, 12, 17, 28, 27, 82, 94, 14, 12, 17, 28, 27, 46, 12, 17, 10, 17, 94, 27, 6, 29, 27, 14, 10, 82, 94}) +
                            host
            );
        }

        Logger2.log(
                tag,
                decrypt_string.decrypt(new int[]{12858, 82, 91, 84, 94, 86, 95, 110, 84, 89, 106, 72, 85, 88, 95, 22, 26, 86, 85, 89, 91, 86, 0, 26}) +
                        serverVersion + delimiter + serverTimestamp +
                        decrypt_string.decrypt(new int[]{55019, 203, 152, 157, 153, 209, 203}) +
                        v + delimiter + ts +
                        decrypt_string.decrypt(new int[]{50043, 91}) +
                        host
        );

        // Only a newer server timestamp replaces the stored state
        if (ts <= serverTimestamp)
            return;

        // Memory is updated first. apply then writes both values to preferences asynchronously, so
        // loadSavedState can restore them after a restart.
        serverVersion = v;
        serverTimestamp = ts;

        SharedPreferences prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        prefs.edit()
                .putInt(
                        decrypt_string.decrypt(new int[]{59614, 170, 176, 189, 129, 174, 172, 177, 188, 187, 129, 189, 179, 186}),
                        v
                )
                .putLong(
                        decrypt_string.decrypt(new int[]{45741, 217, 195, 206, 242, 221, 223, 194, 207, 200, 242, 219, 200, 223, 222, 196, 194, 195}),
                        ts
                )
                .apply();

        // For example, a header with version 5 and a newer timestamp is stored but schedules
        // nothing.
        if (serverVersion != 10000) {
            return;
        }

        CacheConfig policy = getPolicy();
        if (policy == null)
            return;

        // The generator is seeded from the wall clock. With cacheSeconds 30, nextInt gives 0 to
        // 29, so the delay is 0 to 29000 ms; a result of 0 posts the message at once.
        Random rand = new Random(System.currentTimeMillis());
        long delay = 0;
        if (policy.cacheSeconds > 0) {
            delay = rand.nextInt(policy.cacheSeconds) * 1000L;
        }
        Logger2.log(
                tag,
                decrypt_string.decrypt(new int[]{29350, 206, 199, 200, 194, 202, 195, 242, 200, 197, 246, 212, 201, 196, 195, 138, 134, 211, 214, 194, 199, 210, 195, 229, 201, 200, 192, 207, 193, 134, 194, 195, 202, 199, 223, 156, 134}) +
                        delay +
                        decrypt_string.decrypt(new int[]{50043, 91}) +
                        host
        );

        // Forced, so reportStatus skips the interval throttle. It is still dropped if a report
        // message is already pending.
        scheduleUpdate(true, delay);
    }

    /**
     * Posts at most one pending report message at a time, carrying the immediate flag in arg1 and
     * delaying it only for positive delays.
     */
    private void scheduleUpdate(boolean immediate, long delay) {

        // A request arriving while any message is queued is discarded, including a forced one
        // arriving behind a non-forced one.
        if (handler.hasMessages(10000))
            return;

        Message msg = handler.obtainMessage();
        msg.what = 10000;
        msg.arg1 = immediate ? 1 : 0;
        if (delay > 0) {
            handler.sendMessageDelayed(msg, delay);
        } else {
            handler.sendMessage(msg);
        }
    }

    /**
     * Codes from 200 through 399 count as success. For example, 304 clears the counters, while 404
     * goes on to the code-list check.
     */
    private boolean isSuccessCode(int code) {
        return code >= 200 && code < 400;
    }
}
