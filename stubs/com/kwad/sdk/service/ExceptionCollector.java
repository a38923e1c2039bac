// Stand-in for the Kuaishou ad SDK class ExceptionCollector (members from its callers).
package com.kwad.sdk.service;

public class ExceptionCollector {
    public ExceptionCollector() {
    }
    public static void gatherException(java.lang.Exception exception) {}
}
