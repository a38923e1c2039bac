// Stand-in for the Kuaishou ad SDK class ImpressionListener (members from its callers).
package com.kwad.components.core.action.launch;

public class ImpressionListener {
    public ImpressionListener() {
    }
}
