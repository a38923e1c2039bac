// Stand-in for the Kuaishou ad SDK class ConvertHelper (members from its callers).
package com.kwad.components.core.convert.helper;

public class ConvertHelper {
    public ConvertHelper() {
    }
}
