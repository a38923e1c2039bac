// Stand-in for the mediation SDK's core ConfigHolder.
package com.valnezo;

public class ConfigHolder {
}
