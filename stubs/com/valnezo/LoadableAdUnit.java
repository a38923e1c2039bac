// Stand-in for the mediation SDK's core LoadableAdUnit.
package com.valnezo;

public class LoadableAdUnit {
}
