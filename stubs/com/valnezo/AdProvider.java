// Stand-in for the mediation SDK's core AdProvider.
package com.valnezo;

public enum AdProvider {
    INITIAL;
}
