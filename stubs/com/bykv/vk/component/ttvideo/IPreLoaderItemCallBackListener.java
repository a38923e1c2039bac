// Stand-in for the Pangle SDK's IPreLoaderItemCallBackListener.
package com.bykv.vk.component.ttvideo;

public class IPreLoaderItemCallBackListener {
    public void preloadItemInfo(com.bykv.vk.component.ttvideo.PreLoaderItemCallBackInfo a0) {
    }
}
