// Stand-in for the mediation SDK's core TaskSchedulerFactory.
package com.valnezo;

public class TaskSchedulerFactory {
}
