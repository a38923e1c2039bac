// Stand-in for the mediation SDK's core AdResponse.
package com.valnezo;

public class AdResponse {
}
