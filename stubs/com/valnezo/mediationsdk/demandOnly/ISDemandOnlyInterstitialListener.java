// Stand-in for the mediation SDK's core ISDemandOnlyInterstitialListener.
package com.valnezo.mediationsdk.demandOnly;

public interface ISDemandOnlyInterstitialListener {
}
