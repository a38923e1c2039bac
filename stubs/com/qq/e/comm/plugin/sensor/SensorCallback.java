// Stand-in for the GDT SDK's callback of a tilt gesture tracker.
package com.qq.e.comm.plugin.sensor;

public interface SensorCallback {

    void onProgress(int x, int y, int z, int target, float progress);

    void onComplete(int x, int y, int z, int target, long elapsedTime);

    void onUpdate();

    void onReset();
}
