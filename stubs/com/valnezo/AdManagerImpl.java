// Stand-in for the mediation SDK's core AdManagerImpl.
package com.valnezo;

public class AdManagerImpl {
}
