// Stand-in for the mediation SDK's core VisibilityWaitReload.
package com.valnezo;

public class VisibilityWaitReload {
}
