// Stand-in for the mediation SDK's core ParallelWaterfall.
package com.valnezo;

public class ParallelWaterfall {
}
