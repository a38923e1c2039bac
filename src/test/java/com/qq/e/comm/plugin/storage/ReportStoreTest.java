package com.qq.e.comm.plugin.storage;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportStoreTest {

    @Test
    public void insertedReportsAreLoadedThenFlushedById() {
        DbHelper helper = DbHelper.getInstance(RuntimeEnvironment.getApplication());
        // Creates the tables before the store is first used.
        helper.upgradeAll();
        RecordStore<ReportItem> store = helper.getLogTable();

        // A null list inserts nothing and does not throw.
        store.insertAll(null);
        assertEquals(0, store.loadAll().size());

        store.insertAll(Arrays.asList(new ReportItem("first", 1L), new ReportItem("second", 2L)));
        List<ReportItem> loaded = store.loadAll();
        assertEquals(2, loaded.size());
        assertEquals(2, store.getRecordCount());

        // Removal uses the ids read back from the loaded items, so it relies on whatever ids the
        // store assigned on insert.
        Set<Integer> ids = new HashSet<>();
        for (ReportItem item : loaded) {
            ids.add(item.getId());
        }
        store.removeByIds(ids);
        assertEquals(0, store.loadAll().size());
        assertEquals(0, store.getRecordCount());
    }
}
