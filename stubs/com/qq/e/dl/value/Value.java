// Stand-in for the GDT dynamic-layout numeric value.
package com.qq.e.dl.value;

public class Value {

    private final float number;

    public Value(float number) {
        this.number = number;
    }

    public float floatValue() {
        return number;
    }

    public int intValue() {
        return (int) number;
    }
}
