// Stand-in for the mediation SDK's core ServerConfigImpl.
package com.valnezo;

public class ServerConfigImpl {
}
