// Stand-in for the mediation SDK's core SafeRunnable.
package com.valnezo;

public class SafeRunnable {
}
