// Stand-in for the mediation SDK's core AppLifecycleObserver.
package com.valnezo.lifecycle;

public class AppLifecycleObserver {
}
