// Stand-in for the mediation SDK's core ReloadStrategy.
package com.valnezo;

public class ReloadStrategy {
}
