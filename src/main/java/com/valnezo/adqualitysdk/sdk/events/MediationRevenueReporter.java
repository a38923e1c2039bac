/*
 * Validates manually reported mediation revenue and, after a delay taken from AdFilterRegistry,
 * sends it to an AdQualityLoader as a one-element list of JSON reports. reportRevenue rejects null
 * input, negative revenue, a network without a non-empty name and unaccepted ad types, and it logs
 * most rejections. Valid input queues a task that sends the report and sets reportEnabled. The
 * constructor registers an ActivityDestroyListener, so the first activity destroy after a report
 * lets DeferredReportTask send one more event and clear the flag. Event names, log text and
 * network names are decoded at run time under static locks, and many methods advance two static
 * parity counters.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.ISAdQualityAdType;
import com.valnezo.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.valnezo.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import java.util.Collections;

import org.json.JSONObject;

/**
 * Обрабатывает ручное репортирование выручки от показа рекламы
 */
public final class MediationRevenueReporter {
    /**
     * Loader that receives both the delayed revenue report and DeferredReportTask's follow-up
     * event; other classes reach it through getReporter.
     */
    private final AdQualityLoader reporter;

    /**
     * Set to true by the queued task in reportRevenue after its report is sent, and back to false
     * by DeferredReportTask once it sends its event.
     */
    private boolean reportEnabled;

    public MediationRevenueReporter(final AdQualityLoader reporter) {
        this.reporter = reporter;

        // The listener holds this reporter, so from construction on, activity destroys are tied to
        // this instance's report flag.
        final ActivityDestroyListener activityLifecycleListener = new ActivityDestroyListener(this);

        ActivityTracker2.getInstance().addListener(activityLifecycleListener);
    }

