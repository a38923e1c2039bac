// Stand-in for the Kuaishou ad SDK class ComponentListInfo (members from its callers).
package com.kwad.sdk.ranger.component.data;

public class ComponentListInfo {
    public java.util.List components;
    public ComponentListInfo() {
    }
}
