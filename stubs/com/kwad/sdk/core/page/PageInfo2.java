// Stand-in for the Kuaishou ad SDK class PageInfo2 (members from its callers).
package com.kwad.sdk.core.page;

public class PageInfo2 extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String pageId;
    public java.lang.String pageName;
    public PageInfo2() {
    }
}
