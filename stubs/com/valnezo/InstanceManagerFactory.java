// Stand-in for the mediation SDK's core InstanceManagerFactory.
package com.valnezo;

public class InstanceManagerFactory {
}
