// Stand-in for the mediation SDK's core JsonTransformer.
package com.valnezo;

public class JsonTransformer {
}
