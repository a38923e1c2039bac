// Stand-in for the mediation SDK's controller ad instance listener.
package com.valnezo;

public interface InstanceEventListener {
}
