// Stand-in for the mediation SDK's controller enums (placement mode, controller state and type, connection state).
package com.valnezo;

public class SdkTypes {
    public enum PlacementMode {
        ON, OFF, REWARDED, INTERSTITIAL, BANNER
    }

    public enum ControllerState {
        INITIAL, READY, LOADED, FAILED
    }

    public enum ControllerType {
        NONE, PRIMARY
    }

    public enum ConnectionState {
        NONE, READY
    }
}
