// Stand-in for the Kuaishou ad SDK class AdLauncher (members from its callers).
// @gen
package com.kwad.components.core.action.launch;

public class AdLauncher {
    public AdLauncher() {
    }
    public static void addImpressionListener(com.kwad.components.core.webview.jshandler.ImpressionHandler.ImpressionListener p0) {}
    public static void removeImpressionListener(com.kwad.components.core.webview.jshandler.ImpressionHandler.ImpressionListener p0) {}
    public static class Builder {
        public Builder() {
        }
        public Builder(android.content.Context p0) {
        }
    }
}
