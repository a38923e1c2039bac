// Stand-in for the Kuaishou ad SDK class RequestChecker (members from its callers).
package com.kwad.components.core.manager;

public class RequestChecker {
    public RequestChecker() {
    }
    public boolean check(com.kwad.sdk.internal.api.SceneImpl p0, java.lang.String p1) { return false; }
    public void check(java.lang.Object p0, java.lang.String p1) {}
    public static com.kwad.components.core.manager.RequestChecker getInstance() { return null; }
    public int getStatus() { return 0; }
}
