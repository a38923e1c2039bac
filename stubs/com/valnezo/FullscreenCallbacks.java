// Stand-in for the mediation SDK's core FullscreenCallbacks.
package com.valnezo;

public interface FullscreenCallbacks {
}
