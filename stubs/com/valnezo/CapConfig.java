// Stand-in for the mediation SDK's core CapConfig.
package com.valnezo;

public class CapConfig {
}
