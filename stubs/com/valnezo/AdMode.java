// Stand-in for the mediation SDK's core AdMode.
package com.valnezo;

public enum AdMode {
    FULL, PARTIAL;
}
