/*
 * Serves download and app-launch requests that an ad web page sends over a JavaScript bridge, for
 * one ad at a time. process() picks a method by the request's handler name: some return an integer
 * code as a string at once, others answer later through the JsBridge under the request's callback
 * id. Package names are tied to the latest callback id in pendingTaskMap. After setCallback has
 * registered the shared download listener with ApkManager, every state change for those packages
 * is pushed back to the page as a progress event. A download start either passes through a
 * confirmation step (a host DownloadConfirmListener or an in-plugin dialog) or goes straight to
 * the task queue.
 */
package com.qq.e.comm.plugin.appaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.plugin.adinfo.AdData2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdInfoMerger;
import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.apkmanager.ApkInstallManager;
import com.qq.e.comm.plugin.apkmanager.ApkInstaller;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;
import com.qq.e.comm.plugin.apkmanager.state.ApkDownloadTask2;
import com.qq.e.comm.plugin.apkmanager.util.ApkInstallReporter;
import com.qq.e.comm.plugin.apkmanager.util.ApkStatusRecord;
import com.qq.e.comm.plugin.apkmanager.util.ApkTaskUtils;
import com.qq.e.comm.plugin.apkmanager.util.ApkUtils;
import com.qq.e.comm.plugin.chain.AdConfigHelper;
import com.qq.e.comm.plugin.chain.PackageUtil;
import com.qq.e.comm.plugin.downloadconfirm.ResultCallback;
import com.qq.e.comm.plugin.config4.DownloadConfirmManager;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.report.event.ApkEventReporter;
import com.qq.e.comm.plugin.report.event.ExposureReport;
import com.qq.e.comm.plugin.ui.AppPromptHelper;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.HttpRequestUtil;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.PluginConfigHelper;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.deeplink.ActionEvent;
import com.qq.e.comm.plugin.deeplink.JsBridge;
import com.qq.e.comm.plugin.deeplink.Result2;
import com.qq.e.comm.plugin.deeplink.RouteRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds its ad and the ReportInfo derived from it, plus its own listener
 * registration flag and pending callback map, so state never crosses between handler instances.
 */
public class DownloadActionHandler extends BaseActionHandler {
    private static final String TAG = "e";
    /**
     * Makes sure downloadListener is added to ApkManager at most once per handler; setCallback
     * flips it with compareAndSet.
     */
    private AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * Maps a package name to the callback id of the most recent request that wants its state
     * events. It is written by updateTaskUrl and read from downloadListener, hence the concurrent
     * map.
     */
    private ConcurrentHashMap<String, String> pendingTaskMap = new ConcurrentHashMap<>();
    /**
     * Holds code-to-message pairs stored by recordErrorCode. A duplicate code replaces the earlier
     * message. The whole map is serialized by buildCodeMessages, and the entry for key 2 is read
     * by startDownload as the report path.
     */
    private Map<Integer, String> codeMessages = new HashMap<>();

    /**
     * The reporter is derived once from the ad here, so every report this handler sends shares the
     * same ReportInfo.
     */
    public DownloadActionHandler(AdInfo3 ad) {
        this.ad = ad;
        this.reporter = ReportInfo.fromAd(ad);
    }

    /**
     * Maps a download state flag to the status code reported to the page.
     */
    private int mapFlagToCode(int flag) {
        // Only these single flag values have a page code, e.g. 4 gives 3 and 64 gives 9. Any other
        // value, including combined bits such as 12 or an unknown 2, falls through to 0.
        switch (flag) {
            case 1:
                return 1;
            case 4:
                return 3;
            case 8:
                return 4;
            case 16:
                return 5;
            case 32:
                return 6;
            case 64:
                return 9;
            case 128:
                return 10;
        }
        return 0;
    }

