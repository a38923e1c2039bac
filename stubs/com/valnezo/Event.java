// Stand-in for the mediation SDK's core Event.
package com.valnezo;

public class Event {
}
