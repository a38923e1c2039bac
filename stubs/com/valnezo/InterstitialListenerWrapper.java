// Stand-in for the mediation SDK's core InterstitialListenerWrapper.
package com.valnezo;

public class InterstitialListenerWrapper {
}
