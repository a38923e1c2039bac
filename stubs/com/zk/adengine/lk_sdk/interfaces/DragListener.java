// Stand-in for the Zk ad engine's DragListener.
package com.zk.adengine.lk_sdk.interfaces;

public interface DragListener {
    void onMove(float x, float y);

    boolean consumesTouch();

    void onCancel();

    void onUp(float x, float y);

    void onFinish();

    boolean contains(float x, float y);

    void onClick(float x, float y);

    void onDown(float x, float y);
}
