/*
 * Launches external activities for ad downloads: opening an installed app, opening market-style
 * URIs, and starting custom intents aimed at a fixed component of a target package. Public entry
 * points build an Intent, often pin it to the package from RomUtils.getRomDisplayName() when that
 * package is installed, check that something resolves it, start it, and report the outcome as a
 * DownloadResult whose types pair success and failure (1/2 download intents, 3/4 app launches, 5/6
 * URI opens, 7 hand-offs). Many paths read values from DownloadConfigs.getExtraJson() and pass
 * them through ParamEncryptor.decryptParam to build URIs. Failures mostly fall back to openUri
 * with a fixed prefix plus the package string, and recordJumpStats writes code, type and url into
 * a shared event JSON. Some starts are deferred through AsyncExecutor, so those calls return
 * before the activity opens.
 */
package com.ss.android.downloadlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.util.UriUtils;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.AsyncExecutor;
import com.ss.android.downloadlib.activity.JumpKllkActivity;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.DownloadUtils;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.addownload.model.DownloadResult;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.click.AdClickHandler;
import com.ss.android.downloadlib.click.DownloadController2;
import com.ss.android.downloadlib.helper.UriChecker;
import com.ss.android.downloadlib.log.ErrorLogger;
import com.ss.android.downloadlib.ipc.DownloadParcel;
import com.ss.android.downloadlib.ipc.DownloadServiceConnector;
import com.ss.android.socialbase.appdownloader.envcheck.CompatRules;
import com.ss.android.socialbase.appdownloader.envcheck.ParamEncryptor;
import com.ss.android.socialbase.appdownloader.envcheck.RomUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadStarter {

    /**
     * Tag passed to DownloadLogger for every debug and error line this class writes.
     */
    private static final String TAG = "lb";

    /**
     * Starts the launch intent of package p and maps the outcome: an empty p gives (4, 11), a
     * package with no launch intent gives (4, 22), a thrown start gives (4, 23), and a successful
     * start gives type 3. A null context is replaced by the configured application context before
     * the lookup.
     */
    public static DownloadResult getDownloadIntentResult(Context context, String p) {
        if (TextUtils.isEmpty(p)) {
            return new DownloadResult(4, 11);
        }
        if (context == null) {
            context = DownloadConfigs.getContext();
        }
        Intent launchIntent = PackageUtils2.getLaunchIntent(context, p);
        if (launchIntent == null) {
            return new DownloadResult(4, 22);
        }
        // Marks the intent with a boolean extra before it is started; the receiving side can read
        // it.
        launchIntent.putExtra(decrypt_string.decrypt(new int[]{11544, 107, 108, 121, 106, 108, 71, 119, 118, 116, 97, 71, 126, 119, 106, 71, 121, 118, 124, 106, 119, 113, 124}), true);
        try {
            // Any exception from startActivity is caught and turned into (4, 23) instead of
            // reaching the caller.
            context.startActivity(launchIntent);
            return new DownloadResult(3);
        } catch (Exception e) {
            return new DownloadResult(4, 23);
        }
    }

    /**
     * Tries the controller-provided download intent for the model's package first. It returns that
     * result only when the start succeeded (type 1); otherwise it builds a plain view intent for
     * url.
     */
    public static DownloadResult openAppForDownload(String url, AdDownloadInfo downloadInfo) {
        // An empty url fails with (2, 21) before any intent is built or any package is looked up.
        if (TextUtils.isEmpty(url)) {
            return new DownloadResult(2, 21);
        }
        Context context = DownloadConfigs.getContext();
        Intent intent = null;
        // The target package comes from the ad model; when it is empty the custom download intent
        // is skipped entirely.
        String targetPackage = downloadInfo.toAdDownloadModel().getPackageName();
        if (!TextUtils.isEmpty(targetPackage)) {
            DownloadLogger.getInstance().logDebug(TAG, decrypt_string.decrypt(new int[]{62790, 50, 52, 63, 9, 54, 35, 40, 4, 63, 19, 52, 42}), decrypt_string.decrypt(new int[]{52340, 85955, 106402, 106052, 82311, 82712, 98905, 82712, 53, 23, 0, 29, 2, 29, 0, 13, 113392, 29, 26, 0, 17, 26, 0}));
            // Mode 2 lets buildDownloadIntent attach url as an extra; it returns null unless every
            // one of its preconditions holds.
            intent = buildDownloadIntent(context, downloadInfo, targetPackage, 2, url);
            if (intent != null) {
                // Passing isCustomIntent as true keeps startIntentForDownload from delegating to
                // TTDelegateActivity and makes a failed start return type 9 rather than 2.
                DownloadResult startDownloadIntentResult = startIntentForDownload(context, intent, downloadInfo, true, url);
                // Any type other than 1 from the custom-intent attempt falls through to the
                // generic path below, so a failed custom start is retried once with url as data.
                if (startDownloadIntentResult.getType() == 1) {
                    return startDownloadIntentResult;
                }
            }
        }
        intent.setData(Uri.parse(url));
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(decrypt_string.decrypt(new int[]{61230, 65, 94, 75, 64, 113, 91, 92, 66}), url);
        intent.putExtra(decrypt_string.decrypt(new int[]{19450, 137, 142, 155, 136, 142, 165, 149, 148, 150, 131, 165, 156, 149, 136, 165, 155, 148, 158, 136, 149, 147, 158}), true);
        if (DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt(new int[]{53985, 135, 136, 153, 190, 128, 145, 145, 190, 141, 136, 143, 138, 190, 135, 141, 128, 134}))) {
            // CLEAR_TOP is added on top of NEW_TASK only while the setting is enabled.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // isCustomIntent is false here, so on Android O or later with an enabled notifier the
        // start may be delegated; an intent nothing can resolve gives (2, 24).
        return startIntentForDownload(context, intent, downloadInfo, false, url);
    }

    /**
     * Opens uri with a fixed action, optionally pinned to a package. Unless matchesPropE() is
     * true, it needs a non-null context and a uri with the expected scheme, else (6, 12). Nothing
     * able to resolve the intent gives (6, 13), a settings switch gives (6, 25), a thrown
     * exception gives (6, 14), and a started activity gives (5).
     */
    public static DownloadResult openUri(Context context, Uri uri) {
        String scheme = decrypt_string.decrypt(new int[]{6930, 127, 115, 96, 121, 119, 102});
        // When matchesPropE() is true the null and scheme checks are bypassed and the values go
        // straight to the try block.
        if (!RomUtils.matchesPropE() && (context == null || uri == null || !scheme.equals(uri.getScheme()))) {
            return new DownloadResult(6, 12);
        }
        try {
            Intent baseIntent;
            String romDisplayName = RomUtils.getRomDisplayName();
            String action = decrypt_string.decrypt(new int[]{55805, 156, 147, 153, 143, 146, 148, 153, 211, 148, 147, 137, 152, 147, 137, 211, 156, 158, 137, 148, 146, 147, 211, 171, 180, 184, 170});
            // The uri is used unchanged unless isTargetBrand() is true and the ROM package name is
            // empty or not installed on the device.
            if (!RomUtils.isTargetBrand() || (!TextUtils.isEmpty(romDisplayName) && PackageUtils2.hasPackage(context, romDisplayName))) {
                baseIntent = new Intent(action, uri);
            } else {
                // fall back to a fixed package and rewrite the scheme
                romDisplayName = decrypt_string.decrypt(new int[]{39613, 222, 210, 208, 147, 213, 200, 220, 202, 216, 212, 147, 220, 205, 205, 208, 220, 207, 214, 216, 201});
                Uri.Builder buildUpon = uri.buildUpon();
                buildUpon.scheme(scheme);
                baseIntent = new Intent(action, buildUpon.build());
            }
            // Resolution is checked before any package is pinned, so this tests against every
            // handler of the action, not only the chosen package.
            if (!PackageUtils2.hasActivityForIntent(context, baseIntent)) {
                return new DownloadResult(6, 13);
            }
            // In the fallback branch romDisplayName now holds the fixed package, so the intent is
            // pinned to that package only when it is installed and matchesPropD() is false.
            if (PackageUtils2.hasPackage(context, romDisplayName) && !RomUtils.matchesPropD()) {
                baseIntent.setPackage(romDisplayName);
            }
            if (DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt(new int[]{45913, 63, 48, 33, 6, 51, 44, 52, 41, 6, 52, 56, 43, 50, 60, 45}))) {
                // Without the setting, NEW_TASK is added only for non-Activity contexts, where
                // Android requires it.
                baseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else if (!(context instanceof Activity)) {
                baseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // A setting equal to 1 aborts after all checks have passed, logs through ErrorLogger
            // and returns (6, 25) without starting anything.
            if (DownloadSettings.getDefault().getInt(decrypt_string.decrypt(new int[]{52539, 79, 94, 72, 79, 100, 81, 78, 86, 75, 100, 86, 90, 73, 80, 94, 79, 100, 93, 90, 82, 87, 94, 95})) == 1) {
                ErrorLogger.getInstance().info(false, decrypt_string.decrypt(new int[]{64730, 176, 175, 183, 170, 250, 183, 187, 168, 177, 191, 174, 250, 191, 168, 168, 181, 168}));
                return new DownloadResult(6, 25);
            }
            baseIntent.putExtra(decrypt_string.decrypt(new int[]{36368, 99, 100, 113, 98, 100, 79, 127, 126, 124, 105, 79, 118, 127, 98, 79, 113, 126, 116, 98, 127, 121, 116}), true);
            // context is the caller's; NEW_TASK was added above when it is not an Activity, or by
            // the setting.
            context.startActivity(baseIntent);
            return new DownloadResult(5);
        } catch (Exception e) {
            return new DownloadResult(6, 14);
        }
    }

    /**
     * Delayed variant for ad URIs: only a non-null context with a uri accepted by
     * UriChecker.isAdUri goes further, else (6, 12). It pins the ROM package when installed,
     * always adds NEW_TASK and CLEAR_TOP, may show a toast, and schedules the start after a
     * configured delay. It returns (5) as soon as the start is scheduled, so the result does not
     * tell whether the activity actually opened.
     */
    public static DownloadResult openUri(final Context context, Uri uri, ModelBundle adDownloadInfo) {
        if (context != null && UriChecker.isAdUri(uri)) {
            String action = decrypt_string.decrypt(new int[]{20343, 22, 25, 19, 5, 24, 30, 19, 89, 30, 25, 3, 18, 25, 3, 89, 22, 20, 3, 30, 24, 25, 89, 33, 62, 50, 32});
            try {
                final Intent intent = new Intent(action, uri);
                // Resolution is tested before the package is pinned; no handler at all gives (6,
                // 13).
                if (!PackageUtils2.hasActivityForIntent(context, intent)) {
                    return new DownloadResult(6, 13);
                }
                String romDisplayName = RomUtils.getRomDisplayName();
                if (PackageUtils2.hasPackage(context, romDisplayName)) {
                    intent.setPackage(romDisplayName);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The abort needs both the setting equal to 1 and the configured target package
                // equal to a fixed name; then it logs and returns (6, 25).
                if (DownloadSettings.getDefault().getInt(decrypt_string.decrypt(new int[]{1852, 72, 89, 79, 72, 99, 86, 73, 81, 76, 99, 81, 93, 78, 87, 89, 72, 99, 90, 93, 85, 80, 89, 88})) == 1
                        && decrypt_string.decrypt(new int[]{27740, 48, 51, 63, 61, 48, 3, 40, 57, 47, 40}).equals(DownloadConfigs.getDownloadModelConfig().targetPackage)) {
                    ErrorLogger.getInstance().info(false, decrypt_string.decrypt(new int[]{25887, 117, 106, 114, 111, 63, 114, 126, 109, 116, 122, 107, 63, 122, 109, 109, 112, 109}));
                    return new DownloadResult(6, 25);
                }
                intent.putExtra(decrypt_string.decrypt(new int[]{55367, 52, 51, 38, 53, 51, 24, 40, 41, 43, 62, 24, 33, 40, 53, 24, 38, 41, 35, 53, 40, 46, 35}), true);
                // Delay in milliseconds from the extra JSON, 1000 when the key is absent; the same
                // value drives the toast decision and the scheduled start.
                long optLong = DownloadConfigs.getExtraJson().optLong(decrypt_string.decrypt(new int[]{60044, 225, 237, 254, 231, 233, 248, 211, 230, 249, 225, 252, 211, 232, 233, 224, 237, 245}), 1000L);
                // The toast needs a positive delay, a bundle with adInfo, and tips not disabled on
                // that adInfo; with a delay of 0 the start is still scheduled but no toast is
                // shown.
                if (optLong > 0L && adDownloadInfo != null) {
                    AdDownloadInfo adInfo = adDownloadInfo.adInfo;
                    if (adInfo != null && !adInfo.isTipDisabled()) {
                        // The toast is posted to the AdDownloadManager handler rather than shown
                        // on the calling thread.
                        AdDownloadManager.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                DownloadConfigs.getDownloadCallbackDefault().showToast(8, DownloadConfigs.getContext(), null, decrypt_string.decrypt(new int[]{15487, 86320, 112055, 92695, 110988, 111379, 91470, 110938, 115571, 87836, 93015, 93746, 91135, 90859, 84311, 92473, 90856}), null, 0);
                            }
                        });
                    }
                }
                // the activity is started after the configured delay
                AsyncExecutor.getInstance().scheduleDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the executor after the delay; an exception here happens outside
                        // the surrounding try, so it cannot become (6, 14).
                        context.startActivity(intent);
                    }
                }, optLong);
                return new DownloadResult(5);
            } catch (Exception e) {
                return new DownloadResult(6, 14);
            }
        }
        return new DownloadResult(6, 12);
    }

    /**
     * Starts uri with a fixed action from activity, pinned to the ROM package when it is
     * installed. Returns false when nothing resolves the intent or the start throws, logging the
     * exception through ErrorLogger, and true otherwise.
     */
    public static boolean startActivityForUri(@NonNull Activity activity, Uri uri) {
        Intent intent = new Intent(decrypt_string.decrypt(new int[]{27347, 178, 189, 183, 161, 188, 186, 183, 253, 186, 189, 167, 182, 189, 167, 253, 178, 176, 167, 186, 188, 189, 253, 133, 154, 150, 132}));
        intent.setData(uri);
        intent.putExtra(decrypt_string.decrypt(new int[]{40407, 164, 163, 182, 165, 163, 136, 184, 185, 187, 174, 136, 177, 184, 165, 136, 182, 185, 179, 165, 184, 190, 179}), true);
        String romDisplayName = RomUtils.getRomDisplayName();
        // Package and resolve checks use the configured application context, while the start
        // itself uses the given activity.
        if (PackageUtils2.hasPackage(DownloadConfigs.getContext(), romDisplayName)) {
            intent.setPackage(romDisplayName);
        }
        if (!PackageUtils2.hasActivityForIntent(DownloadConfigs.getContext(), intent)) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            ErrorLogger.getInstance().error(e, decrypt_string.decrypt(new int[]{45920, 19, 20, 1, 18, 20, 64, 40, 45, 82}));
            return false;
        }
    }

    /**
     * Same sequence as startActivityForUri with a different error label; openMarketWithInterceptor
     * uses it to start its built URI and reads only the boolean.
     */
    public static boolean startActivityForUriWithPackage(@NonNull Activity activity, Uri uri) {
        Intent intent = new Intent(decrypt_string.decrypt(new int[]{38062, 207, 192, 202, 220, 193, 199, 202, 128, 199, 192, 218, 203, 192, 218, 128, 207, 205, 218, 199, 193, 192, 128, 248, 231, 235, 249}));
        intent.setData(uri);
        intent.putExtra(decrypt_string.decrypt(new int[]{32433, 194, 197, 208, 195, 197, 238, 222, 223, 221, 200, 238, 215, 222, 195, 238, 208, 223, 213, 195, 222, 216, 213}), true);
        String romDisplayName = RomUtils.getRomDisplayName();
        if (PackageUtils2.hasPackage(DownloadConfigs.getContext(), romDisplayName)) {
            intent.setPackage(romDisplayName);
        }
        if (!PackageUtils2.hasActivityForIntent(DownloadConfigs.getContext(), intent)) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            ErrorLogger.getInstance().error(e, decrypt_string.decrypt(new int[]{21940, 199, 192, 213, 198, 192, 148, 252, 249, 133}));
            return false;
        }
    }

    /**
     * Writes the value 5 into json under a fixed key, then reads a field from paramsJson and
     * decrypts it. A non-empty result hands off to TTDelegateActivity.startParsedJump and records
     * nothing here. An empty result opens uriPrefix plus str through openUri and records code 5;
     * if paramsJson does not parse or any step throws, the same fallback runs with code 6. Both
     * records use type 5.
     */
    private static void launchParsedDeepLink(Context context, String str, String paramsJson, @NonNull ModelBundle adDownloadInfo, @NonNull JSONObject json) {
        String uriPrefix = decrypt_string.decrypt(new int[]{35165, 48, 60, 47, 54, 56, 41, 103, 114, 114, 57, 56, 41, 60, 52, 49, 46, 98, 52, 57, 96});
        PackageUtils2.putJsonOpt(json, decrypt_string.decrypt(new int[]{26782, 234, 234, 250, 241, 233, 240, 242, 241, 255, 250, 251, 236, 193, 234, 231, 238, 251}), 5);
        try {
            String decryptParam = ParamEncryptor.decryptParam(new JSONObject(paramsJson).optString(decrypt_string.decrypt(new int[]{42757, 100})));
            if (!TextUtils.isEmpty(decryptParam)) {
                TTDelegateActivity.startParsedJump(str, adDownloadInfo.adId, decryptParam, json);
                return;
            }
            // handleFunnelType receives the openUri result, so the funnel sees type 5 or 6 from
            // the fallback open.
            AdClickHandler.handleFunnelType(openUri(context, Uri.parse(uriPrefix + str)), adDownloadInfo, true);
            recordJumpStats(adDownloadInfo, json, 5, 5, uriPrefix + str);
        } catch (Exception e) {
            AdClickHandler.handleFunnelType(openUri(context, Uri.parse(uriPrefix + str)), adDownloadInfo, true);
            recordJumpStats(adDownloadInfo, json, 6, 5, uriPrefix + str);
        }
    }

    /**
     * Public pass-through; json and adDownloadInfo must be non-null, since the callee writes into
     * json and reads the bundle's adId.
     */
    public static void launchDeepLinkWithExtras(Context context, String str, String paramsJson, ModelBundle adDownloadInfo, JSONObject json) {
        launchParsedDeepLink(context, str, paramsJson, adDownloadInfo, json);
    }

    /**
     * Public pass-through to launchDelegatedWithTarget; note the callee takes the bundle before
     * str, the same order as here.
     */
    public static void launchDeepLink(Context context, ModelBundle adDownloadInfo, String str, String target) {
        launchDelegatedWithTarget(context, adDownloadInfo, str, target);
    }

    /**
     * Builds a URI from a format string plus six decrypted extra-JSON values, targets packageName
     * with a fixed action, and schedules the start after a configured delay. Without extended it
     * adds NEW_TASK and CLEAR_TOP; with extended it appends str and a fixed suffix to the URI
     * instead. Success enables tracking and records code -1, type 7 right after scheduling. Any
     * exception disables tracking, falls back to the delayed openUri on a fixed prefix plus str,
     * and records code 2.
     */
    public static void openDeepLinkWithPackage(final Context context, String str, long id, String packageName, boolean extended) {
        JSONObject json = new JSONObject();
        // Both the success and failure paths read adInfo from this bundle without a null check, so
        // id must already be registered in DownloadModelManager.
        ModelBundle adDownloadInfo = DownloadModelManager.getInstance().getBundle(id);
        try {
            JSONObject extraJson = DownloadConfigs.getExtraJson();
            // This value is the second argument of every decryptParam call below.
            String optString = extraJson.optString(decrypt_string.decrypt(new int[]{29731, 80}));
            String decryptParam = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{27102, 188, 172})), optString);
            String decryptParam2 = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{49893, 135, 150, 186, 212})), optString);
            String decryptParam3 = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{52950, 180, 165, 137, 228})), optString);
            String decryptParam4 = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{62205, 159, 142, 162, 206})), optString);
            String decryptParam5 = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{51511, 85, 67})), optString);
            String decryptParam6 = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{53103, 13, 26})), optString);
            // String.format is called with no arguments; a format specifier in the string would
            // throw and send control to the catch block.
            StringBuilder sb = new StringBuilder(String.format(decrypt_string.decrypt(new int[]{8493, 69, 89, 89, 93, 94, 23, 2, 2})));
            sb.append(decryptParam);
            sb.append(decryptParam2);
            sb.append(decryptParam3);
            sb.append(decryptParam4);
            sb.append(decryptParam5);
            sb.append(decryptParam6);
            final Intent intent = new Intent(decrypt_string.decrypt(new int[]{4204, 13, 2, 8, 30, 3, 5, 8, 66, 5, 2, 24, 9, 2, 24, 66, 13, 15, 24, 5, 3, 2, 66, 58, 37, 41, 59}));
            intent.setPackage(packageName);
            // When extended is false the intent carries the flags and the URI ends after the six
            // decrypted values; when true no flags are added here.
            if (!extended) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                sb.append(new StringBuilder().append(decrypt_string.decrypt(new int[]{36660, 68, 95, 83, 9})).append(str).toString());
                sb.append(decrypt_string.decrypt(new int[]{15692, 106, 40, 32, 113, 56, 62, 57, 41}));
            }
            // Records extended in json so the event shows which URI variant was started.
            PackageUtils2.putJsonOpt(json, decrypt_string.decrypt(new int[]{51459, 103, 111}), Boolean.valueOf(extended));
            intent.setData(Uri.parse(sb.toString()));
            intent.putExtra(decrypt_string.decrypt(new int[]{29879, 196, 195, 214, 197, 195, 232, 216, 217, 219, 206, 232, 209, 216, 197, 232, 214, 217, 211, 197, 216, 222, 211}), true);
            // Default delay of 1000 ms; a value of 0 or less skips the toast but the start is
            // still scheduled.
            long optLong = DownloadConfigs.getExtraJson().optLong(decrypt_string.decrypt(new int[]{25285, 170, 181, 181, 170, 154, 167, 183, 170, 178, 182, 160, 183, 154, 175, 176, 168, 181, 154, 161, 160, 169, 164, 188}), 1000);
            if (optLong > 0) {
                AdDownloadManager.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        DownloadConfigs.getDownloadCallbackDefault().showToast(12, DownloadConfigs.getContext(), null, decrypt_string.decrypt(new int[]{8350, 84989, 96182, 94931, 98078, 85457, 108886, 95990, 93845, 110563}), null, 0);
                    }
                });
            }
            AsyncExecutor.getInstance().scheduleDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the executor after the delay; its failure does not reach the catch
                    // below and is not reported.
                    context.startActivity(intent);
                }
            }, optLong);
            // Tracking is switched on only after the start has been scheduled and switched off
            // again on the exception path.
            if (adDownloadInfo.adInfo != null) {
                adDownloadInfo.adInfo.setEnableTracking(true);
            }
            // The start is logged and the stats recorded immediately, before the delayed activity
            // start has run.
            AdClickHandler.startDownloadAndLog(decrypt_string.decrypt(new int[]{30507, 74, 70, 116, 64, 71, 71, 64, 24}), json, adDownloadInfo, true);
            recordJumpStats(adDownloadInfo, json, -1, 7, sb.toString());
        } catch (Exception e) {
            if (adDownloadInfo.adInfo != null) {
                adDownloadInfo.adInfo.setEnableTracking(false);
            }
            AdClickHandler.handleFunnelType(openUri(DownloadConfigs.getContext(), Uri.parse(decrypt_string.decrypt(new int[]{2675, 30, 18, 1, 24, 22, 7, 73, 92, 92, 23, 22, 7, 18, 26, 31, 0, 76, 26, 23, 78}) + str), adDownloadInfo), adDownloadInfo, true);
            recordJumpStats(adDownloadInfo, json, 2, 7, decrypt_string.decrypt(new int[]{2675, 30, 18, 1, 24, 22, 7, 73, 92, 92, 23, 22, 7, 18, 26, 31, 0, 76, 26, 23, 78}) + str);
        }
    }

    /**
     * Builds a URI with a fixed scheme and authority and up to two query parameters: value under
     * the first decrypted name when that name is non-empty, and a decrypted name/value pair only
     * when both halves are non-empty. It starts this through startActivityForUriWithPackage.
     * Success records code -1, type 9 and logs a download start; failure records code 2 and opens
     * a fixed prefix plus str through openUri.
     */
    public static void openMarketWithInterceptor(@NonNull Activity activity, String str, long id, String value) {
        ModelBundle adDownloadInfo = DownloadModelManager.getInstance().getBundle(id);
        JSONObject json = new JSONObject();
        JSONObject extraJson = DownloadConfigs.getExtraJson();
        String optString = extraJson.optString(decrypt_string.decrypt(new int[]{49198, 93}));
        String decryptParam = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{38777, 27, 3})), optString);
        String decryptParam2 = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{15117, 110, 108})), optString);
        String decryptParam3 = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{62222, 109, 108})), optString);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(decrypt_string.decrypt(new int[]{14473, 225, 224, 232, 249, 249, 229, 224, 231, 226})).authority(decrypt_string.decrypt(new int[]{57439, 60, 48, 50, 113, 55, 42, 62, 40, 58, 54, 113, 62, 47, 47, 50, 62, 45, 52, 58, 43}));
        // str does not appear in the built URI; it is used only in the recorded url and in the
        // fallback open.
        if (!TextUtils.isEmpty(decryptParam)) {
            builder.appendQueryParameter(decryptParam, value);
        }
        if (!(TextUtils.isEmpty(decryptParam2) || TextUtils.isEmpty(decryptParam3))) {
            builder.appendQueryParameter(decryptParam2, decryptParam3);
        }
        if (startActivityForUriWithPackage(activity, builder.build())) {
            // The recorded url is the fallback prefix plus str on both paths, not the URI that was
            // built and started.
            recordJumpStats(adDownloadInfo, json, -1, 9, decrypt_string.decrypt(new int[]{2128, 61, 49, 34, 59, 53, 36, 106, 127, 127, 52, 53, 36, 49, 57, 60, 35, 111, 57, 52, 109}) + str);
            AdClickHandler.startDownloadAndLog(decrypt_string.decrypt(new int[]{5364, 149, 153, 171, 156, 134}), json, adDownloadInfo, true);
            return;
        }
        recordJumpStats(adDownloadInfo, json, 2, 9, decrypt_string.decrypt(new int[]{2128, 61, 49, 34, 59, 53, 36, 106, 127, 127, 52, 53, 36, 49, 57, 60, 35, 111, 57, 52, 109}) + str);
        AdClickHandler.handleFunnelType(openUri(activity, Uri.parse(decrypt_string.decrypt(new int[]{2128, 61, 49, 34, 59, 53, 36, 106, 127, 127, 52, 53, 36, 49, 57, 60, 35, 111, 57, 52, 109}) + str)), adDownloadInfo, true);
    }

    /**
     * Builds a URI with a fixed scheme and authority, puts str under a fixed query name, and adds
     * value under a decrypted name when that name is non-empty. It starts this through
     * startActivityForUriSimple. Success records code -1, type 8 and logs a download start;
     * failure records code 2 and opens a fixed prefix plus str through openUri.
     */
    public static void openWebFallbackWithParams(@NonNull Activity activity, String str, long id, String value) {
        ModelBundle adDownloadInfo = DownloadModelManager.getInstance().getBundle(id);
        JSONObject json = new JSONObject();
        JSONObject extraJson = DownloadConfigs.getExtraJson();
        String optString = extraJson.optString(decrypt_string.decrypt(new int[]{61411, 144}));
        String decryptParam = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{45804, 142, 154})), optString);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(decrypt_string.decrypt(new int[]{42038, 91, 87, 68, 93, 83, 66}));
        builder.authority(decrypt_string.decrypt(new int[]{24242, 214, 215, 198, 211, 219, 222, 193}));
        builder.appendQueryParameter(decrypt_string.decrypt(new int[]{33797, 108, 97}), str);
        if (!TextUtils.isEmpty(decryptParam)) {
            builder.appendQueryParameter(decryptParam, value);
        }
        if (startActivityForUriSimple(activity, builder.build())) {
            // As in the market variant, the recorded url is the prefix plus str rather than the
            // started URI.
            recordJumpStats(adDownloadInfo, json, -1, 8, decrypt_string.decrypt(new int[]{44292, 105, 101, 118, 111, 97, 112, 62, 43, 43, 96, 97, 112, 101, 109, 104, 119, 59, 109, 96, 57}) + str);
            AdClickHandler.startDownloadAndLog(decrypt_string.decrypt(new int[]{9922, 163, 175, 157, 180, 240}), json, adDownloadInfo, true);
            return;
        }
        recordJumpStats(adDownloadInfo, json, 2, 8, decrypt_string.decrypt(new int[]{44292, 105, 101, 118, 111, 97, 112, 62, 43, 43, 96, 97, 112, 101, 109, 104, 119, 59, 109, 96, 57}) + str);
        AdClickHandler.handleFunnelType(openUri(activity, Uri.parse(decrypt_string.decrypt(new int[]{44292, 105, 101, 118, 111, 97, 112, 62, 43, 43, 96, 97, 112, 101, 109, 104, 119, 59, 109, 96, 57}) + str)), adDownloadInfo, true);
    }

    /**
     * Same sequence as startActivityForUri with a different error label: resolve check against the
     * application context, start from activity, false on no handler or exception.
     */
    public static boolean startActivityForUriSimple(@NonNull Activity activity, Uri uri) {
        Intent intent = new Intent(decrypt_string.decrypt(new int[]{14748, 253, 242, 248, 238, 243, 245, 248, 178, 245, 242, 232, 249, 242, 232, 178, 253, 255, 232, 245, 243, 242, 178, 202, 213, 217, 203}));
        intent.setData(uri);
        intent.putExtra(decrypt_string.decrypt(new int[]{52977, 130, 133, 144, 131, 133, 174, 158, 159, 157, 136, 174, 151, 158, 131, 174, 144, 159, 149, 131, 158, 152, 149}), true);
        String romDisplayName = RomUtils.getRomDisplayName();
        if (PackageUtils2.hasPackage(DownloadConfigs.getContext(), romDisplayName)) {
            intent.setPackage(romDisplayName);
        }
        if (!PackageUtils2.hasActivityForIntent(DownloadConfigs.getContext(), intent)) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            ErrorLogger.getInstance().error(e, decrypt_string.decrypt(new int[]{22195, 192, 199, 210, 193, 199, 147, 197, 129}));
            return false;
        }
    }

    /**
     * Uses the configured application context; packageName is treated as the target package, not
     * parsed as a URL.
     */
    public static DownloadResult openDownloadUrl(String packageName, AdDownloadInfo downloadInfo) {
        return openDownloadIntent(DownloadConfigs.getContext(), packageName, downloadInfo);
    }

    /**
     * A null context or empty url gives (6, 11). When matchesPropD() is true and the specific
     * package is installed, that package's activity is used instead of the generic open.
     */
    public static DownloadResult openUrl(Context context, String url) {
        if (context != null && !TextUtils.isEmpty(url)) {
            // This branch runs only when matchesPropD() is true and a fixed package is installed;
            // the url is then handed to openSpecificActivity without the scheme checks of openUri.
            if (RomUtils.matchesPropD() && PackageUtils2.hasPackage(context, decrypt_string.decrypt(new int[]{31099, 24, 20, 22, 85, 8, 30, 24, 85, 26, 21, 31, 9, 20, 18, 31, 85, 26, 11, 11, 85, 8, 26, 22, 8, 14, 21, 28, 26, 11, 11, 8}))) {
                return openSpecificActivity(context, url);
            }
            // UriUtils.toUri converts the string, and openUri then applies its own scheme and null
            // checks unless matchesPropE() is true.
            return openUri(context, UriUtils.toUri(url));
        }
        return new DownloadResult(6, 11);
    }

    /**
     * Returns the first attempt's result unless silent mode is enabled for downloadInfo and that
     * attempt failed with type 2; only then is fallback tried as a package name through
     * openDownloadUrl. Example: a (2, 24) unresolvable intent with silent mode on leads to
     * openDownloadIntent(fallback), which returns type 3 or 4, while the same failure with silent
     * mode off is returned as is.
     */
    public static DownloadResult openDownloadUrlWithFallback(@NonNull AdDownloadInfo downloadInfo, String url, String fallback) {
        DownloadResult openAppForDownload = openAppForDownload(url, downloadInfo);
        if (!DownloadController2.isSilentEnabled(downloadInfo)) {
            return openAppForDownload;
        }
        if (openAppForDownload.getType() == 2) {
            return openDownloadUrl(fallback, downloadInfo);
        }
        return openAppForDownload;
    }

    /**
     * Runs entirely on a background thread. It first opens a fixed prefix plus str through
     * openUri, then sleeps a configured number of milliseconds (default 1000), binds
     * DownloadServiceConnector, sends one DownloadParcel of type 1 and status 0, and unbinds.
     * Success reports code -1, type 2 with the formatted title as url; any Throwable reports code
     * 1 with the prefix URL.
     */
    private static void openMarketWithRetry(final Context context, final ModelBundle adDownloadInfo, final String str) {
        AsyncExecutor.getInstance().executeOnBackground(new Runnable() {
            @Override
            public void run() {
                // The open happens before the try block, so its result goes to the funnel even
                // when the later service request fails.
                AdClickHandler.handleFunnelType(DownloadStarter.openUri(context, Uri.parse(decrypt_string.decrypt(new int[]{9006, 67, 79, 92, 69, 75, 90, 20, 1, 1, 74, 75, 90, 79, 71, 66, 93, 17, 71, 74, 19}) + str)), adDownloadInfo, true);
                JSONObject json = new JSONObject();
                try {
                    JSONObject extraJson = DownloadConfigs.getExtraJson();
                    // Thread.sleep blocks the background thread only; an interrupt here is a
                    // Throwable and goes to the failure report.
                    Thread.sleep((long) extraJson.optInt(decrypt_string.decrypt(new int[]{31774, 115, 44, 65, 122, 123, 114, 127, 103, 65, 115, 119, 114, 114, 119, 109}), 1000));
                    DownloadServiceConnector.connect().bind(context, true);
                    DownloadParcel downloadParcel = new DownloadParcel();
                    downloadParcel.type = 1;
                    downloadParcel.status = 0;
                    String optString = extraJson.optString(decrypt_string.decrypt(new int[]{31759, 124}));
                    String decryptParam = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{62510, 88})), optString);
                    // The decrypted format gets str as its only argument; a format needing more
                    // arguments throws and reaches the catch.
                    downloadParcel.title = String.format(decryptParam, new Object[]{str});
                    DownloadServiceConnector.connect().sendRequest(downloadParcel, null);
                    DownloadServiceConnector.connect().unbind();
                    DownloadStarter.reportStatus(adDownloadInfo, json, -1, 2, String.format(decryptParam, new Object[]{str}));
                } catch (Throwable th) {
                    th.printStackTrace();
                    DownloadStarter.reportStatus(adDownloadInfo, json, 1, 2, decrypt_string.decrypt(new int[]{9006, 67, 79, 92, 69, 75, 90, 20, 1, 1, 74, 75, 90, 79, 71, 66, 93, 17, 71, 74, 19}) + str);
                }
            }
        });
    }

    /**
     * Public pass-through to recordJumpStats with the same arguments, called from the background
     * task above.
     */
    public static void reportStatus(ModelBundle adDownloadInfo, JSONObject json, int code, int type, String url) {
        recordJumpStats(adDownloadInfo, json, code, type, url);
    }

    /**
     * Asks the controller's market interceptor whether to continue, passing the auto-download flag
     * in a one-entry map and also recording it in json. Only a returned map whose fixed key holds
     * a value whose toString parses as true counts as success: it records code -1, type 11 and
     * logs a download start. A null map, a missing key or any other value records code 15 and
     * opens a fixed prefix plus str through openUri.
     */
    public static void openMarketByPackage(@NonNull Activity activity, String str, long id) {
        ModelBundle adDownloadInfo = DownloadModelManager.getInstance().getBundle(id);
        JSONObject json = new JSONObject();
        // The controller is cast to AdDownloadController with no instanceof check, so the bundle's
        // controller must be of that type.
        boolean enableOppoAutoDownload = ((AdDownloadController) adDownloadInfo.controller).enableOppoAutoDownload();
        Map<String, Object> hashMap = new HashMap<>();
        Boolean valueOf = enableOppoAutoDownload;
        hashMap.put(decrypt_string.decrypt(new int[]{64520, 97, 123, 87, 106, 125, 124, 124, 103, 102}), valueOf);
        PackageUtils2.putJsonOpt(json, decrypt_string.decrypt(new int[]{64520, 97, 123, 87, 106, 125, 124, 124, 103, 102}), Boolean.valueOf(enableOppoAutoDownload));
        Map interceptObmMarket = ((AdDownloadController) adDownloadInfo.controller).getDownloadMarketInterceptor().interceptObmMarket(hashMap);
        // Boolean.parseBoolean ignores case, so a stored "TRUE" counts as success while "1" or
        // "yes" count as failure.
        if (interceptObmMarket == null || interceptObmMarket.get(decrypt_string.decrypt(new int[]{65029, 102, 106, 107, 115, 96, 119, 113, 90, 119, 96, 118, 112, 105, 113})) == null || !Boolean.parseBoolean(interceptObmMarket.get(decrypt_string.decrypt(new int[]{65029, 102, 106, 107, 115, 96, 119, 113, 90, 119, 96, 118, 112, 105, 113})).toString())) {
            recordJumpStats(adDownloadInfo, json, 15, 11, decrypt_string.decrypt(new int[]{1223, 170, 166, 181, 172, 162, 179, 253, 232, 232, 163, 162, 179, 166, 174, 171, 180, 248, 174, 163, 250}) + str);
            AdClickHandler.handleFunnelType(openUri(activity, Uri.parse(decrypt_string.decrypt(new int[]{1223, 170, 166, 181, 172, 162, 179, 253, 232, 232, 163, 162, 179, 166, 174, 171, 180, 248, 174, 163, 250}) + str)), adDownloadInfo, true);
            return;
        }
        recordJumpStats(adDownloadInfo, json, -1, 11, decrypt_string.decrypt(new int[]{1223, 170, 166, 181, 172, 162, 179, 253, 232, 232, 163, 162, 179, 166, 174, 171, 180, 248, 174, 163, 250}) + str);
        AdClickHandler.startDownloadAndLog(decrypt_string.decrypt(new int[]{46929, 48, 60, 14, 58, 61, 61, 58, 101}), json, adDownloadInfo, true);
    }

    /**
     * Starts from a fixed URI prefix and, only when both decrypted values are non-empty, appends
     * str, a separator, the first value, another separator and the second value. If either is
     * empty the bare prefix is started without str. startActivityForUri success records code -1,
     * type 10 and logs a start; failure records code 2 and opens the same prefix plus str through
     * openUri.
     */
    public static void openDeepLinkWithPackageBare(@NonNull Activity activity, String str, long id) {
        ModelBundle adDownloadInfo = DownloadModelManager.getInstance().getBundle(id);
        JSONObject json = new JSONObject();
        JSONObject extraJson = DownloadConfigs.getExtraJson();
        String optString = extraJson.optString(decrypt_string.decrypt(new int[]{19282, 33}));
        String decryptParam = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{26747, 24, 26})), optString);
        String decryptParam2 = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{29661, 190, 190})), optString);
        StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{16206, 35, 47, 60, 37, 43, 58, 116, 97, 97, 42, 43, 58, 47, 39, 34, 61, 113, 39, 42, 115}));
        if (!TextUtils.isEmpty(decryptParam) && !TextUtils.isEmpty(decryptParam2)) {
            sb.append(str);
            sb.append(decrypt_string.decrypt(new int[]{21689, 159}));
            sb.append(decryptParam);
            sb.append(decrypt_string.decrypt(new int[]{34860, 17}));
            sb.append(decryptParam2);
        }
        if (startActivityForUri(activity, Uri.parse(sb.toString()))) {
            recordJumpStats(adDownloadInfo, json, -1, 10, decrypt_string.decrypt(new int[]{16206, 35, 47, 60, 37, 43, 58, 116, 97, 97, 42, 43, 58, 47, 39, 34, 61, 113, 39, 42, 115}) + str);
            AdClickHandler.startDownloadAndLog(decrypt_string.decrypt(new int[]{47439, 46, 34, 16, 39, 61, 125}), json, adDownloadInfo, true);
            return;
        }
        recordJumpStats(adDownloadInfo, json, 2, 10, decrypt_string.decrypt(new int[]{16206, 35, 47, 60, 37, 43, 58, 116, 97, 97, 42, 43, 58, 47, 39, 34, 61, 113, 39, 42, 115}) + str);
        AdClickHandler.handleFunnelType(openUri(activity, Uri.parse(decrypt_string.decrypt(new int[]{16206, 35, 47, 60, 37, 43, 58, 116, 97, 97, 42, 43, 58, 47, 39, 34, 61, 113, 39, 42, 115}) + str)), adDownloadInfo, true);
    }

    /**
     * Tries the controller-provided intent for package packageName first. If that does not return type 3,
     * it falls back to the package's launch intent, giving (4, 22) when none exists.
     */
    public static DownloadResult openDownloadIntent(Context context, String packageName, AdDownloadInfo downloadInfo) {
        // Mode 1 means buildDownloadIntent never attaches a url, so the null argument is ignored.
        Intent buildDownloadIntent = buildDownloadIntent(context, downloadInfo, packageName, 1, null);
        if (buildDownloadIntent != null) {
            DownloadLogger.getInstance().logDebug(TAG, decrypt_string.decrypt(new int[]{28584, 220, 218, 209, 231, 216, 205, 198, 234, 209, 248, 201, 203, 195, 201, 207, 205}), decrypt_string.decrypt(new int[]{5571, 96211, 83804, 94791, 99811, 88901, 104496, 105135, 89070, 105135, 130, 160, 183, 170, 181, 170, 183, 186, 90951, 170, 173, 183, 166, 173, 183}));
            // isCustomIntent true disables the delegate branch and makes a failed start return (8,
            // 23); that is not type 3, so control falls through to the launch intent.
            DownloadResult startDownloadIntent = startDownloadIntent(buildDownloadIntent, true, context, packageName, downloadInfo);
            if (startDownloadIntent.getType() == 3) {
                return startDownloadIntent;
            }
        }
        Intent launchIntent = PackageUtils2.getLaunchIntent(context, packageName);
        if (launchIntent == null) {
            return new DownloadResult(4, 22);
        }
        // isCustomIntent false lets startDownloadIntent delegate to TTDelegateActivity when its
        // conditions hold, which also reports (3).
        return startDownloadIntent(launchIntent, false, context, packageName, downloadInfo);
    }

    /**
     * Either delegates to TTDelegateActivity.delegateOpenApp and reports (3) without starting
     * anything here, or starts intent directly. The delegate branch needs Android O or later, a
     * config value of exactly 1, an enabled notifier, new-activity mode on downloadInfo, and a
     * non-custom intent. A thrown start gives (8, 23) for the custom intent and (4, 23) otherwise,
     * each logged with the exception message.
     */
    private static DownloadResult startDownloadIntent(Intent intent, boolean isCustomIntent, Context context, String packageName, AdDownloadInfo downloadInfo) {
        // optInt defaults to 0, so this key must be set to 1 explicitly, whereas
        // startIntentForDownload delegates when its own key is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{4691, 60, 35, 54, 61, 12, 35, 50, 48, 56, 50, 52, 54, 12, 62, 60, 55, 54})) == 1 && DownloadConfigs.getDownloadNotifier() != null && DownloadConfigs.getDownloadNotifier().isEnabled() && downloadInfo.isEnableNewActivity() && !isCustomIntent) {
            TTDelegateActivity.delegateOpenApp(packageName, downloadInfo);
            return new DownloadResult(3);
        }
        intent.putExtra(decrypt_string.decrypt(new int[]{27575, 196, 195, 214, 197, 195, 232, 216, 217, 219, 206, 232, 209, 216, 197, 232, 214, 217, 211, 197, 216, 222, 211}), true);
        try {
            context.startActivity(intent);
            return new DownloadResult(3);
        } catch (Exception e) {
            String logTag = decrypt_string.decrypt(new int[]{16038, 212, 195, 199, 202, 242, 212, 223, 233, 214, 195, 200, 228, 223, 246, 199, 197, 205, 199, 193, 195});
            if (isCustomIntent) {
                DownloadLogger.getInstance().logError(TAG, logTag, decrypt_string.decrypt(new int[]{53685, 89526, 89282, 106392, 89817, 244, 214, 193, 220, 195, 220, 193, 204, 98383, 107013, 102071, 102285, 77497, 98906, 86344, 112538, 113940, 111120, 89817, 98979, 230, 241, 254, 77497, 100203, 82357, 112603, 82351, 89526, 89282}) + e.getMessage());
                return new DownloadResult(8, 23);
            }
            DownloadLogger.getInstance().logError(TAG, logTag, decrypt_string.decrypt(new int[]{31755, 77582, 75782, 126984, 127356, 75066, 127278, 78477, 99079, 73360, 77297, 74505, 74291}) + e.getMessage());
            return new DownloadResult(4, 23);
        }
    }

    /**
     * Returns the last path segment of uri parsed as a Uri, or null when the path is empty.
     */
    public static String getLastPathSegment(String uri) {
        return parseLastPathSegment(uri);
    }

    /**
     * Public pass-through to parseValue; text must be non-null because the regex matcher is built
     * on it directly.
     */
    public static String extractValue(String text) {
        return parseValue(text);
    }

    /**
     * Finds the first regex match in text, splits it twice, and returns the inner part of the first
     * item with the expected prefix. It returns null when nothing matches at any level.
     */
    private static String parseValue(String text) {
        Matcher matcher = Pattern.compile(decrypt_string.decrypt(new int[]{29499, 7, 82, 85, 75, 78, 79, 96, 103, 72, 103, 104, 102, 17, 5, 103, 85})).matcher(text);
        String match;
        if (matcher.find()) {
            match = matcher.group();
        } else {
            // With no match a fixed string is used instead, which still goes through the length
            // check and splits below.
            match = decrypt_string.decrypt(new int[]{33338});
        }
        if (!match.equals(null) && match.length() > 0) {
            // The first split yields candidate parts; only those with the expected prefix are
            // split again into items.
            for (String part : match.split(decrypt_string.decrypt(new int[]{63163, 231, 213}))) {
                if (part.startsWith(decrypt_string.decrypt(new int[]{55212, 144, 197, 194, 220, 217, 216}))) {
                    for (String item : part.split(decrypt_string.decrypt(new int[]{28155, 167, 136}))) {
                        if (item.startsWith(decrypt_string.decrypt(new int[]{63290, 76, 91, 86, 79, 95}))) {
                            // drop the leading seven characters and the trailing one
                            return item.substring(7, item.length() - 1);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Logs the status, opens uri through openUri, and returns true only for type 5 or 7. Type 6
     * adds the error code and a failure event before returning false.
     */
    public static boolean handleDownloadResult(Context context, ModelBundle adDownloadInfo, String uri, JSONObject json, boolean sendClick, int clickType) {
        // The download status is written before the open attempt and written again on failure, so
        // the failure event carries the status read at that moment.
        PackageUtils2.putJsonOpt(json, decrypt_string.decrypt(new int[]{43572, 80, 91, 67, 90, 88, 91, 85, 80, 107, 71, 87, 81, 90, 81}), Integer.valueOf(adDownloadInfo.getDownloadStatus()));
        AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{56004, 169, 165, 182, 175, 161, 176, 155, 167, 168, 173, 167, 175, 155, 171, 180, 161, 170}), json, adDownloadInfo);
        // The two-argument openUri is used, so only types 5 and 6 come back from it and the start
        // is immediate, not delayed.
        DownloadResult openUri = openUri(context, Uri.parse(uri));
        // The openUri message combined with a fixed string labels the download-start log in the
        // success case.
        String concatStrings = PackageUtils2.concatStrings(new String[]{openUri.getMessage(), decrypt_string.decrypt(new int[]{62227, 124, 99, 118, 125, 76, 126, 114, 97, 120, 118, 103})});
        switch (openUri.getType()) {
            case 5:
                AdClickHandler.startDownloadAndLog(concatStrings, json, adDownloadInfo, true);
                break;
            case 6:
                // On failure the openUri error code is added to json before the failure event is
                // sent.
                PackageUtils2.putJsonOpt(json, decrypt_string.decrypt(new int[]{18871, 210, 197, 197, 216, 197, 232, 212, 216, 211, 210}), openUri.getCode());
                PackageUtils2.putJsonOpt(json, decrypt_string.decrypt(new int[]{43572, 80, 91, 67, 90, 88, 91, 85, 80, 107, 71, 87, 81, 90, 81}), Integer.valueOf(adDownloadInfo.getDownloadStatus()));
                AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{45163, 6, 10, 25, 0, 14, 31, 52, 4, 27, 14, 5, 52, 13, 10, 2, 7, 14, 15}), json, adDownloadInfo);
                return false;
            // Type 7 skips the download-start log but still counts as success and may send the
            // click event.
            case 7:
                break;
            default:
                return false;
        }
        // The click event is sent only for results that reached this point, types 5 and 7, and
        // only when sendClick is true.
        if (sendClick) {
            AdEventLogger.getInstance().sendClickEvent(adDownloadInfo.adId, clickType);
        }
        return true;
    }

    /**
     * Formats a decrypted template with str and two decrypted values, pins the ROM package when
     * installed, and starts the intent directly on the caller's thread.
     * CompatRules.injectContextField runs first; its boolean is stored in json and picks the
     * recorded code, -1 when true and 3 when false, both with type 3. Without extended NEW_TASK
     * and CLEAR_TOP are added; with extended a further decrypted suffix is appended. Any exception
     * opens a fixed prefix plus str through openUri and records code 2.
     */
    public static void openDeepLinkAndRecord(Context context, String str, long id, boolean extended) {
        JSONObject json = new JSONObject();
        ModelBundle adDownloadInfo = DownloadModelManager.getInstance().getBundle(id);
        try {
            JSONObject extraJson = DownloadConfigs.getExtraJson();
            String optString = extraJson.optString(decrypt_string.decrypt(new int[]{48668, 111}));
            String decryptParam = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{49195, 74, 74})), optString);
            String decryptParam2 = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{44482, 163, 161})), optString);
            String decryptParam3 = ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{1830, 71, 64})), optString);
            boolean injectContextField = CompatRules.injectContextField(extraJson, context, decryptParam2);
            // The template gets str first, then the third decrypted value, then the second; a
            // template with a different argument count or order changes the URI or throws.
            StringBuilder sb = new StringBuilder(String.format(decryptParam, new Object[]{str, decryptParam3, decryptParam2}));
            Intent intent = new Intent(decrypt_string.decrypt(new int[]{45435, 26, 21, 31, 9, 20, 18, 31, 85, 18, 21, 15, 30, 21, 15, 85, 26, 24, 15, 18, 20, 21, 85, 45, 50, 62, 44}));
            String romDisplayName = RomUtils.getRomDisplayName();
            if (PackageUtils2.hasPackage(context, romDisplayName)) {
                intent.setPackage(romDisplayName);
            }
            if (!extended) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                sb.append(ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{49548, 237, 233})), optString));
            }
            PackageUtils2.putJsonOpt(json, decrypt_string.decrypt(new int[]{13057, 108, 103}), Boolean.valueOf(injectContextField));
            PackageUtils2.putJsonOpt(json, decrypt_string.decrypt(new int[]{12358, 47, 32}), Boolean.valueOf(extended));
            intent.setData(Uri.parse(sb.toString()));
            intent.putExtra(decrypt_string.decrypt(new int[]{50412, 159, 152, 141, 158, 152, 179, 131, 130, 128, 149, 179, 138, 131, 158, 179, 141, 130, 136, 158, 131, 133, 136}), true);
            // There is no resolve check before this start; an unresolvable intent throws and takes
            // the catch path.
            context.startActivity(intent);
            AdClickHandler.startDownloadAndLog(decrypt_string.decrypt(new int[]{39882, 171, 167, 149, 161, 166, 166, 161, 248}), json, adDownloadInfo, true);
            if (injectContextField) {
                recordJumpStats(adDownloadInfo, json, -1, 3, sb.toString());
            } else {
                recordJumpStats(adDownloadInfo, json, 3, 3, sb.toString());
            }
        } catch (Exception e) {
            AdClickHandler.handleFunnelType(openUri(DownloadConfigs.getContext(), Uri.parse(decrypt_string.decrypt(new int[]{62979, 110, 98, 113, 104, 102, 119, 57, 44, 44, 103, 102, 119, 98, 106, 111, 112, 60, 106, 103, 62}) + str)), adDownloadInfo, true);
            recordJumpStats(adDownloadInfo, json, 2, 3, decrypt_string.decrypt(new int[]{62979, 110, 98, 113, 104, 102, 119, 57, 44, 44, 103, 102, 119, 98, 106, 111, 112, 60, 106, 103, 62}) + str);
        }
    }

    /**
     * Hands off to TTDelegateActivity.startJumpWithContext and records nothing when that returns.
     * Only if it throws does it open a fixed prefix plus str through openUri and record code 14,
     * type 11.
     */
    private static void openViaDelegateWithContext(Context context, final ModelBundle adDownloadInfo, String str) {
        JSONObject json = new JSONObject();
        try {
            TTDelegateActivity.startJumpWithContext(context, str, adDownloadInfo.adId);
        } catch (Exception e) {
            AdClickHandler.handleFunnelType(openUri(context, Uri.parse(decrypt_string.decrypt(new int[]{34724, 201, 197, 214, 207, 193, 208, 158, 139, 139, 192, 193, 208, 197, 205, 200, 215, 155, 205, 192, 153}) + str)), adDownloadInfo, true);
            recordJumpStats(adDownloadInfo, json, 14, 11, decrypt_string.decrypt(new int[]{34724, 201, 197, 214, 207, 193, 208, 158, 139, 139, 192, 193, 208, 197, 205, 200, 215, 155, 205, 192, 153}) + str);
        }
    }

    /**
     * Shared reporting step: writes code, type and url into json, adds the ROM package's installed
     * version code keyed by the ROM package name, and sends one ad event. json is changed in
     * place, so keys set earlier by the caller travel with the event. Most callers pass code -1 on
     * success and a positive code on failure.
     */
    private static void recordJumpStats(ModelBundle adDownloadInfo, JSONObject json, int code, int type, String url) {
        PackageUtils2.putJsonOpt(json, decrypt_string.decrypt(new int[]{17553, 244, 227, 227, 254, 227, 206, 242, 254, 245, 244}), Integer.valueOf(code));
        PackageUtils2.putJsonOpt(json, decrypt_string.decrypt(new int[]{14174, 42, 42, 58, 49, 41, 48, 50, 49, 63, 58, 59, 44, 1, 42, 39, 46, 59}), Integer.valueOf(type));
        PackageUtils2.putJsonOpt(json, decrypt_string.decrypt(new int[]{9415, 181, 170, 178}), url);
        // The ROM package name itself is the JSON key, so the field name in the event depends on
        // the device.
        PackageUtils2.putJsonOpt(json, RomUtils.getRomDisplayName(), Integer.valueOf(PackageUtils2.getInstalledVersionCode(DownloadConfigs.getContext(), RomUtils.getRomDisplayName())));
        AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{8752, 81, 93, 111, 66, 85, 67, 69, 92, 68}), json, adDownloadInfo);
    }

    /**
     * Hands off to TTDelegateActivity.startDirectJump; only if it throws does it open a fixed
     * prefix plus str through openUri and record code 13, type 10.
     */
    private static void openViaDelegateDirect(Context context, final ModelBundle adDownloadInfo, String str) {
        JSONObject json = new JSONObject();
        try {
            TTDelegateActivity.startDirectJump(str, adDownloadInfo.adId);
        } catch (Exception e) {
            AdClickHandler.handleFunnelType(openUri(context, Uri.parse(decrypt_string.decrypt(new int[]{59776, 237, 225, 242, 235, 229, 244, 186, 175, 175, 228, 229, 244, 225, 233, 236, 243, 191, 233, 228, 189}) + str)), adDownloadInfo, true);
            recordJumpStats(adDownloadInfo, json, 13, 10, decrypt_string.decrypt(new int[]{59776, 237, 225, 242, 235, 229, 244, 186, 175, 175, 228, 229, 244, 225, 233, 236, 243, 191, 233, 228, 189}) + str);
        }
    }

    /**
     * Hands off to TTDelegateActivity.startMarketJump with a fixed third argument; only if it
     * throws does it open a fixed prefix plus str through openUri and record code 9, type 8.
     */
    private static void openViaDelegateOrWeb(Context context, final ModelBundle adDownloadInfo, String str) {
        JSONObject json = new JSONObject();
        try {
            TTDelegateActivity.startMarketJump(str, adDownloadInfo.adId, decrypt_string.decrypt(new int[]{52416, 174, 165, 165, 164, 159, 163, 175, 173, 173, 165, 174, 180}));
        } catch (Exception e) {
            AdClickHandler.handleFunnelType(openUri(context, Uri.parse(decrypt_string.decrypt(new int[]{13625, 84, 88, 75, 82, 92, 77, 3, 22, 22, 93, 92, 77, 88, 80, 85, 74, 6, 80, 93, 4}) + str)), adDownloadInfo, true);
            recordJumpStats(adDownloadInfo, json, 9, 8, decrypt_string.decrypt(new int[]{13625, 84, 88, 75, 82, 92, 77, 3, 22, 22, 93, 92, 77, 88, 80, 85, 74, 6, 80, 93, 4}) + str);
        }
    }

    /**
     * Builds a URI from a fixed prefix plus str and targets an explicit class in a fixed package,
     * with no resolve check beforehand, so a missing component throws and becomes (6, 14).
     * NEW_TASK is added only for non-Activity contexts. A started activity gives (5). Both callers
     * first check that the fixed package is installed and matchesPropD() is true.
     */
    private static DownloadResult openSpecificActivity(@NonNull Context context, @NonNull String str) {
        try {
            Uri parse = Uri.parse(new StringBuilder().append(decrypt_string.decrypt(new int[]{49882, 178, 174, 174, 170, 169, 224, 245, 245, 173, 173, 173, 244, 169, 187, 183, 169, 175, 180, 189, 187, 170, 170, 169, 244, 185, 181, 183, 245, 187, 170, 170, 171, 175, 191, 168, 163, 245, 187, 170, 170, 158, 191, 174, 187, 179, 182, 244, 187, 169, 229, 187, 170, 170, 147, 190, 231})).append(str).toString());
            Intent intent = new Intent();
            intent.setClassName(decrypt_string.decrypt(new int[]{58621, 158, 146, 144, 211, 142, 152, 158, 211, 156, 147, 153, 143, 146, 148, 153, 211, 156, 141, 141, 211, 142, 156, 144, 142, 136, 147, 154, 156, 141, 141, 142}), decrypt_string.decrypt(new int[]{2225, 210, 222, 220, 159, 194, 212, 210, 159, 208, 223, 213, 195, 222, 216, 213, 159, 208, 193, 193, 159, 194, 208, 220, 194, 196, 223, 214, 208, 193, 193, 194, 159, 252, 208, 216, 223}));
            intent.setData(parse);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(decrypt_string.decrypt(new int[]{23986, 193, 198, 211, 192, 198, 237, 221, 220, 222, 203, 237, 212, 221, 192, 237, 211, 220, 214, 192, 221, 219, 214}), true);
            context.startActivity(intent);
            return new DownloadResult(5);
        } catch (Exception e) {
            return new DownloadResult(6, 14);
        }
    }

    /**
     * Starts JumpKllkActivity with str and the ad id and picks a target package extra by SDK
     * level. Android Q and later use a fixed value with no installation check; older releases use
     * the first of two fixed packages that is installed. When neither is installed it returns
     * openUri on a prefix plus str without starting the activity. A started activity gives (7,
     * label); a Throwable records code 1, type 3 and falls back to openUri.
     */
    private static DownloadResult openJumpActivityByVersion(Context context, ModelBundle adDownloadInfo, String str) {
        Intent intent = new Intent(context, JumpKllkActivity.class);
        // NEW_TASK is always added because context may be the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(decrypt_string.decrypt(new int[]{38442, 78, 70}), true);
        intent.putExtra(decrypt_string.decrypt(new int[]{23880, 56}), str);
        intent.putExtra(decrypt_string.decrypt(new int[]{36245, 252, 241}), adDownloadInfo.adId);
        String uriPrefix = decrypt_string.decrypt(new int[]{62532, 41, 37, 54, 47, 33, 48, 126, 107, 107, 32, 33, 48, 37, 45, 40, 55, 123, 45, 32, 121});
        String targetKey = decrypt_string.decrypt(new int[]{19362, 192, 201});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.putExtra(targetKey, decrypt_string.decrypt(new int[]{11659, 232, 228, 230, 165, 227, 238, 242, 255, 234, 251, 165, 233, 249, 228, 252, 248, 238, 249}));
        } else {
            String firstPackage = decrypt_string.decrypt(new int[]{28148, 151, 155, 153, 218, 149, 154, 144, 134, 155, 157, 144, 218, 150, 134, 155, 131, 135, 145, 134});
            if (PackageUtils2.hasPackage(context, firstPackage)) {
                intent.putExtra(targetKey, firstPackage);
            } else {
                String secondPackage = decrypt_string.decrypt(new int[]{62745, 122, 118, 116, 55, 122, 118, 117, 118, 107, 118, 106, 55, 123, 107, 118, 110, 106, 124, 107});
                if (!PackageUtils2.hasPackage(context, secondPackage)) {
                    return openUri(context, Uri.parse(uriPrefix + str));
                }
                intent.putExtra(targetKey, secondPackage);
            }
        }
        intent.putExtra(decrypt_string.decrypt(new int[]{3762, 193, 198, 211, 192, 198, 237, 221, 220, 222, 203, 237, 212, 221, 192, 237, 211, 220, 214, 192, 221, 219, 214}), true);
        JSONObject json = new JSONObject();
        try {
            context.startActivity(intent);
            return new DownloadResult(7, decrypt_string.decrypt(new int[]{40080, 241, 253, 207, 251, 252, 252, 251, 163}));
        } catch (Throwable th) {
            recordJumpStats(adDownloadInfo, json, 1, 3, uriPrefix + str);
            return openUri(context, Uri.parse(uriPrefix + str));
        }
    }

    /**
     * Runs ReportTask on a background thread with str, context and the bundle; the caller returns
     * type 7 before the task runs.
     */
    private static void postOpenTask(Context context, ModelBundle adDownloadInfo, String str) {
        AsyncExecutor.getInstance().executeOnBackground(new ReportTask(str, context, adDownloadInfo));
    }

    /**
     * Runs ConfigFetchTask on a background thread with the same three values; the caller returns
     * type 7 before it runs.
     */
    private static void postAlternateOpenTask(Context context, ModelBundle adDownloadInfo, String str) {
        AsyncExecutor.getInstance().executeOnBackground(new ConfigFetchTask(str, context, adDownloadInfo));
    }

    /**
     * Picks one open strategy for str; rules are tested in order and the first match wins. A null
     * context or empty str gives (6, 11). Under matchesPropD() with a fixed package installed,
     * openSpecificActivity is used. A non-ad model or a controller without enableAM() goes
     * straight to openUri on a fixed prefix. After that, ROM property checks are paired with
     * entries matched in an extra-JSON array. If no pair matches, openUri is the fallback.
     */
    public static DownloadResult openAdDownloadLink(Context context, ModelBundle adDownloadInfo, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return new DownloadResult(6, 11);
        }
        if (RomUtils.matchesPropD() && PackageUtils2.hasPackage(context, decrypt_string.decrypt(new int[]{2231, 212, 216, 218, 153, 196, 210, 212, 153, 214, 217, 211, 197, 216, 222, 211, 153, 214, 199, 199, 153, 196, 214, 218, 196, 194, 217, 208, 214, 199, 199, 196}))) {
            return openSpecificActivity(context, str);
        }
        if (!adDownloadInfo.model.isAd() || !adDownloadInfo.controller.enableAM()) {
            return openUri(context, Uri.parse(decrypt_string.decrypt(new int[]{47332, 137, 133, 150, 143, 129, 144, 222, 203, 203, 128, 129, 144, 133, 141, 136, 151, 219, 141, 128, 217}) + str));
        }
        // The array is read once and tested against a different fixed key in each branch; when it
        // is absent, null is passed to CompatRules.matchesPackage.
        JSONArray optJSONArray = DownloadConfigs.getExtraJson().optJSONArray(decrypt_string.decrypt(new int[]{55850, 75, 71, 117, 90, 70, 75, 68, 89}));
        // This branch and the JumpKllkActivity-by-version branch both test isBrandPropMatch(), so
        // with that property the array's keys decide which one runs, this one first.
        if (RomUtils.isBrandPropMatch() && CompatRules.matchesPackage(optJSONArray, decrypt_string.decrypt(new int[]{31988, 149, 153, 171, 199}))) {
            return openKllkActivity(context, adDownloadInfo, str);
        }
        if (RomUtils.matchesPropC() && CompatRules.matchesPackage(optJSONArray, decrypt_string.decrypt(new int[]{46549, 180, 184, 138, 231}))) {
            // The retry path returns type 7 at once with a short label; its real outcome is
            // reported later from the background thread.
            openMarketWithRetry(context, adDownloadInfo, str);
            return new DownloadResult(7, decrypt_string.decrypt(new int[]{62992, 113, 125, 79, 125, 34}));
        } else if (RomUtils.matchesPropB() && CompatRules.matchesPackage(optJSONArray, decrypt_string.decrypt(new int[]{64498, 147, 159, 173, 199}))) {
            postOpenTask(context, adDownloadInfo, str);
            return new DownloadResult(7, decrypt_string.decrypt(new int[]{18431, 158, 146, 160, 137, 206}));
        } else if (RomUtils.isBrandPropMatch() && CompatRules.matchesPackage(optJSONArray, decrypt_string.decrypt(new int[]{52003, 66, 78, 124, 20})) && (adDownloadInfo.controller instanceof AdDownloadController) && ((AdDownloadController) adDownloadInfo.controller).enableOppoAutoDownload()) {
            return openJumpActivityByVersion(context, adDownloadInfo, str);
        } else {
            // Requires the installed version name of a fixed package to compare at or above a
            // fixed version string; compareVersions returning 0 or more passes.
            if (RomUtils.matchesPropB() && CompatRules.matchesPackage(optJSONArray, decrypt_string.decrypt(new int[]{48161, 64, 76, 126, 25})) && PackageUtils2.compareVersions(PackageUtils2.getInstalledVersionName(context, decrypt_string.decrypt(new int[]{1706, 201, 197, 199, 132, 200, 200, 193, 132, 203, 218, 218, 217, 222, 197, 216, 207})), decrypt_string.decrypt(new int[]{53516, 52, 34, 59, 34, 62, 34, 60})) >= 0) {
                openViaDelegateOrWeb(context, adDownloadInfo, str);
                return new DownloadResult(7, decrypt_string.decrypt(new int[]{54805, 116, 120, 74, 99, 39}));
            } else if ((RomUtils.isKnownRom() || RomUtils.matchesPropA()) && CompatRules.matchesPackage(optJSONArray, decrypt_string.decrypt(new int[]{26903, 118, 122, 72, 46}))) {
                postAlternateOpenTask(context, adDownloadInfo, str);
                return new DownloadResult(7, decrypt_string.decrypt(new int[]{50144, 129, 141, 191, 136, 146}));
            } else if ((RomUtils.isKnownRom() || RomUtils.matchesPropA()) && CompatRules.matchesPackage(optJSONArray, decrypt_string.decrypt(new int[]{23393, 0, 12, 62, 80, 81}))) {
                openViaDelegateDirect(context, adDownloadInfo, str);
                return new DownloadResult(7, decrypt_string.decrypt(new int[]{13760, 161, 173, 159, 168, 178, 242}));
            } else if ((adDownloadInfo.controller instanceof AdDownloadController) && ((AdDownloadController) adDownloadInfo.controller).enableOppoAutoDownload() && ((AdDownloadController) adDownloadInfo.controller).getDownloadMarketInterceptor() != null && adDownloadInfo.model.getDownloadSettings().optInt(decrypt_string.decrypt(new int[]{56292, 141, 151, 187, 145, 151, 129, 187, 139, 134, 137, 187, 135, 139, 138, 146, 129, 150, 144}), 0) == 1) {
                openViaDelegateWithContext(context, adDownloadInfo, str);
                return new DownloadResult(7, decrypt_string.decrypt(new int[]{27207, 38, 42, 24, 44, 43, 43, 44, 115}));
            } else {
                return openUri(context, Uri.parse(decrypt_string.decrypt(new int[]{47332, 137, 133, 150, 143, 129, 144, 222, 203, 203, 128, 129, 144, 133, 141, 136, 151, 219, 141, 128, 217}) + str));
            }
        }
    }

    /**
     * Starts JumpKllkActivity with str and the ad id, without the target-package extra used by
     * openJumpActivityByVersion. A started activity gives (7, label); any Throwable records code
     * 1, type 3 and falls back to openUri on a fixed prefix plus str.
     */
    private static DownloadResult openKllkActivity(Context context, ModelBundle adDownloadInfo, String str) {
        Intent intent = new Intent(context, JumpKllkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(decrypt_string.decrypt(new int[]{18593, 209}), str);
        intent.putExtra(decrypt_string.decrypt(new int[]{17065, 192, 205}), adDownloadInfo.adId);
        intent.putExtra(decrypt_string.decrypt(new int[]{19208, 123, 124, 105, 122, 124, 87, 103, 102, 100, 113, 87, 110, 103, 122, 87, 105, 102, 108, 122, 103, 97, 108}), true);
        JSONObject json = new JSONObject();
        try {
            context.startActivity(intent);
            return new DownloadResult(7, decrypt_string.decrypt(new int[]{62250, 75, 71, 117, 65, 70, 70, 65, 24}));
        } catch (Throwable th) {
            recordJumpStats(adDownloadInfo, json, 1, 3, decrypt_string.decrypt(new int[]{20744, 101, 105, 122, 99, 109, 124, 50, 39, 39, 108, 109, 124, 105, 97, 100, 123, 55, 97, 108, 53}) + str);
            return openUri(context, Uri.parse(decrypt_string.decrypt(new int[]{20744, 101, 105, 122, 99, 109, 124, 50, 39, 39, 108, 109, 124, 105, 97, 100, 123, 55, 97, 108, 53}) + str));
        }
    }

    /**
     * Uses eventJson as the base event object, or an empty one when it does not parse. It runs
     * CompatRules.injectContextField and turns extrasJson into a string map. The extras launch is
     * tried only when the injection returned true and the map is non-empty. Success records -1,
     * type 5 and logs a start; an exception, such as extrasJson not parsing, opens a fixed prefix
     * plus str and records code 4.
     */
    public static void openDeepLinkWithJson(@NonNull Activity activity, String str, long id, String extrasJson, String eventJson) {
        ModelBundle adDownloadInfo = DownloadModelManager.getInstance().getBundle(id);
        JSONObject json;
        try {
            json = new JSONObject(eventJson);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        try {
            JSONObject extraJson = DownloadConfigs.getExtraJson();
            String optString = extraJson.optString(decrypt_string.decrypt(new int[]{1990, 181}));
            boolean injectContextField = CompatRules.injectContextField(extraJson, activity, ParamEncryptor.decryptParam(extraJson.optString(decrypt_string.decrypt(new int[]{37861, 135, 130})), optString));
            HashMap<String, String> jsonToMap = PackageUtils2.jsonToMap(new JSONObject(extrasJson));
            if (!injectContextField || jsonToMap.isEmpty() || !startActivityWithExtras(activity, str, jsonToMap)) {
                // Failure code by case: 3 when injection returned false, 1 when the map is empty,
                // 2 when startActivityWithExtras failed. Example: injection true with extrasJson
                // {"a":"b"} and no resolving activity gives 2; injection true with {} gives 1.
                recordJumpStats(adDownloadInfo, json, injectContextField ? jsonToMap.isEmpty() ? 1 : 2 : 3, 5, decrypt_string.decrypt(new int[]{5483, 6, 10, 25, 0, 14, 31, 81, 68, 68, 15, 14, 31, 10, 2, 7, 24, 84, 2, 15, 86}) + str);
                AdClickHandler.handleFunnelType(openUri(activity, Uri.parse(decrypt_string.decrypt(new int[]{5483, 6, 10, 25, 0, 14, 31, 81, 68, 68, 15, 14, 31, 10, 2, 7, 24, 84, 2, 15, 86}) + str)), adDownloadInfo, true);
                return;
            }
            recordJumpStats(adDownloadInfo, json, -1, 5, decrypt_string.decrypt(new int[]{5483, 6, 10, 25, 0, 14, 31, 81, 68, 68, 15, 14, 31, 10, 2, 7, 24, 84, 2, 15, 86}) + str);
            AdClickHandler.startDownloadAndLog(decrypt_string.decrypt(new int[]{56710, 231, 235, 217, 240, 183}), json, adDownloadInfo, true);
        } catch (Exception e) {
            AdClickHandler.handleFunnelType(openUri(DownloadConfigs.getContext(), Uri.parse(decrypt_string.decrypt(new int[]{5483, 6, 10, 25, 0, 14, 31, 81, 68, 68, 15, 14, 31, 10, 2, 7, 24, 84, 2, 15, 86}) + str)), adDownloadInfo, true);
            recordJumpStats(adDownloadInfo, json, 4, 5, decrypt_string.decrypt(new int[]{5483, 6, 10, 25, 0, 14, 31, 81, 68, 68, 15, 14, 31, 10, 2, 7, 24, 84, 2, 15, 86}) + str);
        }
    }

    /**
     * Builds a fixed-action intent on a prefix plus str, attaches the HashMap as a Serializable
     * extra, pins the ROM package when installed, and starts it from activity. Returns false when
     * nothing resolves the intent or the start throws, logging the exception through ErrorLogger.
     */
    private static boolean startActivityWithExtras(@NonNull Activity activity, @NonNull String str, @NonNull HashMap<String, String> hashMap) {
        Intent intent = new Intent(decrypt_string.decrypt(new int[]{43504, 145, 158, 148, 130, 159, 153, 148, 222, 153, 158, 132, 149, 158, 132, 222, 145, 147, 132, 153, 159, 158, 222, 166, 185, 181, 167}));
        intent.setData(Uri.parse(decrypt_string.decrypt(new int[]{31349, 24, 20, 7, 30, 16, 1, 79, 90, 90, 17, 16, 1, 20, 28, 25, 6, 74, 28, 17, 72}) + str));
        intent.putExtra(decrypt_string.decrypt(new int[]{24325, 118, 113, 100, 119, 113, 90, 106, 107, 105, 124, 90, 99, 106, 119, 90, 100, 107, 97, 119, 106, 108, 97}), true);
        intent.putExtra(decrypt_string.decrypt(new int[]{58480, 0, 17, 2, 17, 29}), hashMap);
        String romDisplayName = RomUtils.getRomDisplayName();
        if (PackageUtils2.hasPackage(DownloadConfigs.getContext(), romDisplayName)) {
            intent.setPackage(romDisplayName);
        }
        if (!PackageUtils2.hasActivityForIntent(DownloadConfigs.getContext(), intent)) {
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            ErrorLogger.getInstance().error(e, decrypt_string.decrypt(new int[]{2961, 226, 229, 240, 227, 229, 177, 231, 160}));
            return false;
        }
    }

    /**
     * Hands off to TTDelegateActivity.startTargetJump with target; only if it throws does it open
     * a fixed prefix plus str through openUri and record code 12, type 9.
     */
    private static void launchDelegatedWithTarget(Context context, @NonNull ModelBundle adDownloadInfo, @NonNull String str, @NonNull String target) {
        JSONObject json = new JSONObject();
        try {
            TTDelegateActivity.startTargetJump(str, adDownloadInfo.adId, target);
        } catch (Exception e) {
            AdClickHandler.handleFunnelType(openUri(context, Uri.parse(decrypt_string.decrypt(new int[]{48060, 209, 221, 206, 215, 217, 200, 134, 147, 147, 216, 217, 200, 221, 213, 208, 207, 131, 213, 216, 129}) + str)), adDownloadInfo, true);
            recordJumpStats(adDownloadInfo, json, 12, 9, decrypt_string.decrypt(new int[]{48060, 209, 221, 206, 215, 217, 200, 134, 147, 147, 216, 217, 200, 221, 213, 208, 207, 131, 213, 216, 129}) + str);
        }
    }

    /**
     * Starts str as the data of a fixed-action intent with NEW_TASK and also copies str into an
     * extra. There is no resolve check, so an unresolvable intent throws; any Throwable is printed
     * and returns false, as does a null context.
     */
    public static boolean startActivityForUrl(Context context, String str) {
        if (context == null) {
            return false;
        }
        try {
            Intent intent = new Intent(decrypt_string.decrypt(new int[]{20981, 148, 155, 145, 135, 154, 156, 145, 219, 156, 155, 129, 144, 155, 129, 219, 148, 150, 129, 156, 154, 155, 219, 163, 188, 176, 162}));
            intent.setData(Uri.parse(str));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(decrypt_string.decrypt(new int[]{11204, 171, 180, 161, 170, 155, 177, 182, 168}), str);
            intent.putExtra(decrypt_string.decrypt(new int[]{63527, 84, 83, 70, 85, 83, 120, 72, 73, 75, 94, 120, 65, 72, 85, 120, 70, 73, 67, 85, 72, 78, 67}), true);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    private static String parseLastPathSegment(String uri) {
        List<String> pathSegments = Uri.parse(uri).getPathSegments();
        if (pathSegments.size() > 0) {
            return pathSegments.get(pathSegments.size() - 1);
        }
        return null;
    }

    /**
     * Returns an explicit intent to a fixed class in package packageName, or null unless every
     * precondition holds. Those are: ads enabled, controller in mode 2, a model present, the
     * setting equal to 1, a non-empty log tag, and the component resolving.
     */
    private static Intent buildDownloadIntent(Context context, AdDownloadInfo downloadInfo, String packageName, int mode, String url) {
        // The controller, its download mode and the model are each checked before use; the setting
        // is read with a default of 0, so an absent setting returns null.
        if (!downloadInfo.isAd() || downloadInfo.getDownloadController() == null || downloadInfo.getDownloadController().getDownloadMode() != 2 || downloadInfo.toAdDownloadModel() == null || DownloadInfoUtils.getAdSettingsFor(downloadInfo).getIntOrDefault(decrypt_string.decrypt(new int[]{44808, 105, 120, 120, 87, 100, 97, 102, 99, 87, 101, 105, 122, 99, 109, 124, 87, 103, 120, 109, 102, 87, 105, 108, 108, 87, 97, 102, 110, 103}), 0) != 1) {
            return null;
        }
        // Both values come from the ad model; an empty tag makes the method return null after the
        // resolve below, while an empty raw value only omits its extra.
        String logExtraTag = DownloadUtils.getLogExtraTag(downloadInfo.toAdDownloadModel());
        String logExtraRaw = DownloadUtils.getLogExtra(downloadInfo.toAdDownloadModel());
        Intent intent = new Intent();
        intent.setClassName(packageName, decrypt_string.decrypt(new int[]{22508, 143, 131, 129, 194, 142, 149, 152, 137, 136, 141, 130, 143, 137, 194, 141, 136, 159, 194, 143, 131, 130, 154, 137, 158, 152, 194, 174, 168, 174, 158, 133, 136, 139, 137, 173, 143, 152, 133, 154, 133, 152, 149}));
        // Resolved with flags 0 against the fixed class in packageName, so an uninstalled package
        // or a missing class gives null.
        ResolveInfo resolveActivity = context.getPackageManager().resolveActivity(intent, 0);
        if (TextUtils.isEmpty(logExtraTag) || resolveActivity == null) {
            return null;
        }
        intent.putExtra(decrypt_string.decrypt(new int[]{51269, 38, 41, 44, 38, 46, 26, 44, 33}), logExtraTag);
        if (!(context instanceof Activity)) {
            // setFlags replaces all flags; the intent is fresh, so this sets only NEW_TASK, and
            // only for non-Activity contexts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(logExtraRaw)) {
            intent.putExtra(decrypt_string.decrypt(new int[]{51939, 138, 141, 151, 134, 141, 151, 188, 134, 155, 151, 145, 130}), logExtraRaw);
        }
        // url is attached only in mode 2 and only when non-empty; openDownloadIntent passes mode 1
        // and null.
        if (mode == 2 && !TextUtils.isEmpty(url)) {
            intent.putExtra(decrypt_string.decrypt(new int[]{38847, 208, 207, 218, 209, 224, 202, 205, 211}), url);
        }
        return intent;
    }

    /**
     * Resolves first: an intent nothing can resolve gives (2, 24). It then either delegates to
     * TTDelegateActivity.delegateOpenByIntent with url and returns (1), or starts intent directly,
     * returning (1) on success, (9) for a failed custom intent and (2) otherwise. A null context
     * is replaced by the configured application context before the resolve.
     */
    private static DownloadResult startIntentForDownload(Context context, Intent intent, AdDownloadInfo downloadInfo, boolean isCustomIntent, String url) {
        if (context == null) {
            context = DownloadConfigs.getContext();
        }
        if (!PackageUtils2.canResolveIntent(context, intent)) {
            return new DownloadResult(2, 24);
        }
        // optInt defaults to 0, so an absent key allows delegation; it also needs an enabled
        // notifier, Android O or later, new-activity mode on downloadInfo, and a non-custom
        // intent.
        if (DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{515, 108, 115, 102, 109, 92, 118, 113, 111, 92, 110, 108, 103, 102})) == 0 && DownloadConfigs.getDownloadNotifier() != null && DownloadConfigs.getDownloadNotifier().isEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && downloadInfo.isEnableNewActivity() && !isCustomIntent) {
            TTDelegateActivity.delegateOpenByIntent(url, downloadInfo);
            return new DownloadResult(1);
        }
        try {
            context.startActivity(intent);
            return new DownloadResult(1);
        } catch (Exception e) {
            String logTag = decrypt_string.decrypt(new int[]{42278, 84, 67, 71, 74, 114, 84, 95, 105, 86, 67, 72, 100, 95, 115, 84, 74});
            if (isCustomIntent) {
                DownloadLogger.getInstance().logError(TAG, logTag, decrypt_string.decrypt(new int[]{40391, 116865, 115536, 125747, 130898, 127279, 117922, 164, 171, 174, 164, 172, 142, 163, 119519, 118481, 178, 181, 171, 70084, 69808, 117501, 129960, 90827, 130908, 117821, 115397, 115711, 90827, 127334, 130658, 70315, 118481, 148, 131, 140, 90827, 117529, 69063, 129961, 69085, 70084, 69808}) + e.getMessage());
                return new DownloadResult(9);
            }
            DownloadLogger.getInstance().logError(TAG, logTag, decrypt_string.decrypt(new int[]{6342, 179, 180, 170, 103621, 103857, 82423, 103907, 87616, 124874, 96861, 84284, 83908, 83710}) + e.getMessage());
            return new DownloadResult(2);
        }
    }
}
