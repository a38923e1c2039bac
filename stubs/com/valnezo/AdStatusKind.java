// Stand-in for the mediation SDK's core AdStatusKind.
package com.valnezo;

public enum AdStatusKind {
    INITIAL;
}
