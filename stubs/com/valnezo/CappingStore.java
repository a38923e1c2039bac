// Stand-in for the mediation SDK's core CappingStore.
package com.valnezo;

public class CappingStore {
}
