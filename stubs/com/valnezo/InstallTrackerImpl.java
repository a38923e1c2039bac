// Stand-in for the mediation SDK's core InstallTrackerImpl.
package com.valnezo;

public class InstallTrackerImpl {
}
