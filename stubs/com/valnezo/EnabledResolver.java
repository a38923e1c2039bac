// Stand-in for the mediation SDK's core EnabledResolver.
package com.valnezo;

public class EnabledResolver {
}
