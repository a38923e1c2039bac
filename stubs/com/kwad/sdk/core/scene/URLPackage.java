// Stand-in for the Kuaishou ad SDK class URLPackage (members from its callers).
package com.kwad.sdk.core.scene;

public class URLPackage extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String identity;
    public int page;
    public URLPackage() {
    }
}
