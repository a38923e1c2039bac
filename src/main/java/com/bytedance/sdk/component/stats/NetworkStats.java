/*
 * Keeps a set of network counters as AtomicLong objects that callers fetch through getters and
 * update directly, and turns them into a JSON report. recordDuration and reset are the only
 * methods that change counters themselves, and they share the object lock. reset zeroes each
 * counter in place, so references already handed out by the getters keep pointing at live
 * counters. toJson reads each counter once, computes four float averages that fall back to the raw
 * total when their divisor is zero, and adds values from LoaderContext, StatsKeys and, when
 * present, the context's EventCipher and its NetBody. Every JSON key is built at call time by
 * decrypt_string.decrypt from an int array.
 */
package com.bytedance.sdk.component.stats;

import com.bytedance.sdk.component.eventlog.api.EventCipher;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.net.api.NetBody;
import com.bytedance.sdk.component.eventlog.core.config.StatsKeys;
import com.common.decrypt_string;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * Instances carry no constructor logic, so a new object starts with every counter at zero and is
 * ready for recordDuration or direct updates through the getters.
 */
public class NetworkStats {
  /**
   * Each counter is an AtomicLong, so a single increment, add or set from any thread is atomic on
   * its own; no lock ties separate counters together except inside recordDuration and reset.
   */
  private AtomicLong totalDuration = new AtomicLong(0);
  private AtomicLong count = new AtomicLong(0);
  private AtomicLong totalSize = new AtomicLong(0);
  private AtomicLong pendingCount = new AtomicLong(0);
  private AtomicLong bytesReceived = new AtomicLong(0);
  private AtomicLong maxLatency = new AtomicLong(0);
  private AtomicLong lastTime = new AtomicLong(0);
  private AtomicLong cacheHits = new AtomicLong(0);
  private AtomicLong avgWait = new AtomicLong(0);
  private AtomicLong cancelCount = new AtomicLong(0);
  private AtomicLong dropCount = new AtomicLong(0);
  private AtomicLong queueDepth = new AtomicLong(0);
  private AtomicLong bytesSent = new AtomicLong(0);
  private AtomicLong ackCount = new AtomicLong(0);
  private AtomicLong callCount = new AtomicLong(0);
  private AtomicLong sendCount = new AtomicLong(0);
  private AtomicLong requestBytes = new AtomicLong(0);
  private AtomicLong peakBytes = new AtomicLong(0);
  private AtomicLong minLatency = new AtomicLong(0);
  private AtomicLong failureCount = new AtomicLong(0);
  private AtomicLong timeoutCount = new AtomicLong(0);
  private AtomicLong retryCount = new AtomicLong(0);
  private AtomicLong successCount = new AtomicLong(0);
  private AtomicLong errorCount = new AtomicLong(0);
  private AtomicLong totalLatency = new AtomicLong(0);
  private AtomicLong requestCount = new AtomicLong(0);
  private AtomicLong retryTotal = new AtomicLong(0);

  /**
   * Getters return the live AtomicLong rather than its value, so callers update the counter
   * directly, for example getAckCount().incrementAndGet(), and later toJson calls see the change.
   */
  public AtomicLong getAckCount() {
    return ackCount;
  }

  public AtomicLong getBytesReceived() {
    return bytesReceived;
  }

  public AtomicLong getTotalSize() {
    return totalSize;
  }

  public AtomicLong getRetryCount() {
    return retryCount;
  }

  public AtomicLong getCacheHits() {
    return cacheHits;
  }

  public AtomicLong getRetryTotal() {
    return retryTotal;
  }

  public AtomicLong getRequestBytes() {
    return requestBytes;
  }

  public AtomicLong getRequestCount() {
    return requestCount;
  }

  public AtomicLong getMinLatency() {
    return minLatency;
  }

  public AtomicLong getSuccessCount() {
    return successCount;
  }

  public AtomicLong getFailureCount() {
    return failureCount;
  }

  public AtomicLong getTimeoutCount() {
    return timeoutCount;
  }

  public AtomicLong getTotalDuration() {
    return totalDuration;
  }

  public AtomicLong getSendCount() {
    return sendCount;
  }

  public AtomicLong getCallCount() {
    return callCount;
  }

  /**
   * count is the divisor for the average duration in toJson and is raised by recordDuration,
   * paired with totalDuration.
   */
  public AtomicLong getCount() {
    return count;
  }

