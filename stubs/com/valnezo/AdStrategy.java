// Stand-in for the mediation SDK's core AdStrategy.
package com.valnezo;

public class AdStrategy {
}
