// Stand-in for the Pangle downloader's delegate activity: the static starters open it with the jump's
// data, and it opens the target (a URL or an installed app) and finishes.
package com.ss.android.downloadlib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadConfigs;

import org.json.JSONObject;

public class TTDelegateActivity extends Activity {
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TARGET = "target";
    public static final String EXTRA_MODEL_ID = "model_id";
    public static final String EXTRA_PACKAGE = "package_name";
    public static final String EXTRA_TEXT = "text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleJump();
    }

    public void handleJump() {
        Intent intent = getIntent();
        String target = intent == null ? null : intent.getStringExtra(EXTRA_TARGET);
        String packageName = intent == null ? null : intent.getStringExtra(EXTRA_PACKAGE);
        try {
            if (!TextUtils.isEmpty(target)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
            } else if (!TextUtils.isEmpty(packageName)) {
                Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
                if (launch != null) {
                    startActivity(launch);
                }
            }
        } catch (Exception ignored) {
            // nothing handles the target
        }
        finish();
    }

    private static void start(Context context, int type, String target, long modelId, String packageName, String text) {
        if (context == null) {
            context = DownloadConfigs.getContext();
        }
        Intent intent = new Intent(context, TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TARGET, target);
        intent.putExtra(EXTRA_MODEL_ID, modelId);
        intent.putExtra(EXTRA_PACKAGE, packageName);
        intent.putExtra(EXTRA_TEXT, text);
        context.startActivity(intent);
    }

    private static long idOf(AdDownloadInfo info) {
        return info == null ? 0L : info.getAdId();
    }

    private static String packageOf(AdDownloadInfo info) {
        return info == null ? null : info.getPackageName();
    }

    public static void delegateOpenApp(String packageName, AdDownloadInfo info) {
        start(null, 1, null, idOf(info), packageName, null);
    }

    public static void delegateOpenByIntent(String packageName, AdDownloadInfo info) {
        start(null, 2, null, idOf(info), packageName, null);
    }

    public static void startWithMessage(AdDownloadInfo info, String message) {
        start(null, 3, null, idOf(info), packageOf(info), message);
    }

    public static void startDefaultDialog(AdDownloadInfo info) {
        start(null, 3, null, idOf(info), packageOf(info), null);
    }

    public static void startById(long modelId) {
        start(null, 4, null, modelId, null, null);
    }

    public static void startWithFour(AdDownloadInfo info, String title, String message, String positive, String negative) {
        start(null, 3, null, idOf(info), packageOf(info), message);
    }

    public static void startDialogWithText(AdDownloadInfo info, String title, String message, String positive, String negative) {
        start(null, 3, null, idOf(info), packageOf(info), message);
    }

    public static void startDialogWithText(AdDownloadInfo info, String title, String message, String positive) {
        start(null, 3, null, idOf(info), packageOf(info), message);
    }

    public static void startWithTwoTexts(AdDownloadInfo info, String title, String message, String positive) {
        start(null, 3, null, idOf(info), packageOf(info), message);
    }

    public static void startFromInfo(AdDownloadInfo info) {
        start(null, 4, null, idOf(info), packageOf(info), null);
    }

    public static void startParsedJump(String url, long modelId, String param, JSONObject json) {
        start(null, 5, url, modelId, null, param);
    }

    public static void startJumpWithContext(Context context, String url, long modelId) {
        start(context, 5, url, modelId, null, null);
    }

    public static void startDirectJump(String url, long modelId) {
        start(null, 5, url, modelId, null, null);
    }

    public static void startMarketJump(String url, long modelId, String param) {
        start(null, 6, url, modelId, null, param);
    }

    public static void startTargetJump(String url, long modelId, String target) {
        start(null, 7, url, modelId, null, target);
    }
}
