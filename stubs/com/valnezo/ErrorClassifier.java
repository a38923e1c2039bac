// Stand-in for the mediation SDK's core ErrorClassifier.
package com.valnezo;

public class ErrorClassifier {
}
