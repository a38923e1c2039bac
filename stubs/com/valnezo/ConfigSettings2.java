// Stand-in for the mediation SDK's core ConfigSettings2.
package com.valnezo;

public class ConfigSettings2 {
}
