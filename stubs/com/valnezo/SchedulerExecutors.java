// Stand-in for the mediation SDK's core SchedulerExecutors.
package com.valnezo;

public class SchedulerExecutors {
}
