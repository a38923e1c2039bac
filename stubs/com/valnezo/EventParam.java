// Stand-in for the mediation SDK's core EventParam.
package com.valnezo;

public class EventParam {
}
