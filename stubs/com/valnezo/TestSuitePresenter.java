// Stand-in for the mediation SDK's core TestSuitePresenter.
package com.valnezo;

public class TestSuitePresenter {
}
