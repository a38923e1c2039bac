// Stand-in for the mediation SDK's core EnabledResult.
package com.valnezo;

public class EnabledResult {
}