    /**
     * Checks run in this order: non-null input, non-negative revenue, a network that maps to a
     * non-empty name, then an accepted ad type. The first failure returns false, and each of the
     * last three logs through Logger before returning. A revenue of 0 passes because only 0d >
     * value rejects.
     */
    private boolean validateRevenue(final ISAdQualityCustomMediationRevenue revenue) {
        if (null == revenue) {
            return false;
        }

        final double revenueValue = revenue.getRevenue();
        final String empty = decrypt_string.decrypt(new int[]{});
        if (0d > revenueValue) {
            callCounter = (stateCounter + 55) % 128;
            final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // Long.compare gives -1, 0 or 1, so the tag length is 32 for any positive CPU time and
            // 33 for zero.
            final String tag = decodeString(new int[]{}, 33 - Long.compare(elapsedCpuTime, 0L)).intern();
            final int gidForName = android.os.Process.getGidForName(empty);
            Logger.log(
                    tag,
                    decodeString(new int[]{}, gidForName + 68).intern()
            );

            return false;
        }

        // A null network also fails here, since hasNetworkName returns false for null.
        if (!hasNetworkName(revenue.getMediationNetwork())) {
            callCounter = (stateCounter + 15) % 128;
            // The tag length 32 - (getMaximumFlingVelocity() >> 16) is 32 for velocities below
            // 65536.
            final int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            Logger.log(
                    decodeString(new int[]{}, 32 - (maximumFlingVelocity >> 16)).intern(),
                    decodeChars(TextUtils.indexOf(empty, empty, 0) + 62, TextUtils.getOffsetBefore(empty, 0),
                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()
            );
            callCounter = (stateCounter + 95) % 128;

            return false;
        }

        if (!isSupportedAdType(revenue.getAdType())) {
            // (myTid >> 22) + 32 is 32 for any thread id below 4194304. getMaxKeyCode() >> 16 is 0
            // for key codes below 65536, which gives length 108 and offset 62.
            final int myTid = android.os.Process.myTid();
            Logger.log(
                    decodeString(new int[]{}, (myTid >> 22) + 32).intern(),
                    decodeChars((KeyEvent.getMaxKeyCode() >> 16) + 108, 62 - (KeyEvent.getMaxKeyCode() >> 16),
                            (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern()
            );

            return false;
        }

        return true;
    }

    public void reportRevenue(final ISAdQualityCustomMediationRevenue revenue) {
        // stateCounter is advanced before validation and callCounter after it, whether or not a
        // task was queued.
        stateCounter = (callCounter + 123) % 128;
        // Validation runs on the calling thread. Only valid input queues a task, and invalid input
        // leaves the flag and loader untouched.
        if (validateRevenue(revenue)) {
            // Captured so that the task's calls to getReporter, buildRevenueReport and
            // setReportEnabled receive this reporter.
            final MediationRevenueReporter owner = this;
            EventQueue.postDelayedOnWorkerThread(new BaseTask() {
                // taskState and taskCounter are parity counters, and the three mask fields are
                // XORed into every char that decodeStream outputs.
                private static int taskState;
                private static int taskCounter = 1;
                private static int maskInt;
                private static char maskChar;
                private static long maskLong = 6566127689784953448L;

                /**
                 * Расшифровывает строку потоковым шифром с четырёхсимвольным состоянием
                 */
                private static String decodeStream(final int offset, final char seed, final String seedChars,
                                                   final String data, final String keyChars) {
                    // A null seedChars or keyChars fails at clone, and each needs at least 4 chars
                    // because the loop indexes slots 0 to 3; data must be non-null as well.
                    char[] keyBuffer = keyChars != null ? keyChars.toCharArray() : null;
                    char[] dataBuffer = data != null ? data.toCharArray() : null;
                    char[] seedBuffer = seedChars != null ? seedChars.toCharArray() : null;
                    synchronized (StreamCipherState.lock) {
                        char[] state = seedBuffer.clone();
                        char[] key = keyBuffer.clone();
                        try {
                            // Errors while seeding, such as an empty state or a key shorter than 3
                            // chars, surface as IllegalMonitorStateException.
                            state[0] = (char) (seed ^ state[0]);
                            key[2] += (char) offset;
                        } catch (Throwable e) {
                            throw new IllegalMonitorStateException();
                        }
                        int length = dataBuffer.length;
                        char[] result = new char[length];
                        StreamCipherState.index = 0;
                        // Each step combines state[p % 4] and key[(p + 2) % 4] into a value mod
                        // 65535 that replaces state[(p + 3) % 4]. The quotient by 65535 of
                        // state[(p + 3) % 4] * 32718 + key[(p + 2) % 4], taken before that slot is
                        // overwritten, becomes key[(p + 3) % 4]. For p = 0 the step reads state[0]
                        // and key[2] and writes slot 3; for p = 1 it reads state[1] and key[3] and
                        // writes slot 0.
                        while (StreamCipherState.index < length) {
                            int position = StreamCipherState.index;
                            int keyIndex = (position + 2) % 4;
                            int stateIndex = (position + 3) % 4;
                            char next = StreamCipherState.current = (char) ((state[position % 4] * 32718 + key[keyIndex]) % 65535);
                            key[stateIndex] = (char) ((state[stateIndex] * 32718 + key[keyIndex]) / 65535);
                            state[stateIndex] = next;
                            int outIndex = StreamCipherState.index;
                            // maskInt and maskChar are never written, so they stay 0, and only the
                            // low 16 bits of maskLong survive the char cast.
                            result[outIndex] = (char) (dataBuffer[outIndex] ^ state[stateIndex] ^ maskLong ^ maskInt ^ maskChar);
                            StreamCipherState.index = outIndex + 1;
                        }
                        return new String(result);
                    }
                }

                @Override
                public final void run() {
                    // Sends one report, a single-element list holding the JSON from
                    // buildRevenueReport, under the event name from decodeStream. It then sets
                    // reportEnabled so that the next activity destroy lets DeferredReportTask send
                    // its follow-up event.
                    taskState = (taskCounter + 73) % 128;
                    // decodeStream uses its offset only as a char added to key[2], so just the low
                    // 16 bits of 261718382 - (getWindowTouchSlop() >> 8) take effect.
                    getReporter(owner).reportEvents(
                            decodeStream(261718382 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (char) TextUtils.getTrimmedLength(decrypt_string.decrypt(new int[]{})),
                                    decrypt_string.decrypt(new int[]{}),
                                    decrypt_string.decrypt(new int[]{}),
                                    decrypt_string.decrypt(new int[]{})).intern(),
                            Collections.singletonList(buildRevenueReport(owner, revenue))
                    );
                    setReportEnabled(owner, true);
                    // taskCounter is never written, so next is always 86, which is even, and run
                    // returns normally.
                    int next = taskCounter + 85;
                    taskState = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                }
            }, AdFilterRegistry.getInstance().getReportDelay());
        }
        callCounter = (stateCounter + 13) % 128;
    }

    /**
     * Static accessor used by DeferredReportTask and the queued report task; it also advances
     * callCounter and stateCounter.
     */
    public static AdQualityLoader getReporter(MediationRevenueReporter mediationRevenueReporter) {
        int next = callCounter = (stateCounter + 107) % 128;
        AdQualityLoader loader = mediationRevenueReporter.reporter;
        int check = next + 71;
        stateCounter = check % 128;
        if (check % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return loader;
    }

    /**
     * Writes the flag and returns the value written; the counter updates do not affect it.
     */
    public static boolean setReportEnabled(MediationRevenueReporter mediationRevenueReporter, boolean z) {
        int current = callCounter;
        stateCounter = (current + 55) % 128;
        mediationRevenueReporter.reportEnabled = z;
        stateCounter = (current + 125) % 128;
        return z;
    }

    /**
     * Reads the flag for DeferredReportTask and, like getReporter, also advances both counters.
     */
    public static boolean isReportEnabled(MediationRevenueReporter mediationRevenueReporter) {
        int next = stateCounter = (callCounter + 43) % 128;
        boolean enabled = mediationRevenueReporter.reportEnabled;
        int check = next + 111;
        callCounter = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return enabled;
    }

    public static JSONObject buildRevenueReport(MediationRevenueReporter mediationRevenueReporter,
                                                ISAdQualityCustomMediationRevenue revenue) {
        // Delegates to buildRevenueJson and advances both counters around the call.
        stateCounter = (callCounter + 17) % 128;
        JSONObject report = buildRevenueJson(revenue);
        callCounter = (stateCounter + 57) % 128;
        return report;
    }

    private static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
        // Marks the report as manual and copies the revenue, the mapped network name and the
        // placement into the builder. revenue must be non-null, which validateRevenue guarantees
        // on the reportRevenue path.
        final AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        adRequestBuilder.setManual(true);
        adRequestBuilder.setRevenue(revenue.getRevenue());
        adRequestBuilder.setMediationNetwork(networkName(revenue.getMediationNetwork()));
        adRequestBuilder.setPlacement(revenue.getPlacement());
        final JSONObject json = adRequestBuilder.toJson();
        callCounter = (stateCounter + 55) % 128;
        return json;
    }

    private static boolean hasNetworkName(final ISAdQualityMediationNetwork network) {
        // Returns true only for a non-null network whose networkName result is non-empty, so the
        // fallback string that networkName returns for unlisted constants decides whether those
        // constants pass.
        if (network != null) {
            int next = callCounter + 39;
            stateCounter = next % 128;
            String name = networkName(network);
            if (next % 2 != 0) {
                TextUtils.isEmpty(name);
                throw null;
            }
            if (!TextUtils.isEmpty(name)) {
                stateCounter = (callCounter + 31) % 128;
                return true;
            }
        }
        return false;
    }

    private static String networkName(final ISAdQualityMediationNetwork network) {
        // Maps each listed network constant to a name decoded at run time. The length and offset
        // arguments are built from platform calls that reduce to small constants for ordinary
        // values, as traced below, and any other constant returns the decrypt_string fallback
        // without interning.
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            int next = stateCounter + 109;
            callCounter = next % 128;
            String name;
            if (next % 2 == 0) {
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                name = decodeString(new int[]{}, fadingEdgeLength % 25 + 4);
            } else {
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                // 5 - (getFadingEdgeLength() >> 16) is 5 for edge lengths below 65536.
                name = decodeString(new int[]{}, 5 - (fadingEdgeLength >> 16));
            }
            return name.intern();
        }
        String name;
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            int longPressTimeout = ViewConfiguration.getLongPressTimeout();
            // (getLongPressTimeout() >> 16) + 7 is 7 for timeouts below 65536.
            name = decodeString(new int[]{}, (longPressTimeout >> 16) + 7);
        } else if (network == ISAdQualityMediationNetwork.HELIUM) {
            // resolveSize(0, 0) returns 0, because a zero measure spec is UNSPECIFIED and yields
            // the requested size, so the length is 6.
            int resolveSize = View.resolveSize(0, 0);
            name = decodeString(new int[]{}, 6 - resolveSize);
        } else if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            // getDefaultSize(0, 0) is 0 under the same UNSPECIFIED rule, which gives offset 170;
            // the length is 10 for fling velocities below 65536.
            name = decodeChars(10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    View.getDefaultSize(0, 0) + 170,
                    (char) (6432 - (ViewConfiguration.getDoubleTapTimeout() >> 16)));
        } else if (network == ISAdQualityMediationNetwork.MAX) {
            // Color.red(0) is 0, so the length is 8. The offset is 180 for touch slop below 256,
            // and a positive uptime makes Long.compare return 1, so the seed char is 0.
            int length = Color.red(0) + 8;
            int shift = (ViewConfiguration.getTouchSlop() >> 8) + 180;
            long uptimeMillis = SystemClock.uptimeMillis();
            name = decodeChars(length, shift, (char) (1 - Long.compare(uptimeMillis, 0L)));
        } else if (network == ISAdQualityMediationNetwork.UNITY) {
            // A child packed position sets the top bit, so it is negative and Long.compare gives
            // -1, which makes the length 8. The offset is 188 for a positive uptime, and
            // resolveOpacity(0, 0) returns 0 because both opacities match.
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            final String unityName = decodeChars(7 - Long.compare(packedPositionForChild, 0L),
                    189 - Long.compare(uptimeMillis, 0L),
                    (char) Drawable.resolveOpacity(0, 0)).intern();
            int next = callCounter + 71;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
            }
            return unityName;
        } else {
            final String fallback = decrypt_string.decrypt(new int[]{});
            if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
                int capsMode = TextUtils.getCapsMode(fallback, 0, 0);
                name = decodeString(new int[]{}, capsMode + 12);
            } else if (network == ISAdQualityMediationNetwork.OTHER) {
                int next = stateCounter + 9;
                callCounter = next % 128;
                if (next % 2 == 0) {
                    int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                    // Java masks an int shift count to 5 bits, so >>> 125 acts as >>> 29, which is
                    // 0 for any delay below 2^29. The length is then 5, the same as the other
                    // branch gives for delays below 65536.
                    name = decodeString(new int[]{}, 5 >>> (scrollDefaultDelay >>> 125));
                } else {
                    int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                    name = decodeString(new int[]{}, (scrollDefaultDelay >> 16) + 5);
                }
            } else {
                // Constants not listed above get the fallback string as is.
                return fallback;
            }
        }
        return name.intern();
    }

    private static boolean isSupportedAdType(final ISAdQualityAdType adType) {
        // Accepts INTERSTITIAL, VIDEO, REWARDED_VIDEO and REWARDED; null and every other value
        // return false. The counter updates run only as the earlier comparisons fail.
        if (adType != ISAdQualityAdType.INTERSTITIAL) {
            stateCounter = (callCounter + 61) % 128;
            if (adType != ISAdQualityAdType.VIDEO) {
                stateCounter = (callCounter + 27) % 128;
                if (adType != ISAdQualityAdType.REWARDED_VIDEO) {
                    stateCounter = (callCounter + 27) % 128;
                    if (adType != ISAdQualityAdType.REWARDED) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Key words copied by decodeString; each block reads entries 0 through 17.
     */
    private static final int[] keyWords = {};
    // Счётчики состояния, от чётности которых зависят ветви выше
    private static int stateCounter = 0;
    private static int callCounter = 1;

    /**
     * Расшифровывает строку из integer-массива и обрезает до нужной длины
     *
     * @param wordArray сжатый массив
     * @param length    длина результата
     * @return распакованная строка
     */
    private static String decodeString(final int[] wordArray, final int length) {
        // Uses the same block routine as DeferredReportTask.decodeString and shares CipherUtil's
        // lock and round registers with it.
        synchronized (CipherUtil.lock) {
            char[] inputBuffer = new char[4];
            char[] outputBuffer = new char[wordArray.length << 1];
            int[] keys = keyWords.clone();
            CipherUtil.roundA = 0;

            while (CipherUtil.roundA < wordArray.length) {
                inputBuffer[0] = (char) (wordArray[CipherUtil.roundA] >> 16);
                inputBuffer[1] = (char) wordArray[CipherUtil.roundA];
                inputBuffer[2] = (char) (wordArray[CipherUtil.roundA + 1] >> 16);
                inputBuffer[3] = (char) wordArray[CipherUtil.roundA + 1];
                CipherUtil.roundC = (inputBuffer[0] << 16) + inputBuffer[1];
                CipherUtil.roundB = (inputBuffer[2] << 16) + inputBuffer[3];
                // Reversal happens on a per-call copy and is undone after each block, so every
                // block starts from the same reversed key order.
                CipherUtil.reverseArray(keys);
                int roundCount = 0;
                while (roundCount < 16) {
                    CipherUtil.roundC ^= keys[roundCount];
                    CipherUtil.roundB ^= CipherUtil.tableMix(CipherUtil.roundC);
                    int tempSwap = CipherUtil.roundC;
                    CipherUtil.roundC = CipherUtil.roundB;
                    CipherUtil.roundB = tempSwap;
                    roundCount++;
                }
                // Undoes the swap made by the sixteenth round before the two remaining keys are
                // applied.
                int swapTemp = CipherUtil.roundC;
                CipherUtil.roundC = CipherUtil.roundB;
                CipherUtil.roundB = swapTemp;
                CipherUtil.roundB ^= keys[16];
                CipherUtil.roundC ^= keys[17];
                inputBuffer[0] = (char) (CipherUtil.roundC >>> 16);
                inputBuffer[1] = (char) CipherUtil.roundC;
                inputBuffer[2] = (char) (CipherUtil.roundB >>> 16);
                inputBuffer[3] = (char) CipherUtil.roundB;
                CipherUtil.reverseArray(keys);
                outputBuffer[(CipherUtil.roundA << 1)] = inputBuffer[0];
                outputBuffer[(CipherUtil.roundA << 1) + 1] = inputBuffer[1];
                outputBuffer[(CipherUtil.roundA << 1) + 2] = inputBuffer[2];
                outputBuffer[(CipherUtil.roundA << 1) + 3] = inputBuffer[3];
                CipherUtil.roundA += 2;
            }
            // Each int gives two chars, so the buffer holds 2 * wordArray.length chars before the
            // cut to length.
            return new String(outputBuffer, 0, length);
        }
    }

    /**
     * Character table for decodeChars; each call needs at least srcLen + shift entries.
     */
    private static char[] keyChars = {};
    /**
     * Multiplied by the position in decodeChars; only the low 16 bits of each product survive the
     * char cast.
     */
    private static long xorKey = -7614355510583990926L;

    /**
     * Собирает строку из таблицы символов, накладывая XOR-маску по позиции
     */
    private static String decodeChars(final int srcLen, final int shift, final char seed) {
        // CounterHolder.counter is a shared static, so the lock keeps concurrent decodes from
        // interleaving positions. Char i is (i * xorKey) ^ keyChars[i + shift] ^ seed; at i = 0
        // the product is 0, so the first char is keyChars[shift] ^ seed.
        synchronized (CounterHolder.lock) {
            char[] buffer = new char[srcLen];
            CounterHolder.counter = 0;
            while (CounterHolder.counter < buffer.length) {
                char maskChar = (char) ((CounterHolder.counter * xorKey) ^ keyChars[CounterHolder.counter + shift] ^ seed);
                buffer[CounterHolder.counter] = maskChar;
                CounterHolder.counter++;
            }
            return new String(buffer);
        }
    }
}
