// Stand-in for the Pangle image loader's final response of a request.
package com.bytedance.sdk.component.ci.image;

public interface ImageTask {
    boolean isSuccess();
}
