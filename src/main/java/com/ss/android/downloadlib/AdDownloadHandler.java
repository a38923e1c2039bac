/*
 * Tracks an ad download record through two entry points that share one delayed install check.
 * handleDownload stops early for a record that is not clickable, is null or is already installed.
 * Otherwise, when install tracking is enabled, it stamps the event time and schedules a check for
 * the configured window, then starts the download through the retry handler when allowed, and
 * finally saves the record. checkAndResumeDownload re-arms the same check for only the time left
 * in that window and sets or clears the record's background flag on the outcome. Both hand their
 * callback to scheduleDelayedCheck, which passes it to the shared AppDownloadController.
 */
package com.ss.android.downloadlib;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.DownloadRetryHandler;
import com.ss.android.downloadlib.addownload.manage.DownloadInfoStore;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.log.ErrorLogger;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.downloadlib.utils.DownloadLogger;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.callback.ReceiverCallback;

import org.json.JSONObject;

/**
 * Singleton reached through getInstance; the private constructor leaves InstanceHolder's field as
 * the only instance.
 */
public class AdDownloadHandler {
    /**
     * Log tag for every log call here; getTag returns the same value for use inside the anonymous
     * callbacks.
     */
    private static final String TAG = "lb";

    private AdDownloadHandler() {
    }

