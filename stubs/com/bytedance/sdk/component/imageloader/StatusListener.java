// Stand-in for the Pangle image loader's pipeline status listener.
package com.bytedance.sdk.component.imageloader;

public interface StatusListener {
    void onActionStart(String action, LoadRequest request);

    void onActionEnd(String action, LoadRequest request);
}
