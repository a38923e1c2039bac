/*
 * Callbacks for back presses, close requests and orientation changes; the back-press callback
 * returns a boolean to its caller.
 */
package com.valnezo;

public interface ViewCallback {
    boolean onBackButtonPressed();
    void onCloseRequested();
    void onOrientationChanged(String orientation, int rotation);
}
