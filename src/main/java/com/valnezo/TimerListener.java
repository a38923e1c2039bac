/*
 * Callback interface with a single onTick method, used by code that reacts to timer ticks.
 */
package com.valnezo;

public interface TimerListener {
    void onTick();
}