    /**
     * Keys are each integer code concatenated with a fixed suffix string, e.g. code 5 becomes "5"
     * plus that suffix. An empty map yields an empty object.
     */
    private JSONObject buildCodeMessages() {
        JSONObject jo = new JSONObject();
        for (Map.Entry<Integer, String> entry : codeMessages.entrySet()) {
            try {
                jo.put(entry.getKey() + decrypt_string.decrypt(new int[]{55373}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jo;
    }

    /**
     * When uiAccessible is true only source 3 is set; when false, code 1 and source 4 are set.
     * Elapsed time is added only for a positive startTime, so callers passing 0 report no
     * duration; a start 1500 ms ago reports 1500.
     */
    private static void reportStat(int eventId, boolean uiAccessible, long startTime, ReportInfo reporter) {
        ExposureReport report = new ExposureReport(reporter);
        if (uiAccessible) {
            report.setSource(3);
        } else {
            report.setCode(1);
            report.setSource(4);
        }
        if (startTime > 0) {
            report.setElapsedTime(System.currentTimeMillis() - startTime);
        }
        ApkEventReporter.report(eventId, report);
    }

    /**
     * The dialog's last argument is 8 when report is true and 0 otherwise. The dialog is shown
     * from the Runnable given to ThreadUtil.execute rather than inline in the caller.
     */
    private void showConfirm(Context context, final ResultCallback resultCallback, final String appId, final boolean report) {
        final Context targetContext = context;
        final ResultCallback callback = resultCallback;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                AppPromptHelper.showDialog(targetContext, ad, callback,
                        report ? 8 : 0);
            }
        });
    }

    private AdInfo3 ad;
    /**
     * The bridge most recently passed to setCallback. downloadListener dispatches through it for
     * every package, so a later setCallback redirects events for earlier packages too.
     */
    private JsBridge callback;
    /**
     * Receives state changes for all ApkManager tasks and forwards only those for packages in
     * pendingTaskMap. The reply nests the mapped status code, progress and downloaded size in a
     * data object, with a zero code field at the top level.
     */
    private ApkDownloadTask2 downloadListener = new ApkDownloadTask2() {
        @Override
        public void onStateChanged(String packageName, int state, int progress, long downloadedSize) {
            // State 128 is never forwarded, so the page does not receive the code 10 that
            // mapFlagToCode would give it.
            if (state != 128) {
                // Entries are not removed here, so each later state change for the package keeps
                // going to the same callback id until updateTaskUrl replaces it.
                if (!TextUtils.isEmpty(packageName) && pendingTaskMap.containsKey(packageName)) {
                    String callbackId = pendingTaskMap.get(packageName);
                    JSONObject json = new JSONObject();
                    try {
                        json.put(decrypt_string.decrypt(new int[]{14890, 73, 69, 78, 79}), 0);
                        JSONObject downloadStatus = new JSONObject();
                        downloadStatus.put(decrypt_string.decrypt(new int[]{4422, 53, 50, 39, 50, 51, 53}),
                                mapFlagToCode(state));
                        downloadStatus.put(decrypt_string.decrypt(new int[]{24651, 59, 57, 36, 44, 57, 46, 56, 56}),
                                progress);
                        downloadStatus.put(decrypt_string.decrypt(new int[]{41622, 226, 249, 226, 247, 250}),
                                downloadedSize);
                        json.put(decrypt_string.decrypt(new int[]{2617, 93, 88, 77, 88}), downloadStatus);
                    } catch (JSONException e) {
                        // On a JSON failure the event is still dispatched, carrying whichever
                        // fields were set before the exception.
                        Logger2.logThrowable(e.getMessage(), e);
                    }
                    // The event is sent with status 1, unlike the status 2 that sendStatus uses
                    // for a superseded id. The callback field is set before the listener is
                    // registered, so this path never sees it unset.
                    callback.dispatch(new ActionEvent(new RouteRequest(callbackId), ActionEvent.ActionEventType.RESULT,
                            json, 1));
                }
            }
        }
    };
    private ReportInfo reporter;

    /**
     * Falls back to a fixed string when there is no ad. The result is the key used to look up the
     * host DownloadConfirmListener.
     */
    private String getAppId() {
        return ad == null ? decrypt_string.decrypt(new int[]{
                6660}) : ad.getAppId();
    }

    /**
     * Passed to DownloadTaskRegistry.startDownload by startApkDownload. startTime is taken at
     * construction, so the elapsed time reported in onResult spans the whole download.
     */
    public static class ApkInstallCallback implements ApkInstaller.ApkDownloadCallback {
        private final boolean openAfterInstall;
        private final String packageName;
        private final ReportInfo reporter;
        private final long startTime;
        private final AdInfo3 ad;
        private final String apkPath;

        public ApkInstallCallback(String packageName, String apkPath, boolean openAfterInstall, AdInfo3 ad, ReportInfo reporter) {
            this.packageName = packageName;
            this.apkPath = apkPath;
            this.openAfterInstall = openAfterInstall;
            this.ad = ad;
            this.reporter = reporter;
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public boolean canCancel() {
            return false;
        }

        @Override
        public void onResult(int result, String apkPath, boolean success) {
            // Only result 0 with success false goes on to install; every other combination is
            // ignored.
            if (result == 0 && !success) {
                // This requests the report path given to the constructor (this.apkPath), not the
                // apkPath parameter of this method.
                HttpRequestUtil.requestUrl(this.apkPath);
                ApkStatusRecord record = ApkEventReporter.getRecord(packageName);
                ApkDownloadTask task;
                // The name starts as a fixed fallback. With an ad, the app-data title (or the
                // fallback) becomes the task title and ad.getAppName() becomes the payload name.
                // Without an ad, a task built from the package alone carries the fallback name.
                String appName = decrypt_string.decrypt(new int[]{
                        22507});
                if (ad != null) {
                    AdData2 appInfo = ad.getAppData();
                    if (appInfo != null) {
                        appName = appInfo.getTitle();
                    }
                    String title = appName;
                    appName = ad.getAppName();
                    task = new ApkDownloadTask(ad, null, null, null, title, this.packageName, 0);
                } else {
                    task = new ApkDownloadTask(this.packageName);
                }
                task.putJsonPayload(appName, null, true);
                // An open-after-install download marks record type 9, reports 1100905 and sends
                // stat 4001043 as UI-accessible. Otherwise it sends stat 4001011 as not accessible
                // (source 4, code 1).
                if (openAfterInstall) {
                    record.type = 9;
                    ApkInstallReporter.reportWithCode(1100905, task);
                    reportStat(4001043, true, startTime, reporter);
                } else {
                    reportStat(4001011, false, startTime, reporter);
                }
                // The result is set to 2 on both branches, before the installer is started.
                record.result = 2;
                PackageUtil.startInstall(task);
            }
        }
    }

    /**
     * The bridge is replaced on every call, but the listener is added only on the first call;
     * later calls just redirect events.
     */
    private void setCallback(JsBridge callback) {
        this.callback = callback;
        if (registered.compareAndSet(false, true)) {
            ApkManager.getInstance().addListener(downloadListener);
        }
    }

    /**
     * Tells a superseded callback id that it will get no further events: a fixed string payload
     * with status 2.
     */
    private void sendStatus(JsBridge jsb, String callbackId) {
        jsb.dispatch(new ActionEvent(new RouteRequest(callbackId),
                ActionEvent.ActionEventType.RESULT, decrypt_string.decrypt(new int[]{
                35042}), 2));
    }

    /**
     * Success is errorCode == 0. The nested error object with code and destination URL is only
     * added on failure; e.g. 315 with a URL yields a false success flag and an error entry. The
     * status is passed through unchanged, and tryLaunchApp uses 0 for success and 1 for failure.
     */
    private void sendResult(JsBridge jsb, String callbackId, int errorCode, String destUrl, int status) {
        JSONObject json = new JSONObject();
        final boolean result = errorCode == 0;
        try {
            json.put(decrypt_string.decrypt(new int[]{
                    2514, 191, 179, 160, 185, 183, 166, 128, 183, 161, 167, 190, 166}), result);
            if (!result) {
                JSONObject error = new JSONObject();
                error.put(decrypt_string.decrypt(new int[]{38600, 171, 167, 172, 173}), errorCode);
                error.put(decrypt_string.decrypt(new int[]{52766, 109, 125, 118, 123, 115, 123}), destUrl);
                json.put(decrypt_string.decrypt(new int[]{
                        7664, 149, 130, 130, 159, 130, 189, 149, 131, 131, 145, 151, 149}), error);
            }
            Logger2.log(decrypt_string.decrypt(new int[]{
                    43641, 22, 9, 28, 23, 56, 9, 9, 52, 24, 11, 18, 28, 13, 43, 28, 10, 12, 21, 13, 89, 92, 10}), json);
        } catch (JSONException e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
        jsb.dispatch(new ActionEvent(new RouteRequest(callbackId),
                ActionEvent.ActionEventType.RESULT, json, status));
    }

    /**
     * Update callback handler
     */
    private void updateTaskUrl(JsBridge jsb, final String pkgName, final String newUrl) {
        // Empty package or id leaves the map untouched. Otherwise the previous id, if any, first
        // gets sendStatus. For example, package A mapped to cb1 and then given cb2 sends the
        // status to cb1 and leaves A mapped to cb2. Passing the same id again notifies it once and
        // maps it back.
        if (!TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(newUrl)) {
            String oldUrl = pendingTaskMap.remove(pkgName);
            if (!TextUtils.isEmpty(oldUrl)) {
                sendStatus(jsb, oldUrl);
            }
            pendingTaskMap.put(pkgName, newUrl);
        }
    }

    /**
     * Replies with one integer field and no explicit status, unlike sendResult.
     */
    private void sendIntResult(JsBridge jsb, String callbackId, int result) {
        final JSONObject json = new JSONObject();
        try {
            json.put(decrypt_string.decrypt(new int[]{60614, 165, 169, 162, 163}), result);
        } catch (JSONException e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
        jsb.dispatch(new ActionEvent(new RouteRequest(callbackId),
                ActionEvent.ActionEventType.RESULT, json));
    }

    /**
     * The report path becomes the install callback's apkPath. The task carries an int extra of 1
     * or 0 for openAfterInstall.
     */
    private void startApkDownload(final String packageName, boolean openAfterInstall, String reportPath) {
        ApkInstallCallback callback = new ApkInstallCallback(packageName, reportPath, openAfterInstall, ad, reporter);
        ApkDownloadTask task = new ApkDownloadTask(packageName, ad);
        task.putIntExtra(decrypt_string.decrypt(new int[]{
                61282, 3, 18, 18, 49, 22, 13, 16, 7}), openAfterInstall ? 1 : 0);
        ApkInstallManager.DownloadTaskRegistry.INSTANCE.startDownload(callback, task);
    }

    /**
     * Installs from a cached APK file for the package; it does not fetch anything new. Codes sent:
     * 10 for an empty package, 17 for a disallowed task state, 19 when the installer fails to
     * launch, 18 when no cached file exists. On success there is no immediate reply; the page
     * instead receives listener events.
     */
    public void startDownload(Context context, JsBridge jsb, JSONObject data, final String callbackId) {
        Logger2.log(decrypt_string.decrypt(new int[]{
                49462, 81, 82, 66, 105, 66, 87, 81, 105, 82, 89, 65, 88, 90, 89, 87, 82, 105, 87, 70, 93}), decrypt_string.decrypt(new int[]{
                27833, 208, 215, 202, 205, 216, 213, 213, 248, 201, 201, 145, 144}));
        String packageName = data.optString(decrypt_string.decrypt(new int[]{
                45984, 208, 193, 195, 203, 193, 199, 197, 238, 193, 205, 197}));
        if (TextUtils.isEmpty(packageName)) {
            sendIntResult(jsb, callbackId, 10);
            return;
        }
        // The value from getTaskId is the same task state that checkDownloadStatus maps through
        // mapFlagToCode.
        int taskState = ApkManager.getInstance().getTaskId(packageName);
        if (!AdTypeChecker.isAllowed(taskState)) {
            Logger2.log(String.format(decrypt_string.decrypt(new int[]{
                            50887, 174, 169, 180, 179, 166, 171, 171, 231, 164, 166, 171, 171, 231, 161, 166, 174, 171, 162, 163, 239, 226, 180, 235, 226, 180, 238}),
                    taskState, packageName), new Object[0]);
            sendIntResult(jsb, callbackId, 17);
            return;
        }
        // The cache file name is the package name plus a fixed suffix. A null result and a file
        // that no longer exists are both treated as missing.
        File cachedFile = FileUtil.getCacheFileIfExists(packageName + decrypt_string.decrypt(new int[]{
                27381, 219, 148, 133, 158}));
        if (cachedFile != null && cachedFile.exists()) {
            // Start time 0 means this stat carries no elapsed time.
            reportStat(4001010, false, 0, reporter);
            ApkDownloadTask task = new ApkDownloadTask(packageName, ad);

            ApkInstallManager installer = new ApkInstallManager(context, task);
            if (installer.launchInstaller(cachedFile)) {
                // The record fields are set only after launchInstaller returns true.
                ApkStatusRecord record = ApkEventReporter.getRecord(packageName);
                record.status = 3;
                record.source = 2;
                record.type = 8;
                record.mode = 1;
                ApkInstallReporter.reportWithCode(1100905, task);
                // The callback id is bound and the listener registered before startApkDownload, so
                // state events from that download reach this request.
                updateTaskUrl(jsb, packageName, callbackId);
                setCallback(jsb);
                // This is null unless recordErrorCode has stored a message for code 2.
                String reportPath = codeMessages.get(2);
                startApkDownload(packageName, false, reportPath);
                return;
            }
            sendIntResult(jsb, callbackId, 19);
            return;
        }
        sendIntResult(jsb, callbackId, 18);
    }

    /**
     * Only rebinds the package to this callback id and registers the listener, so the page resumes
     * receiving state events. Nothing is sent on success; an empty package gets 10.
     */
    public void continueDownload(JsBridge jsb, JSONObject data, String callbackId) {
        Logger2.log(decrypt_string.decrypt(new int[]{
                24933, 2, 1, 17, 58, 17, 4, 2, 58, 1, 10, 18, 11, 9, 10, 4, 1, 58, 4, 21, 14}), decrypt_string.decrypt(new int[]{
                5897, 123, 108, 110, 96, 122, 125, 108, 123, 69, 96, 122, 125, 108, 103, 108, 123, 33, 32}));
        String packageName = data.optString(decrypt_string.decrypt(new int[]{
                63281, 65, 80, 82, 90, 80, 86, 84, 127, 80, 92, 84}));
        if (TextUtils.isEmpty(packageName)) {
            sendIntResult(jsb, callbackId, 10);
            return;
        } else {
            updateTaskUrl(jsb, packageName, callbackId);
            setCallback(jsb);
        }
    }

    /**
     * Returns 0 when an activity started, 11 for a deep link with one of two rejected schemes, 12
     * when nothing resolvable was found, and 1000 when starting or reporting threw. Without a link
     * it uses the package's launcher intent. With a link it tries the link first and falls back to
     * the launcher intent.
     */
    public int openApp(Context context, JSONObject data) {
        Logger2.log(decrypt_string.decrypt(new int[]{
                17231, 40, 43, 59, 16, 59, 46, 40, 16, 43, 32, 56, 33, 35, 32, 46, 43, 16, 46, 63, 36}), decrypt_string.decrypt(new int[]{
                29529, 54, 41, 60, 55, 24, 41, 41, 113, 112}));
        String deepLinkUrl = data.optString(decrypt_string.decrypt(new int[]{
                57483, 254, 249, 231}));
        String pkgName = data.optString(decrypt_string.decrypt(new int[]{
                59401, 121, 104, 106, 98, 104, 110, 108, 71, 104, 100, 108}));
        Intent intent;
        boolean deepLinkResolved;
        if (TextUtils.isEmpty(deepLinkUrl)) {
            intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            if (intent == null) {
                return 12;
            }
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                return 12;
            }
            deepLinkResolved = false;
        } else {
            Uri uri = Uri.parse(deepLinkUrl);
            // Two schemes are rejected case-insensitively with 11 before any resolution is
            // attempted.
            if (decrypt_string.decrypt(new int[]{
                    37490, 26, 6, 6, 2}).equalsIgnoreCase(uri.getScheme())) {
                return 11;
            }
            if (decrypt_string.decrypt(new int[]{
                    17801, 225, 253, 253, 249, 250}).equalsIgnoreCase(uri.getScheme())) {
                return 11;
            }
            intent = new Intent();
            intent.setData(uri);
            intent.setAction(decrypt_string.decrypt(new int[]{
                    16755, 18, 29, 23, 1, 28, 26, 23, 93, 26, 29, 7, 22, 29, 7, 93, 18, 16, 7, 26, 28, 29, 93, 37, 58, 54, 36}));
            // The intent is restricted to the package only when one is given; otherwise any app
            // that resolves the link may handle it.
            if (!TextUtils.isEmpty(pkgName)) {
                intent.setPackage(pkgName);
            }
            // Whether the link resolved is passed to applyLaunchFlags, so it knows which of the
            // two intents is being started.
            deepLinkResolved = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
            if (!deepLinkResolved) {
                // Fall back to the app's launcher entry when the link can't be resolved
                intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
                if (intent == null) {
                    return 12;
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    return 12;
                }
            }
        }
        try {
            // Everything inside this try, including the record update and reporting, counts as a
            // launch failure if it throws, giving 1000.
            PackageUtil.applyLaunchFlags(intent, pkgName, deepLinkUrl, deepLinkResolved);
            context.startActivity(intent);
            ApkStatusRecord record = ApkEventReporter.getRecord(pkgName);
            record.status = 3;
            record.result = 1;
            ApkInstallReporter.reportPackageState(pkgName, reporter, true);
        } catch (Exception e) {
            ApkInstallReporter.reportPackageState(pkgName, reporter, false);
            Logger2.log(decrypt_string.decrypt(new int[]{
                    28940, 99, 124, 105, 98, 44, 77, 124, 124, 44, 73, 116, 111, 105, 124, 120, 101, 99, 98, 45}));
            return 1000;
        }
        return 0;
    }

    /**
     * Restarts the existing task for the package and returns 10 for an empty package, 15 when
     * there is no task or startDownload returns false, and 0 when started. Event 4001004 is
     * reported before the start attempt.
     */
    public int getStatusCode(JSONObject data) {
        Logger2.log(decrypt_string.decrypt(new int[]{
                56312, 159, 156, 140, 167, 140, 153, 159, 167, 156, 151, 143, 150, 148, 151, 153, 156, 167, 153, 136, 147}), decrypt_string.decrypt(new int[]{
                5686, 70, 87, 67, 69, 83, 114, 89, 65, 88, 90, 89, 87, 82, 30, 89, 70, 66, 95, 89, 88, 31}));
        final String pkgName = data.optString(decrypt_string.decrypt(new int[]{
                2928, 0, 17, 19, 27, 17, 23, 21, 62, 17, 29, 21}));
        if (TextUtils.isEmpty(pkgName)) {
            return 10;
        }
        ApkDownloadTask task = ApkManager.getInstance().getTaskByPackage(pkgName);
        boolean startSuccess = false;
        if (task != null) {
            ApkEventReporter.reportTaskEvent(4001004, task, 1, 102);
            startSuccess = ApkManager.getInstance().startDownload(task);
        }
        if (!startSuccess) {
            return 15;
        }
        return 0;
    }

    /**
     * An empty package and any unmapped state both give 0, so 0 does not tell the two apart; e.g.
     * state 32 gives 6.
     */
    public int checkDownloadStatus(JSONObject data) {
        String pkgName = data.optString(decrypt_string.decrypt(new int[]{
                22344, 56, 41, 43, 35, 41, 47, 45, 6, 41, 37, 45}));
        if (TextUtils.isEmpty(pkgName)) {
            return 0;
        }
        return mapFlagToCode(ApkManager.getInstance().getTaskId(pkgName));
    }

    /**
     * Confirmation is considered only when the ad exists and isReadyToShow(ad, 8) holds. With a
     * host listener and an Activity context, the host shows the prompt. Without them, the
     * in-plugin dialog is used. When the ad is not ready, startDownload runs at once. A cancel
     * replies 20; a confirm runs startDownload, which sends its own reply.
     */
    public void confirmAndDownload(final Context context, final JsBridge bridge, final JSONObject data, final String callbackId) {
        final ResultCallback callback;
        // The pos id is what the prompt receives, while the listener lookup below uses getAppId,
        // so two different ids are involved.
        String appId = ad != null ? ad.getPosId() : decrypt_string.decrypt(new int[]{
                30383});
        boolean supply = ad != null &&
                AdConfigHelper.isReadyToShow(ad, 8);
        String appId2 = getAppId();
        DownloadConfirmListener legacy = DownloadConfirmManager.getInstance().getListener(appId2);
        Logger2.log(decrypt_string.decrypt(new int[]{
                22475, 143, 164, 188, 165, 167, 164, 170, 175, 136, 164, 165, 173, 162, 185, 166, 235, 188, 174, 169, 235, 162, 165, 184, 191, 170, 167, 167, 235, 191, 185, 170, 168, 174, 130, 175, 241}) + appId2 + decrypt_string.decrypt(new int[]{
                61413, 197, 137, 140, 150, 145, 128, 139, 128, 151, 223}) + legacy, new Object[0]);
        if (!supply || legacy == null || !(context instanceof Activity)) {
            if (supply) {
                callback = new ResultCallback() {
                    @Override
                    public void onDismissed(boolean fromUser) {
                    }

                    @Override
                    public boolean onConfirm() {
                        startDownload(context, bridge, data, callbackId);
                        return true;
                    }

                    // A dialog that reports it was not shown as confirmed is treated as a cancel
                    // and replies 20.
                    @Override
                    public void onShown(boolean confirmed) {
                        if (!confirmed) {
                            onCancel();
                        }
                    }

                    @Override
                    public void onCancel() {
                        sendIntResult(bridge, callbackId, 20);
                    }
                };
                showConfirm(context, callback, appId, true);
            } else {
                startDownload(context, bridge, data, callbackId);
            }
        } else {
            // The host receives flags 2 | 256, i.e. 258, unlike the plain 2 that
            // showConfirmAndStart passes.
            legacy.onDownloadConfirm((Activity) context,
                    2 | 256,
                    appId, new DownloadConfirmCallBack() {

                        @Override
                        public void onConfirm() {
                            startDownload(context, bridge, data, callbackId);
                        }

                        @Override
                        public void onCancel() {
                            sendIntResult(bridge, callbackId, 20);
                        }
                    });
        }
    }

    /**
     * Marks an existing task active: it sets channel 4, reports 4001074, then 4001075 on success
     * or replies 22 on failure. An empty package replies 10. When no task exists for the package,
     * nothing is reported and no reply is sent.
     */
    public void startTask(JsBridge jsb, JSONObject data, String callbackId) {
        Logger2.log(decrypt_string.decrypt(new int[]{
                21191, 160, 163, 179, 152, 179, 166, 160, 152, 163, 168, 176, 169, 171, 168, 166, 163, 152, 166, 183, 172}), decrypt_string.decrypt(new int[]{
                53027, 81, 70, 78, 76, 85, 70, 103, 76, 84, 77, 79, 76, 66, 71, 11, 10}));
        String packageName = data.optString(decrypt_string.decrypt(new int[]{
                7422, 142, 159, 157, 149, 159, 153, 155, 176, 159, 147, 155}));
        if (TextUtils.isEmpty(packageName)) {
            sendIntResult(jsb, callbackId, 10);
            return;
        } else {
            ApkDownloadTask task = ApkManager.getInstance().getTaskByPackage(packageName);
            if (task != null) {
                ApkEventReporter.getRecord(packageName).channel = 4;
                ApkEventReporter.reportTask(4001074, task, 1);
                if (ApkManager.getInstance().setTaskActive(task, true)) {
                    ApkEventReporter.reportTask(4001075, task, 1);
                } else {
                    sendIntResult(jsb, callbackId, 22);
                    return;
                }
            }
        }
    }

    /**
     * An existing task is refreshed from the ad and reported as 4001005 before cancelTask is
     * called. cancelTask is called even when no task was found, and its result decides the
     * outcome. Success binds the callback id so later state events reach the page; failure replies
     * 15.
     */
    public void cancelDownload(JsBridge jsb, JSONObject data, String callbackId) {
        Logger2.log(decrypt_string.decrypt(new int[]{
                27107, 132, 135, 151, 188, 151, 130, 132, 188, 135, 140, 148, 141, 143, 140, 130, 135, 188, 130, 147, 136}), decrypt_string.decrypt(new int[]{
                53516, 126, 105, 127, 121, 97, 105, 72, 99, 123, 98, 96, 99, 109, 104, 36, 37}));
        String packageName = data.optString(decrypt_string.decrypt(new int[]{
                49790, 14, 31, 29, 21, 31, 25, 27, 48, 31, 19, 27}));
        if (TextUtils.isEmpty(packageName)) {
            sendIntResult(jsb, callbackId, 10);
            return;
        } else {
            ApkDownloadTask task = ApkManager.getInstance().getTaskByPackage(packageName);
            if (task != null) {
                task.updateFrom(ad);
                ApkEventReporter.getRecord(packageName).channel = 4;
                ApkEventReporter.reportTaskEvent(4001005, task, 1, 102);
            }
            if (ApkManager.getInstance().cancelTask(task)) {
                updateTaskUrl(jsb, packageName, callbackId);
                setCallback(jsb);
            } else {
                sendIntResult(jsb, callbackId, 15);
                return;
            }
        }
    }

    /**
     * Returns 21 for null data and 0 otherwise. Missing fields are stored as code 0 and an empty
     * message, following org.json opt defaults, and a repeated code overwrites the stored message.
     */
    public int recordErrorCode(JSONObject data) {
        if (data == null) {
            return 21;
        }
        int code = data.optInt(decrypt_string.decrypt(new int[]{
                62961, 133, 136, 129, 148}));
        String message = data.optString(decrypt_string.decrypt(new int[]{
                17938, 96, 119, 98, 125, 96, 102, 71, 96, 126}));
        codeMessages.put(code, message);
        return 0;
    }

    /**
     * Returns a fixed string when there is no connection. Otherwise it returns one string per
     * known network type, and every other type shares the default string.
     */
    public String getNetworkName() {
        if (!HttpStatusUtil.isNetworkConnected()) {
            return decrypt_string.decrypt(new int[]{
                    24895, 81, 80, 81, 90});
        }
        switch (ServiceLocator.getInstance().getStats().getNetworkType()) {
            case WIFI:
                return decrypt_string.decrypt(new int[]{
                        36780, 219, 197, 202, 197});
            case NET_2G:
                return decrypt_string.decrypt(new int[]{
                        25370, 40, 125});
            case NET_3G:
                return decrypt_string.decrypt(new int[]{
                        3798, 229, 177});
            case NET_4G:
                return decrypt_string.decrypt(new int[]{
                        34033, 197, 150});
            default:
                return decrypt_string.decrypt(new int[]{
                        3354, 111, 116, 113, 116, 117, 109, 116});
        }
    }

    /**
     * Checks only whether the package is installed: 1 if it is, 0 otherwise.
     */
    public int launchDeepLink(Context context, JSONObject data) {
        Logger2.log(decrypt_string.decrypt(new int[]{
                46274, 165, 166, 182, 157, 182, 163, 165, 157, 166, 173, 181, 172, 174, 173, 163, 166, 157, 163, 178, 169}), decrypt_string.decrypt(new int[]{
                30951, 142, 148, 166, 151, 151, 174, 137, 148, 147, 134, 139, 139, 207, 132, 136, 137, 147, 130, 159, 147, 203, 199, 136, 151, 147, 142, 136, 137, 206}));
        String pkgName = data.optString(decrypt_string.decrypt(new int[]{
                39685, 117, 100, 102, 110, 100, 98, 96, 75, 100, 104, 96}));
        return ApkUtils.isPackageInstalled(context, pkgName)
                ? 1
                : 0;
    }

    /**
     * Returns a fixed string when there are no params and a null result when the web view has no
     * delegate, before touching the bridge or context. Otherwise it matches the handler name
     * against fixed names in order. Integer handlers return their code plus a fixed suffix as a
     * string. Bridge-based handlers return null and reply later. Unmatched names fall back to the
     * module check.
     */
    @Override
    public Result2<String> process(AdWebView webView, RouteRequest request) {
        JSONObject data = request.getParams();
        if (data == null) {
            return new Result2<String>(decrypt_string.decrypt(new int[]{
                    11969, 240, 242}));
        } else if (webView.getDelegate() == null) {
            return new Result2<String>(null);
        } else {
            JsBridge jsb = webView.getBridge();
            Context context = webView.getContext();
            String handlerName = request.getHandler();
            Logger2.log(decrypt_string.decrypt(new int[]{
                    39190, 81, 82, 66, 87, 102, 102, 94, 119, 120, 114, 122, 115, 100, 54, 126, 119, 120, 114, 122, 115, 87, 117, 98, 127, 121, 120, 54, 51, 101, 58, 51, 101}), handlerName, data);
            String callbackId = request.getCallbackId();
            if (decrypt_string.decrypt(new int[]{
                    670, 241, 238, 251, 240, 223, 238, 238}).equals(handlerName)) {
                final int result = openApp(context, data);
                // The integer code becomes the result string by concatenation, e.g. 12 becomes
                // "12" followed by the suffix.
                return new Result2<String>(result
                        + decrypt_string.decrypt(new int[]{
                        26079}));
            }
            else if (decrypt_string.decrypt(new int[]{
                    7260, 53, 47, 29, 44, 44, 21, 50, 47, 40, 61, 48, 48}).equals(handlerName)) {
                final int result = launchDeepLink(context, data);
                return new Result2<String>(result
                        + decrypt_string.decrypt(new int[]{
                        26079}));
            }
            else if (decrypt_string.decrypt(new int[]{
                    20635, 252, 254, 239, 223, 244, 236, 245, 247, 244, 250, 255, 200, 239, 250, 239, 238, 232}).equals(handlerName)) {
                final int result = checkDownloadStatus(data);
                return new Result2<String>(result
                        + decrypt_string.decrypt(new int[]{
                        26079}));
            }
            else if (decrypt_string.decrypt(new int[]{
                    62870, 230, 247, 227, 229, 243, 210, 249, 225, 248, 250, 249, 247, 242}).equals(handlerName)) {
                final int result = getStatusCode(data);
                return new Result2<String>(result
                        + decrypt_string.decrypt(new int[]{
                        26079}));
            }
            else if (decrypt_string.decrypt(new int[]{
                    37093, 150, 145, 132, 151, 145, 161, 138, 146, 139, 137, 138, 132, 129}).equals(handlerName)) {
                showConfirmAndStart(context, jsb, data, callbackId);
                return new Result2<String>(null);
            }
            else if (decrypt_string.decrypt(new int[]{
                    30675, 161, 182, 160, 166, 190, 182, 151, 188, 164, 189, 191, 188, 178, 183}).equals(handlerName)) {
                cancelDownload(jsb, data, callbackId);
                return new Result2<String>(null);
            }
            else if (decrypt_string.decrypt(new int[]{
                    31815, 53, 34, 42, 40, 49, 34, 3, 40, 48, 41, 43, 40, 38, 35}).equals(handlerName)) {
                startTask(jsb, data, callbackId);
                return new Result2<String>(null);
            }
            else if (decrypt_string.decrypt(new int[]{
                    42893, 255, 232, 234, 228, 254, 249, 232, 255, 193, 228, 254, 249, 232, 227, 232, 255}).equals(handlerName)) {
                continueDownload(jsb, data, callbackId);
                return new Result2<String>(null);
            }
            else if (decrypt_string.decrypt(new int[]{
                    65051, 114, 117, 104, 111, 122, 119, 119, 90, 107, 107}).equals(handlerName)) {
                confirmAndDownload(context, jsb, data, callbackId);
                return new Result2<String>(null);
            }
            else if (decrypt_string.decrypt(new int[]{
                    35423, 43, 38, 47, 58}).equals(handlerName)) {
                return new Result2<String>(getNetworkName());
            }
            else if (decrypt_string.decrypt(new int[]{
                    61909, 167, 176, 165, 186, 167, 161, 152, 166, 178, 151, 172, 128, 167, 185}).equals(handlerName)) {
                final int result = recordErrorCode(data);
                return new Result2<String>(result
                        + decrypt_string.decrypt(new int[]{
                        26079}));
            }
            // The module is consulted only after no handler name matched; a matching module hands
            // the whole request to a new DelegateHandler.
            final String namespace = request.getModule();
            if (decrypt_string.decrypt(new int[]{
                    42899, 253, 246, 231, 228, 252, 225, 248}).equals(namespace)) {
                return new DelegateHandler().process(webView, request);
            } else {
                Logger2.log(decrypt_string.decrypt(new int[]{
                        39871, 234, 209, 204, 202, 207, 207, 208, 205, 203, 218, 219, 159, 222, 220, 203, 214, 208, 209, 159}) + handlerName);
                return new Result2<String>(null);
            }
        }
    }

    /**
     * Requires a package name (reply 10) and a zip URL (reply 16). It builds a download task from
     * the ad merged with the optional payload JSON. When a positive launch time is given, it first
     * tries to open the app. Otherwise it binds the callback and either asks the host, shows the
     * in-plugin dialog, or enqueues the task directly.
     */
    public void showConfirmAndStart(final Context context, final JsBridge jsb, JSONObject data, final String callbackId) {
        Logger2.logFormatted(decrypt_string.decrypt(new int[]{
                59753, 14, 13, 29, 54, 29, 8, 14, 54, 13, 6, 30, 7, 5, 6, 8, 13, 54, 8, 25, 2}), decrypt_string.decrypt(new int[]{
                52068, 23, 16, 5, 22, 16, 32, 11, 19, 10, 8, 11, 5, 0, 76, 7, 11, 10, 16, 1, 28, 16, 72, 68, 17, 10, 46, 23, 38, 22, 13, 0, 3, 1, 72, 68, 11, 20, 16, 13, 11, 10, 89, 65, 23, 72, 68, 7, 5, 8, 8, 6, 5, 7, 15, 45, 0, 77}), data.toString());
        String zipUrl = data.optString(decrypt_string.decrypt(new int[]{
                45295, 154, 157, 131}));
        // The slot value defaults to 1, so diff is true unless another value is sent; e.g. 2 makes
        // it false.
        int slotId = data.optInt(decrypt_string.decrypt(new int[]{
                29644, 173, 185, 184, 163, 133, 162, 191, 184, 173, 160, 160}), 1);
        boolean diff = slotId == 1;

        long deepLinkTime = data.optLong(decrypt_string.decrypt(new int[]{
                23926, 5, 3, 6, 6, 25, 4, 2, 59, 23, 4, 29, 19, 2}));
        String packageName = data.optString(decrypt_string.decrypt(new int[]{
                18230, 70, 87, 85, 93, 87, 81, 83, 120, 87, 91, 83}));
        if (TextUtils.isEmpty(packageName)) {
            sendIntResult(jsb, callbackId, 10);
            return;
        } else if (TextUtils.isEmpty(zipUrl)) {
            sendIntResult(jsb, callbackId, 16);
            return;
        } else {
            String style1 = data.optString(decrypt_string.decrypt(new int[]{
                    44189, 241, 252, 232, 243, 254, 245, 200, 239, 241}));
            String md5 = data.optString(decrypt_string.decrypt(new int[]{
                    26563, 162, 179, 179, 141, 162, 174, 166}));
            String md5Checker = decrypt_string.decrypt(new int[]{
                    17734, 39, 54, 54, 15, 37, 41, 40});
            String style2 = decrypt_string.decrypt(new int[]{
                    59143, 114, 105, 108, 105, 104, 112, 105});
            // The checker value falls back to style2 when the key is absent.
            String checkerValue = data.optString(md5Checker, style2);
            String payload = data.optString(decrypt_string.decrypt(new int[]{
                    51651, 162, 167, 138, 173, 165, 172}));
            String payloadStyle = null;
            JSONObject payloadJson = null;
            // An empty payload gives style2 and no payload JSON. A payload that fails to parse
            // leaves both null, and they are passed to the merge and the task as null.
            if (!TextUtils.isEmpty(payload)) {
                try {
                    payloadJson = new JSONObject(payload);
                    payloadStyle = payloadJson.optString(decrypt_string.decrypt(new int[]{
                            37449, 42, 37, 32, 42, 34, 0, 45}), style2);
                } catch (JSONException e) {
                    Logger2.logException(TAG, decrypt_string.decrypt(new int[]{
                            23558, 117, 114, 103, 116, 114, 66, 105, 113, 104, 106, 105, 103, 98, 38, 99, 116, 116, 105, 116}), e);
                }
            } else {
                payloadStyle = style2;
            }

            long flags = 0;
            String uiAppName;
            String targetPos;
            boolean valid;
            // Without an ad, flags stay 0 and valid is false, so the direct-enqueue branch below
            // is taken.
            if (ad != null) {
                targetPos = ad.getPosId();
                flags = ad.getFlags();
                // A non-empty display name from the page overrides the ad's app name.
                uiAppName = TextUtils.isEmpty(style1)
                        ? ad.getAppName()
                        : style1;
                int taskState = ApkManager.getInstance().getTaskId(packageName);
                valid = AdConfigHelper.isValidAd(ad, taskState);
            } else {
                targetPos = decrypt_string.decrypt(new int[]{
                        56490});
                uiAppName = style1;
                valid = false;
            }

            final ApkDownloadTask task = new ApkDownloadTask(
                    AdInfoMerger.merge(ad, payloadJson), payloadStyle, checkerValue, zipUrl, md5, packageName, 0);
            // The task payload carries the display name, the serialized code messages and the diff
            // flag.
            task.putJsonPayload(uiAppName, buildCodeMessages(), diff);
            // tryLaunchApp sends a result to the callback on every path. When it returns false,
            // the page has received a failed launch result and the download flow still continues.
            if (deepLinkTime > 0 && tryLaunchApp(context, jsb, callbackId, task, flags)) {
                return;
            }

            // These record fields are set before any confirmation, so they apply on every branch
            // below.
            ApkStatusRecord record = ApkEventReporter.getRecord(packageName);
            record.channel = 4;
            record.source = 2;
            record.status = 3;


            // The callback is bound before confirmation, so state events and a cancel reply of 20
            // both reach this callback id.
            updateTaskUrl(jsb, packageName, callbackId);
            setCallback(jsb);

            final ApkDownloadTask finalTask = task;

            final String ipackageName = packageName;
            String apkposId = getAppId();
            DownloadConfirmListener legacy =
                    DownloadConfirmManager.getInstance().getListener(apkposId);
            Logger2.log(decrypt_string.decrypt(new int[]{
                    34713, 221, 246, 238, 247, 245, 246, 248, 253, 218, 246, 247, 255, 240, 235, 244, 185, 238, 252, 251, 185, 253, 246, 238, 247, 245, 246, 248, 253, 185, 237, 235, 248, 250, 252, 208, 253, 163}) + apkposId + decrypt_string.decrypt(new int[]{
                    19275, 107, 39, 34, 56, 63, 46, 37, 46, 57, 113}) + legacy, new Object[0]);
            ApkEventReporter.reportConfirmEvent(4001024, 4, reporter);
            // Host confirmation needs a valid ad, a registered listener and an Activity context
            // (action 5). A valid ad alone uses the in-plugin dialog (action 6). Otherwise the
            // task is enqueued directly (action 1).
            if (valid && legacy != null && context instanceof Activity) {
                record.action = 5;
                ApkEventReporter.reportConfirmAction(4001025, 4, 104, reporter);
                ApkInstallReporter.reportVersionEvent(ipackageName, 1100910, reporter);
                // The task is enqueued only in onConfirm; onCancel replies 20 and the task is
                // never queued.
                legacy.onDownloadConfirm((Activity) context, 2, targetPos, new DownloadConfirmCallBack() {
                    @Override
                    public void onConfirm() {
                        ApkManager.getInstance().enqueueTask(finalTask);
                        ApkEventReporter.reportConfirmAction(4001026, 4, 104, reporter);
                        ApkInstallReporter.reportVersionEvent(ipackageName, 1100911, reporter);
                    }

                    @Override
                    public void onCancel() {
                        sendIntResult(jsb, callbackId, 20);
                        ApkEventReporter.reportConfirmAction(4001027, 4, 104, reporter);
                        ApkInstallReporter.reportVersionEvent(ipackageName, 1100912, reporter);

                    }
                });
            } else if (valid) {
                record.action = 6;
                ApkEventReporter.reportConfirmAction(4001025, 4, 104, reporter);
                ApkInstallReporter.reportVersionEvent(ipackageName, 1100910, reporter);
                final String itargetPos = targetPos;
                final String ipackageName1 = packageName;
                // The dialog receives 0 as its last argument here, because report is false.
                showConfirm(context, new ResultCallback() {
                    @Override
                    public boolean onConfirm() {
                        ApkManager.getInstance().enqueueTask(finalTask);
                        ApkEventReporter.reportConfirmAction(4001026, 4, 104, reporter);
                        ApkInstallReporter.reportVersionEvent(ipackageName1, 1100911, reporter);
                        return true;
                    }

                    @Override
                    public void onCancel() {
                        sendIntResult(jsb, callbackId, 20);
                        ApkEventReporter.reportConfirmAction(4001027, 4, 104, reporter);
                        ApkInstallReporter.reportVersionEvent(ipackageName1, 1100912, reporter);
                    }

                    @Override
                    public void onDismissed(boolean fromUserGesture) {
                    }

                    @Override
                    public void onShown(boolean fromUserGesture) {
                        // A dialog shown without a user gesture counts as a cancel and
                        // additionally reports 1100922.
                        if (!fromUserGesture) {
                            onCancel();
                            ApkInstallReporter.reportVersionEvent(ipackageName1, 1100922, reporter);
                        }
                    }
                }, itargetPos, false);
            } else {
                // The direct path reports 1100911 as a confirm would, but skips the 4001025 and
                // 4001026 confirmation events.
                record.action = 1;
                ApkInstallReporter.reportVersionEvent(packageName, 1100911, reporter);
                ApkManager.getInstance().enqueueTask(finalTask);
            }
        }
    }

    /**
     * Takes the package name from the task's getReportUrl(). It reports 1100418 on entry and
     * 1100420 with a reason on failure: 206 for no context or package, 314 when hasFlag rejects
     * the flags, 315 when no intent could be built, and 317 when startActivity threw. Every path
     * sends a result with status 1 for failure and 0 for success. Returns true only when the app
     * was started.
     */
    private boolean tryLaunchApp(Context context, JsBridge jsb, String callbackId, ApkDownloadTask task, long flags) {
        String packageName = task.getReportUrl();
        Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{
                39473, 69, 67, 72, 126, 65, 84, 95, 112, 65, 65, 124, 80, 67, 90, 84, 69, 29, 17, 65, 82, 90, 127, 80, 92, 84, 17, 12, 17, 20, 66, 29, 17, 66, 68, 65, 65, 94, 67, 69, 124, 80, 67, 90, 84, 69, 17, 12, 17, 20, 66}), packageName, flags);
        EventReporter.report(1100418, reporter, 2);
        if (context == null || TextUtils.isEmpty(packageName)) {
            EventReporter.reportResult(1100420, reporter, 2, 206, null);
            sendResult(jsb, callbackId, 206, null,
                    1);
            return false;
        }
        // PluginConfigHelper.hasFlag(flags) decides whether an open intent is attempted at all;
        // otherwise reason 314 is sent.
        if (PluginConfigHelper.hasFlag(flags)) {
            ApkStatusRecord record = ApkEventReporter.getRecord(packageName);
            record.source = 1;
            Intent intent = PluginConfigHelper.buildOpenIntent(context, packageName, flags);
            if (intent == null) {
                EventReporter.reportResult(1100420, reporter, 2, 315, null);
                sendResult(jsb, callbackId, 315, PluginConfigHelper.buildUrl(packageName),
                        1);
                return false;
            }
            try {
                context.startActivity(intent);
                sendResult(jsb, callbackId, 0, null, 0);
                // The task's APK path is cleared first, and whatever getApkPath then returns is
                // passed as the report path. The download runs with openAfterInstall true, so its
                // install callback reports stat 4001043.
                ApkTaskUtils.setApkPath(task, null);
                EventReporter.report(1100419, reporter, 2);
                startApkDownload(packageName, true, ApkTaskUtils.getApkPath(task));
                return true;
            } catch (Throwable throwable) {
                Logger2.logException(TAG, decrypt_string.decrypt(new int[]{
                        1890, 22, 16, 27, 45, 18, 7, 12, 47, 3, 16, 9, 7, 22, 36, 3, 11, 14}), throwable);
                EventReporter.reportResult(1100420, reporter, 2, 317, null);
                sendResult(jsb, callbackId, 317, intent.getDataString(),
                        1);
                return false;
            }
        } else {
            EventReporter.reportResult(1100420, reporter, 2, 314, null);
            sendResult(jsb, callbackId, 314, null, 1);
            return false;
        }
    }
}
