// Stand-in for the mediation SDK's core BackgroundScheduler.
package com.valnezo;

public class BackgroundScheduler {
}
