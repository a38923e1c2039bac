// Stand-in for the mediation SDK's core ErrorReporter.
package com.valnezo;

public interface ErrorReporter {
    default void reportError() { }
}
