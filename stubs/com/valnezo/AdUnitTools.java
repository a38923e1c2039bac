// Stand-in for the mediation SDK's core AdUnitTools.
package com.valnezo;

public class AdUnitTools {
}
