// Stand-in for the mediation SDK's core AdUnitOwner.
package com.valnezo;

public class AdUnitOwner {
}
