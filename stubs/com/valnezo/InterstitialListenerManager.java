// Stand-in for the mediation SDK's core InterstitialListenerManager.
package com.valnezo;

public class InterstitialListenerManager {
}
