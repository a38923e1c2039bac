// Stand-in for the Kuaishou ad SDK class SceneSwitchManager (members from its callers).
package com.kwad.components.core.scene;

public class SceneSwitchManager {
    public SceneSwitchManager() {
    }
    private static final com.kwad.components.core.scene.SceneSwitchManager INSTANCE = new com.kwad.components.core.scene.SceneSwitchManager();
    public static com.kwad.components.core.scene.SceneSwitchManager getInstance() { return INSTANCE; }
    public boolean isSwitchOn(com.kwad.sdk.internal.api.SceneImpl scene, java.lang.String key) { return false; }
}
