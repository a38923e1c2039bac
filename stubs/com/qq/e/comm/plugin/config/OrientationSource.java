// Stand-in for the GDT SDK's interface of a device orientation source.
package com.qq.e.comm.plugin.config;

public interface OrientationSource {

    int[] getOrientation();

    boolean isRunning();

    void start();

    void stop();
}
