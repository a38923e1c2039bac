// Stand-in for the Kuaishou ad SDK class ComponentNameInfo (members from its callers).
package com.kwad.sdk.ranger.component.data;

public class ComponentNameInfo {
    public java.lang.String label;
    public java.lang.String name;
    public ComponentNameInfo() {
    }
    public void parseJson(org.json.JSONObject json) {}
}
