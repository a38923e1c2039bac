// Stand-in for the mediation SDK's core AdCallback.
package com.valnezo;

public interface AdCallback {
}
