// Stand-in for the Kuaishou ad SDK class AdExposureFailedReason (members from its callers).
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public AdExposureFailedReason() {
    }
}
