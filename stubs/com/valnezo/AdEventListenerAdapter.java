// Stand-in for the mediation SDK's core interstitial ad event handler (keeps the logging defaults of AdEventHandler).
package com.valnezo;

public class AdEventListenerAdapter extends AdEventHandler {
}
