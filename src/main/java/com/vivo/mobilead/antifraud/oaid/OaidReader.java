/*
 * Base for identifier readers: fetchWithTimeout runs a subclass's fetch() on a new thread and
 * waits on a latch, then returns whatever result holds. The worker stores its value through
 * storeResult. If the wait ends first, the default set in the constructor is returned, and a fetch
 * that finishes later still overwrites the field.
 */
package com.vivo.mobilead.antifraud.oaid;

import com.common.decrypt_string;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class OaidReader {

    private String result;

    public OaidReader() {
        this.result = decrypt_string.decrypt(new int[]{14394});
    }

    public final String fetchWithTimeout(long timeoutMillis) {
        final CountDownLatch latch = new CountDownLatch(1);
        final OaidReader reader = this;
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    OaidReader.storeResult(reader, reader.fetch());
                } catch (Throwable ignored) {
                }
                // Counted down even when fetch() throws, so the caller's wait ends early instead
                // of lasting the full timeout.
                latch.countDown();
            }
        }).start();
        try {
            // waits a fixed 150 ms, whatever the argument
            latch.await(150L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
        }
        return this.result;
    }

    public abstract String fetch();

    public static String storeResult(OaidReader reader, String result) {
        reader.result = result;
        return result;
    }
}