    public static AdDownloadHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The ddowninfo argument is not read: everything works off dbinfo, which this method changes
     * (event time, installed flag) and saves at the end.
     */
    public void handleDownload(ModelBundle ddowninfo, com.ss.android.downloadad.api.model.AdDownloadInfo dbinfo) {
        // Each early return below leaves dbinfo unsaved and schedules no check.
        if (!DownloadInfoUtils.isAdClickable(dbinfo)) {
            DownloadLogger.getInstance().logDebug(TAG, decrypt_string.decrypt(new int[]{20609,226,233,228,226,234,204,224,243,234,228,245,200,239,242,245,224,237,237,199,232,239,232,242,233,196,247,228,239,245}), decrypt_string.decrypt(new int[]{8973,97293,94846,82983,97293,96034,33,45,93440,93298,87589,94629,82700,97650,83872,87516,96033,107504,94614}));
            return;
        }
        if (dbinfo == null) {
            DownloadLogger.getInstance().logError(TAG, decrypt_string.decrypt(new int[]{20609,226,233,228,226,234,204,224,243,234,228,245,200,239,242,245,224,237,237,199,232,239,232,242,233,196,247,228,239,245}), decrypt_string.decrypt(new int[]{1776,158,145,132,153,134,149,180,159,135,158,156,159,145,148,189,159,148,149,156,84170,97418,220,84221,97750,86776,106100,90607}));
            return;
        }
        // An already installed record needs neither a download nor an install check.
        if (dbinfo.isInstalled()) {
            DownloadLogger.getInstance().logError(TAG, decrypt_string.decrypt(new int[]{20609,226,233,228,226,234,204,224,243,234,228,245,200,239,242,245,224,237,237,199,232,239,232,242,233,196,247,228,239,245}), decrypt_string.decrypt(new int[]{8213,84854,96061,87748,95289,93752,57,93720,111064,96536,87748,95289}));
            return;
        }
        // Any exception below is logged through ErrorLogger and swallowed, so a failure partway
        // skips the remaining steps, including the final save.
        try {
            DownloadLogger.getInstance().logDebug(TAG, decrypt_string.decrypt(new int[]{20609,226,233,228,226,234,204,224,243,234,228,245,200,239,242,245,224,237,237,199,232,239,232,242,233,196,247,228,239,245}), decrypt_string.decrypt(new int[]{8854,112158,96623,96208,97281,87138,81923,97513,95964,186,97686,97117,84566,85981,96543,109139,96538,82054,93213,93280}));
            if (DownloadInfoUtils.isAdInstallEnabled(dbinfo)) {
                DownloadLogger.getInstance().logDebug(TAG, decrypt_string.decrypt(new int[]{20609,226,233,228,226,234,204,224,243,234,228,245,200,239,242,245,224,237,237,199,232,239,232,242,233,196,247,228,239,245}), decrypt_string.decrypt(new int[]{25947,80475,81040,125568,126231,79859,66906,80676,66038,70538,78199}));
                final JSONObject extra = DownloadConfigs.getExtraJson();
                // Install window in seconds from the SDK's extra JSON config; optInt falls back to
                // 600 when the key is absent or not a number.
                int maxInstallDelta = extra.optInt(decrypt_string.decrypt(new int[]{56538,183,187,168,177,191,174,133,179,180,169,174,187,182,182,133,188,179,180,179,169,178,133,185,178,191,185,177,133,174,179,183,191}), 600);
                // A new window starts only when none was stamped (timestamp 0) or the last one has
                // run out. With the default 600 the limit is 600000 ms, so a record stamped 300000
                // ms ago takes the else branch and schedules nothing, while one stamped 700000 ms
                // ago is stamped again and re-armed.
                if (dbinfo.getEventTimestamp() == 0 || System.currentTimeMillis() - dbinfo.getEventTimestamp() > maxInstallDelta * 1000L) {
                    // checkAndResumeDownload later measures the remaining window from this stamp.
                    dbinfo.setEventTimestamp(System.currentTimeMillis());
                    // The delay is the full window in seconds, the unit scheduleDelayedCheck
                    // expects.
                    scheduleDelayedCheck(maxInstallDelta, new ReceiverCallback() {
                        @Override
                        public void onFailed() {
                            DownloadLogger.getInstance().logDebug(getTag(), decrypt_string.decrypt(new int[]{31550,93,86,91,93,85,115,95,76,85,91,74,119,80,77,74,95,82,82,120,87,80,87,77,86,123,72,91,80,74}), decrypt_string.decrypt(new int[]{52244,103019,108729,113349,104504,109026,88544,111303,109387,56,98863,106172,83447,88688,98962,103019,108729,113349,104504}));
                            // This package check only decides whether to log; the record is marked
                            // not installed either way.
                            if (!PackageUtils2.isAdInstalled(dbinfo)) {
                                DownloadLogger.getInstance().logDebug(getTag(), decrypt_string.decrypt(new int[]{31550,93,86,91,93,85,115,95,76,85,91,74,119,80,77,74,95,82,82,120,87,80,87,77,86,123,72,91,80,74}), decrypt_string.decrypt(new int[]{894,95663,87890,97709,91169,85219,94792,94175,91255,88306,90478,88311,101307}));
                            }
                            dbinfo.setInstalled(false);
                            // The failed outcome is handed to DownloadModelManager here, not saved
                            // through DownloadInfoStore.
                            DownloadModelManager.getInstance().addAdInfo(dbinfo);
                        }

                        @Override
                        public void onSucceeded() {
                            // Logs how many milliseconds passed between the stamp and this
                            // callback.
                            DownloadLogger.getInstance().logDebug(getTag(), decrypt_string.decrypt(new int[]{58009,250,241,252,250,242,212,248,235,242,252,237,208,247,234,237,248,245,245,223,240,247,240,234,241,220,239,252,247,237}), decrypt_string.decrypt(new int[]{21388,81764,66048,69107,79649,75101,67488,78236,65811,160,81764,66048,119707,79482}) + (System.currentTimeMillis() - dbinfo.getEventTimestamp()));
                            dbinfo.setInstalled(true);
                            DownloadModelManager.getInstance().addAdInfo(dbinfo);
                        }

                    });
                } else {
                    DownloadLogger.getInstance().logDebug(getTag(), decrypt_string.decrypt(new int[]{20609,226,233,228,226,234,204,224,243,234,228,245,200,239,242,245,224,237,237,199,232,239,232,242,233,196,247,228,239,245}), decrypt_string.decrypt(new int[]{51958,113688,104635,99387,105950,103561,110171,113703,106202,113778,114665,110526,110057,105331,218,99579,83245,82618,88891,103419,108062,105338}));
                }
            }
            // Starting the download does not depend on the install check above; it runs whether or
            // not a window was scheduled.
            if (DownloadInfoUtils.isAdEnabledForEvent(dbinfo)) {
                DownloadLogger.getInstance().logDebug(getTag(), decrypt_string.decrypt(new int[]{20609,226,233,228,226,234,204,224,243,234,228,245,200,239,242,245,224,237,237,199,232,239,232,242,233,196,247,228,239,245}), decrypt_string.decrypt(new int[]{33249,122593,120270,69263,68099,130910,130026,65820,119674,205,118461,118747,121432,127391,123818,125524}));
                DownloadRetryHandler.getInstance().startDownload(dbinfo);
            }
            // Saved after the stamp update, so a new stamp set above is stored even when no
            // download was started.
            DownloadInfoStore.getInstance().save(dbinfo);
        } catch (Exception e) {
            ErrorLogger.getInstance().info(false, decrypt_string.decrypt(new int[]{55507,110082,101631,101781,99908,102377,114364,99162,86038,99167,113347,104024,103973,101122,110028,100305,100075}));
        }
    }

