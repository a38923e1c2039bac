// Stand-in for the Kuaishou ad SDK class AdResponseModel (members from its callers).
package com.kwad.sdk.core.response.model;

public class AdResponseModel extends com.kwad.sdk.core.response.base.ParsableModel {
    public AdResponseModel() {
    }
}
