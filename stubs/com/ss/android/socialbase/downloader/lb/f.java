// Stand-in for the Pangle downloader's f.
package com.ss.android.socialbase.downloader.lb;

import java.util.List;

public class f {
    public boolean dr() {
        return false;
    }

    public Object f() {
        return null;
    }

    public static Object f;

    public void f(int p0) {
    }

    public static Object u() {
        return null;
    }

    public static class u {
    }

    public long m() {
        return 0L;
    }

    public Object p() {
        return null;
    }

    public void u(List<String> urls) {
    }

    public void u(long p0, long p1) {
    }

    public int t() {
        return 0;
    }

    public f(int p0, int p1, String p2) {
    }

    public f() {
    }

    public boolean it() {
        return false;
    }

    public Object z(boolean p0) {
        return null;
    }

    public boolean ln() {
        return false;
    }

    public List<?> x() {
        return null;
    }

    public Object xz() {
        return null;
    }

    public Object c() {
        return null;
    }

    public boolean z() {
        return false;
    }

    public Object d() {
        return null;
    }
}
