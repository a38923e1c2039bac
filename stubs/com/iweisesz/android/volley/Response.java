// Stand-in for the Volley HTTP library's response callbacks.
package com.iweisesz.android.volley;

public class Response {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
