// Stand-in for the Pangle SDK's u.
package com.bytedance.sdk.component.adexpress.dynamic.z;

public class u {
    public void ci(String value) {
    }

    public void ci(double value) {
    }

    public void ci(int value) {
    }

    public String dr() {
        return null;
    }

    public void dr(int value) {
    }

    public void f(String value) {
    }

    public void f(double value) {
    }

    public void f(int value) {
    }

    public void it(String value) {
    }

    public void it(double value) {
    }

    public void it(int value) {
    }

    public void lb(int value) {
    }

    public void ln(String value) {
    }

    public void ln(int value) {
    }

    public int p() {
        return 0;
    }

    public Object u(String value) {
        return null;
    }

    public Object u(double value) {
        return null;
    }

    public Object u(int value) {
        return null;
    }

    public Object u(long value) {
        return null;
    }

    public int x() {
        return 0;
    }

    public void x(int value) {
    }

    public void z(String value) {
    }

    public void z(double value) {
    }

    public void z(int value) {
    }
}
