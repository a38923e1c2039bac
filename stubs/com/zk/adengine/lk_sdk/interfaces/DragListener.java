// Stand-in for the Zk ad engine's DragListener.
package com.zk.adengine.lk_sdk.interfaces;

public interface DragListener {
    void onDown(float x, float y);

    void onMove(float x, float y);

    void onUp(float x, float y);

    void onCancel(float x, float y);

    boolean contains(float x, float y);

    boolean consumesTouch();

    default void onClick(float x, float y) {
    }

    default void onStart() {
    }

    default void onFinish() {
    }
}
