// Stand-in for the Kuaishou ad SDK class ToggleHandler (members from its callers).
package com.kwad.components.core.webview.card.handler;

public class ToggleHandler {
    public ToggleHandler() {
    }
    public static class ToggleState extends com.kwad.sdk.core.response.base.ParsableModel {
        public ToggleState() {
        }
    }
}
