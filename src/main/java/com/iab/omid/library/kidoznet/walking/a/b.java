/*
 * Base for background tasks run on a caller-supplied thread pool. a(ThreadPoolExecutor) starts the
 * task, and the String that a subclass's doInBackground returns reaches onPostExecute. That String
 * is passed to a(String), which notifies the listener set through a(a) with this task.
 */
package com.iab.omid.library.kidoznet.walking.a;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class b extends AsyncTask {
    public final b_2 d;
    private a a_5;

    public interface b_2 {
        JSONObject b();

        void a(JSONObject payload);
    }

    public interface a {
        void a(b callbackTask);
    }

    public b(b_2 jsonCallback) {
        this.d = jsonCallback;
    }

    public void a(a taskListener) {
        this.a_5 = taskListener;
    }

    /**
     * Subclasses override this to act on the result first and then call super, so the listener
     * still hears of completion; with no listener set nothing happens.
     */
    public void a(String result) {
        a listener = this.a_5;
        if (listener != null) {
            listener.a(this);
        }
    }

    public void a(ThreadPoolExecutor threadPoolExecutor) {
        executeOnExecutor(threadPoolExecutor, new Object[0]);
    }

    @Override
    public void onPostExecute(Object result) {
        a((String) result);
    }
}
