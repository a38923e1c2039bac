// Stand-in for the mediation SDK's core LoadMode.
package com.valnezo;

public enum LoadMode {
    UNSUPPORTED, WITHOUT_MARKUP, WITH_MARKUP;
}
