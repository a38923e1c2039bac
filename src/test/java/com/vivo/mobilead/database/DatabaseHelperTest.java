package com.vivo.mobilead.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The tracking database: rows written on the worker thread and read back by queryAll. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseHelperTest {

    private static List<AdRecord> awaitRows(DatabaseHelper helper, int count) {
        long end = System.currentTimeMillis() + 5000;
        List<AdRecord> rows = helper.queryAll();
        while (rows.size() < count && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
            rows = helper.queryAll();
        }
        return rows;
    }

    private static AdRecord record(String md5, String url) {
        AdRecord record = new AdRecord(null, null);
        record.setMd5(md5);
        record.setUrl(url);
        record.setAid(1);
        record.setStartTime(1000L);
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
        helper.insert(record);
        List<AdRecord> rows = awaitRows(helper, 1);

        assertEquals(1, rows.size());
        AdRecord row = rows.get(0);
        assertEquals("m1", row.getMd5());
        assertEquals("http://127.0.0.1/track", row.getUrl());
        assertEquals(Long.valueOf(1000L), row.getStartTime());
        assertEquals(Integer.valueOf(1), row.getAid());
        assertEquals("name", row.getName());
        assertTrue(row.getId() > 0);
        // each read counts one more attempt on the stored status
        assertEquals(2, row.getStatus());
    }

    @Test
    public void queryBeforeInitIsEmpty() {
        assertTrue(new DatabaseHelper().queryAll().isEmpty());
    }
}
