// Stand-in for the GDT SDK's lifecycle contract of an interactive (tilt, shake) ad gesture.
package com.qq.e.comm.plugin.sensor;

public interface InteractionController {

    void start();

    void stop();

    boolean pause();

    boolean resume();

    void reset();

    boolean isComplete();
}
