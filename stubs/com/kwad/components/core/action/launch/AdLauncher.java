// Stand-in for the Kuaishou ad SDK class AdLauncher (members from its callers).
package com.kwad.components.core.action.launch;

public class AdLauncher {
    public AdLauncher() {
    }
    public static void addImpressionListener(com.kwad.components.core.webview.jshandler.ImpressionHandler.ImpressionListener listener) {}
    public static void removeImpressionListener(com.kwad.components.core.webview.jshandler.ImpressionHandler.ImpressionListener listener) {}
    public static void launch(com.kwad.components.core.action.launch.AdLauncher.Builder builder) {
        android.util.Log.d("AdLauncher", "launch type=" + builder.launchType + " forceLanding=" + builder.forceLanding);
    }
    public static class Builder {
        public android.content.Context context;
        public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
        public boolean forceLanding;
        public int launchType;
        public boolean showConfirm;
        public Builder() {
        }
        public Builder(android.content.Context launchContext) {
            context = launchContext;
        }
        public com.kwad.components.core.action.launch.AdLauncher.Builder setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate template) { adTemplate = template; return this; }
        public com.kwad.components.core.action.launch.AdLauncher.Builder setForceLanding(boolean force) { forceLanding = force; return this; }
        public com.kwad.components.core.action.launch.AdLauncher.Builder setLaunchType(int type) { launchType = type; return this; }
        public com.kwad.components.core.action.launch.AdLauncher.Builder setShowConfirm(boolean confirm) { showConfirm = confirm; return this; }
    }
}
