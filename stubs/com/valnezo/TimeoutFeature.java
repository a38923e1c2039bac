// Stand-in for the mediation SDK's core TimeoutFeature.
package com.valnezo;

public class TimeoutFeature {
}
