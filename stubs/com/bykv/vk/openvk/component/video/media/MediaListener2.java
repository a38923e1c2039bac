// Stand-in for the Pangle SDK's MediaListener2.
package com.bykv.vk.openvk.component.video.media;

public interface MediaListener2 {
    void setBufferingListener(com.bykv.vk.openvk.component.video.media.BufferingListener a0);

    void setCompletionListener(com.bykv.vk.openvk.component.video.media.CompletionListener a0);

    void setEnabled(boolean a0);

    void setErrorListener(com.bykv.vk.openvk.component.video.media.ErrorListener a0);

    void setFilterListener(com.bykv.vk.openvk.component.video.media.FilterListener a0);

    void setPrepareListener(com.bykv.vk.openvk.component.video.media.PrepareListener a0);

    void setProgressListener(com.bykv.vk.openvk.component.video.media.ProgressListener a0);

    void setSizeChangeListener(com.bykv.vk.openvk.component.video.media.SizeChangeListener a0);
}
