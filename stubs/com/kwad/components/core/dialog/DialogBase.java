// Stand-in for the Kuaishou ad SDK's base dialog: inflates the subclass layout and hands the view to initView.
package com.kwad.components.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public abstract class DialogBase extends AlertDialog {
    public Context mContext;

    public DialogBase(Activity activity) {
        super(activity);
        mContext = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(view);
        initView(view);
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public static class InstallTemplateCache {
        public InstallTemplateCache() {
        }
        public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
        private static final com.kwad.components.core.dialog.DialogBase.InstallTemplateCache INSTANCE = new com.kwad.components.core.dialog.DialogBase.InstallTemplateCache();
        public static com.kwad.components.core.dialog.DialogBase.InstallTemplateCache getInstance() { return INSTANCE; }
    }
    public static class InstallTipsHelper {
        public InstallTipsHelper() {
        }
        public static java.lang.String getCancelButtonText() { return null; }
        public static java.lang.String getInstallButtonText() { return null; }
        public static java.lang.String getInstallTips(com.kwad.sdk.core.response.model.AdInfo adInfo) { return null; }
    }
}
