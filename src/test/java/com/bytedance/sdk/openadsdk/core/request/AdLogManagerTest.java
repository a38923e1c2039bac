package com.bytedance.sdk.openadsdk.core.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.bytedance.sdk.component.database.Base64Utils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.eventinfo.EventInfo;
import com.bytedance.sdk.openadsdk.core.eventinfo.TaskResult;
import com.bytedance.sdk.openadsdk.event.callback.TaskCallback;
import com.common.decrypt_string;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.LooperWait;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLogManagerTest {

    @Test
    public void trackingEventsOfABatchAreSentToTheirUrls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkContext.setContext(app);
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // One queued response for each tracking URL in the batch.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        try {
            AdLogManager.init(app, true);
            // Both URLs go out in one batch and may arrive in either order, hence the set
            // comparison below.
            AdLogManager.sendBatch("cdn", Arrays.asList(server.url("/track/show?n=1").toString(), server.url("/track/click?n=2").toString()), false, null);

            RecordedRequest first = server.takeRequest(20, TimeUnit.SECONDS);
            RecordedRequest second = server.takeRequest(20, TimeUnit.SECONDS);
            assertEquals("GET", first.getMethod());
            assertEquals(new HashSet<>(Arrays.asList("/track/show?n=1", "/track/click?n=2")),
                    new HashSet<>(Arrays.asList(first.getPath(), second.getPath())));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void sdkEventsAreKeptInTheSdkDatabaseForTheirUpload() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkContext.setContext(app);
        // Started as in a fresh process: an engine that an earlier test started keeps a store flush
        // that Robolectric dropped when that test ended.
        AdLogManager.initialized.set(false);
        AdLogManager.init(app, true);
        // Two distinct names, so each stored row can be matched to exactly one event.
        for (final String name : Arrays.asList("first_sdk_event", "second_sdk_event")) {
            AdLogManager.getEventReporter().report(new TaskCallback() {
                @Override
                public TaskResult createResult() {
                    return EventInfo.create().setType(name);
                }
            }, name, false);
        }

        // The stores write their queue after a short delay on the SDK's clock.
        final SQLiteDatabase db = DatabaseProvider.INSTANCE.getDatabase(app);
        final String table = DatabaseProvider.INSTANCE.getTrackTable();
        // Each round advances the main looper 200 ms so the delayed write can run. The loop ends
        // once both rows are in.
        LooperWait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return DatabaseUtils.queryNumEntries(db, table) == 2;
        });

        assertEquals(2, DatabaseUtils.queryNumEntries(db, table));
        // Each name is in exactly one row, so the flush stored no duplicate.
        assertEquals(1, storedRowsNaming(db, table, "first_sdk_event"));
        assertEquals(1, storedRowsNaming(db, table, "second_sdk_event"));
    }

    // Rows with a column whose Base64 text holds the name.
    private static int storedRowsNaming(SQLiteDatabase db, String table, String name) {
        int rows = 0;
        try (Cursor cursor = db.query(table, null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Only text columns can hold the encoded event. Stopping at the first match
                    // counts a row at most once.
                    if (cursor.getType(i) == Cursor.FIELD_TYPE_STRING && decodes(cursor.getString(i)).contains(name)) {
                        rows++;
                        break;
                    }
                }
            }
        }
        return rows;
    }

    private static String decodes(String text) {
        try {
            return Base64Utils.decodeBase64(text);
        } catch (IllegalArgumentException notBase64) {
            return "";
        }
    }

    @Test
    public void trackingUrlsGetTheValueAndLoseEmptyEntries() {
        String token = decrypt_string.decrypt(new int[]{12686, 245, 193, 207, 199, 202, 243});
        // The first URL carries the token to be replaced, the second is empty and must be dropped,
        // and the third has no token and must pass unchanged.
        List<String> urls = new ArrayList<>(Arrays.asList("https://t.example/a?ua=" + token, "", "https://t.example/b"));

        List<String> sent = AdLogManager.replaceTokens(urls, "agent");

        assertEquals(Arrays.asList("https://t.example/a?ua=agent", "https://t.example/b"), sent);
        // A new list is returned and the caller's list keeps all three entries.
        assertEquals(3, urls.size());
    }

    @Test
    public void emptyValueLeavesTheListAsItIs() {
        List<String> urls = Collections.singletonList("");

        // With an empty value the same list instance comes back, not a copy.
        assertSame(urls, AdLogManager.replaceTokens(urls, ""));
    }
}
