// Stand-in for the Kuaishou ad SDK class TemplateDialogPresenter (members from its callers).
package com.kwad.components.core.webview.template.dialog;

public class TemplateDialogPresenter extends com.kwad.sdk.mvp.Presenter {
    public long delayMillis;
    public TemplateDialogPresenter() {
    }
}
