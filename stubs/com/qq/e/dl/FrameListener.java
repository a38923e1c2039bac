// Stand-in for the GDT dynamic-layout host's frame strategy: a sensor-driven animator that others may listen to.
package com.qq.e.dl;

import com.qq.e.comm.plugin.sensor.SensorCallback;

public interface FrameListener {

    void addListener(SensorCallback callback);

    void removeListener(SensorCallback callback);

    void markStarted();
}
