// Stand-in for the Kuaishou ad SDK class TemplateWebCallback (members from its callers).
package com.kwad.components.core.webview.template;

public class TemplateWebCallback {
    public TemplateWebCallback() {
    }
}
