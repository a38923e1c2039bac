// Stand-in for the mediation SDK's core owner of a rewarded smash (its ad unit manager).
package com.valnezo;

public interface AdUnitContext {
}
