// Stand-in for the mediation SDK's core AdLoadException.
package com.valnezo;

public class AdLoadException {
}
