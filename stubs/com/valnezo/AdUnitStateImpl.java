// Stand-in for the mediation SDK's core AdUnitStateImpl.
package com.valnezo;

public class AdUnitStateImpl {
}
