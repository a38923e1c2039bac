// Stand-in for the Kuaishou ad SDK class LoadType (members from its callers).
package com.kwad.components.core.loader;

public class LoadType {
    public static int AGGREGATION;
    public static int SINGLE;
    public LoadType() {
    }
}
