// Stand-in for the mediation SDK's core AdRequestSource.
package com.valnezo;

public class AdRequestSource {
}
