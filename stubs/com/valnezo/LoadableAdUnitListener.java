// Stand-in for the mediation SDK's core LoadableAdUnitListener.
package com.valnezo;

public interface LoadableAdUnitListener {
}
