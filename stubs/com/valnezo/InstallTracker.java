// Stand-in for the mediation SDK's core InstallTracker.
package com.valnezo;

public class InstallTracker {
}
