// Stand-in for the mediation SDK's core ReloadCompletedTask.
package com.valnezo;

public class ReloadCompletedTask {
}
