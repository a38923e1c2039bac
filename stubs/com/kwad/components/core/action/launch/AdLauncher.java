// Stand-in for the Kuaishou ad SDK class AdLauncher (members from its callers).
package com.kwad.components.core.action.launch;

public class AdLauncher {
    public AdLauncher() {
    }
    public static void addImpressionListener(com.kwad.components.core.webview.jshandler.ImpressionHandler.ImpressionListener p0) {}
    public static void removeImpressionListener(com.kwad.components.core.webview.jshandler.ImpressionHandler.ImpressionListener p0) {}
    public static void launch(com.kwad.components.core.action.launch.AdLauncher.Builder p0) {
        android.util.Log.d("AdLauncher", "launch type=" + p0.launchType + " forceLanding=" + p0.forceLanding);
    }
    public static class Builder {
        public android.content.Context context;
        public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
        public boolean forceLanding;
        public int launchType;
        public boolean showConfirm;
        public Builder() {
        }
        public Builder(android.content.Context p0) {
            context = p0;
        }
        public com.kwad.components.core.action.launch.AdLauncher.Builder setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { adTemplate = p0; return this; }
        public com.kwad.components.core.action.launch.AdLauncher.Builder setForceLanding(boolean p0) { forceLanding = p0; return this; }
        public com.kwad.components.core.action.launch.AdLauncher.Builder setLaunchType(int p0) { launchType = p0; return this; }
        public com.kwad.components.core.action.launch.AdLauncher.Builder setShowConfirm(boolean p0) { showConfirm = p0; return this; }
    }
}
