// Stand-in for the Pangle SDK's FilterListener.
package com.bykv.vk.openvk.component.video.media;

public class FilterListener {
    public boolean onFilter(com.bykv.vk.openvk.component.video.media.BasePlayerListeners player, int what, int extra) {
        return false;
    }
}
