// Stand-in for the Pangle image loader's network fetcher interface.
package com.bytedance.sdk.component.ci;

import com.bytedance.sdk.component.ci.http.HttpRequest;

public interface HttpCaller<T extends Engine> {
    T call(HttpRequest request);
}
