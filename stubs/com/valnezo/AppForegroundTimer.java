// Stand-in for the mediation SDK's core AppForegroundTimer.
package com.valnezo;

public class AppForegroundTimer {
}
