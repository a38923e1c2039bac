// Stand-in for the Kuaishou ad SDK class BaseResultData (members from its callers).
package com.kwad.sdk.core.response.model;

public class BaseResultData {
    public java.lang.String errorMsg;
    public int result;
    public BaseResultData() {
    }
}
