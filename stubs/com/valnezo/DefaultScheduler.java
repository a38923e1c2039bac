// Stand-in for the mediation SDK's core DefaultScheduler.
package com.valnezo;

public class DefaultScheduler {
}
