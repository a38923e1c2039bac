// Stand-in for the mediation SDK's core InitResponse.
package com.valnezo;

public class InitResponse {
}
