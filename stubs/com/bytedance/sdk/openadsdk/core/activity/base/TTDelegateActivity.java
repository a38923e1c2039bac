// Stand-in for the Pangle ad SDK class TTDelegateActivity (members from its callers): startForValue opens it for a tag
// whose callback DelegateLauncher holds; it asks the user and reports confirm, cancel or dismiss back by that tag.
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher;

public class TTDelegateActivity extends android.app.Activity {
    private static final String EXTRA_TAG = "tag";
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_VALUE = "value";
    public TTDelegateActivity() {
    }
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String tag = getIntent().getStringExtra(EXTRA_TAG);
        // The callback is taken at its first report, so the dismiss after a confirm or cancel reaches nothing.
        new android.app.AlertDialog.Builder(this)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> DelegateLauncher.confirm(tag))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> DelegateLauncher.cancel(tag))
                .setOnDismissListener(dialog -> {
                    DelegateLauncher.dismiss(tag);
                    finish();
                })
                .show();
    }
    public static void launch(android.content.Context p0, String p1, String p2) {}
    public static void openDeeplink(android.content.Context p0, Object p1) {}
    public static void requestPermissions(String p0, String[] p1) {}
    public static void setUgenoCallback(Object p0) {}
    public static Object setUgenoCallback(com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoCallback p0) { return null; }
    public static void show(android.content.Context p0, String p1) {}
    public static void showFunctionDescPopup(android.content.Context p0, String p1, String p2) {}
    public static void showPermissionPopup(android.content.Context p0, String p1, String p2) {}
    public static void showPrivacyPopup(android.content.Context p0, String p1, String p2) {}
    public static void startForAd(android.content.Context p0, String p1, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p2) {}
    public static void startForValue(android.content.Context p0, String p1, String p2, String p3) {
        android.content.Intent intent = new android.content.Intent(p0, TTDelegateActivity.class)
                .putExtra(EXTRA_TAG, p1).putExtra(EXTRA_MODE, p2).putExtra(EXTRA_VALUE, p3);
        if (!(p0 instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        p0.startActivity(intent);
    }
    public static void startUgeno(android.content.Context p0, String p1, String p2, String p3, com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoCallback p4, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p5) {}
    public static void startWithAction(android.content.Context p0, String p1, String p2) {}
    public static void startWithExtras(android.content.Context p0, String p1, String p2, String p3, String p4, String p5) {}
    public static void startWithFlag(android.content.Context p0, String p1, boolean p2) {}
    public static void startWithParams(android.content.Context p0, String p1, String p2, String p3) {}
    public static void startWithTag(android.content.Context p0, String p1, String p2) {}
    public static void startWithUrl(android.content.Context p0, String p1, String p2) {}
}