    /**
     * Re-arms the install check for a record already stamped, using only the time left in its
     * window; unlike handleDownload it never starts a download and never stamps again.
     */
    public void checkAndResumeDownload(final com.ss.android.downloadad.api.model.AdDownloadInfo dbinfo) {
        if (!DownloadInfoUtils.isAdClickable(dbinfo)) {
            DownloadLogger.getInstance().logDebug(getTag(), decrypt_string.decrypt(new int[]{50159,140,135,138,140,132,162,142,157,132,138,155,166,129,156,155,142,131,131,169,134,129,134,156,135,170,153,138,129,155,169,128,157,189,138,141,128,128,155}), decrypt_string.decrypt(new int[]{32746,65877,67041,127108,128008,73681,73962,77465,71872,73962,76741,198,76042,70798,78311,73101,128934,77494,74111,126929,127099}));
            return;
        }
        if (dbinfo == null) {
            DownloadLogger.getInstance().logError(getTag(), decrypt_string.decrypt(new int[]{50159,140,135,138,140,132,162,142,157,132,138,155,166,129,156,155,142,131,131,169,134,129,134,156,135,170,153,138,129,155,169,128,157,189,138,141,128,128,155}), decrypt_string.decrypt(new int[]{55469,195,204,217,196,219,200,233,194,218,195,193,194,204,201,224,194,201,200,193,104087,107223,129,104096,107403,101541,81961,114610}));
            return;
        }
        // A record flagged as background whose stamp is more than 30000 ms old is left alone; a
        // record not flagged passes this guard at any age.
        if (dbinfo.isBackground.get() && System.currentTimeMillis() - dbinfo.getEventTimestamp() > 30 * 1000) {
            DownloadLogger.getInstance().logDebug(getTag(), decrypt_string.decrypt(new int[]{50159,140,135,138,140,132,162,142,157,132,138,155,166,129,156,155,142,131,131,169,134,129,134,156,135,170,153,138,129,155,169,128,157,189,138,141,128,128,155}), decrypt_string.decrypt(new int[]{60902,113850,111475,90657,107494,100039,107360,202,107499,90685,91562,97323,111851,113850,111475}));
            return;
        }
        if (DownloadInfoUtils.isAdInstallEnabled(dbinfo)) {
            final JSONObject extra = DownloadConfigs.getExtraJson();
            // Same 600-second default as handleDownload when the config key is missing.
            int maxInstallDuration = extra.optInt(decrypt_string.decrypt(new int[]{41913,212,216,203,210,220,205,230,208,215,202,205,216,213,213,230,223,208,215,208,202,209,230,218,209,220,218,210,230,205,208,212,220}), 600);
            long maxInstllTimeMillis = maxInstallDuration * 1000L;
            // Only a window still open is re-armed; a stamp of 0 makes the elapsed time huge, so
            // such a record takes the else branch.
            if (System.currentTimeMillis() - dbinfo.getEventTimestamp() < maxInstllTimeMillis) {
                // wait only for the rest of the allowed window
                int delay = (int) ((dbinfo.getEventTimestamp() + maxInstllTimeMillis - System.currentTimeMillis()) / 1000);
                // With a 600000 ms window and a stamp 420000 ms old, the delay computed above is
                // 180 seconds; the division truncates, so under one second left gives a delay of
                // 0.
                scheduleDelayedCheck(delay, new ReceiverCallback() {
                    @Override
                    public void onFailed() {
                        DownloadLogger.getInstance().logDebug(getTag(), decrypt_string.decrypt(new int[]{21528,123,112,125,123,115,85,121,106,115,125,108,81,118,107,108,121,116,116,94,113,118,113,107,112,93,110,125,118,108,94,119,106,74,125,122,119,119,108}), decrypt_string.decrypt(new int[]{5389,83025,84888,91100,82209,96106,105793,85633,98008,33,105710,99177,84850,94624,91100,82209}));
                        if (!PackageUtils2.isAdInstalled(dbinfo)) {
                            DownloadLogger.getInstance().logDebug(getTag(), decrypt_string.decrypt(new int[]{21528,123,112,125,123,115,85,121,106,115,125,108,81,118,107,108,121,116,116,94,113,118,113,107,112,93,110,125,118,108,94,119,106,74,125,122,119,119,108}), decrypt_string.decrypt(new int[]{42846,119183,127858,121229,114689,125123,120424,117759,114775,130258,116046,130263,77723}));
                        }
                        // Clears the background flag only when it is set, so later calls are no
                        // longer stopped by the 30-second guard.
                        dbinfo.isBackground.compareAndSet(true, false);
                        // Here the failed outcome is saved through DownloadInfoStore, and the
                        // success path below leaves the installed flag as it is.
                        dbinfo.setInstalled(false);
                        DownloadInfoStore.getInstance().save(dbinfo);
                    }

                    @Override
                    public void onSucceeded() {
                        DownloadLogger.getInstance().logDebug(getTag(), decrypt_string.decrypt(new int[]{64863,60,55,58,60,52,18,62,45,52,58,43,22,49,44,43,62,51,51,25,54,49,54,44,55,26,41,58,49,43,25,48,45,13,58,61,48,48,43}), decrypt_string.decrypt(new int[]{5621,105006,94206,105822,94901,217,99384,94277,96541,83065,84874,94552,90916,82393,96229,83818,217,97942,84730,96146,105913,83010,82394,83113,84832,99790,105060}));
                        // Setting the background flag makes later calls made more than 30 seconds
                        // after the stamp return at the guard above.
                        dbinfo.isBackground.compareAndSet(false, true);
                        DownloadInfoStore.getInstance().save(dbinfo);
                    }
                });
            } else {
                DownloadLogger.getInstance().logDebug(getTag(), decrypt_string.decrypt(new int[]{50159,140,135,138,140,132,162,142,157,132,138,155,166,129,156,155,142,131,131,169,134,129,134,156,135,170,153,138,129,155,169,128,157,189,138,141,128,128,155}), decrypt_string.decrypt(new int[]{61178,111017,113847,101132,97038,90919,104257,96108,99803,99898,99249,101132,97038,91007,114432,106620,110725,100951,105445,101298,100837,214,106743,114551,101533,91830,114598,110703,103852,105375}));
            }
        }

    }

    /**
     * Callers here pass the delay in seconds. Each call registers its callback in place of the
     * last one, as startWithDelay replaces the last call's timer.
     */
    public void scheduleDelayedCheck(int delay, final ReceiverCallback callback) {
        DownloadLogger.getInstance().logDebug(TAG, decrypt_string.decrypt(new int[]{2386,32,55,53,59,33,38,55,32,31,51,32,57,55,38,27,60,33,38,51,62,62,20,59,60,59,33,58,16,32,61,51,54,49,51,33,38}), decrypt_string.decrypt(new int[]{32550,77198,73511,74073,72587,68087,76554,68002,72743,65995,72400,125650,78108,28}) + delay);
        // The callback is set before the timer starts, so the controller holds this call's
        // callback when the delay begins.
        AppDownloadController.getInstance().setReceiverCallback(callback);
        AppDownloadController.getInstance().startWithDelay(delay);
    }

    /**
     * Static accessor for TAG, so the anonymous callbacks and the resume path log under the same
     * tag.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Holds the single instance, created when this holder class is first loaded on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        private static AdDownloadHandler INSTANCE = new AdDownloadHandler();

        public static AdDownloadHandler getInstance() {
            return INSTANCE;
        }
    }
}
