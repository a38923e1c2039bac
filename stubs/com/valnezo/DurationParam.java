// Stand-in for the mediation SDK's core DurationParam.
package com.valnezo;

public class DurationParam {
}
