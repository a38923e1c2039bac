// Stand-in for the Kuaishou ad SDK class PageErrorModel (members from its callers).
package com.kwad.components.core.page.error;

public class PageErrorModel extends com.kwad.sdk.core.response.base.ParsableModel {
    public int adStyle;
    public int errorCode;
    public java.lang.String errorMsg;
    public PageErrorModel() {
    }
}
