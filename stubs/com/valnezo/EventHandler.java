// Stand-in for the mediation SDK's core EventHandler.
package com.valnezo;

public class EventHandler {
}
