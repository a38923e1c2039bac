// Stand-in for the Kuaishou ad SDK class ResourceUtils2 (members from its callers).
package com.kwad.sdk.utils;

public class ResourceUtils2 {
    public ResourceUtils2() {
    }
    public static java.lang.Object getDrawableId(android.content.Context p0, java.lang.String p1) { return null; }
    public static com.kwad.sdk.utils.ResourceUtils2.Resources getResources(android.content.Context p0) { return null; }
    public static class Resources {
        public Resources() {
        }
    }
}
