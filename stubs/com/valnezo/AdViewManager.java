// Stand-in for the mediation SDK's core AdViewManager.
package com.valnezo;

public class AdViewManager {
}
