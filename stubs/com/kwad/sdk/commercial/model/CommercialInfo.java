// Stand-in for the Kuaishou ad SDK class CommercialInfo (members from its callers).
package com.kwad.sdk.commercial.model;

public class CommercialInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String alm;
    public int ang;
    public java.lang.String anh;
    public java.lang.String ani;
    public int anj;
    public int errorCode;
    public int status;
    public CommercialInfo() {
    }
}
