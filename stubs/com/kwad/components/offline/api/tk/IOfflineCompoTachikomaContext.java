// Stand-in for the Kuaishou ad SDK class IOfflineCompoTachikomaContext (members from its callers).
package com.kwad.components.offline.api.tk;

public class IOfflineCompoTachikomaContext {
    public IOfflineCompoTachikomaContext() {
    }
    public java.lang.Object execute(java.lang.String p0) { return null; }
    public java.lang.Object execute(java.lang.String p0, java.lang.String p1, com.kwad.components.offline.tachikoma.PackageNameProbe p2) { return null; }
    public int getUniqId() { return 0; }
    public android.view.View getView() { return null; }
    public void onDestroy() {}
    public void registerHostActionHandler(com.kwad.components.offline.tachikoma.HostActionHandlerAdapter p0) {}
    public void registerJsBridge(com.kwad.components.offline.tachikoma.AdInfoCache p0) {}
    public void registerTKBridge(com.kwad.components.offline.tachikoma.XteaState p0) {}
    public void setCustomEnv(java.util.Map<java.lang.String,java.lang.Object> p0) {}
}
