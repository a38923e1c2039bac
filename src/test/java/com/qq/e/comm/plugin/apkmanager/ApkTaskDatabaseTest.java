package com.qq.e.comm.plugin.apkmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A stored APK download task reads back with the row id as its state and its own stored size, not a global setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkTaskDatabaseTest {

    @Test
    public void storedTaskReadsBackWithTheSizeItWasSavedWith() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        ApkTaskDatabase database = ApkTaskDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The state argument is 1 and the file size 2048; only the size comes back as saved.
        ApkDownloadTask task = new ApkDownloadTask("com.example.app", 7, "App", "icon", "http://127.0.0.1/app.apk",
                "md5", "app.apk", "title", "pos", "report", new Bundle(), 2048, 1000L, 1, "task-1", "session-1");

        // saveTask returns the new row id, which is positive and is also the key used to read the
        // task back.
        int rowId = database.saveTask(task);
        // getTaskByTaskId takes the integer row id here, not the "task-1" string.
        ApkDownloadTask stored = database.getTaskByTaskId(rowId);

        assertTrue(rowId > 0);
        assertEquals(rowId, stored.getState());
        assertEquals(2048, stored.getFileSize());
        assertEquals("http://127.0.0.1/app.apk", stored.getUrl());
        assertEquals("task-1", stored.getTaskId());
    }
}
