// Stand-in for the mediation SDK's core lifecycle state enum.
package com.valnezo;

public enum LifecycleState {
    NONE, STARTED, RESUMED, PAUSED, STOPPED
}
