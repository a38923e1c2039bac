// Stand-in for the mediation SDK's core demand-only interstitial instance named in its manager callbacks.
package com.valnezo.mediationsdk.demandOnly;

public class DemandOnlyInstance {
}
