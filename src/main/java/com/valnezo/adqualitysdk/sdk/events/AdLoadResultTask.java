/*
 * Reports the outcome of one ad load back to the report sender. run() handles success: it releases
 * the request, queues a LOADED status for the report store on the main thread and logs an event
 * carrying the request name. onError() handles failure: it sets a false flag in the request's
 * payload entry, queues NOT_LOADED, and sends the throwable and a message naming the request to
 * the two loggers. Every log text is built from an int array, first through decrypt_string and
 * then through decode() with a computed length.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both callbacks read adLoader, adRequest and adId from the owning AdLoadTask, so that task must
 * still hold valid values when either callback runs.
 */
public final class AdLoadResultTask extends ReportTask {

    // Parity counters; the throws they guard are never reached for the values they take.
    private static int stepCount;
    private static int stepMark = 1;
    // Round keys for decode().
    private static char key3 = '\u667f';
    private static char key1 = '\ud444';
    private static char key2 = '\u9649';
    private static char key0 = '\ua307';

    public AdLoadResultTask(final AdLoadTask parent) {
        this.parent = parent;
    }

    // Decodes the input two chars at a time with 16 TEA-style rounds and keeps the first length chars.
    private static String decode(String input, int length) {
        // A null input leaves chars null, and chars.length below then throws NullPointerException.
        // The input length must also be even, since each step reads position + 1.
        char[] chars = input != null ? input.toCharArray() : null;
        // CharPairCipher.index is shared, so the lock covers the whole decode.
        synchronized (CharPairCipher.LOCK) {
            char[] result = new char[chars.length];
            // The shared index restarts at 0 on every call and is read back after the rounds,
            // which is why the whole loop must stay inside the lock.
            CharPairCipher.index = 0;
            char[] block = new char[2];
            while (CharPairCipher.index < chars.length) {
                int position = CharPairCipher.index;
                block[0] = chars[position];
                block[1] = chars[position + 1];
                // The round sum starts at 58224 and drops by 40503 each round, so round 2 uses
                // 17721 and round 3 uses -22782. It is an int and is never masked, while the char
                // casts keep each half in 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char first;
                    char updated;
                    try {
                        char second = block[1];
                        first = block[0];
                        updated = (char) (second - ((first + sum) ^ ((first << 4) + key0) ^ ((first >>> 5) + key1)));
                        block[1] = updated;
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    block[0] = (char) (first - (((updated << 4) + key2) ^ (updated + sum) ^ ((updated >>> 5) + key3)));
                    sum -= 40503;
                }
                position = CharPairCipher.index;
                result[position] = block[0];
                result[position + 1] = block[1];
                CharPairCipher.index = position + 2;
            }
            // Only the first length chars are kept, so length must not exceed the input length or
            // the String constructor throws.
            return new String(result, 0, length);
        }
    }

