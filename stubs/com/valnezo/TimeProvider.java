// Stand-in for the mediation SDK's core TimeProvider.
package com.valnezo;

public class TimeProvider {
}
