// Stand-in for the mediation SDK's core BackgroundTask.
package com.valnezo;

public class BackgroundTask {
}
