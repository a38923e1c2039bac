// Stand-in for the mediation SDK's core placement capping unit type (AdOptions falls back to DEFAULT).
package com.valnezo;

public enum AdFormat4 {
    DEFAULT
}
