// Stand-in for the Kuaishou ad SDK class SceneConfigManager (members from its callers).
package com.kwad.components.core.config;

public class SceneConfigManager {
    public SceneConfigManager() {
    }
    public boolean getAdBoolConfig(com.kwad.sdk.internal.api.SceneImpl scene, java.lang.String key) { return false; }
    private static final com.kwad.components.core.config.SceneConfigManager INSTANCE = new com.kwad.components.core.config.SceneConfigManager();
    public static com.kwad.components.core.config.SceneConfigManager getInstance() { return INSTANCE; }
}
