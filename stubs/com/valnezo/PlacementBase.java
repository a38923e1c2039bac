// Stand-in for the mediation SDK's core base contract of a showable placement.
package com.valnezo;

public interface PlacementBase {
}
