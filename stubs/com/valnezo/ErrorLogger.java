// Stand-in for the mediation SDK's core ErrorLogger.
package com.valnezo;

public class ErrorLogger {
}
