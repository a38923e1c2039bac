// Stand-in for the mediation SDK's core ExecutorThreadFactory.
package com.valnezo;

public class ExecutorThreadFactory {
}
