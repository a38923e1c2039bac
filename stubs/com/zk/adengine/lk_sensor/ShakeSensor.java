// Stand-in for the Zk ad engine's ShakeSensor.
package com.zk.adengine.lk_sensor;

public class ShakeSensor {
    public void start() {
    }

    public void stop() {
    }

    public void release() {
    }

    public void register(String text, String[] strings, boolean flag) {
    }
}
