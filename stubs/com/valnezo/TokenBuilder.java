// Stand-in for the mediation SDK's core TokenBuilder.
package com.valnezo;

public class TokenBuilder {
}
