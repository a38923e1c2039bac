// Stand-in for the mediation SDK's core ThreadInterface.
package com.valnezo;

public interface ThreadInterface {
}
