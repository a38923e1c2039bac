// Stand-in for the Kuaishou ad SDK class WebViewTemplateParams (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class WebViewTemplateParams {
    public WebViewTemplateParams() {
    }
}
