// Stand-in for the Pangle ad SDK class AdDownloadEventConfig (members from its callers).
package com.ss.android.download.api.download;

public class AdDownloadEventConfig {
    public AdDownloadEventConfig() {
    }
    public static class Builder {
        public Builder() {
        }
    }
}
