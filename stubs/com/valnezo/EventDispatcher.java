// Stand-in for the mediation SDK's core EventDispatcher.
package com.valnezo;

public class EventDispatcher {
}
