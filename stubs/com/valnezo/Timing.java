// Stand-in for the mediation SDK's core Timing.
package com.valnezo;

public class Timing {
}
