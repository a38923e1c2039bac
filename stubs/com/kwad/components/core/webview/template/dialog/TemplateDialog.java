// Stand-in for the Kuaishou ad SDK class TemplateDialog (members from its callers).
package com.kwad.components.core.webview.template.dialog;

public class TemplateDialog extends android.app.DialogFragment {
    public java.lang.Object dialogStyle;
    public java.lang.Object extraData;
    public TemplateDialog.Listener listener;
    public java.lang.Object mAdResultData;
    public com.kwad.components.core.webview.template.dialog.TemplateDialogPresenter presenter;
    public com.kwad.components.core.webview.template.callback.TemplateCallback templateCallback;
    public java.lang.Object templateId;
    public TemplateDialog() {
    }
    public com.kwad.components.core.webview.template.dialog.TemplateDialogPresenter createPresenter() { return null; }
    public com.kwad.components.core.webview.template.dialog.TemplateDialogCard createWebCard() { return null; }
    public void onDestroy() {}
    public void onPrepare() {}
    public void setArguments(android.os.Bundle arguments) {}
    public void setDismissListener(android.content.DialogInterface.OnDismissListener dismissListener) {}
    public static class Listener {
        public Listener() {
        }
    }
    public static class Params {
        private java.lang.Object adResultData;
        private java.lang.String templateId;
        public Params() {
        }
        public java.lang.Object getAdResultData() { return adResultData; }
        public java.lang.Object getDialogStyle() { return null; }
        public java.lang.Object getExtraData() { return null; }
        public java.lang.String getTemplateId() { return templateId; }
        public void setAdResultData(java.lang.Object resultData) { adResultData = resultData; }
        public void setTemplateId(java.lang.String id) { templateId = id; }
    }
}
