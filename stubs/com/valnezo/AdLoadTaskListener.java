// Stand-in for the mediation SDK's core AdLoadTaskListener.
package com.valnezo;

public interface AdLoadTaskListener {
}
