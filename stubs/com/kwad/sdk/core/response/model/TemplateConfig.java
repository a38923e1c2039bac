// Stand-in for the Kuaishou ad SDK class TemplateConfig (members from its callers).
package com.kwad.sdk.core.response.model;

public class TemplateConfig extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.lang.String h5Checksum;
    public java.lang.String h5Url;
    public java.lang.String h5Version;
    public TemplateConfig() {
    }
}
