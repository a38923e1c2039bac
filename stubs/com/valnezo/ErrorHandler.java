// Stand-in for the mediation SDK's core ErrorHandler.
package com.valnezo;

public class ErrorHandler {
}
