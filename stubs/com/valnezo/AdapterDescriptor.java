// Stand-in for the mediation SDK's core AdapterDescriptor.
package com.valnezo;

public class AdapterDescriptor {
}
