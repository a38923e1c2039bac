// Stand-in for the Kuaishou ad SDK class IOfflineCompoTachikomaContext (members from its callers).
package com.kwad.components.offline.api.tk;

public class IOfflineCompoTachikomaContext {
    public IOfflineCompoTachikomaContext() {
    }
    public java.lang.Object execute(java.lang.String method) { return null; }
    public java.lang.Object execute(java.lang.String key, java.lang.String param, com.kwad.components.offline.tachikoma.PackageNameProbe callback) { return null; }
    public int getUniqId() { return 0; }
    public android.view.View getView() { return null; }
    public void onDestroy() {}
    public void registerHostActionHandler(com.kwad.components.offline.tachikoma.HostActionHandlerAdapter handler) {}
    public void registerJsBridge(com.kwad.components.offline.tachikoma.AdInfoCache bridge) {}
    public void registerTKBridge(com.kwad.components.offline.tachikoma.XteaState bridge) {}
    public void setCustomEnv(java.util.Map<java.lang.String,java.lang.Object> env) {}
}
