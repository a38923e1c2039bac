/*
 * Background task that clears the callback's stored payload by passing null and returns null, so
 * after execution it only notifies the listener.
 */
package com.iab.omid.library.kidoznet.walking.a;

public class d extends b {
    public d(b.b_2 jsonCallback) {
        super(jsonCallback);
    }

    public String a(Object... objArr) {
        this.d.a(null);
        return null;
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        return a(objArr);
    }
}
