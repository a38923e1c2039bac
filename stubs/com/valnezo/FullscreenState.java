// Stand-in for the mediation SDK's core FullscreenState.
package com.valnezo;

public class FullscreenState {
}
