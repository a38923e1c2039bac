// Stand-in for the mediation SDK's core ResponseDecoder.
package com.valnezo;

public class ResponseDecoder {
}
