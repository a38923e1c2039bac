// Stand-in for the GDT dynamic-layout animation callback: told when a triggered animation has finished.
package com.qq.e.dl.animation;

public interface ActionCallback {

    void onFinish();
}
