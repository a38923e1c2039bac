/*
 * Abstract AsyncTask base that holds a JSON source (b_2) and tells an optional listener when the
 * task has finished. Subclasses supply doInBackground, and callers start the task on an executor
 * they choose.
 */
package com.iab.omid.library.unity3d.walking.async;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class b extends AsyncTask<Object, Void, String> {

    public interface b_2 {
        void a(JSONObject jsonObject);
        JSONObject a();
    }

    public interface a {
        void a(b asyncTask);
    }

    private a a;

    public final b_2 b;

    public b(b_2 jsonSource) {
        this.b = jsonSource;
    }

    public void a(a onTaskFinishedListener) {
        a = onTaskFinishedListener;
    }

    @Override
    public void onPostExecute(String result) {
        if (a != null) {
            a.a(this);
        }
    }

    /**
     * Uses the given pool instead of AsyncTask's default serial executor, so several tasks can run
     * at once.
     */
    public void a(ThreadPoolExecutor threadPoolExecutor) {
        executeOnExecutor(threadPoolExecutor);
    }

}
