/*
 * Polls a remote update endpoint and, once a response with status 1 arrives, either launches a
 * plugin activity at once or counts down a delay from the server before launching it. init stores
 * the context, source id and silent flag and then calls fetchUpdate, so it must come before
 * everything else. Both requests send the parameters from fillCommonParams and pass results to
 * handleResponse, and load failures go through scheduleRetry. handleResponse updates the shared
 * updateInfo, retry interval, timer and pending retry on the main looper, and the UpdateTimer ends
 * in launchPlugin.
 */
package com.vivo.sdkplugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.decrypt_string;
import com.vivo.sdkplugin.update.UpdateInfo;
import com.vivo.sdkplugin.parser.UpdateParser;
import com.vivo.unionsdk.NamedEntry;
import com.vivo.unionsdk.auth.AccountStore;
import com.vivo.unionsdk.media.DataLoadListener;
import com.vivo.unionsdk.media.DataLoader;
import com.vivo.unionsdk.media.DataResult;
import com.vivo.unionsdk.media.ServiceStatus;
import com.vivo.unionsdk.cache.PropertyStore;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.NetworkUnit;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

public class SdkPluginUpdater {
    private Context context;
    private String sourceId;
    /**
     * Starts at 10 and is replaced only by a positive interval from an accepted response.
     */
    private long retryIntervalMinutes = 10;
    private UpdateTimer updateTimer;
    /**
     * Replaced only by a response whose status is 1; requestUpdate and launchPlugin read its
     * download URL, status and version.
     */
    private UpdateInfo updateInfo = new UpdateInfo();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable retryRunnable;
    /**
     * Set only after startActivity returns without throwing, so a failed or refused launch can be
     * tried again by a later timer or response.
     */
    private boolean launched = false;
    private boolean silentMode = true;

