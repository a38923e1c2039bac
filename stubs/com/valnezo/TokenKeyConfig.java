// Stand-in for the mediation SDK's core TokenKeyConfig.
package com.valnezo;

public class TokenKeyConfig {
}
