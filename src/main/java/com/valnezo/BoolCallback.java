/*
 * Single-method callback that hands one boolean outcome to its implementer.
 */
package com.valnezo;

public interface BoolCallback {
    void onResult(boolean result);
}
