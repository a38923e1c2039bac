// Stand-in for the mediation SDK's core LoadTask.
package com.valnezo;

public class LoadTask {
}
