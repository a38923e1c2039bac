// Stand-in for the mediation SDK's core FullscreenAdInstance.
package com.valnezo;

public class FullscreenAdInstance {
}
