// Stand-in for the mediation SDK's core TestSuite.
package com.valnezo;

public class TestSuite {
    private Object firstValue;
    private Object secondValue;
    private Object thirdValue;

    public Object getFirstValue() {
        return firstValue;
    }

    public Object getSecondValue() {
        return secondValue;
    }

    public Object getThirdValue() {
        return thirdValue;
    }
}
