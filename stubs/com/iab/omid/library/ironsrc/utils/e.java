// Stand-in for the Open Measurement SDK's e.
package com.iab.omid.library.ironsrc.utils;

public class e {
    public static void a() {
    }

    public void d() {
    }

    public void b() {
    }
    public void d() {
    }

    public void b() {
    }

    public void a() {
    }
    public void d() {
    }

    public void b() {
    }

    public void a() {
    }
}
