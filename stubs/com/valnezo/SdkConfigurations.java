// Stand-in for the mediation SDK's core SdkConfigurations.
package com.valnezo;

public class SdkConfigurations {
}
