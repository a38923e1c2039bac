// Stand-in for the mediation SDK's core CapChangeListener.
package com.valnezo;

public interface CapChangeListener {
}
