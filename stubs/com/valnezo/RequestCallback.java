// Stand-in for the mediation SDK's core RequestCallback (outcome of an HTTP request).
package com.valnezo;

public interface RequestCallback {
    void onRequestCompleted(boolean requestSucceeded);
}
