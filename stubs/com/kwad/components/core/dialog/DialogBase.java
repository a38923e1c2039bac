// Stand-in for the Kuaishou ad SDK class DialogBase (members from its callers).
// @gen
package com.kwad.components.core.dialog;

public class DialogBase {
    public android.content.Context mContext;
    public DialogBase() {
    }
    public DialogBase(android.app.Activity p0) {
    }
    public void dismiss() {}
    public int getLayoutId() { return 0; }
    public void initView(android.view.View p0) {}
    public static class InstallTemplateCache {
        public InstallTemplateCache() {
        }
        public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
        public static com.kwad.components.core.dialog.DialogBase.InstallTemplateCache getInstance() { return null; }
    }
    public static class InstallTipsHelper {
        public InstallTipsHelper() {
        }
        public static java.lang.String getCancelButtonText() { return null; }
        public static java.lang.String getInstallButtonText() { return null; }
        public static java.lang.String getInstallTips(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
    }
}
