// Stand-in for the mediation SDK's core state model (the states StateOrdinalMap switches on).
package com.valnezo;

public class StateModel {
    public enum State {
        CASE_ONE, CASE_TWO
    }
}
