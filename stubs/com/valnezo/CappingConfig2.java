// Stand-in for the mediation SDK's core CappingConfig2.
package com.valnezo;

public class CappingConfig2 {
}
