// Stand-in for the Kuaishou ad SDK class RequestFactory (members from its callers).
package com.kwad.sdk.function;

public interface RequestFactory<T> {
    T get();
}
