// Stand-in for the Kuaishou ad SDK class JsSizeHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class JsSizeHandler {
    public JsSizeHandler() {
    }
    public static class Params {
        public int height;
        public int width;
        public Params() {
        }
    }
}
