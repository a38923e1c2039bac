// Stand-in for the mediation SDK's core InterstitialAdManager.
package com.valnezo;

public class InterstitialAdManager {
}
