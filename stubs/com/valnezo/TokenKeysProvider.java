// Stand-in for the mediation SDK's core TokenKeysProvider.
package com.valnezo;

public class TokenKeysProvider {
}
