// Stand-in for the mediation SDK's core MediationParams.
package com.valnezo;

public class MediationParams {
}
