// Stand-in for the Pangle SDK's SpeedConfig.
package com.bykv.vk.openvk.component.video.api;

public class SpeedConfig {
    private float speed;

    public float getSpeed() {
        return speed;
    }
}
