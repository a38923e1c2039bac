// Stand-in for the mediation SDK's core AdPlacementInfo.
package com.valnezo;

public class AdPlacementInfo {
}
