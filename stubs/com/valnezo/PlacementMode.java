// Stand-in for the mediation SDK's core PlacementMode.
package com.valnezo;

public class PlacementMode {
}
