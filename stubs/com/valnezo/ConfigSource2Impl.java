// Stand-in for the mediation SDK's core ConfigSource2Impl.
package com.valnezo;

public class ConfigSource2Impl {
}
