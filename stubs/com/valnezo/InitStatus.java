// Stand-in for the mediation SDK's core InitStatus.
package com.valnezo;

public enum InitStatus {
    DEFAULT;
}
