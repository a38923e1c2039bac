// Stand-in for the mediation SDK's core LoadResult.
package com.valnezo;

public class LoadResult {
}
