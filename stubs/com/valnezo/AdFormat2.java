// Stand-in for the mediation SDK's core AdFormat2.
package com.valnezo;

public enum AdFormat2 {
    TIME_CAPPING, DEFAULT;
}
