// Stand-in for the Pangle downloader's TTDelegateActivity.
package com.ss.android.downloadlib.activity;

import android.content.Context;
import org.json.JSONObject;
import com.ss.android.downloadad.api.model.AdDownloadInfo;

public class TTDelegateActivity {
    public void onPause() {
    }

    public void handleJump() {
    }

    public static void delegateOpenApp(String p0, AdDownloadInfo p1) {
    }

    public static void delegateOpenByIntent(String p0, AdDownloadInfo p1) {
    }

    public static void startWithMessage(AdDownloadInfo p0, String p1) {
    }

    public static void startDefaultDialog(AdDownloadInfo p0) {
    }

    public static void startById(long p0) {
    }

    public static void startWithFour(AdDownloadInfo p0, String p1, String p2, String p3, String p4) {
    }

    public static void startDialogWithText(AdDownloadInfo p0, String p1, String p2, String p3, String p4) {
    }

    public static void startWithTwoTexts(AdDownloadInfo p0, String p1, String p2, String p3) {
    }

    public static void startDialogWithText(AdDownloadInfo p0, String p1, String p2, String p3) {
    }

    public static void startFromInfo(AdDownloadInfo p0) {
    }

    public static void startParsedJump(String p0, Object p1, String p2, JSONObject p3) {
    }

    public static void startJumpWithContext(Context p0, String p1, Object p2) {
    }

    public static void startDirectJump(String p0, Object p1) {
    }

    public static void startMarketJump(String p0, Object p1, String p2) {
    }

    public static void startTargetJump(String p0, Object p1, String p2) {
    }
}
