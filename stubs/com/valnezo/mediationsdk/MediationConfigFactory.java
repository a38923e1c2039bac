// Stand-in for the mediation SDK's core MediationConfigFactory.
package com.valnezo.mediationsdk;

public class MediationConfigFactory {
}
