// Stand-in for the Kuaishou ad SDK class SceneConfigManager (members from its callers).
package com.kwad.components.core.config;

public class SceneConfigManager {
    public SceneConfigManager() {
    }
    public boolean getAdBoolConfig(com.kwad.sdk.internal.api.SceneImpl p0, java.lang.String p1) { return false; }
    private static final com.kwad.components.core.config.SceneConfigManager INSTANCE = new com.kwad.components.core.config.SceneConfigManager();
    public static com.kwad.components.core.config.SceneConfigManager getInstance() { return INSTANCE; }
}
