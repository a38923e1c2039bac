// Stand-in for the Pangle ad SDK's reward loading host: the screen that shows the loading dialog.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog.loading;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

public interface HostContext {
    Activity getActivity();

    AdInfo2 getAdInfo();

    Object getExtra();

    void onAdReady();

    void onBeforeShowDialog();

    void onDialogCancel();

    void setLoadingView(int type, View view);

    void updateReloadState(boolean reloading, String title, String message);
}
