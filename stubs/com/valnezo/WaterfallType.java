// Stand-in for the mediation SDK's core WaterfallType.
package com.valnezo;

public enum WaterfallType {
    ADVANCED, DEFAULT;
}
