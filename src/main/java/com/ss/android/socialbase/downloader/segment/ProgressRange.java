/*
 * Tracks download progress over an inclusive byte range from start to end, where an end of -1
 * means the length is unknown. position is how far this range has been written. When the end is
 * known and positive, position is kept at or below end + 1. knownPosition is a mark that can only
 * be set at or past position. getCurrentEnd prefers an attached reader's live position when it is
 * further ahead. Ranges can be copied, saved to and restored from JSON, and given a simple
 * reference count.
 */
package com.ss.android.socialbase.downloader.segment;

import android.util.Log;

import com.common.decrypt_string;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProgressRange {
    private final long start;
    private long end;
    private final AtomicLong position = new AtomicLong();
    private volatile long knownPosition;
    public volatile SegmentReader listener;
    public int refCount = 0;
    private int index;

    private JSONObject json;

    /**
     * An end below start is stored as -1, meaning unknown. For example, (100, 50) gives end -1.
     */
    public ProgressRange(long start, long end) {
        this.start = start;
        position.set(start);
        knownPosition = start;
        if (end >= start) {
            this.end = end;
        } else {
            this.end = -1L;
        }
    }

    /**
     * Returns the reader's position only when it is past knownPosition. For example, with
     * knownPosition 40 and a reader at 55, the result is 55; with a reader at 30, it is 40.
     */
    public long getCurrentEnd() {
        SegmentReader reader = listener;
        if (reader != null) {
            long position = reader.getPosition();
            if (position > knownPosition) {
                return position;
            }
        }

        return knownPosition;
    }

    /**
     * The same JSONObject is reused and overwritten on every call, so an earlier result changes
     * when this is called again.
     */
    public JSONObject toJson() throws JSONException {
        if (json == null) {
            json = new JSONObject();
        }

        long value = getStart();
        json.put(decrypt_string.decrypt(new int[]{26603,152,159}), value);
        value = currentPosition();
        json.put(decrypt_string.decrypt(new int[]{34865,82,68}), value);
        value = getEnd();
        json.put(decrypt_string.decrypt(new int[]{53845,48,59}), value);

        return json;
    }

    public ProgressRange(JSONObject json) {
        start = json.optLong(decrypt_string.decrypt(new int[]{51744,83,84}));
        // setEnd runs before setPosition, so the position is clamped against the restored end.
        // knownPosition then takes the clamped position.
        setEnd(json.optLong(decrypt_string.decrypt(new int[]{53969,180,191})));
        setPosition(json.optLong(decrypt_string.decrypt(new int[]{20693,182,160})));
        setKnownPosition(currentPosition());
    }

    public void release() {
        refCount--;
    }

    /**
     * Copies the bounds, position and index only. The listener and refCount start fresh, and
     * knownPosition starts at the copied position.
     */
    public ProgressRange(ProgressRange other) {
        start = other.start;
        end = other.end;
        this.position.set(other.position.get());
        knownPosition = position.get();
        index = other.index;
    }

    /**
     * Counts bytes from the current end through end inclusive. For example, start 0, end 99 and
     * current end 40 give 99 - 40 + 1 = 60. An unknown end gives -1.
     */
    public long remaining() {
        if (end >= start) {
            return end - getCurrentEnd() + 1;
        }
        return -1;
    }

    public long currentPosition() {
        long position = this.position.get();
        // The cap applies only when end is positive. An unknown end of -1, or an end of 0, leaves
        // the position unclamped.
        if (end > 0) {
            if (position > end + 1) {
                return end + 1;
            }
        }
        return position;
    }

    public void acquire() {
        refCount++;
    }

    public int getRefCount() {
        return refCount;
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{57061,182,128,130,136,128,139,145,158,150,145,132,151,145,170,131,131,150,128,145,216}) + start +
                decrypt_string.decrypt(new int[]{18019,79,106,67,0,22,17,17,6,13,23,44,5,5,16,6,23,94}) + position +
                decrypt_string.decrypt(new int[]{37030,138,175,134,197,211,212,212,195,200,210,233,192,192,213,195,210,244,195,199,194,155}) + getCurrentEnd() +
                decrypt_string.decrypt(new int[]{10483,223,250,211,150,157,151,188,149,149,128,150,135,206}) + end +
                '}';
    }

    public long getDownloaded() {
        return position.get() - start;
    }

    public long getEnd() {
        return end;
    }

    public int getIndex() {
        return index;
    }

    public long getStart() {
        return start;
    }

    /**
     * Clamps the position to start at the low side and, for a positive end, to end + 1. For
     * example, with start 0 and end 99, a value of 150 becomes 100 and -5 becomes 0.
     */
    public void setPosition(long position) {
        if (position < start) {
            position = start;
        }
        if (end > 0) {
            if (position > end + 1) {
                position = end + 1;
            }
        }
        this.position.set(position);
    }

    /**
     * An end below start is rejected with a warning, except for -1, which is accepted to mark the
     * length as unknown.
     */
    public void setEnd(long end) {
        if (end >= start) {
            this.end = end;
        } else {
            String msg = decrypt_string.decrypt(new int[]{7377,162,180,165,148,191,181,158,183,183,162,180,165,235,241,180,191,181,158,183,183,162,180,165,241,236,241})
                    + end + decrypt_string.decrypt(new int[]{44906,70,74,25,15,13,7,15,4,30,74,87,74}) + this;
            Log.w(decrypt_string.decrypt(new int[]{31692,159,169,171,161,169,162,184}), msg);
            if (end == -1) {
                this.end = end;
            }
        }
    }

    /**
     * Adds without clamping, so the raw position can pass end + 1. currentPosition applies the cap
     * when reading.
     */
    public void advance(long bytes) {
        position.addAndGet(bytes);
    }

    /**
     * Values below the current position are ignored, so the mark never falls behind what has been
     * written.
     */
    public void setKnownPosition(long knownPosition) {
        if (knownPosition >= this.position.get()) {
            this.knownPosition = knownPosition;
        }
    }

    public void setRefCount(int refCount) {
        this.refCount = refCount;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public static JSONArray toJson(List<ProgressRange> ranges) throws JSONException {
        JSONArray array = new JSONArray();
        if (ranges != null) {
            for (ProgressRange range : ranges) {
                array.put(range.toJson());
            }
        }
        return array;
    }

    /**
     * Sorts the caller's list in place by start. It then joins each range's toString with a
     * decoded separator, which also follows the last range. A null or empty list gives null.
     */
    public static String joinRanges(List<ProgressRange> ranges) {
        if (ranges == null || ranges.isEmpty()) {
            return null;
        }
        Collections.sort(ranges, new Comparator<ProgressRange>() {
            @Override
            public int compare(ProgressRange a, ProgressRange b) {
                return Long.compare(a.getStart(), b.getStart());
            }
        });

        StringBuilder str = new StringBuilder();
        for (ProgressRange pr : ranges) {
            str.append(pr).append(decrypt_string.decrypt(new int[]{13413,104,111}));
        }
        return str.toString();
    }
}
