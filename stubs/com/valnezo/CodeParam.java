// Stand-in for the mediation SDK's core CodeParam.
package com.valnezo;

public class CodeParam {
}
