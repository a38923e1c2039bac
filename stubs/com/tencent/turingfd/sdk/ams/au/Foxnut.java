// Stand-in for the Turing risk SDK's device info provider thread.
package com.tencent.turingfd.sdk.ams.au;

import com.common.decrypt_string;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class Foxnut extends Thread {
    private final Ginkgo ginkgo;
    private final AtomicBoolean finished;
    private final Map<String, String> map;
    private final ITuringDeviceInfoProvider provider;
    private final long start;
    private final Object waitLock;

    public Foxnut(Ginkgo ginkgo, AtomicBoolean finished, Map<String, String> map,
                  ITuringDeviceInfoProvider provider, long start, Object waitLock) {
        this.ginkgo = ginkgo;
        this.finished = finished;
        this.map = map;
        this.provider = provider;
        this.start = start;
        this.waitLock = waitLock;
    }

    @Override
    public void run() {
        try {
            String value47 = provider.getValue47();
            String value49 = provider.getValue49();
            String value48 = provider.getValue48();
            // Values that come after the caller stopped waiting are dropped.
            if (!finished.get()) {
                map.put(decrypt_string.decrypt(new int[]{41887, 173, 168, 171}),
                        value47 == null ? decrypt_string.decrypt(new int[]{3064}) : value47);
                map.put(decrypt_string.decrypt(new int[]{28231, 117, 112, 113}),
                        value49 == null ? decrypt_string.decrypt(new int[]{59717}) : value49);
                map.put(decrypt_string.decrypt(new int[]{48713, 123, 126, 124}),
                        value48 == null ? decrypt_string.decrypt(new int[]{23237}) : value48);
                Metrics.record(47, System.currentTimeMillis() - start);
            }
        } catch (Throwable t) {
        } finally {
            synchronized (waitLock) {
                waitLock.notifyAll();
            }
        }
    }
}
