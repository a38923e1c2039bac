// Stand-in for the Kuaishou ad SDK class PageInfo (members from its callers).
package com.kwad.sdk.core.response.model;

public class PageInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public int pageType;
    public PageInfo() {
    }
}
