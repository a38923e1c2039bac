// Stand-in for the Kuaishou ad SDK class StreamRequest (members from its callers).
package com.kwad.components.core.request.model;

public class StreamRequest {
    public StreamRequest() {
    }
    public static class StreamConfig {
        public int maxDuration;
        public int streamType;
        public int videoHeight;
        public int videoWidth;
        public StreamConfig() {
        }
    }
}
