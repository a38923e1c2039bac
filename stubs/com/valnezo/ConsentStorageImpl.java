// Stand-in for the mediation SDK's core ConsentStorageImpl.
package com.valnezo;

public class ConsentStorageImpl {
}
