// Stand-in for the mediation SDK's core ErrorFactory.
package com.valnezo;

public class ErrorFactory {
}
