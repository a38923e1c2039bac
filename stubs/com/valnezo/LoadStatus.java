// Stand-in for the mediation SDK's controller load status.
package com.valnezo;

public enum LoadStatus {
    LOADED, FAILED
}
