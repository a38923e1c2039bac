/*
 * Sends event data over HTTP and wraps each reply in a CachedEvent holding the body text, status
 * code, status message and elapsed time from Clock2. sendGetRequest opens a connection through
 * openGetConnection and reads it with readResponse. sendJsonPost runs openPostConnection,
 * buildRequestBody, writeBody and readResponse in that order. buildRequestBody signs the JSON
 * through serializeJson and gzips it when the text is longer than 256 chars. Request methods,
 * header names and values, the charset name and log texts are all built at run time by
 * decodeDigraphs or decodeTable, each of which holds its own lock. Nearly every method rewrites
 * the static counters stateToken and lastState modulo 128.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpClient {

    /**
     * Shared counters: each update adds a constant to one of them and stores the result modulo 128
     * in the other, so after the first update both stay within 0 to 127.
     */
    private static int stateToken = 1;
    private static int lastState;

    /**
     * Grid read by decodeDigraphs in rows of width modulus (7); its 49 entries fill a 7 by 7 grid,
     * so any row and column from 0 to 6 give a valid index.
     */
    private static char[] substitutionTable = {
        0x45, 0x72, 0x6F, 0x20, 0x73, 0x65, 0x6E, 0x64,
        0x69, 0x67, 0x70, 0x74, 0x71, 0x75, 0x3A, 0x55,
        0x54, 0x46, 0x2D, 0x38, 0x43, 0x63, 0x50, 0x4F,
        0x53, 0x79, 0x61, 0x6C, 0x2F, 0x6A, 0x3B, 0x68,
        0x3D, 0x66, 0x47, 0x2C, 0x22, 0x7D, 0x48, 0x49,
        0x4A, 0x4B, 0x4C, 0x4D, 0x4E, 0x51, 0x52, 0x56, 0x57
    };

    /**
     * Read by decodeTable: a byte or char adjusted by the shift picks an entry here, and
     * tableOffset is then subtracted; an index outside 0 to 9 throws, and decodeTable rethrows
     * that unchanged.
     */
    private static char[] keyTable = {
        0xAD, 0xC4, 0xD3, 0xB4, 0xC8, 0xCB, 0xD2, 0xC6, 0xD9, 0xCF
    };

    /**
     * With useByteTable set, decodeTable decodes the bytes of byteSource; useCharTable is checked
     * only when the first flag is false, and the codes array only when both are false.
     */
    private static boolean useByteTable = true;
    private static boolean useCharTable = true;
    /**
     * tableOffset is subtracted from every keyTable entry by decodeTable; modulus is the grid
     * width that decodeDigraphs uses for its divisions.
     */
    private static int     tableOffset  = 0x5F;
    private static char    modulus      = 0x07;

    /**
     * Returns the stored JSON text of the event, and also advances the shared counters.
     */
    public static String getBody(CachedEvent cachedEvent) {
        int state = stateToken + 3;
        lastState = state % 128;
        if ((state % 2) != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[] { 7332, 192, 205, 210, 205, 192, 193, 132, 198, 221, 132, 222, 193, 214, 203 }));
        }
        // A null event yields null rather than an exception.
        if (cachedEvent == null) {
            return null;
        }
        String bodyString = cachedEvent.getJsonString();
        stateToken = (lastState + 11) % 128;
        return bodyString;
    }

    /**
     * Returns a CachedEvent for the reply, or null after logging any Throwable. Timing starts
     * after openGetConnection returns. Because getInputStream in readResponse performs the
     * connect, the elapsed time covers both connecting and reading the body.
     */
    public static CachedEvent sendGetRequest(String url) {
        int state = stateToken + 119;
        lastState = state % 128;
        int branch = state % 2;
        try {
            HttpURLConnection httpURLConnection;
            long now;
            String response;
            int responseCode;
            String responseMessage;
            boolean failed;

            if (branch != 0) {
                httpURLConnection = openGetConnection(url);
                now = Clock2.now();
                response = readResponse(httpURLConnection);
                responseCode = httpURLConnection.getResponseCode();
                responseMessage = httpURLConnection.getResponseMessage();
                failed = responseCode >= 22809;
            } else {
                httpURLConnection = openGetConnection(url);
                now = Clock2.now();
                response = readResponse(httpURLConnection);
                responseCode = httpURLConnection.getResponseCode();
                responseMessage = httpURLConnection.getResponseMessage();
                failed = responseCode >= 400;
            }

            // For an error status the connection is dropped, but a result is still built from the
            // status already read. The body is then null, because HttpURLConnection.getInputStream
            // throws for codes of 400 and up and readResponse catches that.
            if (failed) {
                stateToken = (lastState + 21) % 128;
                httpURLConnection.disconnect();
            }

            CachedEvent result = new CachedEvent(response, responseCode, responseMessage, Clock2.now() - now);
            lastState = (stateToken + 97) % 128;
            return result;
        } catch (Throwable t) {
            // The log tag and message prefix are decoded at run time; the Throwable's localized
            // message is appended to the prefix, and the Throwable itself is passed on for its
            // trace.
            Logger2.log(
                decodeTable(null, null, 127 - (ViewConfiguration.getTouchSlop() >> 8), decrypt_string.decrypt(new int[] { 6197, 178, 179, 176, 182, 177, 182, 183, 180 })).intern(),
                decodeDigraphs(
                     (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 50),
                     decrypt_string.decrypt(new int[] { 19018, 75, 72, 72, 73, 72, 78, 79, 76, 74, 71, 71, 75, 64, 72, 70, 72, 64, 78, 72, 76, 71, 77, 76, 79, 77, 88, 24 }),
                     MotionEvent.axisFromString(decrypt_string.decrypt(new int[] { 51099 })) + 28
                ).intern() + t.getLocalizedMessage(),
                t
            );
        }
        // Reached only after the catch block has logged a failure.
        return null;
    }

    /**
     * Returns the reply as a CachedEvent, or null after logging any failure. buildRequestBody may
     * add a header, so it must run before writeBody connects, because HttpURLConnection rejects
     * new request properties once connected. Timing starts just before the body is written, so
     * signing and compression are not included.
     */
    public static CachedEvent sendJsonPost(JSONObject json, String serverUrl) {
        stateToken = (lastState + 61) % 128;
        CachedEvent result;
        try {
            HttpURLConnection conn = openPostConnection(serverUrl);
            byte[] bodyBytes = buildRequestBody(conn, json);
            long start = Clock2.now();
            writeBody(conn, bodyBytes);

            String responseBody = readResponse(conn);
            int statusCode = conn.getResponseCode();
            String responseMessage = conn.getResponseMessage();

            // As with GET, an error status disconnects but still returns a result whose body is
            // null.
            if (statusCode >= 400) {
                conn.disconnect();
            }

            result = new CachedEvent(responseBody, statusCode, responseMessage, Clock2.now() - start);
        } catch (Throwable t) {
            // Only the sign of the maximum volume matters here: the decodeTable shift is 127 when
            // it is positive and 128 when it is zero.
            float maxVolume = AudioTrack.getMaxVolume();
            Logger2.log(
                decodeTable(
                    null,
                    null,
                    128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    decrypt_string.decrypt(new int[] { 64286, 153, 152, 155, 157, 154, 157, 156, 159 })
                ).intern(),
                decodeDigraphs(
                    (byte) (View.MeasureSpec.getMode(0) + 121),
                    decrypt_string.decrypt(new int[] { 64510, 255, 252, 252, 253, 252, 250, 251, 248, 254, 243, 243, 255, 244, 252, 247, 253, 245, 236, 250, 252, 242, 237, 242, 248, 245, 236, 239, 254 }),
                    TextUtils.indexOf(decrypt_string.decrypt(new int[] { 65160 }), '0') + 29
                ).intern() + t.getLocalizedMessage(),
                t
            );

            return null;
        }

        int i = lastState + 7;
        stateToken = i % 128;

        if ((i % 2) == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[] { 13999, 203, 198, 217, 198, 203, 202, 143, 205, 214, 143, 213, 202, 221, 192 }));
        }

        return result;
    }

    // Decodes an obfuscated string through keyTable, reading either the bytes of byteSource or the chars of charSource backwards.
    private static String decodeTable(String charSource, int[] codes, int shift, String byteSource) {
        // The bytes are taken in a charset whose name is decoded at run time. A null source gives
        // a null array, which fails only if the active flag selects that source.
        try {
            byte[] bytes = byteSource != null
                    ? byteSource.getBytes(decrypt_string.decrypt(new int[] { 43861, 28, 6, 26, 120, 109, 109, 96, 108, 120, 100 }))
                    : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            String decoded;
            // The loop index and length are kept in TableDecodeState fields rather than locals, so
            // the lock must be held for the whole loop or concurrent decodes would overwrite each
            // other's position.
            synchronized (TableDecodeState.lock) {
                char[] table = keyTable;
                int offset = tableOffset;
                if (useByteTable) {
                    char[] resultArray = new char[TableDecodeState.length = bytes.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        int position = TableDecodeState.index;
                        // The output is the input reversed: position 0 takes the last byte. The
                        // index is the signed byte plus shift, so with shift 127 a byte b selects
                        // keyTable[b + 127], which is in range only for b from -127 to -118.
                        resultArray[position] = (char) (table[bytes[TableDecodeState.length - 1 - position] + shift] - offset);
                        TableDecodeState.index = position + 1;
                    }
                    return new String(resultArray);
                }
                if (useCharTable) {
                    char[] resultArray = new char[TableDecodeState.length = chars.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        int position = TableDecodeState.index;
                        // Same reversal as the byte case, but here the shift is subtracted from
                        // each char instead of added.
                        resultArray[position] = (char) (table[chars[TableDecodeState.length - 1 - position] - shift] - offset);
                        TableDecodeState.index = position + 1;
                    }
                    return new String(resultArray);
                }
                char[] resultArray = new char[TableDecodeState.length = codes.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    int position = TableDecodeState.index;
                    resultArray[position] = (char) (table[codes[TableDecodeState.length - 1 - position] - shift] - offset);
                    TableDecodeState.index = position + 1;
                }
                decoded = new String(resultArray);
            }
            return decoded;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable, including checked exceptions and index
            // errors, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates the connection without connecting and sets its request method to a string decoded by
     * decodeDigraphs. The sign of the packed group position chooses a decode shift of 118, 119 or
     * 120.
     */
    private static HttpURLConnection openGetConnection(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();

        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        conn.setRequestMethod(decodeDigraphs(
                (byte) (119 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                decrypt_string.decrypt(new int[] { 31942, 218, 192, 13 }),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3).intern());

        int state = lastState + 97;
        stateToken = state % 128;
        if ((state % 2) == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[] { 39976, 76, 65, 94, 65, 76, 77, 8, 74, 81, 8, 82, 77, 90, 71 }));
        }

        return conn;
    }

    /**
     * Configures a connection for sending a body: a decoded method name, one decoded request
     * header, no caches, input and output both enabled, and connect and read timeouts of 60 000
     * ms. Nothing is sent until writeBody calls connect.
     */
    private static HttpURLConnection openPostConnection(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();

        // getPackedPositionChild(0L) is -1 for a group position, so methodShift is 106.
        byte methodShift = (byte) (105 - ExpandableListView.getPackedPositionChild(0L));
        int methodLength = 4 - KeyEvent.getDeadChar(0, 0);
        conn.setRequestMethod(decodeDigraphs(methodShift, decrypt_string.decrypt(new int[] { 32720, 199, 200, 199, 193 }), methodLength).intern());

        byte headerShift = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
        String marker = decrypt_string.decrypt(new int[] { 40951 });
        int headerLength = TextUtils.lastIndexOf(marker, '0', 0) + 13;
        String headerName = decodeDigraphs(headerShift,
                decrypt_string.decrypt(new int[] { 32438, 166, 176, 178, 187, 176, 182, 164, 175, 164, 161, 186, 181 }),
                headerLength).intern();

        // A string searched for itself from index 0 is found at 0, so valueShift is 99.
        byte valueShift = (byte) (99 - TextUtils.indexOf(marker, marker, 0));
        int valueLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 31;
        conn.setRequestProperty(headerName,
                decodeDigraphs(valueShift,
                        decrypt_string.decrypt(new int[] { 10675, 171, 191, 190, 171, 180, 165, 170, 191, 186, 178, 179, 145, 147, 178, 176, 179, 172, 177, 171, 175, 165, 182, 182, 181, 161, 148, 180, 191, 147, 160, 40 }),
                        valueLength).intern());
        conn.setUseCaches(false);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setConnectTimeout(60_000);
        conn.setReadTimeout(60_000);

        int state = stateToken + 123;
        lastState = state % 128;
        if ((state % 2) != 0) {
            throw null;
        }

        return conn;
    }

    /**
     * Encodes the signed JSON text with a decoded charset name. When the text has at most 256
     * chars, the raw bytes are returned; longer text gets a decoded request header and
     * gzip-compressed bytes. That header must be set here, before writeBody connects.
     */
    private static byte[] buildRequestBody(HttpURLConnection conn, JSONObject json) throws JSONException, UnsupportedEncodingException {
        int state = lastState + 25;
        stateToken = state % 128;
        int branch = state % 2;

        String charsetKey = decrypt_string.decrypt(new int[] { 22664, 152, 153, 154, 155, 30 });
        final String jsonStr = serializeJson(json);

        byte[] raw;
        // Both branches encode the same text; they differ only in how the charset name's decode
        // shift and length are derived.
        if (branch == 0) {
            raw = jsonStr.getBytes(decodeDigraphs((byte) (Color.argb(1, 0, 0, 0) + 64), charsetKey, android.os.Process.myTid() * 150).intern());
            if (!isLargeBody(jsonStr)) {
                stateToken = (lastState + 105) % 128;
                return raw;
            }
        } else {
            raw = jsonStr.getBytes(decodeDigraphs((byte) (Color.argb(0, 0, 0, 0) + 94), charsetKey, 5 - (android.os.Process.myTid() >> 22)).intern());
            if (!isLargeBody(jsonStr)) {
                stateToken = (lastState + 105) % 128;
                return raw;
            }
        }

        // Large bodies are sent gzip-compressed with a matching request header.
        lastState = (stateToken + 27) % 128;
        // The header name and value are decoded here, and the value's shift becomes 127 because
        // the fraction of zero is zero.
        byte nameShift = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 50);
        float pointLength = PointF.length(0.0F, 0.0F);
        String nameCode = decrypt_string.decrypt(new int[] { 38219, 91, 77, 79, 70, 77, 75, 89, 82, 74, 75, 92, 75, 67, 66, 73, 70 });
        String valueCode = decrypt_string.decrypt(new int[] { 38308, 46, 33, 45, 44 });
        String headerName = decodeDigraphs(nameShift, nameCode, 16 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        conn.setRequestProperty(headerName,
                decodeTable(null, null, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 127, valueCode).intern());
        // The 256 threshold counts chars of the text, while compression works on the encoded
        // bytes, so the byte count can differ from the length that was tested.
        byte[] body = gzipCompress(raw);
        stateToken = (lastState + 105) % 128;

        return body;
    }

    /**
     * Connects explicitly, then writes and flushes the whole body before closing; once this runs,
     * no request property can be changed.
     */
    private static void writeBody(HttpURLConnection conn, byte[] body) throws IOException {
        conn.connect();
        OutputStream dos = new DataOutputStream(conn.getOutputStream());
        dos.write(body);
        dos.flush();
        // closeQuietly swallows any exception raised while closing.
        closeQuietly(dos);
        lastState = (stateToken + 7) % 128;
    }

    /**
     * Reads the whole reply as text and joins its lines with a single carriage return, so "a" and
     * "b" become "a\rb" and any final line break is dropped. Returns null after logging when the
     * stream cannot be opened or read.
     */
    private static String readResponse(HttpURLConnection conn) {
        InputStream in = null;
        BufferedReader reader = null;
        StringBuffer sb;
        String line;

        try {
            in = conn.getInputStream();
            reader = new BufferedReader(new InputStreamReader(in));
            sb = new StringBuffer();

            while ((line = reader.readLine()) != null) {
                stateToken = (lastState + 125) % 128;
                // The separator goes only before the second and later lines, so an empty body
                // gives an empty string and a one-line body comes back unchanged.
                if (sb.length() > 0) {
                    sb.append('\r');
                    stateToken = (lastState + 83) % 128;
                }
                sb.append(line);
                stateToken = (lastState + 105) % 128;
            }

            return sb.toString();
        } catch (Throwable t) {
            String tag = decodeTable(null, null, 126 - TextUtils.lastIndexOf(decrypt_string.decrypt(new int[] { 16521 }), '0'),
                    decrypt_string.decrypt(new int[] { 23219, 52, 53, 54, 48, 55, 48, 49, 50 })).intern();
            byte shift = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
            String messageCode = decrypt_string.decrypt(new int[] { 2812, 253, 254, 254, 255, 254, 248, 240, 254, 136, 136, 241, 253, 246, 254, 254, 250, 255, 247, 255, 252, 249, 250 });
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Logger2.log(tag,
                    decodeDigraphs(shift, messageCode, 23 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(),
                    t);
        } finally {
            // closeQuietly accepts null, which is the case when getInputStream threw before either
            // variable was assigned.
            closeQuietly(in);
            closeQuietly(reader);
        }

        return null;
    }

    /**
     * Closes the given stream and swallows any Throwable; a null argument is ignored.
     */
    private static void closeQuietly(Closeable closeable) {
        int state = stateToken;
        int next = state + 51;
        lastState = next % 128;
        if ((next % 2) == 0) {
            if (closeable != null) {
                state += 7;
                lastState = state % 128;
                try {
                    if ((state % 2) != 0) {
                        closeable.close();
                        throw null;
                    }
                    closeable.close();
                } catch (Throwable ignored) {
                }
            }
        } else {
            try {
                throw null;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * True only for more than 256 chars: text of exactly 256 chars is sent raw, and 257 chars is
     * gzipped.
     */
    private static boolean isLargeBody(String jsonStr) {
        final int GZIP_THRESHOLD = 256;
        lastState = (stateToken + 97) % 128;
        if (jsonStr.length() > GZIP_THRESHOLD) {
            stateToken = (lastState + 21) % 128;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the gzip form of the input, built in memory. close must come before toByteArray
     * because it writes the gzip trailer; reading the buffer earlier would give a truncated
     * stream. Any Exception is wrapped in RuntimeException, which sendJsonPost's catch logs.
     */
    private static byte[] gzipCompress(byte[] input) {
        GZIPOutputStream gzip = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(baos);

            gzip.write(input);
            gzip.flush();
            gzip.close();

            byte[] compressed = baos.toByteArray();
            lastState = (stateToken + 51) % 128;
            return compressed;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // After a successful close a second close has no effect; this finally matters when
            // write failed.
            try {
                if (gzip != null) gzip.close();
            } catch (Exception ignored) {
            }
        }
    }

    // Appends the signature of the JSON text as an extra member before its closing brace.
    private static String serializeJson(JSONObject jsonObject) {
        final String raw = jsonObject.toString();
        final String signature = RequestSigner.sign(raw);
        // Everything before the last '}' is kept. The decoded key text, the signature and the
        // decoded tail are then appended, and the signature covers the text exactly as toString
        // produced it, before these additions. A text with no '}' makes substring throw.
        String head = raw.substring(0, raw.lastIndexOf('}'));
        StringBuilder sb = new StringBuilder().append(head);

        // resolveSizeAndState(0, 0, 0) returns 0 under an unspecified measure mode, so keyShift is
        // 37.
        byte keyShift = (byte) (37 - View.resolveSizeAndState(0, 0, 0));
        String marker = decrypt_string.decrypt(new int[] { 25578 });
        int keyLength = 7 - TextUtils.indexOf(marker, marker, 0, 0);
        sb.append(decodeDigraphs(keyShift, decrypt_string.decrypt(new int[] { 61329, 181, 180, 177, 146, 178, 158, 214 }), keyLength).intern())
                .append(signature);

        byte tailShift = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 25);
        // getPackedPositionChild(0L) is -1, so tailLength is 2 and the tail decodes as one pair.
        int tailLength = ExpandableListView.getPackedPositionChild(0L) + 3;
        String result = sb.append(decodeDigraphs(tailShift, decrypt_string.decrypt(new int[] { 12979, 150, 149 }), tailLength).intern()).toString();

        stateToken = (lastState + 27) % 128;

        return result;
    }

    // Decodes an obfuscated string two characters at a time through substitutionTable.
    private static String decodeDigraphs(byte shift, String source, int length) {
        char[] sourceChars = source != null ? source.toCharArray() : null;
        String decoded;

        synchronized (Constants.lock) {
            char[] patternArray = substitutionTable;
            char delimiter = modulus;
            // The output length is the length argument, not the source length, so any source chars
            // past it are ignored.
            char[] resultArray = new char[length];

            try {
                // An odd length decodes its last char alone by subtracting shift, and the rest
                // goes in pairs; for length 3 the char at index 2 is handled here and one pair
                // covers indexes 0 and 1.
                if ((length % 2) != 0) {
                    --length;
                    resultArray[length] = (char) (sourceChars[length] - shift);
                }
            } catch (Throwable e) {
                // Any failure here, such as a null or too short source, surfaces as
                // IllegalMonitorStateException.
                throw new IllegalMonitorStateException();
            }

            if (length > 1) {
                // As in decodeTable, the loop state lives in shared Constants fields, so the loop
                // must stay inside the lock.
                Constants.length = 0;
                while (Constants.length < length) {
                    Constants.delimiter = sourceChars[Constants.length];
                    Constants.separator = sourceChars[Constants.length + 1];
                    // A pair of equal chars is shifted back directly instead of being looked up in
                    // the grid.
                    if (Constants.delimiter == Constants.separator) {
                        resultArray[Constants.length] = (char) (Constants.delimiter - shift);
                        resultArray[Constants.length + 1] = (char) (Constants.separator - shift);
                    } else {
                        // Each char is split into a row (quotient) and a column (remainder) of the
                        // 7-wide grid; for example, 23 gives row 3, column 2. A char of 49 or more
                        // gives a row past 6 and an index outside the grid.
                        Constants.cursor = Constants.delimiter / delimiter;
                        Constants.offset = Constants.delimiter % delimiter;
                        Constants.stride = Constants.separator / delimiter;
                        Constants.counter = Constants.separator % delimiter;
                        // When the columns match, each row steps back by one, wrapping from 0 to
                        // 6.
                        if (Constants.offset == Constants.counter) {
                            Constants.cursor = (Constants.cursor + delimiter - 1) % delimiter;
                            Constants.stride = (Constants.stride + delimiter - 1) % delimiter;
                            resultArray[Constants.length] = patternArray[Constants.cursor
                                    * delimiter + Constants.offset];
                            resultArray[Constants.length + 1] = patternArray[Constants.stride
                                    * delimiter + Constants.counter];
                        } else if (Constants.cursor == Constants.stride) {
                            // When the rows match, each column steps back by one with the same
                            // wrap.
                            Constants.offset = (Constants.offset + delimiter - 1) % delimiter;
                            Constants.counter = (Constants.counter + delimiter - 1)
                                    % delimiter;
                            resultArray[Constants.length] = patternArray[Constants.cursor
                                    * delimiter + Constants.offset];
                            resultArray[Constants.length + 1] = patternArray[Constants.stride
                                    * delimiter + Constants.counter];
                        } else {
                            // Otherwise each row keeps its place and takes the other char's
                            // column.
                            resultArray[Constants.length] = patternArray[Constants.cursor
                                    * delimiter + Constants.counter];
                            resultArray[Constants.length + 1] = patternArray[Constants.stride
                                    * delimiter + Constants.offset];
                        }
                    }

                    Constants.length += 2;
                }
            }

            decoded = new String(resultArray);
        }

        return decoded;
    }

    /**
     * Throws any Throwable as unchecked: the cast to T is erased, so checked exceptions pass the
     * compiler. Callers write "throw sneakyThrow(t)" to satisfy flow analysis; the method itself
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
