// Stand-in for the Pangle ad SDK class AdDownloadModel (members from its callers).
package com.ss.android.downloadad.api.model;

public class AdDownloadModel {
    public AdDownloadModel() {
    }
    public static class Builder {
        public Builder() {
        }
    }
}
