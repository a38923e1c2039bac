// Stand-in for the mediation SDK's core ValidationException.
package com.valnezo;

public class ValidationException {
}
