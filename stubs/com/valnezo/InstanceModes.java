// Stand-in for the mediation SDK's core InstanceModes (how an instance's placement is run).
package com.valnezo;

public class InstanceModes {
    public enum PlacementMode {
        MANUAL, AUTOMATIC, HYBRID
    }
}
