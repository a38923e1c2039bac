// Stand-in for the mediation SDK's core LoadableAdUnitFactory.
package com.valnezo;

public class LoadableAdUnitFactory {
}
