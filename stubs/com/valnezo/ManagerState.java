// Stand-in for the mediation SDK's core ManagerState.
package com.valnezo;

public class ManagerState {
}
