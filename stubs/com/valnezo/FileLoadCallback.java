// Stand-in for the mediation SDK's core FileLoadCallback.
package com.valnezo;

public interface FileLoadCallback {
}
