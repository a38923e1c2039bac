// Stand-in for the mediation SDK's core ReloadTask.
package com.valnezo;

public class ReloadTask {
}
