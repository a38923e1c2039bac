// Stand-in for the mediation SDK's core InstancePerformance.
package com.valnezo;

public class InstancePerformance {
}
