// Stand-in for the Pangle SDK's SourceReader.
package com.bykv.vk.openvk.component.video.cache3;

public class SourceReader implements com.bykv.vk.openvk.component.video.cache3.DataReader {
    public SourceReader(android.content.Context a0, com.bykv.vk.openvk.component.video.api.model.VideoAdInfo a1) {
    }

    public SourceReader() {
    }
}
