// Stand-in for the Kuaishou ad SDK class AdComponent (members from its callers).
package com.kwad.components.ad.component;

public class AdComponent {
    public AdComponent() {
    }
    public java.lang.Object getComponentParam() { return null; }
}
