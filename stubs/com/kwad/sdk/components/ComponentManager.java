// Stand-in for the Kuaishou ad SDK class ComponentManager (members from its callers).
package com.kwad.sdk.components;

public class ComponentManager {
    public ComponentManager() {
    }
    public static <T> T get(java.lang.Class<T> componentClass) { return null; }
    public static <T> T getComponent(java.lang.Class<T> componentClass) { return null; }
}
