// Stand-in for the mediation SDK's core AdFormat.
package com.valnezo;

public enum AdFormat {
    FALLBACK, IGNORED, INITIAL, INTERSTITIAL, NATIVE_AD;
}
