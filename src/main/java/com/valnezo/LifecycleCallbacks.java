/*
 * Four hooks named after the start, stop, pause and resume lifecycle transitions.
 */
package com.valnezo;

public interface LifecycleCallbacks {
    void onStart();
    void onStop();
    void onPause();
    void onResume();
}
