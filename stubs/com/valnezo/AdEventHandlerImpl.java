// Stand-in for the mediation SDK's core AdEventHandlerImpl.
package com.valnezo;

public class AdEventHandlerImpl {
}
