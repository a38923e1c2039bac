// Stand-in for the Pangle image loader's disk byte store of one cache setting.
package com.bytedance.sdk.component.ci;

public interface ImageTask {
    Object get(String key);

    boolean put(String key, byte[] data);
}
