// Stand-in for the mediation SDK's core AdUnitLoadInfo.
package com.valnezo;

public class AdUnitLoadInfo {
}
