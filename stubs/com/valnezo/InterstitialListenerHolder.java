// Stand-in for the mediation SDK's core InterstitialListenerHolder.
package com.valnezo;

public class InterstitialListenerHolder {
}
