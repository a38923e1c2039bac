// Stand-in for the mediation SDK's core FullscreenAdUnit.
package com.valnezo;

public class FullscreenAdUnit {
}
