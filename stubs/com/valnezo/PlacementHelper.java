// Stand-in for the mediation SDK's core PlacementHelper.
package com.valnezo;

public class PlacementHelper {
}
