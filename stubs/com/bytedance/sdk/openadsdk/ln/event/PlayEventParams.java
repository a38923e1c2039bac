// Stand-in for the Pangle ad SDK class PlayEventParams (members from its callers).
package com.bytedance.sdk.openadsdk.ln.event;

public class PlayEventParams {
    public PlayEventParams() {
    }
    public static class Builder {
        public Builder() {
        }
    }
}
