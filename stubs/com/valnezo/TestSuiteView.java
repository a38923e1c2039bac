// Stand-in for the mediation SDK's core TestSuiteView.
package com.valnezo;

public class TestSuiteView {
}
