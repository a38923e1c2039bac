/*
 * Stores an ad request's JSON in the loader's cache, then takes one of four paths. If the
 * request's version equals an expected string, or the loader already has a pending ad with this
 * id, it logs and posts a state event to the main thread. If a retry is needed, it posts a
 * follow-up task to a worker thread and adds the request to the loader's pending list. Otherwise
 * it records a false flag, posts a failure event, reports through ExceptionLogger and tells the
 * listener the ad network version is not supported. onError posts a failure event and reports the
 * throwable with the ad id. Two static helpers build the texts from parameters under shared locks.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONObject;

public final class AxClosure4 extends BaseTask {
    public final AdQualityLoader adLoader;
    public final AdRequest2 adRequest;
    /**
     * Put ahead of the built text in the report sent from the unsupported-version path of execute.
     */
    private String fallbackId;
    public final String adId;

    public AxClosure4(AdQualityLoader adLoader, AdRequest2 adRequest, String str, String fallbackId) {
        this.adLoader = adLoader;
        this.adRequest = adRequest;
        this.adId = str;
        this.fallbackId = fallbackId;
    }

    /**
     * Reads offset, length, delta and rotation from params[0..3] and copies length chars from
     * encodedChars starting at offset. When a mask is given, the mask string is turned into bytes
     * and each char is unfolded using the mask. The result is then rotated left by rotation,
     * reversed if requested, and delta is subtracted from each char. The whole build runs under
     * one lock, so the shared index is never stepped by two callers at once.
     */
    private static String decodeString(boolean reverse, int[] params, String mask) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes(decrypt_string.decrypt(new int[0])) : null;
            String result;
            // ShiftState.lock guards ShiftState.index, the static loop counter used below.
            // AxClosure9x4 uses the same lock and counter, so both helpers must stay inside this
            // block while they loop.
            synchronized (ShiftState.lock) {
                int offset;
                int length;
                int delta;
                int rotation;
                try {
                    offset = params[0];
                    length = params[1];
                    delta = params[2];
                    rotation = params[3];
                } catch (Throwable e) {
                    // Any failure reading the four parameters is rethrown as
                    // IllegalMonitorStateException. The outer catch passes it on unchanged.
                    throw new IllegalMonitorStateException();
                }
                char[] chars = new char[length];
                System.arraycopy(encodedChars, offset, chars, 0, length);
                if (maskBytes != null) {
                    // each decoded char depends on the one decoded before it
                    char[] decoded = new char[length];
                    char previous = '\0';
                    for (ShiftState.index = 0; ShiftState.index < length; ShiftState.index++) {
                        int index = ShiftState.index;
                        // Each output is twice the input char, plus one when the mask byte is 1,
                        // minus the previous output. For example, inputs 10 and 20 with mask bytes
                        // 1 and 0 give 21, then 40 - 21 = 19. The mask needs at least length
                        // bytes.
                        if (maskBytes[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                    }
                    chars = decoded;
                }
                // Rotates left by rotation. With "abcde" and rotation 2, split is 3: copy[0..1]
                // moves to positions 3..4 and copy[2..4] to 0..2, giving "cdeab". Rotation must
                // not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (ShiftState.index = 0; ShiftState.index < length; ShiftState.index++) {
                        reversed[ShiftState.index] = chars[length - ShiftState.index - 1];
                    }
                    chars = reversed;
                }
                // params[2] is the same value as delta, so each char drops by delta.
                if (delta > 0) {
                    for (ShiftState.index = 0; ShiftState.index < length; ShiftState.index++) {
                        chars[ShiftState.index] -= params[2];
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows checked exceptions, such as the one from getBytes, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each char becomes the source char plus delta minus shiftOffset. For example, with delta 117
     * a char rises by 95. The result is then rotated left by rotation and reversed if requested. A
     * null encoded string throws NullPointerException once length is above zero, and the string
     * must hold at least length chars.
     */
    private static String decodeChars(int rotation, int length, int delta, String encoded, boolean reverse) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (SyncCounters.lock) {
            char[] chars = new char[length];
            for (SyncCounters.counterB = 0; SyncCounters.counterB < length; SyncCounters.counterB++) {
                SyncCounters.counterA = source[SyncCounters.counterB];
                chars[SyncCounters.counterB] = (char) (SyncCounters.counterA + delta);
                chars[SyncCounters.counterB] -= shiftOffset;
            }
            if (rotation > 0) {
                SyncCounters.counterC = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - SyncCounters.counterC, SyncCounters.counterC);
                System.arraycopy(copy, SyncCounters.counterC, chars, 0, length - SyncCounters.counterC);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (SyncCounters.counterB = 0; SyncCounters.counterB < length; SyncCounters.counterB++) {
                    reversed[SyncCounters.counterB] = chars[length - SyncCounters.counterB - 1];
                }
                chars = reversed;
            }
            return new String(chars);
        }
    }

    @Override
    public final void onError(Throwable paramThrowable)
    {
        // Posts the failure event before reporting, so it is posted even if building the report
        // text fails.
        EventQueue.runOnMainThread(new BbClosure3(
                AdQualityLoader.getAdTag(this.adLoader), this.adId, ReportType.FailureReason.EVENT_A));
        // The sign of the timeout sets the length: a positive timeout gives 30 - 1 = 29. A packed
        // position of 0 is a group, so the rotation is 10. resolveOpacity(0, 0) returns 0, so the
        // delta is 121.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        ExceptionLogger.reportFull(
                decodeString(false, new int[0], decrypt_string.decrypt(new int[0])).intern(),
                new StringBuilder().append(decodeChars(10 + ExpandableListView.getPackedPositionType(0L),
                        30 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        121 + Drawable.resolveOpacity(0, 0), decrypt_string.decrypt(new int[0]), true).intern())
                        .append(this.adId).toString(), paramThrowable, true, true, true);
        // Each counter update reads the other counter. For example, seed1 at 0 makes seed2 97.
        seed2 = (seed1 + 97) % 128;
    }

    @Override
    public final void execute() throws Exception
    {
        // With seed2 at its start value of 1, seed1 becomes 48.
        seed1 = (seed2 + 47) % 128;
        JSONObject localJSONObject = AdQualityLoader.getAdJson(this.adLoader, this.adRequest);
        String flagKey = decrypt_string.decrypt(new int[0]);
        // A flag entry set true for the length of execute. The same key is removed at the end.
        localJSONObject.put(decodeString(true, new int[0], flagKey).intern(), true);
        AdQualityLoader.getCacheMap(this.adLoader).put(this.adRequest.getId(), localJSONObject);
        String str = this.adRequest.getVersion();
        // A null version compares unequal, so it goes to the pending, retry or failure paths.
        boolean versionMatches = decodeString(false, new int[0], decrypt_string.decrypt(new int[0]))
                .intern().equals(str);
        String logTag = decrypt_string.decrypt(new int[0]);
        if (versionMatches) {
            Logger2.log(decodeString(false, new int[0], logTag).intern(),
                    this.adRequest.getName() + decodeChars(View.combineMeasuredStates(0, 0) + 6,
                            22 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            117 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            decrypt_string.decrypt(new int[0]), false)
                            .intern());
            EventQueue.runOnMainThread(new EventDispatcher2$3(AdQualityLoader.getAdTag(this.adLoader),
                    this.adId, ReportType.State.EVENT_D));
        } else {
            // A pending ad takes the same log and state event as a version match, and also sets an
            // extra JSON entry to true.
            boolean pending = AdQualityLoader.hasPendingAd(this.adLoader, this.adId);
            String filler = decrypt_string.decrypt(new int[0]);
            if (pending) {
                Logger2.log(decodeString(false, new int[0], logTag).intern(),
                        this.adRequest.getName() + decodeChars((ViewConfiguration.getLongPressTimeout() >> 16) + 14,
                                39 - (ViewConfiguration.getScrollBarSize() >> 8),
                                117 - KeyEvent.normalizeMetaState(0),
                                decrypt_string.decrypt(new int[0]), false)
                                .intern());
                EventQueue.runOnMainThread(new EventDispatcher2$3(AdQualityLoader.getAdTag(this.adLoader),
                        this.adId, ReportType.State.EVENT_D));
                localJSONObject.put(decodeChars(3 - KeyEvent.keyCodeFromString(filler),
                        3 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        126 - TextUtils.getTrimmedLength(filler), decrypt_string.decrypt(new int[0]), true)
                        .intern(), true);
            } else if (AdQualityLoader.needsRetry(this.adRequest, str)) {
                // The follow-up task keeps a reference to this task, and the request joins the
                // loader's pending list.
                EventQueue.postToWorkerThread(new AxClosure4x3(this));
                AdQualityLoader.getPendingList(this.adLoader).add(this.adRequest);
            } else {
                // No match, nothing pending and no retry: the JSON gets a false entry, then a
                // failure event, a report and a listener call follow in that order.
                localJSONObject.put(decodeChars(-(byte) KeyEvent.getModifierMetaStateMask(),
                        3 - (android.os.Process.myPid() >> 22),
                        138 - (ViewConfiguration.getDoubleTapTimeout() >> 16), decrypt_string.decrypt(new int[0]), true)
                        .intern(), false);
                EventQueue.runOnMainThread(new BbClosure3(AdQualityLoader.getAdTag(this.adLoader),
                        this.adId, ReportType.FailureReason.EVENT_B));

                // Color.red(0) is 0, so the length is 19. MeasureSpec.getMode(0) is 0, so the
                // delta is 117. The sign of the minimum volume sets the rotation: 8 when it is
                // zero.
                float minVolume = AudioTrack.getMinVolume();
                ExceptionLogger.reportFull(
                        decodeString(false, new int[0], logTag).intern(),
                        new StringBuilder().append(this.fallbackId)
                                .append(decodeChars(
                                        8 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)),
                                        19 - Color.red(0), 117 + View.MeasureSpec.getMode(0),
                                        decrypt_string.decrypt(new int[0]), true).intern())
                                .toString(), null, true, true, true);
                // The message is built as request name, text, request version, then text.
                this.adLoader.getListener().adQualitySdkInitFailed(
                        ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET,
                        this.adRequest.getName() + decodeChars(ExpandableListView.getPackedPositionChild(0L) + 3,
                                (ViewConfiguration.getTouchSlop() >> 8) + 13,
                                106 - (KeyEvent.getMaxKeyCode() >> 16), decrypt_string.decrypt(new int[0]), false)
                                .intern() + this.adRequest.getVersion() +
                                decodeChars(TextUtils.indexOf(filler, '0', 0) + 35,
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38,
                                        TextUtils.indexOf(filler, filler) + 117, decrypt_string.decrypt(new int[0]), true)
                                        .intern());
            }
        }
        // Runs on every path that does not throw, removing the flag set at the start.
        localJSONObject.remove(decodeString(true, new int[0], flagKey).intern());
        seed1 = (seed2 + 29) % 128;
    }

    /**
     * The cast to T is erased, so the throwable is thrown as it is. The RuntimeException return
     * type lets callers write "throw sneakyThrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The char table that decodeString copies from, by offset and length.
     */
    private static char[] encodedChars = {};
    /**
     * Subtracted from each char in decodeChars.
     */
    private static int shiftOffset = 22;
    // counters stepped on every call
    private static int seed1;
    private static int seed2 = 1;
}
