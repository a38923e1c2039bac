// Stand-in for the Pangle image loader's cache key generator.
package com.bytedance.sdk.component.imageloader;

public interface KeyGenerator2 {
    // Key of the decoded bitmap: the url and the decode options.
    String buildKey(LoadRequest request);

    // Key of the raw bytes: the url only.
    String baseKey(LoadRequest request);
}
