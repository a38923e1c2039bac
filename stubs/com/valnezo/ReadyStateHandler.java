// Stand-in for the mediation SDK's core ReadyStateHandler.
package com.valnezo;

public class ReadyStateHandler {
}
