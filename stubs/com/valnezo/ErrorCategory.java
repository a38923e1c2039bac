// Stand-in for the mediation SDK's core ErrorCategory.
package com.valnezo;

public class ErrorCategory {
}
