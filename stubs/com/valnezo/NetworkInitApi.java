// Stand-in for the mediation SDK's core NetworkInitApi.
package com.valnezo;

public class NetworkInitApi {
}
