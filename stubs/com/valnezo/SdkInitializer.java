// Stand-in for the mediation SDK's core SdkInitializer.
package com.valnezo;

public class SdkInitializer {
}
