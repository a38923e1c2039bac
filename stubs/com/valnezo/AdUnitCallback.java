// Stand-in for the mediation SDK's core AdUnitCallback.
package com.valnezo;

public interface AdUnitCallback {
}
