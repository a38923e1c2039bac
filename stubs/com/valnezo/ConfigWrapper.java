// Stand-in for the mediation SDK's core ConfigWrapper.
package com.valnezo;

public class ConfigWrapper {
}
