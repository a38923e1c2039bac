// Stand-in for the mediation SDK's core EndpointProvider.
package com.valnezo;

public class EndpointProvider {
}