    @Override
    public final void onError(final Throwable throwable) {
        // The same msg array is decoded twice in this method, and both call sites work out a
        // length of 16.
        String msg = decrypt_string.decrypt(new int[]{43395, 120199, 97294, 124780, 113878, 75451, 88087, 106758, 80081, 98043, 101391, 106223, 92101, 76859, 90609, 99734, 121759});
        try {
            JSONObject entry = (JSONObject) ReportSender.getPayload(parent.adLoader).get(parent.adRequest.getId());
            String key = decrypt_string.decrypt(new int[]{6323, 129096, 80339, 80402, 113008});
            // Any jump-tap timeout below 65536 shifts to 0, so the key is decoded to 4 chars. The
            // entry is looked up by the request id, and the cast and put assume it exists and is a
            // JSONObject.
            entry.put(decode(key, (ViewConfiguration.getJumpTapTimeout() >> 16) + 4).intern(), false);
            stepCount = (stepMark + 7) % 128;
        } catch (JSONException e) {
            // A child position puts its type bit in the top bit, so the packed value is negative
            // and the length below is 15 - (-1) = 16.
            long pos = ExpandableListView.getPackedPositionForChild(0, 0);
            String tag = decrypt_string.decrypt(new int[]{56097, 90106, 96235, 83352, 92834, 97941, 95843, 96171, 73253, 71083, 112213, 80858, 129601, 78202, 78164, 80858, 129601, 129408, 96994, 86764, 107346, 118086, 81535, 98866, 72297, 103886, 118388, 87065, 76469, 119716, 84595, 97941, 95843, 104089, 118237, 75144, 92665, 79184, 67443, 93384, 90703, 122015, 117633, 104359, 115559});
            // '0' has no mirror and comes back as 48, giving a tag length of 92 - 48 = 44.
            int offset = 92 - AndroidCharacter.getMirror('0');
            ErrorLogger.logException(decode(msg, 15 - (pos < 0L ? -1 : (pos == 0L ? 0 : 1))).intern(), decode(tag, offset).intern(), e);
        }
        // The failure status is queued whether or not the payload update succeeded.
        EventQueue.runOnMainThread(new StoreFailureTask(ReportSender.getReportStore(parent.adLoader), parent.adId, ReportStatus.Failure.NOT_LOADED));
        float fVal = TypedValue.complexToFloat(0);
        String pattern = decrypt_string.decrypt(new int[]{35684});
        String subTag = decrypt_string.decrypt(new int[]{35411, 69256, 75417, 70890, 80848, 77799, 75537, 92840, 109363, 108786, 76688, 108951, 71785, 98452, 126936, 108722, 117701, 110004, 128977, 96445, 67733});
        String msg3 = decrypt_string.decrypt(new int[]{53865, 79063, 124778, 106223, 117295, 89779, 65778, 70889, 120725, 114020, 117117});
        String tag2 = decrypt_string.decrypt(new int[]{59399, 99596, 68865, 101830, 108637, 123301, 70120, 117414, 84420, 106237, 118312, 92976, 65930});
        String msg4 = decrypt_string.decrypt(new int[]{30479, 130726, 96456, 101779, 130288, 102857, 99440, 71682, 93211, 99033, 121301, 109128, 85139, 114491, 116972, 91315, 119968, 111851, 82315, 88582, 86128, 78014, 93997, 115874, 106198, 104436, 87663, 87470, 120524, 87243, 124213, 97736, 70276, 87534, 79513, 86248, 68237, 121954, 94014, 126194, 87851, 123836, 93892, 85217, 128873, 97736, 70276, 82852, 127274, 90661, 118285, 128056, 106114, 99809, 128457});
        String msg5 = decrypt_string.decrypt(new int[]{17138, 107596, 96241, 69236, 88756, 118312, 102505, 99442, 83726, 77311, 88550, 94977, 104483});
        // complexToFloat(0) is 0.0, so offset2 is 16.
        int offset2 = 16 - (fVal > 0.0F ? 1 : (fVal == 0.0F ? 0 : -1));
        // getOffsetBefore at offset 0 returns 0, so the prefix decodes to 19 chars. The request
        // name sits between the two decoded pieces.
        ExceptionLogger.reportFull(decode(msg, offset2).intern(), decode(subTag, TextUtils.getOffsetBefore(pattern, 0) + 19).intern() + parent.adRequest.getName() + decode(msg3, 10 - KeyEvent.getDeadChar(0, 0)).intern(), throwable, true, true, true);
        ErrorLogger.logMessage(decode(tag2, 12 - TextUtils.getCapsMode(pattern, 0, 0)).intern(), decode(msg4, 53 - TextUtils.getOffsetBefore(pattern, 0)).intern() + parent.adRequest.getName() + decode(msg5, 11 - (ViewConfiguration.getTouchSlop() >> 8)).intern());
        int next = stepCount + 125;
        stepMark = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void run() {
        // The release happens before LOADED is queued, and logging comes after both.
        parent.adRequest.release();
        EventQueue.runOnMainThread(new StoreSuccessTask(ReportSender.getReportStore(parent.adLoader), parent.adId, ReportStatus.Success.LOADED));
        // Color.argb of all zeros is 0, so the tag is decoded to 16 chars.
        int offset = Color.argb(0, 0, 0, 0) + 16;
        String tag = decode(decrypt_string.decrypt(new int[]{41619, 122519, 96030, 126076, 112582, 77227, 86791, 109078, 78785, 95723, 100127, 103935, 93397, 75563, 92897, 102022, 118927}), offset).intern();
        String str = parent.adRequest.getName();
        float floatVal = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0.0, so the suffix is decoded to 35 chars and appended after the
        // request name.
        ErrorLogger.logEvent(tag, str + decode(decrypt_string.decrypt(new int[]{3110, 125592, 80165, 82080, 70752, 98556, 122557, 117414, 68058, 90923, 71474, 93401, 84754, 114830, 100067, 104781, 111086, 119949, 118366, 129943, 77361, 108955, 80171, 129236, 108972, 126173, 77126, 77447, 110053, 77794, 106012, 67297, 92589, 105056, 85494, 87373, 113253}), 35 - (floatVal > 0.0F ? 1 : (floatVal == 0.0F ? 0 : -1))).intern());
        int next = stepCount + 121;
        stepMark = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{36659, 87, 90, 69, 90, 87, 86, 19, 81, 74, 19, 73, 86, 65, 92}));
        }
    }

    private AdLoadTask parent;
}
