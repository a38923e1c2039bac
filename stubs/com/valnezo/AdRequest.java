// Stand-in for the mediation SDK's core owner of a smash's load request (its ad unit manager).
package com.valnezo;

public interface AdRequest {
}
