// Stand-in for the Kuaishou ad SDK class TemplateCallback (members from its callers).
package com.kwad.components.core.webview.template.callback;

public class TemplateCallback {
    public TemplateCallback() {
    }
}