  /**
   * Takes the same lock as recordDuration, so a reset can never land between that method's add and
   * its increment. Updates made directly through getters are not blocked by this lock.
   */
  public synchronized void reset() {
    // Calls set(0) on the existing objects instead of assigning new AtomicLongs, so any reference
    // a caller obtained from a getter still reports and receives the current values after the
    // reset.
    this.getTotalSize().set(0);
    this.getCallCount().set(0);
    this.getSendCount().set(0);
    this.getAckCount().set(0);
    this.getPeakBytes().set(0);
    this.getRequestBytes().set(0);
    this.getBytesSent().set(0);
    this.getDrops().set(0);
    this.getLastTime().set(0);
    this.getTotalDuration().set(0);
    this.getBytesReceived().set(0);
    this.getAvgWait().set(0);
    this.getMaxLatency().set(0);
    this.getCancelCount().set(0);
    this.getPendingCount().set(0);
    this.getQueueDepth().set(0);
    this.getCount().set(0);
    this.getCacheHits().set(0);
    this.getMinLatency().set(0);
    this.getFailureCount().set(0);
    this.getTimeoutCount().set(0);
    this.getRetryCount().set(0);
    this.getSuccessCount().set(0);
    this.getErrorCount().set(0);
    this.getRequestCount().set(0);
    this.getTotalLatency().set(0);
    this.getRetryTotal().set(0);
  }

  public AtomicLong getLastTime() {
    return lastTime;
  }

  public AtomicLong getCancelCount() {
    return cancelCount;
  }

  public AtomicLong getPeakBytes() {
    return peakBytes;
  }

  public AtomicLong getBytesSent() {
    return bytesSent;
  }

  public AtomicLong getMaxLatency() {
    return maxLatency;
  }

  public AtomicLong getTotalLatency() {
    return totalLatency;
  }

  public AtomicLong getAvgWait() {
    return avgWait;
  }

  /**
   * Returns the dropCount field; reset clears it through this getter.
   */
  public AtomicLong getDrops() {
    return dropCount;
  }

  public AtomicLong getQueueDepth() {
    return queueDepth;
  }

  public AtomicLong getPendingCount() {
    return pendingCount;
  }

  public AtomicLong getErrorCount() {
    return errorCount;
  }

  /**
   * Adds one sample to the total and bumps the sample count under the object lock, keeping the
   * pair in step with reset. Example: recordDuration(120) then recordDuration(80) leaves
   * totalDuration at 200 and count at 2, which toJson reports as an average of 100.0.
   */
  public synchronized void recordDuration(long duration) {
    this.totalDuration.getAndAdd(duration);
    this.count.incrementAndGet();
  }

