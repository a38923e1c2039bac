// Stand-in for the Pangle SDK's PreLoaderItemCallBackInfo.
package com.bykv.vk.component.ttvideo;

public class PreLoaderItemCallBackInfo {
    private int key;

    public int getKey() {
        return key;
    }
}
