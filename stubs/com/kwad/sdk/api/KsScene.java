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
        public Builder(long posId) {
            scene.posId = posId;
        }
        public com.kwad.sdk.api.KsScene.Builder adNum(int adNum) { scene.adNum = adNum; return this; }
        public com.kwad.sdk.api.KsScene.Builder setBidResponseV2(java.lang.String bidResponse) { scene.bidResponse = bidResponse; return this; }
        public com.kwad.sdk.api.KsScene build() { return scene; }
    }
}
