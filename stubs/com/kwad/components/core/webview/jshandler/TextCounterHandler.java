// Stand-in for the Kuaishou ad SDK class TextCounterHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class TextCounterHandler {
    public TextCounterHandler() {
    }
    public static class CounterInfo {
        public int firstCount;
        public int secondCount;
        public int thirdCount;
        public CounterInfo() {
        }
    }
    public static class TextInfo {
        public java.lang.String text;
        public TextInfo() {
        }
    }
}
