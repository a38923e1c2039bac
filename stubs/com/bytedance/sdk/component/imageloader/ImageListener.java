// Stand-in for the Pangle image loader's result listener.
package com.bytedance.sdk.component.imageloader;

public interface ImageListener<T> {
    void onResult(LoadResult<T> result);

    void onError(int code, String message, Throwable cause);
}
