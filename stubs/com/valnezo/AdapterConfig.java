// Stand-in for the mediation SDK's core AdapterConfig.
package com.valnezo;

public class AdapterConfig {
}
