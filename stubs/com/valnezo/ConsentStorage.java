// Stand-in for the mediation SDK's core ConsentStorage.
package com.valnezo;

public class ConsentStorage {
}
