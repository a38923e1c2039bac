// Stand-in for the mediation SDK's core TestSuite.
package com.valnezo;

public class TestSuite {
}
