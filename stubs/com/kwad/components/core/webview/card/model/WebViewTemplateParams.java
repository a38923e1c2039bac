// Stand-in for the Kuaishou ad SDK class WebViewTemplateParams (members from its callers).
package com.kwad.components.core.webview.card.model;

public class WebViewTemplateParams extends com.kwad.sdk.core.response.base.ParsableModel {
    public WebViewTemplateParams() {
    }
}
