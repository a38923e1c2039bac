/*
 * Single-method callback that receives an InterruptedException.
 */
package com.valnezo;

public interface InterruptHandler {
    void onInterrupted(InterruptedException exception);
}
