// Stand-in for the Kuaishou ad SDK class ComponentsRegistry (members from its callers).
package com.kwad.sdk.components;

public class ComponentsRegistry {
    public ComponentsRegistry() {
    }
    public static <T> T get(java.lang.Class<T> componentClass) { return null; }
}
