// Stand-in for the Kuaishou ad SDK class RequestChecker (members from its callers).
package com.kwad.components.core.manager;

public class RequestChecker {
    public RequestChecker() {
    }
    public boolean check(com.kwad.sdk.internal.api.SceneImpl scene, java.lang.String key) { return false; }
    public void check(java.lang.Object scene, java.lang.String key) {}
    private static final com.kwad.components.core.manager.RequestChecker INSTANCE = new com.kwad.components.core.manager.RequestChecker();
    public static com.kwad.components.core.manager.RequestChecker getInstance() { return INSTANCE; }
    public int getStatus() { return 0; }
}
