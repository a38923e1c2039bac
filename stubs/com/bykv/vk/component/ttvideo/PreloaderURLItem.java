// Stand-in for the Pangle SDK's PreloaderURLItem.
package com.bykv.vk.component.ttvideo;

public class PreloaderURLItem {
    private com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener callBackListener;

    public PreloaderURLItem(String a0, Object a1, long a2, String[] a3, String a4) {
    }

    public PreloaderURLItem() {
    }

    public Object setCallBackListener(com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener a0) {
        this.callBackListener = a0;
        return null;
    }
}
