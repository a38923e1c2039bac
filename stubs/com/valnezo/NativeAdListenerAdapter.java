// Stand-in for the mediation SDK's core NativeAdListenerAdapter.
package com.valnezo;

public class NativeAdListenerAdapter {
}
