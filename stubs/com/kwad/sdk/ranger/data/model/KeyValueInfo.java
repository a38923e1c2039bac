// Stand-in for the Kuaishou ad SDK class KeyValueInfo (members from its callers).
package com.kwad.sdk.ranger.data.model;

public class KeyValueInfo {
    public java.lang.String key;
    public int value;
    public KeyValueInfo() {
    }
}
