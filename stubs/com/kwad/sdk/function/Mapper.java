// Stand-in for the Kuaishou ad SDK class Mapper (members from its callers).
package com.kwad.sdk.function;

public class Mapper {
    public Mapper() {
    }
    public java.lang.Object apply(java.lang.Object value) { return null; }
}
