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
    public static void launch(android.content.Context context, String webUrl, String deepLink) {}
    public static void openDeeplink(android.content.Context context, Object deeplinkUrl) {}
    public static void requestPermissions(String key, String[] permissions) {}
    public static void setUgenoCallback(Object ugenoCallback) {}
    public static Object setUgenoCallback(com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoCallback ugenoCallback) { return null; }
    public static void show(android.content.Context context, String uuidTag) {}
    public static void showFunctionDescPopup(android.content.Context context, String adId, String appManageModel) {}
    public static void showPermissionPopup(android.content.Context context, String adId, String appManageModel) {}
    public static void showPrivacyPopup(android.content.Context context, String adId, String appManageModel) {}
    public static void startForAd(android.content.Context context, String uuid, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {}
    public static void startForValue(android.content.Context context, String uuidTag, String mode, String value) {
        android.content.Intent intent = new android.content.Intent(context, TTDelegateActivity.class)
                .putExtra(EXTRA_TAG, uuidTag).putExtra(EXTRA_MODE, mode).putExtra(EXTRA_VALUE, value);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    public static void startUgeno(android.content.Context context, String uuid, String mode, String adResponse, com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoCallback ugenoCallback, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {}
    public static void startWithAction(android.content.Context context, String uuidTag, String action) {}
    public static void startWithExtras(android.content.Context context, String uuidTag, String appId, String packageName, String appName, String downloadUrl) {}
    public static void startWithFlag(android.content.Context context, String uuidTag, boolean flag) {}
    public static void startWithParams(android.content.Context context, String uuidTag, String action, String value) {}
    public static void startWithTag(android.content.Context context, String uuidTag, String url) {}
    public static void startWithUrl(android.content.Context context, String uuidTag, String url) {}
}
