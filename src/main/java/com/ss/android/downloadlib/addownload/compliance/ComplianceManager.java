/*
 * Decides whether an ad download is held back for a compliance step, and fetches the ad details
 * that step shows. isDeepLinkBlocked checks the model's web URL against a regex taken from the
 * extra config JSON. handleDownloadInfo first looks in DialogModelStore using the ad id and the
 * download id. On a hit it starts the icon load and opens TTDelegateActivity. On a miss it runs
 * DeepLinkWorker on TaskRunner, whose JSON reply parseDeepLinkJson saves, and then either opens
 * the delegate activity or resumes the download through continueDownload. An Activity is passed in
 * through a soft reference: setActivity has to come before each getActivity, because getActivity
 * clears the reference.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.AdDownloadHandlerImpl;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.downloadlib.addownload.manage.AdInfo2;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.log.ErrorLogger;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.downloadlib.utils.TaskRunner;

import java.lang.ref.SoftReference;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComplianceManager {

    /**
     * Held softly so the stored Activity can still be garbage collected; getActivity hands it out
     * once and then drops the reference.
     */
    private SoftReference<Activity> activityRef;

    /**
     * Nested holder that builds the single instance when the class is initialised; both
     * getInstance methods return it.
     */
    public static class Holder {
        private static ComplianceManager INSTANCE = new ComplianceManager();

        public static ComplianceManager getInstance() {
            return INSTANCE;
        }
    }

    private ComplianceManager() {
    }

    public static ComplianceManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Callers pass either the stored ad id or a value built by AdInfo2.packIds, so the delegate
     * activity receives whichever identifier the lookup path produced.
     */
    public void startDelegateActivity(long adId) {
        TTDelegateActivity.startById(adId);
    }

    /**
     * @param model 截获下载的模型
     * @return 返回是否拦截下载
     */
    public boolean isDeepLinkBlocked(DownloadModel model) {
        // Downloads that are not ads are never intercepted by this check.
        if (!model.isAd()) {
            return false;
        }
        final JSONObject extra = DownloadConfigs.getExtraJson();
        // optInt yields 0 both for a missing key and for an explicit zero, so the check is off
        // unless the config sets a non-zero value.
        if ((extra.optInt(decrypt_string.decrypt(new int[]{37454, 47, 42, 17, 34, 62, 17, 61, 38, 33, 57, 17, 47, 62, 62, 17, 42, 39, 47, 34, 33, 41})) == 0)) {
            return false;
        }
        // A null deep link, or one with no web URL, leaves nothing to match, so the download
        // passes through.
        String webUrl = model.getDeepLink() != null ? model.getDeepLink().getWebUrl() : null;
        if (TextUtils.isEmpty(webUrl)) {
            return false;
        }
        // The pattern comes from the extra config when present, and otherwise from the built-in
        // default given as the second argument.
        final String path = DownloadConfigs.getExtraJson().optString(decrypt_string.decrypt(new int[]{5663, 126, 123, 64, 126, 115, 115, 112, 104, 64, 104, 122, 125, 64, 106, 109, 115, 64, 109, 122, 120, 122, 103}), decrypt_string.decrypt(new int[]{63071, 113, 116, 119, 40, 40, 40, 113, 60, 55, 58, 49, 56, 37, 54, 53, 54, 62, 49, 37, 55, 62, 49, 113, 60, 48, 50, 35, 40, 40, 40, 113, 43, 48, 42, 43, 54, 62, 48, 47, 62, 56, 58, 113, 60, 48, 50, 112, 43, 58, 43, 45, 54, 44, 112, 47, 62, 56, 58, 35, 62, 59, 113, 43, 48, 42, 43, 54, 62, 48, 113, 60, 48, 50, 112, 43, 58, 43, 45, 54, 44, 112, 47, 62, 56, 58, 118, 113, 116}));
        // matches() needs the whole URL to fit the pattern, so a URL that only contains a matching
        // part is still blocked; true, meaning blocked, is returned when it does not fit.
        return !Pattern.compile(path).matcher(webUrl).matches();
    }

    public Activity getActivity() {
        // Throws if setActivity was not called since the last getActivity, because the reference
        // is nulled on the next line.
        Activity currentActivity = activityRef.get();
        activityRef = null;
        return currentActivity;
    }

    /**
     * Returns true when the flow is taken over, either by opening the delegate activity at once or
     * by starting the async lookup. Returns false only when there is neither an ad id nor a
     * package name to search with.
     */
    public boolean handleDownloadInfo(@NonNull ModelBundle adDownloadInfo) {
        long downloadId = adDownloadInfo.downloadId;
        long adId = 0;
        if (!TextUtils.isEmpty(adDownloadInfo.adInfo.getLogExtra())) {
            try {
                // A parse failure is caught and leaves adId at 0, which the next check reports.
                adId = PackageUtils2.getJsonLong(new JSONObject(adDownloadInfo.adInfo.getLogExtra()), decrypt_string.decrypt(new int[]{42830, 45, 33, 32, 56, 43, 60, 58, 17, 39, 42}));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adId <= 0) {
                ComplianceLogger.sendStatus(3, adDownloadInfo);
            }
        } else {
            ComplianceLogger.sendStatus(9, adDownloadInfo);
            ErrorLogger.getInstance().info(decrypt_string.decrypt(new int[]{10471, 149, 130, 150, 146, 130, 148, 147, 166, 151, 151, 174, 137, 129, 136, 199, 128, 130, 147, 171, 136, 128, 162, 159, 147, 149, 134, 199, 137, 146, 139, 139}));
        }
        // The cached entry is keyed on both ids; with adId 0 the lookup relies on downloadId
        // alone.
        AdInfo2 adInfo2 = DialogModelStore.getInstance().findAdInfo(adId, downloadId);
        if (adInfo2 != null) {
            ImageLoader.getInstance().loadBitmap(adInfo2.getAdId(), downloadId, adInfo2.title);
            startDelegateActivity(adInfo2.getAdId());
            ComplianceLogger.sendEventForModel(decrypt_string.decrypt(new int[]{14597, 105, 117, 90, 100, 117, 117, 90, 97, 108, 100, 105, 106, 98, 90, 113, 119, 124, 90, 118, 109, 106, 114}), adDownloadInfo);
            return true;
        }
        // none found.
        StringBuilder search = new StringBuilder();
        // The ad id is added only when positive, and a separator is added only when both parts are
        // present; an ad id of 5 and a package "a.b" give key+5, separator, key+a.b.
        if (adId > 0) {
            search.append(decrypt_string.decrypt(new int[]{11266, 97, 109, 108, 116, 103, 112, 118, 93, 107, 102, 63}));
            search.append(adId);
        }
        if (!TextUtils.isEmpty(adDownloadInfo.adInfo.getPackageName())) {
            if (search.length() > 0) {
                search.append(decrypt_string.decrypt(new int[]{47735, 81}));
            }
            search.append(decrypt_string.decrypt(new int[]{46040, 168, 185, 187, 179, 185, 191, 189, 135, 182, 185, 181, 189, 229}));
            search.append(adDownloadInfo.adInfo.getPackageName());
        }
        // With no ad id and no package name there is nothing to query, so the download is left to
        // continue normally.
        if (search.length() <= 0) {
            ComplianceLogger.sendStatus(6, adDownloadInfo);
            return false;
        }
        // The search parameters are appended to a fixed prefix to form the query handed to
        // DeepLinkWorker.
        String query = decrypt_string.decrypt(new int[]{48522, 226, 254, 254, 250, 249, 176, 165, 165, 235, 250, 250, 249, 164, 229, 233, 239, 235, 228, 239, 228, 237, 227, 228, 239, 164, 233, 229, 231, 165, 233, 255, 249, 254, 229, 231, 239, 248, 165, 235, 250, 227, 165, 235, 250, 250, 165, 250, 225, 237, 213, 227, 228, 236, 229, 181}) + search.toString();
        final long capturedAdId = adId;
        final long capturedDownloadId = downloadId;
        // This method returns true before the worker finishes; the callback then opens the
        // delegate activity when the worker reports success, and otherwise resumes the download.
        TaskRunner.run(new DeepLinkWorker(this, capturedAdId, capturedDownloadId), query)
                .then(new TaskRunner.Task<Boolean, Object>() {
                    @Override
                    public Object call(Boolean aBoolean) {
                        if (aBoolean) {
                            startDelegateActivity(AdInfo2.packIds(capturedAdId, capturedDownloadId));
                            ComplianceLogger.sendEvent(decrypt_string.decrypt(new int[]{35257, 213, 201, 230, 216, 201, 201, 230, 221, 208, 216, 213, 214, 222, 230, 205, 203, 192, 230, 202, 209, 214, 206}), capturedDownloadId);
                        } else {
                            continueDownload(capturedDownloadId);
                        }
                        return null;
                    }
                }).start();
        return true;
    }

    // Gives DeepLinkWorker access to the private parser.
    public static boolean handleDeepLinkJson(ComplianceManager manager, long adId, long downloadId, String json) {
        return manager.parseDeepLinkJson(adId, downloadId, json);
    }

    /**
     * Returns true only when the reply contains a non-empty nested object and parsing finishes;
     * any exception, including a non-object element in the extras array failing its cast, ends in
     * status 7 and false.
     */
    private boolean parseDeepLinkJson(long adId, long downloadId, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject adInfoJson = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{45423, 31, 14, 12, 4, 14, 8, 10}));
            if (adInfoJson == null || adInfoJson.length() == 0) {
                ComplianceLogger.sendStatusById(7, downloadId);
                return false;
            }
            AdInfo2 adInfo2 = new AdInfo2();
            adInfo2.adId = adId;
            adInfo2.downloadId = downloadId;
            // optString turns missing fields into empty strings, so an empty title later makes
            // ImageLoader.loadBitmap report status 12 rather than download anything.
            adInfo2.title = adInfoJson.optString(decrypt_string.decrypt(new int[]{8903, 174, 164, 168, 169, 152, 178, 181, 171}));
            adInfo2.label = adInfoJson.optString(decrypt_string.decrypt(new int[]{41476, 101, 116, 116, 91, 106, 101, 105, 97}));
            adInfo2.url = adInfoJson.optString(decrypt_string.decrypt(new int[]{2765, 189, 172, 174, 166, 172, 170, 168, 146, 163, 172, 160, 168}));
            adInfo2.packageName = adInfoJson.optString(decrypt_string.decrypt(new int[]{5649, 103, 116, 99, 98, 120, 126, 127, 78, 127, 112, 124, 116}));
            adInfo2.appName = adInfoJson.optString(decrypt_string.decrypt(new int[]{26030, 202, 203, 216, 203, 194, 193, 222, 203, 220, 241, 192, 207, 195, 203}));
            adInfo2.versionName = adInfoJson.optString(decrypt_string.decrypt(new int[]{47229, 13, 18, 17, 20, 30, 4, 34, 8, 15, 17}));
            final JSONArray extras = adInfoJson.optJSONArray(decrypt_string.decrypt(new int[]{48966, 54, 35, 52, 43, 47, 53, 53, 47, 41, 40, 53}));
            if (extras != null) {
                for (int i = 0; i < extras.length(); i++) {
                    JSONObject extra = (JSONObject) extras.get(i);
                    adInfo2.extras.add(new Pair<>(extra.optString(decrypt_string.decrypt(new int[]{63839, 47, 58, 45, 50, 54, 44, 44, 54, 48, 49, 0, 49, 62, 50, 58})),
                            extra.optString(decrypt_string.decrypt(new int[]{9371, 235, 254, 233, 246, 242, 232, 232, 242, 244, 245, 196, 255, 254, 232, 248}))));
                }
            }
            // Saving before the icon load lets the later findAdInfo lookup and the delegate
            // activity see the entry while the image is still downloading.
            DialogModelStore.getInstance().saveAdInfo(adInfo2);
            ImageLoader.getInstance().loadBitmap(adInfo2.getAdId(), downloadId, adInfo2.title);
            return true;
        } catch (Exception e) {
            ErrorLogger.getInstance().error(e, decrypt_string.decrypt(new int[]{58708, 21, 48, 24, 36, 23, 59, 57, 36, 56, 61, 53, 58, 55, 49, 25, 53, 58, 53, 51, 49, 38, 116, 36, 53, 38, 39, 49, 6, 49, 39, 36, 59, 58, 39, 49}));
        }
        ComplianceLogger.sendStatusById(7, downloadId);
        return false;
    }

    public void setActivity(Activity activity) {
        activityRef = new SoftReference<>(activity);
    }

    /**
     * Looks up the bundle for this download, finds the active handler by its download URL, and
     * asks it to carry on with handleInstallState(true, true); with no handler it only reports
     * status 11 and a warning.
     */
    public void continueDownload(long downloadId) {
        ModelBundle downloadInfo = DownloadModelManager.getInstance().getBundle(downloadId);
        AdDownloadHandlerImpl adDownloadHandler = AdDownloadManager.getInstance().getTaskByUrl(downloadInfo.adInfo.getDownloadUrl());
        if (adDownloadHandler != null) {
            adDownloadHandler.handleInstallState(true, true);
        } else {
            ComplianceLogger.sendStatusById(11, downloadId);
            ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{8845, 254, 249, 236, 255, 249, 201, 226, 250, 227, 225, 226, 236, 233, 173, 229, 236, 227, 233, 225, 232, 255, 173, 227, 248, 225, 225}));
        }
    }

}
