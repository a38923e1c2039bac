// Stand-in for the mediation SDK's core DefaultEvent.
package com.valnezo;

public class DefaultEvent {
}