    /**
     * Starts the plugin activity with an intent whose data URI carries appendParams, once per
     * instance and only for a logged-in account; otherwise it reports a status event and kills the
     * process two seconds later.
     */
    @SuppressLint("LongLOGTag")
    public void launchPlugin() {
        String tag = decrypt_string.decrypt(new int[]{45841, 80, 127, 101, 120, 80, 117, 117, 120, 114, 101, 120, 126,
                127, 92, 112, 127, 112, 118, 116, 99});
        LOG.i(tag, decrypt_string.decrypt(new int[]{36213, 6, 29, 26, 2, 52, 27, 1, 28, 52, 17, 17, 28, 22, 1, 28, 26,
                27, 52, 1, 1, 16, 27, 1, 28, 26, 27, 79, 85, 28, 6, 51, 26, 7, 16, 50, 7, 26, 0, 27, 17, 85})
                + AccountStore.getInstance().isLogin());

        // After a successful launch, later calls from onFinish or an immediate response stop here
        // without reporting.
        if (launched) {//重入不做处理
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(decrypt_string.decrypt(new int[]{3412, 63, 49, 45}),
                decrypt_string.decrypt(new int[]{14187, 91, 91, 91, 83, 88, 23, 90, 90, 95}));
        String statusKey = decrypt_string.decrypt(new int[]{27403, 120, 127, 106, 127, 126, 120});


        //判断是否已登录
        if (AccountStore.getInstance().isLogin()) {
            try {
                Intent intent = new Intent(decrypt_string.decrypt(new int[]{20035, 34, 45, 39, 49, 44, 42, 39, 109,
                        42, 45, 55, 38, 45, 55, 109, 34, 32, 55, 42, 44, 45, 109, 21, 10, 6, 20}));
                HashMap<String, String> appendParams = new HashMap<String, String>();
                String packageKey = decrypt_string.decrypt(new int[]{534, 117, 122, 127, 115, 120, 98, 70, 125, 113});
                String resultKey = decrypt_string.decrypt(new int[]{21245, 151, 162, 137, 132, 141, 152});
                // silent mode and missing network share the same fallback parameters
                if (!silentMode && NetworkUnit.isNetConnected(context)) {
                    params.put(statusKey, decrypt_string.decrypt(new int[]{29683, 193}));
                    appendParams.put(decrypt_string.decrypt(new int[]{9576, 31, 13, 10, 61, 26, 4}),
                            decrypt_string.decrypt(new int[]{31314, 58, 38, 38, 34, 33, 104, 125, 125, 56, 61,
                                    59, 60, 38, 124, 36, 59, 36, 61, 124, 49, 61, 63, 124, 49, 60, 125, 53, 51, 63, 55,
                                    127, 33, 39, 48, 51, 49, 49, 61, 39, 60, 38, 127, 62, 61, 53, 59, 60}));
                    appendParams.put(decrypt_string.decrypt(new int[]{38609, 183, 190, 163, 178, 180, 154, 184, 189,
                                    189, 150, 176, 188, 180}),
                            decrypt_string.decrypt(new int[]{24344, 108, 106, 109, 125}));
                    appendParams.put(resultKey, String.valueOf(1001));
                } else {
                    params.put(statusKey, decrypt_string.decrypt(new int[]{42438, 247}));
                    appendParams.put(resultKey, String.valueOf(1004));
                    if (updateInfo != null) {
                        appendParams.put(decrypt_string.decrypt(new int[]{42429, 205, 207, 210, 208, 205, 201}),
                                updateInfo.getVersion());
                    }
                    appendParams.put(packageKey, context.getPackageName());
                }

                // The report goes out before startActivity, so it is still sent when the launch
                // throws and launched stays false.
                EventReporter.report(params, context);
                // Puts the package name on both branches; in the fallback branch it replaces the
                // identical value put above.
                appendParams.put(packageKey, context.getPackageName());
                // Needed because the stored context may not be an Activity, and Android does not
                // allow startActivity from such a context without a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(UrlHelpers.appendParams(decrypt_string.decrypt(new int[]{8314, 12, 19, 12,
                        21, 15, 20, 19, 21, 20, 64, 85, 85, 15, 20, 19, 21, 20, 84, 12, 19, 12, 21, 84, 25, 21, 23, 85,
                        21, 10, 31, 20, 16, 15, 23, 10}), appendParams)));
                intent.setPackage(context.getPackageName());
                context.startActivity(intent);
                launched = true;
                return;
            } catch (Exception e) {
                LOG.e(tag, decrypt_string.decrypt(new int[]{19107, 208, 203, 204, 212, 226, 205, 215, 202, 226, 199,
                        199, 202, 192, 215, 202, 204, 205, 226, 215, 215, 198, 205, 215, 202, 204, 205, 153, 131}) + e);

            }

        } else {
            // Without a login the event is reported and the process is killed after 2000 ms on the
            // main looper; launched stays false.
            params.put(statusKey, decrypt_string.decrypt(new int[]{7104, 243}));
            EventReporter.report(params, context);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Helpers.killCurrentProcess();
                }
            }, 2 * 1000);
        }
    }

    /**
     * Keeps at most one pending retry by removing the previous runnable before posting a new one.
     * Example: the default 10 minutes gives 10 * 60 * 1000 = 600000 ms, computed in long
     * arithmetic.
     */
    private void scheduleRetry() {
        try {
            mainHandler.removeCallbacks(retryRunnable);
        } catch (Exception e) {
            LOG.i(decrypt_string.decrypt(new int[]{3582, 191, 144, 138, 151, 191, 154, 154, 151, 157, 138, 151, 145,
                            144, 179, 159, 144, 159, 153, 155, 140}),
                    decrypt_string.decrypt(new int[]{5726, 46, 49, 49, 50, 25, 59, 42, 10, 55, 51, 59, 126, 59, 44,
                            44, 49, 44, 125252}) + e);
        }

        retryRunnable = new Runnable() {
            @Override
            public void run() {
                requestUpdate();
            }
        };
        mainHandler.postDelayed(retryRunnable, retryIntervalMinutes * 60 * 1000L);
    }

    /**
     * Sends the first request to NamedEntry.updateUrl with the common parameters only; a failure
     * starts the retry loop, which targets the fallback URL.
     */
    public void fetchUpdate() {
        LOG.i(decrypt_string.decrypt(new int[]{31596, 45, 2, 24, 5, 45, 8, 8, 5, 15, 24, 5, 3, 2, 33, 13, 2, 13, 11, 9,
                        30}),
                decrypt_string.decrypt(new int[]{37112, 151, 150, 148, 145, 150, 157, 216, 138, 157, 137, 141, 157, 139,
                        140}));
        HashMap<String, String> params = new HashMap<String, String>();
        fillCommonParams(params);
        DataLoader.load(NamedEntry.updateUrl, params, new DataLoadListener() {
            @Override
            public void onDataLoadFailed(ServiceStatus status) {
                LOG.i(decrypt_string.decrypt(new int[]{29359, 238, 193, 219, 198, 238, 203, 203, 198, 204, 219, 198,
                                192, 193, 226, 206, 193, 206, 200, 202, 221}),
                        decrypt_string.decrypt(new int[]{7637, 180, 187, 161, 188, 154, 187, 185, 188, 187, 176, 245,
                                167, 176, 164, 160, 176, 166, 161, 145, 180, 161, 180, 166, 245, 176, 167, 167, 186,
                                167, 245, 239}) + status.toString());
                scheduleRetry();
            }

            @Override
            public void onDataLoadSucceeded(DataResult result) {
                LOG.i(decrypt_string.decrypt(new int[]{21515, 74, 101, 127, 98, 74, 111, 111, 98, 104, 127, 98, 100,
                                101, 70, 106, 101, 106, 108, 110, 121}),
                        decrypt_string.decrypt(new int[]{10410, 203, 196, 222, 195, 229, 196, 198, 195, 196, 207, 138,
                                216, 207, 219, 223, 207, 217, 222, 238, 203, 222, 203, 217, 138, 217, 223, 201, 201,
                                207, 217, 217}));
                handleResponse(result);
            }
        }, new UpdateParser());
    }

    /**
     * Fields are assigned before fetchUpdate so the first request already uses this context and
     * sourceId.
     */
    @SuppressLint("LongLOGTag")
    public void init(Context context, String sourceId, boolean silentMode) {
        LOG.i(decrypt_string.decrypt(new int[]{61348, 229, 202, 208, 205, 229, 192, 192, 205, 199, 208, 205, 203, 202,
                        233, 197, 202, 197, 195, 193, 214}),
                decrypt_string.decrypt(new int[]{52343, 18, 20, 31, 24, 62, 25, 3, 18, 5, 17, 22, 20, 18, 77, 87}));

        this.context = context;
        this.sourceId = sourceId;
        this.silentMode = silentMode;
        fetchUpdate();
    }

    /**
     * Adds the source id, package name and one fixed entry for both endpoints, one more entry only
     * when the Helpers device check returns false, and then the device parameters from UrlHelpers.
     */
    private void fillCommonParams(HashMap<String, String> params) {
        params.put(decrypt_string.decrypt(new int[]{27843, 172, 179, 166, 173, 170, 167}), sourceId);
        if (!Helpers.isVivoMobile()) {
            params.put(decrypt_string.decrypt(new int[]{3762, 219, 193, 230, 218, 219, 192, 214}),
                    decrypt_string.decrypt(new int[]{150, 167}));
        }
        String packageName = context.getPackageName();
        params.put(decrypt_string.decrypt(new int[]{50549, 18, 20, 24, 16, 37, 20, 22, 30, 20, 18, 16}), packageName);
        params.put(decrypt_string.decrypt(new int[]{27088, 162, 181, 161, 165, 181, 163, 164, 150, 162, 191, 189}),
                decrypt_string.decrypt(new int[]{47095, 199}));
        UrlHelpers.appendDeviceParams(context, params);
    }

    /**
     * Retry request to NamedEntry.fallbackUrl; the download URL and status are added only when the
     * stored updateInfo has a non-empty download URL.
     */
    private void requestUpdate() {
        HashMap<String, String> params = new HashMap<String, String>();
        fillCommonParams(params);
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getDownloadUrl())) {
            String url = updateInfo.getDownloadUrl();
            params.put(decrypt_string.decrypt(new int[]{11661, 248, 248, 228, 233}), url);
            String status = String.valueOf(updateInfo.getStatus());
            params.put(decrypt_string.decrypt(new int[]{22731, 170, 168, 168, 164, 190, 165, 191, 159, 178, 187, 174}),
                    status);
        }
        DataLoader.load(NamedEntry.fallbackUrl, params, new DataLoadListener() {
            @Override
            public void onDataLoadFailed(ServiceStatus status) {
                scheduleRetry();
            }

            @Override
            public void onDataLoadSucceeded(DataResult result) {
                handleResponse(result);
            }
        }, new UpdateParser());
    }


    /**
     * Work is posted to the main looper, so updateInfo, the timer and the retry runnable change on
     * the thread that owns mainHandler, and the CountDownTimer is created there.
     */
    private void handleResponse(final DataResult result) {
        LOG.i(decrypt_string.decrypt(new int[]{38167, 86, 121, 99, 126, 86, 115, 115, 126, 116, 99, 126, 120, 121, 90,
                        118, 121, 118, 112, 114, 101}),
                decrypt_string.decrypt(new int[]{5073, 181, 180, 176, 189, 149, 176, 165, 176, 235, 241}));

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result instanceof UpdateInfo) {
                    UpdateInfo info = (UpdateInfo) result;
                    // Other result types and statuses are dropped: updateInfo keeps its old value
                    // and no retry is scheduled, so polling stops while any running timer keeps
                    // counting.
                    if (info.getStatus() != 1) {
                        return;
                    }
                    updateInfo = info;
                    int delayMinutes = info.getDelayMinutes();
                    // Cancelling the timer and the pending retry first keeps either one from
                    // calling launchPlugin or requestUpdate afterwards.
                    if (delayMinutes <= 0) { //不设置下次拉取，立即拉起并返回
                        if (updateTimer != null) {
                            updateTimer.cancel();
                        }
                        if (retryRunnable != null) {
                            mainHandler.removeCallbacks(retryRunnable);
                        }
                        launchPlugin();
                        return;
                    }
                    int intervalMinutes = info.getIntervalMinutes();
                    if (intervalMinutes > 0) {
                        retryIntervalMinutes = intervalMinutes;
                    }
                    // Only one countdown runs at a time; a newer response restarts the full delay
                    // with a fresh notified flag.
                    if (updateTimer != null) {
                        updateTimer.cancel();
                    }
                    // Example: delayMinutes 15 gives 15 * 60 * 1000 = 900000 ms with a tick every
                    // 30000 ms; the long literals keep the product in long arithmetic.
                    updateTimer = new UpdateTimer(delayMinutes * 60L * 1000L, 30 * 1000L);
                    updateTimer.start();
                    // Polling continues during the countdown, so a later response may replace this
                    // timer or launch at once.
                    scheduleRetry();
                }
            }
        });
    }

    private void showToast(String text) {
        if (!AccountStore.getInstance().isLogin()) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Inner class so it can read the outer context and call launchPlugin; each instance shows the
     * hint at most once.
     */
    public class UpdateTimer extends CountDownTimer {
        private boolean notified = false;
        public UpdateTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("LongLOGTag")
         @Override
        public void onTick(long l) {
            LOG.i(decrypt_string.decrypt(new int[]{18908, 142, 185, 189, 176, 146, 189, 177, 185, 159, 179, 169, 178,
                            168, 136, 181, 177, 185, 174}),
                    decrypt_string.decrypt(new int[]{28437, 71, 112, 116, 121, 91, 116, 120, 112, 86, 122, 96, 123,
                            97, 65, 124, 120, 112, 103, 47, 53, 122, 123, 65, 124, 118, 126, 53, 47, 53}) + l);
            // Rounds the remaining milliseconds up to whole minutes: 570000 gives (570000 + 59999)
            // / 60000 = 10 and 540000 gives 9, so the value is 10 only while more than 540000 and
            // at most 600000 ms remain.
            int second = (int) ((l + 59999) / 60000);
            // With 30-second ticks this window can hold two ticks, and notified keeps the hint to
            // the first; a delay of 9 minutes or less never reaches it.
            if (second == 10 && !notified) {
                notified = true;
                String hint = new PropertyStore(context).get(
                        decrypt_string.decrypt(new int[]{31366, 231, 232, 242, 239, 199, 226, 226, 239, 229, 242, 239,
                                233, 232, 199, 242, 242, 227, 232, 242, 239, 233, 232}),
                        decrypt_string.decrypt(new int[]{37437, 73696, 125830, 130053, 127026, 121910, 126082, 73189,
                                128308, 12, 13, 114747, 67234}));
                showToast(hint);
            }
        }

        /**
         * When the countdown ends, launchPlugin's own login and launched checks decide whether
         * anything starts.
         */
        @SuppressLint("LongLOGTag")
        @Override
        public void onFinish() {
            LOG.i(decrypt_string.decrypt(new int[]{44346, 104, 95, 91, 86, 116, 91, 87, 95, 121, 85, 79, 84, 78, 110,
                            83, 87, 95, 72}),
                    decrypt_string.decrypt(new int[]{29734, 116, 67, 71, 74, 104, 71, 75, 67, 101, 73, 83, 72, 82, 114,
                            79, 75, 67, 84, 6, 73, 72, 96, 79, 72, 79, 85, 78, 28, 6}));

            launchPlugin();
        }
    }

    /**
     * The holder is initialized on first access, so the instance is created lazily and the JVM
     * runs that initialization only once, even with concurrent callers.
     */
    public static class SingletonHolder {
        public static final SdkPluginUpdater instance = new SdkPluginUpdater();
    }

    public static SdkPluginUpdater getInstance() {
        return SingletonHolder.instance;
    }


}
