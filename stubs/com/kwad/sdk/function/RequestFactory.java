// Stand-in for the Kuaishou ad SDK class RequestFactory (members from its callers).
package com.kwad.sdk.function;

public class RequestFactory<T> {
    public RequestFactory() {
    }
    public com.kwad.sdk.function.RequestFactory.Get get() { return null; }
    public static class Get extends java.lang.Object {
        public Get() {
        }
    }
}
