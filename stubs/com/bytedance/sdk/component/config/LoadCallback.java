// Stand-in for the Pangle SDK's LoadCallback.
package com.bytedance.sdk.component.config;

public interface LoadCallback {
    int getLoaderId();
}
