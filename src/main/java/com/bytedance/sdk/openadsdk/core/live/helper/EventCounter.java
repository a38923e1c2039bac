/*
 * Keeps per-event integer counters in a lazily created key-value store, where each key is one
 * fixed prefix followed by the event string. increment adds one, isUnderLimit compares the stored
 * count with 5, and appendLog sets it back to zero. logAndReport first sends a report through a
 * caller taken from AdConfigHolder, then resets the counter. Store errors are printed and
 * swallowed, so none of these methods passes an exception to its caller.
 */
package com.bytedance.sdk.openadsdk.core.live.helper;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.cache.CacheFactory;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.common.decrypt_string;

import app.value.set.ValueSetBuilder;

public class EventCounter {

    /**
     * Shared by all methods and null until initStore runs; if CacheFactory returns no store it
     * stays null, and the methods then skip their store work.
     */
    private static KeyValueStore counterStore;

    private static void initStore() {
        if (counterStore == null) {
            counterStore = CacheFactory.getStore(decrypt_string.decrypt(new int[]{6923, 104, 120, 97, 84, 103, 98, 125, 110}));
        }
    }

    /**
     * The report goes out before the reset, and sendReport catches its own errors, so the reset
     * still runs when the report fails.
     */
    public static void logAndReport(String str) {
        sendReport();
        appendLog(str);
    }

    public static void increment(String event) {
        String prefix = decrypt_string.decrypt(new int[]{56727, 251, 254, 225, 242, 200, 254, 249, 254, 227, 200});
        initStore();
        try {
            if (counterStore != null) {
                // A missing key reads as 0, so the first increment stores 1.
                int current = counterStore.getInt(prefix + event, 0);
                counterStore.putInt(prefix + event, current + 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * With no store the count stays 0 and the result is true; after five increments the count is
     * 5, and 5 < 5 gives false.
     */
    public static boolean isUnderLimit(String event) {
        int count = 0;
        initStore();
        if (counterStore != null) {
            count = counterStore.getInt(decrypt_string.decrypt(new int[]{24338, 126, 123, 100, 119, 77, 123, 124, 123, 102, 77}) + event, 0);
        }
        return count < 5;
    }

    // Resets the stored counter for the given event to zero.
    public static void appendLog(String str) {
        initStore();
        try {
            if (counterStore == null) {
                return;
            }
            String key = decrypt_string.decrypt(new int[]{25385, 69, 64, 95, 76, 118, 64, 71, 64, 93, 118}) + str;
            counterStore.putInt(key, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void sendReport() {
        try {
            // When no caller is registered under 4, nothing is sent.
            Caller caller = AdConfigHolder.getInstance().getCaller(4);
            if (caller == null) {
                return;
            }
            ValueSetBuilder builder = ValueSetBuilder.create();
            String data = decrypt_string.decrypt(new int[]{40428, 143, 131, 129, 194, 142, 149, 152, 137, 136, 194, 128, 133, 154, 137, 194, 128, 133, 152, 137});
            // Sends action 100 with a single string at index 0 and no third argument.
            caller.call(100, builder.putString(0, data).build(), null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
