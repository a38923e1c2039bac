// Stand-in for the Kuaishou ad SDK class WebViewTemplateParams (members from its callers).
package com.kwad.components.core.webview.bridge.model;

public class WebViewTemplateParams {
    public java.lang.String templateId;
    public WebViewTemplateParams() {
    }
}
