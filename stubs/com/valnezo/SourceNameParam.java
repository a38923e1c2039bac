// Stand-in for the mediation SDK's core SourceNameParam.
package com.valnezo;

public class SourceNameParam {
}
