// Stand-in for the mediation SDK's core CappingConfigProvider.
package com.valnezo;

public class CappingConfigProvider {
}
