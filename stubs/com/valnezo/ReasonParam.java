// Stand-in for the mediation SDK's core ReasonParam.
package com.valnezo;

public class ReasonParam {
}
