/*
 * Single-method callback that hands one int result back to the caller.
 */
package com.valnezo;

public interface IntCallback {
    void onResult(int result);
}
