/*
 * Single-method callback that asks for a retry and takes no arguments.
 */
package com.valnezo;

public interface RetryCallback {
    void retry();
}
