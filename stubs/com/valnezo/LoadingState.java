// Stand-in for the mediation SDK's core LoadingState.
package com.valnezo;

public class LoadingState {
}
