// Stand-in for the Pangle image loader's decode status observer.
package com.bytedance.sdk.component.imageloader;

public interface ImageTransformer {
    void reportStatus(int status, Object value);
}
