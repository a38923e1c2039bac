// Stand-in for the Kuaishou ad SDK class TypeInfoHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class TypeInfoHandler {
    public TypeInfoHandler() {
    }
    public static class TypeInfo {
        public int extraValue;
        public int type;
        public TypeInfo() {
        }
    }
}