  // Averages divide by 1 when nothing has been counted yet.
  public JSONObject toJson(long n, LoaderContext l) {
    // The report is built fresh on each call and returned even if a later step throws, so callers
    // always get a non-null object, possibly with only some keys filled.
    JSONObject o = new JSONObject();
    try {
      // count is read once and used both as the divisor and as the value written under the next
      // key, so the emitted average and the emitted count agree even if another thread updates
      // count meanwhile.
      long requests = getCount().get();
      // Average duration per recorded sample as a float. The long total is widened to float before
      // dividing, so totals above 16,777,216 are rounded first. Example: totalDuration 900 with
      // count 3 gives 300.0, and totalDuration 50 with count 0 gives 50.0.
      o.put(decrypt_string.decrypt(new int[] {
        2156,
        15,
        30,
        9,
        13,
        24,
        9,
        51,
        31,
        13,
        26,
        9,
        51,
        15,
        3,
        31,
        24,
        51,
        24,
        31,
        51,
        13,
        26,
        11
      }), requests == 0 ? this.getTotalDuration().get() * 1.f / 1 : this.getTotalDuration().get() * 1.f / requests);
      // Writes the same count value that served as the divisor above.
      o.put(decrypt_string.decrypt(new int[] {
        63364,
        247,
        229,
        242,
        225,
        219,
        247,
        241,
        231,
        231,
        225,
        247,
        247,
        219,
        231,
        235,
        241,
        234,
        240
      }), requests);
      // pendingCount is read once for the same reason as count: it is both the divisor for the
      // size average and the value emitted right after it.
      long pending = getPendingCount().get();
      // Average of totalSize per pending entry. Example: totalSize 300 with pending 4 gives 75.0,
      // and with pending 0 it gives 300.0. Because the divisor is never zero the result is finite,
      // so JSONObject.put accepts it.
      o.put(decrypt_string.decrypt(new int[] {
        26606,
        157,
        143,
        152,
        139,
        177,
        155,
        158,
        130,
        129,
        143,
        138,
        177,
        141,
        129,
        157,
        154,
        177,
        154,
        157,
        177,
        143,
        152,
        137
      }), pending == 0 ? 1.f * getTotalSize().get() / 1.f : 1.f * getTotalSize().get() / pending);
      o.put(decrypt_string.decrypt(new int[] {
        52003,
        84,
        74,
        79,
        79,
        124,
        80,
        70,
        77,
        71,
        124,
        64,
        76,
        86,
        77,
        87
      }), pending);
      // The caller-supplied n is written unchanged and is not stored in any counter.
      o.put(decrypt_string.decrypt(new int[] {
        6366,
        173,
        186,
        181,
        129,
        187,
        168,
        187,
        176,
        170,
        129,
        183,
        176,
        186,
        187,
        166
      }), n);
      // Reads the queueDepth field directly rather than through its getter; both refer to the same
      // AtomicLong.
      o.put(decrypt_string.decrypt(new int[] {
        42340,
        23,
        0,
        15,
        59,
        23,
        1,
        10,
        0,
        59,
        23,
        17,
        7,
        7,
        1,
        23,
        23,
        59,
        7,
        11,
        17,
        10,
        16
      }), queueDepth.get());
      o.put(decrypt_string.decrypt(new int[] {
        45548,
        141,
        128,
        128,
        179,
        136,
        137,
        128,
        137,
        152,
        137,
        179,
        143,
        131,
        153,
        130,
        152
      }), getBytesReceived().get());
      // maxLatency and, further down, minLatency are written as stored; nothing in this class
      // updates them beyond reset, so their values come from callers using the getters.
      o.put(decrypt_string.decrypt(new int[] {
        58932,
        71,
        65,
        87,
        87,
        81,
        71,
        71,
        107,
        80,
        81,
        88,
        81,
        64,
        81,
        107,
        87,
        91,
        65,
        90,
        64
      }), getMaxLatency().get());
      o.put(decrypt_string.decrypt(new int[] {
        17951,
        118,
        113,
        105,
        126,
        115,
        118,
        123,
        64,
        123,
        122,
        115,
        122,
        107,
        122,
        64,
        124,
        112,
        106,
        113,
        107
      }), getLastTime().get());
      o.put(decrypt_string.decrypt(new int[] {
        36362,
        125,
        99,
        102,
        102,
        85,
        121,
        107,
        124,
        111,
        85,
        105,
        101,
        127,
        100,
        126
      }), getAvgWait().get());
      o.put(decrypt_string.decrypt(new int[] {
        43989,
        177,
        188,
        177,
        138,
        166,
        176,
        187,
        177,
        138,
        182,
        186,
        160,
        187,
        161
      }), getCancelCount().get());
      o.put(decrypt_string.decrypt(new int[] {
        49780,
        7,
        17,
        26,
        16,
        43,
        7,
        1,
        23,
        23,
        17,
        7,
        7,
        43,
        2,
        21,
        24,
        29,
        16,
        43,
        23,
        27,
        1,
        26,
        0
      }), getDrops().get());
      // hits and sent are read into locals before being written, giving one consistent read per
      // counter for this report.
      long hits = getCacheHits().get();
      long sent = getBytesSent().get();
      o.put(decrypt_string.decrypt(new int[] {
        65106,
        33,
        55,
        60,
        54,
        13,
        33,
        39,
        49,
        49,
        55,
        33,
        33,
        13,
        59,
        60,
        36,
        51,
        62,
        59,
        54,
        13,
        49,
        61,
        39,
        60,
        38
      }), sent);
      o.put(decrypt_string.decrypt(new int[] {
        37208,
        43,
        61,
        54,
        60,
        7,
        62,
        57,
        49,
        52,
        7,
        59,
        55,
        45,
        54,
        44
      }), hits);
      o.put(decrypt_string.decrypt(new int[] {
        60763,
        57,
        62,
        61,
        52,
        41,
        62,
        4,
        40,
        58,
        45,
        62,
        4,
        56,
        52,
        46,
        53,
        47
      }), getMinLatency().get());
      o.put(decrypt_string.decrypt(new int[] {
        12035,
        119,
        110,
        92,
        96,
        108,
        118,
        109,
        119
      }), getFailureCount().get());
      o.put(decrypt_string.decrypt(new int[] {
        10046,
        77,
        75,
        93,
        93,
        91,
        77,
        77,
        97,
        74,
        83
      }), getTimeoutCount().get());
      o.put(decrypt_string.decrypt(new int[] {
        56652,
        61,
        57,
        41,
        57,
        41,
        19,
        56,
        37,
        33,
        41,
        35,
        57,
        56,
        19,
        56,
        33
      }), getRetryCount().get());
      o.put(decrypt_string.decrypt(new int[] {
        65098,
        43,
        44,
        62,
        47,
        56,
        21,
        63,
        58,
        38,
        37,
        43,
        46,
        21,
        62,
        39
      }), getSuccessCount().get());
      o.put(decrypt_string.decrypt(new int[] {
        43371,
        26,
        30,
        2,
        31,
        52,
        31,
        6
      }), getErrorCount().get());
      // calls and sends are each read once so the averages below and the counts emitted later
      // share one snapshot of each divisor.
      long calls = getCallCount().get();
      long sends = getSendCount().get();
      // Average of requestBytes per call. Example: requestBytes 4096 with calls 8 gives 512.0, and
      // with calls 0 it gives 4096.0.
      o.put(decrypt_string.decrypt(new int[] {
        35603,
        96,
        102,
        112,
        112,
        118,
        96,
        96,
        76,
        97,
        118,
        98,
        102,
        118,
        96,
        103,
        76,
        112,
        124,
        96,
        103,
        76,
        103,
        96,
        76,
        114,
        101,
        116
      }), calls == 0 ? 1.f * getRequestBytes().get() / 1.f : 1.f * getRequestBytes().get() / calls);
      // Average of peakBytes per send. Example: peakBytes 1000 with sends 4 gives 250.0, and with
      // sends 0 it gives 1000.0.
      o.put(decrypt_string.decrypt(new int[] {
        55587,
        69,
        66,
        74,
        79,
        124,
        81,
        70,
        82,
        86,
        70,
        80,
        87,
        124,
        64,
        76,
        80,
        87,
        124,
        87,
        80,
        124,
        66,
        85,
        68
      }), sends == 0 ? 1.f * getPeakBytes().get() / 1.f : 1.f * getPeakBytes().get() / sends);
      o.put(decrypt_string.decrypt(new int[] {
        48632,
        138,
        157,
        137,
        141,
        157,
        139,
        140,
        167,
        155,
        151,
        141,
        150,
        140
      }), getAckCount().get());
      // Emits the snapshot of calls that served as the divisor two keys above.
      o.put(decrypt_string.decrypt(new int[] {
        24869,
        87,
        64,
        84,
        80,
        64,
        86,
        81,
        122,
        86,
        80,
        70,
        70,
        64,
        86,
        86,
        122,
        70,
        74,
        80,
        75,
        81
      }), calls);
      o.put(decrypt_string.decrypt(new int[] {
        35009,
        179,
        164,
        176,
        180,
        164,
        178,
        181,
        158,
        167,
        160,
        168,
        173,
        158,
        162,
        174,
        180,
        175,
        181
      }), sends);
      // If l is null, this call throws, the catch below handles it, and the report keeps only the
      // counter keys already put.
      o.put(decrypt_string.decrypt(new int[] {
        7178,
        99,
        121,
        85,
        103,
        127,
        102,
        126,
        99,
        85,
        122,
        120,
        101,
        105,
        111,
        121,
        121
      }), l.getReportInfo());
      // The next two entries come from static StatsKeys values rather than from this object's
      // counters.
      o.put(decrypt_string.decrypt(new int[] {
        40987,
        122,
        107,
        107,
        68,
        104,
        111,
        122,
        105,
        111,
        68,
        111,
        114,
        118,
        126
      }), StatsKeys.reportValue);
      o.put(decrypt_string.decrypt(new int[] {
        34228,
        213,
        196,
        196,
        235,
        210,
        221,
        198,
        199,
        192,
        235,
        192,
        221,
        217,
        209
      }), StatsKeys.reportExtra);
      o.put(decrypt_string.decrypt(new int[] {
        5515,
        248,
        255,
        228,
        251,
        212,
        232,
        228,
        254,
        229,
        255,
        248
      }), getRetryTotal().get());
      // Everything above is always attempted; the cipher and body entries below are optional and
      // added only when the context supplies them.
      EventCipher r = l.getEventCipher();
      // Without a cipher the report ends here with no cipher or body keys, which is a normal
      // result and not an error.
      if (r == null) {
        return o;
      }
      o.put(decrypt_string.decrypt(new int[] {
        25391,
        70,
        92,
        112,
        75,
        74,
        77,
        90,
        72
      }), r.getCipherInfo());
      // The body comes from the cipher, so it can only be reached once a cipher exists.
      NetBody lr = r.getNetBody();
      // A cipher without a body yields a report that has the cipher key but no body key.
      if (lr == null) {
        return o;
      }
      o.put(decrypt_string.decrypt(new int[] {
        27628,
        133,
        159,
        179,
        156,
        128,
        153,
        139,
        133,
        130
      }), lr.getBodyInfo());
    } catch (Exception e) {
      // Any exception, including a JSONException from put or a NullPointerException from the
      // context, is only printed; the partly filled report is still returned below.
      e.printStackTrace();
    }
    return o;
  }
}
