// Stand-in for the mediation SDK's core AdLogger.
package com.valnezo;

public class AdLogger {
}
