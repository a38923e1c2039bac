// Stand-in for the Kuaishou ad SDK class AdLauncher (members from its callers).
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
        public com.kwad.components.core.action.launch.AdLauncher.Builder setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
        public com.kwad.components.core.action.launch.AdLauncher.Builder setForceLanding(boolean p0) { return null; }
        public com.kwad.components.core.action.launch.AdLauncher.Builder setLaunchType(int p0) { return null; }
        public com.kwad.components.core.action.launch.AdLauncher.Builder setShowConfirm(boolean p0) { return null; }
    }
}
