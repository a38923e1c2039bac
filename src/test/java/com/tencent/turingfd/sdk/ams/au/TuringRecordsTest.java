package com.tencent.turingfd.sdk.ams.au;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.common.decrypt_string;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TuringRecordsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        synchronized (AppContextHolder.class) {
            AppContextHolder.context = context;
        }
    }

    @Test
    public void apricotRecordReadsBackWhatItWrote() {
        Apricot written = new Apricot();
        written.code = 300;
        written.kind = 7;
        written.rank = 100000;
        written.nameText = "name";
        written.label = "";
        written.payload = new byte[]{1, (byte) 0xA5, -1};
        written.count = 0;
        written.extraMap = new HashMap<>();
        written.extraMap.put("k", "v");
        Draco draco = new Draco(16);
        written.writeTo(draco);

        Apricot read = new Apricot();
        read.readFrom(new Dorado(draco.toByteArray()));

        assertEquals(300, read.code);
        assertEquals(7, read.kind);
        assertEquals(100000, read.rank);
        assertEquals("name", read.nameText);
        assertEquals("", read.label);
        assertArrayEquals(written.payload, read.payload);
        assertEquals("v", read.extraMap.get("k"));
        assertTrue(read.tagMap.isEmpty());
    }

    @Test
    public void configSavedToDiskIsLoadedByAFreshStore() {
        ConfigData config = new ConfigData();
        config.values = new HashMap<>();
        config.values.put("on", "3");
        config.values.put("word", "x");
        new Grape().setConfig(config, true);

        Grape fresh = new Grape();
        assertTrue(fresh.hasConfig());
        assertTrue(fresh.getBoolean("on", false));
        // A value that is not a number keeps the default.
        assertFalse(fresh.getBoolean("word", false));
        assertEquals(null, fresh.getValue("missing"));
    }

    private static byte[] answer(Map<Integer, Object> values) {
        Draco draco = new Draco(32);
        draco.writeMap(values, 0);
        return draco.toByteArray();
    }

    @Test
    public void answerLifetimeIsAtLeastAnHour() {
        Ginkgo ginkgo = new Ginkgo();
        ginkgo.storage = new Gooseberry();
        Map<Integer, Object> values = new HashMap<>();
        values.put(102, 0);
        values.put(101, "token-1");
        values.put(107, 100);

        long before = System.currentTimeMillis() / 1000L;
        Dew dew = ginkgo.parseResponse(context, answer(values), 0);
        long after = System.currentTimeMillis() / 1000L;

        assertEquals(0, dew.code);
        assertEquals("token-1", dew.token);
        assertTrue(dew.expireTime >= before + 3600 && dew.expireTime <= after + 3600);
    }

    @Test
    public void negativeAnswerStatusIsShiftedAndEmptyTokenRefused() {
        Ginkgo ginkgo = new Ginkgo();
        ginkgo.storage = new Gooseberry();
        Map<Integer, Object> values = new HashMap<>();
        values.put(102, -5);
        assertEquals(-30005, ginkgo.parseResponse(context, answer(values), 0).code);

        values.put(102, 0);
        assertEquals(-10010, ginkgo.parseResponse(context, answer(values), 0).code);
    }

    @Test
    public void eachFailedRequestRaisesThePersistedFailCount() {
        Ginkgo ginkgo = new Ginkgo();
        ginkgo.storage = new Gooseberry();
        ginkgo.config = new Damson();
        ginkgo.config.forceRequest = true;

        // The Turing host does not resolve, so each send fails with a negative code.
        String host = System.getProperty("turing.host");
        System.setProperty("turing.host", "turing.invalid");
        try {
            assertTrue(ginkgo.fetchDew(context, false, false, 0).code < 0);
            assertTrue(ginkgo.fetchDew(context, false, false, 0).code < 0);
        } finally {
            if (host == null) {
                System.clearProperty("turing.host");
            } else {
                System.setProperty("turing.host", host);
            }
        }

        String failCountKey = decrypt_string.decrypt(new int[]{18930, 198, 194, 195});
        assertEquals("2", Gooseberry.getString(context, failCountKey));
        assertEquals(2, ginkgo.storage.loadHistory(context, 30).timestamps.size());
    }

    @Test
    public void anExpiredCachedTokenIsNotHandedOutButFetchedAnew() {
        Ginkgo ginkgo = new Ginkgo();
        ginkgo.storage = new Gooseberry();
        ginkgo.config = new Damson();
        ginkgo.handler = ginkgo.new MessageHandler(Looper.getMainLooper(), context);
        Dew.Builder expired = new Dew.Builder(0);
        expired.token = "token-1";
        expired.expireTime = System.currentTimeMillis() / 1000L - 60;
        ginkgo.updateCache(new Dew(expired), true);

        // On the main thread a token that must be fetched anew answers -10008 at once.
        assertEquals(-10008, ginkgo.requestDew(context, false, 0).code);
    }
}
