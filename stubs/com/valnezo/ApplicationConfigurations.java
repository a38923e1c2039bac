// Stand-in for the mediation SDK's core ApplicationConfigurations.
package com.valnezo;

public class ApplicationConfigurations {
}
