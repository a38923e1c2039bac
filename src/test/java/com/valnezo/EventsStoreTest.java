package com.valnezo;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsStoreTest {

    @Before
    public void setUp() {
        // Runs before each test; the static DatabaseHelper calls below depend on this
        // initialisation.
        ErrorReporter2.getInstance().init(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void insertedRecordsAreReadBackAndCleared() {
        DatabaseHelper.insertRecord(new AdRecord2(0, "bid-1", "instance-1", "{\"a\":1}"));
        DatabaseHelper.insertRecord(new AdRecord2(0, "bid-2", "instance-2", "{\"b\":2}"));

        // Records come back in insertion order.
        List<AdRecord2> records = DatabaseHelper.getAllRecords();
        assertEquals(2, records.size());
        assertEquals("bid-1", records.get(0).getBidId());
        assertEquals("{\"b\":2}", records.get(1).getData());

        DatabaseHelper.clearTable();

        // clearTable removes every row.
        assertEquals(0, DatabaseHelper.getAllRecords().size());
    }

    @Test
    public void aRecordWithoutItsFirstFieldIsNotStored() {
        // A null bid id makes insertRecord drop the record instead of storing it.
        DatabaseHelper.insertRecord(new AdRecord2(0, null, "instance-1", "{}"));

        assertEquals(0, DatabaseHelper.getAllRecords().size());
    }
}
