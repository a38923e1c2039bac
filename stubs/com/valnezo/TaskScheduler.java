// Stand-in for the mediation SDK's core TaskScheduler.
package com.valnezo;

public class TaskScheduler {
}
