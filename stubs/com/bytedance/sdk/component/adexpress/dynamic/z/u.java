// Stand-in for the Pangle SDK's u.
package com.bytedance.sdk.component.adexpress.dynamic.z;

public class u {
    public void ci(String a0) {
    }

    public void ci(double a0) {
    }

    public void ci(int a0) {
    }

    public String dr() {
        return null;
    }

    public void dr(int a0) {
    }

    public void f(String a0) {
    }

    public void f(double a0) {
    }

    public void f(int a0) {
    }

    public void it(String a0) {
    }

    public void it(double a0) {
    }

    public void it(int a0) {
    }

    public void lb(int a0) {
    }

    public void ln(String a0) {
    }

    public void ln(int a0) {
    }

    public int p() {
        return 0;
    }

    public Object u(String a0) {
        return null;
    }

    public Object u(double a0) {
        return null;
    }

    public Object u(int a0) {
        return null;
    }

    public Object u(long a0) {
        return null;
    }

    public int x() {
        return 0;
    }

    public void x(int a0) {
    }

    public void z(String a0) {
    }

    public void z(double a0) {
    }

    public void z(int a0) {
    }
}
