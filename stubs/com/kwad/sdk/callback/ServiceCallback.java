// Stand-in for the Kuaishou ad SDK class ServiceCallback (members from its callers).
package com.kwad.sdk.callback;

public class ServiceCallback<T> {
    public ServiceCallback() {
    }
    public void accept(java.lang.Throwable throwable) {}
}
