// Stand-in for the mediation SDK's core AdUnitPolicies.
package com.valnezo;

public class AdUnitPolicies {
}
