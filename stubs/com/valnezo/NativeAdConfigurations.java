// Stand-in for the mediation SDK's core NativeAdConfigurations.
package com.valnezo;

public class NativeAdConfigurations {
}
