// Stand-in for the Kuaishou ad SDK class ToggleHandler (members from its callers).
package com.kwad.components.core.webview.bridge.handler;

public class ToggleHandler {
    public ToggleHandler() {
    }
    public static class ToggleState {
        public boolean enabled;
        public int type;
        public ToggleState() {
        }
    }
}
