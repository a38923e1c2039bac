// Stand-in for the mediation SDK's core ConfigSourceImpl.
package com.valnezo;

public class ConfigSourceImpl {
}
