// Stand-in for the mediation SDK's core InitMode.
package com.valnezo;

public class InitMode {
}
