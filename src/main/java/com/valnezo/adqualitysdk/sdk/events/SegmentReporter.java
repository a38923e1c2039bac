/*
 * Collects the optional fields of an ISAdQualitySegment into a JSONObject and passes it to an
 * AdController under a decoded key. toJson starts from the segment's custom data and adds each
 * built-in field only when it differs from its "unset" value. Every JSON key and the dispatch key
 * come from decodeString, a pair-wise substitution over a 4x4 character grid. Its working indices
 * are static fields of Constants, so decoding is serialized on Constants.lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts segment information into a JSON object and hands it to the controller.
 */
public final class SegmentReporter {

    /**
     * Receives every built segment; set once in the constructor and never replaced.
     */
    private final AdController sender;

    public SegmentReporter(AdController sender) {
        this.sender = sender;
    }

    /**
     * Builds JSON data from a segment object
     */
    private static JSONObject toJson(ISAdQualitySegment seg) {
        // The object is seeded from the custom data, so a built-in field written below replaces a
        // custom entry that has the same key.
        JSONObject obj = new JSONObject(seg.getCustomData());
        try {
            if (!TextUtils.isEmpty(seg.getName())) {
                obj.put(decodeString((byte) (ExpandableListView.getPackedPositionChild(0L) + 0x30),
                        decrypt_string.decrypt(new int[]{63620, 128, 140, 131, 130}),
                        4 - Drawable.resolveOpacity(0, 0)).intern(), seg.getName());
            }
            // Integer fields use -1 to mean unset and are skipped then; the name and gender are
            // skipped when empty.
            int age = seg.getAge();
            // Its length and character positions feed the decoding offsets below
            String offsetText = decrypt_string.decrypt(new int[]{61247});
            if (age != -0x01) {
                obj.put(decodeString((byte) (TextUtils.lastIndexOf(offsetText, '0') + 0x32)
                        , decrypt_string.decrypt(new int[]{31341, 110, 105, 104, 109})
                        , AndroidCharacter.getMirror('0') - 0x2C).intern(), seg.getAge());
            }
            if (!TextUtils.isEmpty(seg.getGender())) {
                obj.put(decodeString((byte) (0x3f - TextUtils.lastIndexOf(offsetText, '0', 0))
                        , decrypt_string.decrypt(new int[]{64366, 106, 102, 108, 107})
                        , 4 - KeyEvent.getDeadChar(0, 0)
                ).intern(), seg.getGender());
            }
            if (seg.getLevel() != -0x01) {
                obj.put(decodeString((byte) (0x77 -
                        (ViewConfiguration.getFadingEdgeLength() >> 0x10))
                        , decrypt_string.decrypt(new int[]{16949, 49, 57, 63, 60}),
                        4 - (Process.getThreadPriority(0) + 20 >> 6)).intern(), seg.getLevel());
            }
            // The paying flag is added only when the holder is non-null, and its unwrapped value
            // is stored.
            if (seg.getIsPaying() != null) {
                obj.put(decodeString((byte) (0x71 - TextUtils.lastIndexOf(offsetText, '0', 0))
                        , decrypt_string.decrypt(new int[]{182, 180, 190, 189, 185})
                        , (ViewConfiguration.getWindowTouchSlop() >> 0x8) + 0x4
                ).intern(), seg.getIsPaying().get());
            }
            if (seg.getInAppPurchasesTotal() != -0x01) {
                // Color.alpha(0) is 0, so the key is 5 characters long; an odd length makes
                // decodeString handle the last character by plain subtraction.
                obj.put(decodeString((byte)
                                (KeyEvent.getModifierMetaStateMask() + 0x22)
                        , decrypt_string.decrypt(new int[]{47892, 16, 20, 18, 31, 129}),
                        Color.alpha(0x0) + 5).intern(), seg.getInAppPurchasesTotal());
            }
            // A creation date of 0 means unset.
            if (seg.getUserCreationDate() != 0x0) {
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume() returns 0.0, so the sign term is 0 and delta is 0x7b.
                obj.put(decodeString((byte) (0x7b - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
                        , decrypt_string.decrypt(new int[]{6305, 160, 173, 174, 173}),
                        TextUtils.getTrimmedLength(offsetText) + 4).intern(), seg.getUserCreationDate());
            }
        } catch (JSONException ignored) {
        }
        // If a put throws JSONException, later fields are skipped and the partly filled object is
        // still returned.
        return obj;
    }


    /**
     * Passes the segment's JSON data to the controller under its decoded key
     */
    public final void send(ISAdQualitySegment seg) {
        float length = PointF.length(0x0, 0x0);
        // PointF.length(0, 0) is zero, so delta is 0x22; makeMeasureSpec(0, 0) is 0, so the key
        // length is 11.
        sender.dispatch(decodeString((byte) (0x22 - (length > 0x0 ? 0x01 : length == 0x0 ? 0x0 : -0x01))
                , decrypt_string.decrypt(new int[]{41050, 91, 88, 89, 90, 91, 88, 95, 92, 88, 95, 204}),
                0x0b - View.MeasureSpec.makeMeasureSpec(0x0, 0x0)).intern(),
                toJson(seg));
    }

    /**
     * Side length of the grid; alphabet holds its 16 cells in row-major order.
     */
    private static char separator = 4;
    private static char[] alphabet = {0x73, 0x65, 0x74, 0x5f,
            0x67, 0x6d, 0x6e, 0x61,
            0x6c, 0x76, 0x70, 0x79,
            0x69, 0x75, 0x63, 0x64};

    /**
     * Decodes a string pair by pair using a 4x4 character grid.
     */
    private static String decodeString(byte delta, String str, int length) {
        char[] inputChars = str != null ? str.toCharArray() : null;
        // Constants fields serve as scratch indices shared by all callers, so the lock keeps
        // concurrent decodes from overwriting them.
        synchronized (Constants.lock) {
            char[] alpha = alphabet;
            char alphaLength = separator;
            char[] array = new char[length];
            try {
                // With an odd length, the final character is decoded on its own by subtracting
                // delta, and the pair loop below covers the even-length prefix.
                if (length % 2 != 0) {
                    length--;
                    array[length] = (char) (inputChars[length] - delta);
                }
            } catch (Throwable th) {
                // Any failure here, such as a null input or an input shorter than length, surfaces
                // as IllegalMonitorStateException.
                throw new IllegalMonitorStateException();
            }
            if (length > 1) {
                Constants.length = 0;
                while (Constants.length < length) {
                    Constants.delimiter = inputChars[Constants.length];
                    Constants.separator = inputChars[Constants.length + 1];
                    // A pair of identical characters is not looked up in the grid; delta is simply
                    // subtracted from both.
                    boolean cond1 = Constants.delimiter == Constants.separator;
                    if (cond1) {
                        array[Constants.length] = (char) (Constants.delimiter - delta);
                        array[Constants.length + 1] = (char) (Constants.separator - delta);
                    } else {
                        // Each character value gives a cell: row = value / 4, column = value % 4;
                        // for example, 6 gives row 1, column 2.
                        Constants.cursor = Constants.delimiter / alphaLength;
                        Constants.offset = Constants.delimiter % alphaLength;
                        Constants.stride = Constants.separator / alphaLength;
                        Constants.counter = Constants.separator % alphaLength;
                        // Same column: each row moves up one with wraparound, so row 0 becomes row
                        // 3.
                        boolean sameColumn = Constants.offset == Constants.counter;
                        if (sameColumn) {
                            Constants.cursor = (Constants.cursor + alphaLength - 1) % alphaLength;
                            Constants.stride = (Constants.stride + alphaLength - 1) % alphaLength;
                            array[Constants.length] = alpha[Constants.cursor * alphaLength + Constants.offset];
                            array[Constants.length + 1] = alpha[Constants.stride * alphaLength + Constants.counter];
                        } else {
                            boolean sameRow = Constants.cursor == Constants.stride;
                            // Same row: each column moves left one with wraparound, so column 0
                            // becomes column 3.
                            if (sameRow) {
                                Constants.offset = (Constants.offset + alphaLength - 1) % alphaLength;
                                Constants.counter = (Constants.counter + alphaLength - 1) % alphaLength;
                                array[Constants.length] = alpha[Constants.cursor * alphaLength + Constants.offset];
                                array[Constants.length + 1] = alpha[Constants.stride * alphaLength + Constants.counter];
                            } else {
                                // Otherwise the rows stay and the columns are swapped; for
                                // example, 1 (row 0, column 1) and 6 (row 1, column 2) yield
                                // alpha[2] and alpha[5].
                                array[Constants.length] = alpha[Constants.cursor * alphaLength + Constants.counter];
                                array[Constants.length + 1] = alpha[Constants.stride * alphaLength + Constants.offset];
                            }
                        }
                    }
                    Constants.length += 2;
                }
            }
            // The array was sized with the original length, so the odd character set earlier is
            // included.
            return new String(array);
        }
    }


}
