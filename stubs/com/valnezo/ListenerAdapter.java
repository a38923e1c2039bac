// Stand-in for the mediation SDK's core ListenerAdapter.
package com.valnezo;

public class ListenerAdapter {
}
