// Stand-in for the mediation SDK's interstitial adapter callback interface.
package com.valnezo.mediationsdk.adunit.adapter.listener;

public interface InterstitialAdListener {
}
