// Stand-in for the mediation SDK's core ResultDescriber.
package com.valnezo;

public class ResultDescriber {
}
