// Stand-in for the Kuaishou ad SDK class KsScene (members from its callers).
package com.kwad.sdk.api;

public class KsScene {
    private long posId;
    private int adNum = 1;
    private java.lang.String bidResponse;
    public KsScene() {
    }
    public long getPosId() { return posId; }
    public int getAdNum() { return adNum; }
    public java.lang.String getBidResponse() { return bidResponse; }
    public static class Builder {
        private final com.kwad.sdk.api.KsScene scene = new com.kwad.sdk.api.KsScene();
        public Builder(long p0) {
            scene.posId = p0;
        }
        public com.kwad.sdk.api.KsScene.Builder adNum(int p0) { scene.adNum = p0; return this; }
        public com.kwad.sdk.api.KsScene.Builder setBidResponseV2(java.lang.String p0) { scene.bidResponse = p0; return this; }
        public com.kwad.sdk.api.KsScene build() { return scene; }
    }
}
