// Stand-in for the mediation SDK's core InterstitialListener.
package com.valnezo;

public interface InterstitialListener {
    void onInterstitialLoadFailed(String errorMessage);
}
