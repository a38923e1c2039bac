// Stand-in for the mediation SDK's core FeatureAdFormat.
package com.valnezo;

public enum FeatureAdFormat {
    DEFAULT;
}
