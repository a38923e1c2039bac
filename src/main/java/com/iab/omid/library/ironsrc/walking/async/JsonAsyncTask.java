/*
 * Abstract base for background tasks that produce a String and carry a JSON data source. A
 * subclass supplies the background work. On completion, the task passes itself, not the result
 * string, to an optional listener.
 */
package com.iab.omid.library.ironsrc.walking.async;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

abstract public class JsonAsyncTask extends AsyncTask<Object, Void, String> {
    private TaskCompleteListener listener;
    public final JsonDataSource dataSource;

    public JsonAsyncTask(JsonDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setListener(TaskCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPostExecute(String result) {
        // With no listener set, completion goes unreported.
        if (listener != null) {
            listener.onTaskCompleted(this);
        }
    }

    public void runOnExecutor(ThreadPoolExecutor executorService) {
        // Runs the task on the given pool with no parameters, instead of AsyncTask's default
        // serial executor.
        this.executeOnExecutor(executorService);
    }

    public interface JsonDataSource {
        void setJsonData(JSONObject jsonData);
        JSONObject getJsonData();
    }

    public interface TaskCompleteListener {
        void onTaskCompleted(JsonAsyncTask task);
    }
}
