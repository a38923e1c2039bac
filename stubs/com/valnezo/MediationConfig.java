// Stand-in for the mediation SDK's core MediationConfig.
package com.valnezo;

public class MediationConfig {
}
