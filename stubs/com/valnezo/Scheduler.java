// Stand-in for the mediation SDK's core Scheduler.
package com.valnezo;

public class Scheduler {
}
