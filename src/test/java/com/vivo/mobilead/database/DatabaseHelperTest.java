package com.vivo.mobilead.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.HandlerThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The tracking database: rows written on the worker thread and read back by queryAll. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseHelperTest {

    /** Runs the writes posted to the helper's worker thread, then reads the rows. */
    private static List<AdRecord> idleAndQuery(DatabaseHelper helper) {
        // The helper keeps its worker in a private field named thread. Its looper must be drained
        // before the posted writes reach the table.
        HandlerThread thread = ReflectionHelpers.getField(helper, "thread");
        shadowOf(thread.getLooper()).idle();
        return helper.queryAll();
    }

    private static AdRecord record(String md5, String url) {
        // Both constructor arguments are null; every column the test checks is set by the setters
        // below.
        AdRecord record = new AdRecord(null, null);
        record.setMd5(md5);
        record.setUrl(url);
        record.setAid(1);
        record.setStartTime(1000L);
        // Stored with status 1; the query below reads it back as 2.
        record.setStatus(1);
        record.setName("name");
        record.setFail(0);
        record.setCache(1);
        return record;
    }

    @Test
    public void insertedRecordIsQueriedBack() {
        DatabaseHelper helper = new DatabaseHelper();
        helper.init(RuntimeEnvironment.getApplication());

        AdRecord record = record("m1", "http://127.0.0.1/track");
        // insert only posts the write to the worker; the row appears once that looper is drained.
        helper.insert(record);
        List<AdRecord> rows = idleAndQuery(helper);

        assertEquals(1, rows.size());
        AdRecord row = rows.get(0);
        assertEquals("m1", row.getMd5());
        assertEquals("http://127.0.0.1/track", row.getUrl());
        assertEquals(Long.valueOf(1000L), row.getStartTime());
        assertEquals(Integer.valueOf(1), row.getAid());
        assertEquals("name", row.getName());
        // The id is assigned by the database on insert, so it is positive only on the row read
        // back.
        assertTrue(row.getId() > 0);
        // each read counts one more attempt on the stored status
        assertEquals(2, row.getStatus());
    }

    @Test
    public void queryBeforeInitIsEmpty() {
        // Before init, queryAll answers an empty list rather than failing.
        assertTrue(new DatabaseHelper().queryAll().isEmpty());
    }
}
