/*
 * Counts how often each (module, event, extra) triple occurs, and on flush turns each nonzero
 * count into one StatLogRecord sent through the inherited sender. add builds a composite key and
 * increments an AtomicInteger in a shared ConcurrentHashMap. flush reads each counter, reports it,
 * then subtracts only the value it reported, so increments made during a flush carry over to the
 * next one. No code here removes entries, so a key whose count drops to zero stays in the map and
 * is skipped on later flushes.
 */
package com.efs.sdk.base.core.stat;

import com.common.decrypt_string;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.protocol.record.AbsRecordLog;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StatAggregator extends StatBase {

    /**
     * Keys are module, event and trimmed extra joined by a separator; each value holds the running
     * count for that key.
     */
    private ConcurrentHashMap<String, StatEntry> entries = new ConcurrentHashMap<>(10);

    public StatAggregator() {
    }

    public static final class StatEntry {
        public AtomicInteger count = new AtomicInteger(0);
        public String event;
        public String extra;
        public String module;

        public StatEntry(String module, String event, String extra) {
            this.module = module;
            this.event = event;
            this.extra = extra;
        }
    }

    /**
     * The key uses extra.trim() while the entry keeps extra as given, so "a" and "a " share one
     * counter and the text from the first call is what gets reported. A null extra throws at trim.
     * Because of putIfAbsent, when two threads create the same key at once only one entry survives
     * and both increments land on it.
     */
    public final void add(String module, String event, String extra) {
        String separator = decrypt_string.decrypt(new int[]{8067, 220});
        StringBuilder sb = new StringBuilder();
        sb.append(module);
        sb.append(separator);
        sb.append(event);
        sb.append(separator);
        sb.append(extra.trim());
        String key = sb.toString();
        if (!this.entries.containsKey(key) || this.entries.get(key) == null) {
            this.entries.putIfAbsent(key, new StatEntry(module, event, extra));
        }
        this.entries.get(key).count.incrementAndGet();
    }

    @Override
    public final void flush() {
        Iterator<Map.Entry<String, StatEntry>> it;
        try {
            // With no sender or the global switch off, nothing is sent or subtracted, so counts
            // keep growing until a later flush.
            if (this.sender != null && ControllerCenter.getGlobalEnvStruct().isEnableWaStat()) {
                it = this.entries.entrySet().iterator();
                while (it.hasNext()) {
                    StatEntry statEntry = it.next().getValue();
                    int i = statEntry.count.get();
                    if (i > 0) {
                        AbsRecordLog log = new StatLogRecord(decrypt_string.decrypt(new int[]{4370, 119, 116, 97, 77, 113, 125, 96, 119}), decrypt_string.decrypt(new int[]{31694, 188, 171, 191, 145, 189, 187, 173, 173, 145, 188, 175, 186, 171}), StatManager.Holder.getInstance().config.reportId);
                        log.put(decrypt_string.decrypt(new int[]{56140, 62, 41, 60, 19, 47, 35, 40, 41}), statEntry.module);
                        log.put(decrypt_string.decrypt(new int[]{23575, 103, 111, 72, 116, 120, 115, 114}), statEntry.event);
                        log.put(decrypt_string.decrypt(new int[]{65191, 215, 198, 211, 207}), statEntry.extra);
                        log.put(decrypt_string.decrypt(new int[]{2471, 196, 201, 211}), i);
                        this.sender.send(log);
                        // Subtracting i instead of resetting to zero keeps counts added after the
                        // read: if 5 is read and 2 more arrive before this line, 2 remain for the
                        // next flush.
                        statEntry.count.addAndGet(i * -1);
                    }
                }
            }
        } catch (Throwable th) {
            // a failure ends this round of reporting silently
        }
    }
}
