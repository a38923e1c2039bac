package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * This class provided  a set of  Gzip helpers to compress and decompress  strings.
 */
public class GzipHelper {

    /**
     * Decompress method.
     *
     * @param zipped is the data to decompress.
     * @return decompressed data in string, or null on failure.
     */
    public static String decompress(final byte[] zipped) {
        // Stays null unless the whole stream is read; callers must treat null as failure,
        // including corrupt or non-gzip input.
        String result = null;

        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(zipped);
            GZIPInputStream gis = new GZIPInputStream(bis);
            String fileEncoding = decrypt_string.decrypt(new int[]{58393, 76, 77, 95, 52, 33});
            BufferedReader br = new BufferedReader(new InputStreamReader(gis, fileEncoding));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line terminators, so multi-line content comes back joined with no
            // separators; the output is not byte-identical to the input.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            // Closing happens only on success; if reading throws, the streams are left for the
            // garbage collector.
            br.close();
            gis.close();
            bis.close();

            result = sb.toString();
        } catch (final Exception e) {
            // OutOfMemoryError is not an Exception, so it falls through to the separate handler
            // below.
            ErrorReporter2.getInstance().report(e);
            IronLog.INTERNAL.error(decrypt_string.decrypt(new int[]{24995, 198, 219, 192, 198, 211, 215, 202, 204, 205, 131, 212, 203, 202, 207, 198, 131, 199, 198, 192, 204, 206, 211, 209, 198, 208, 208, 202, 205, 196, 131}) + e);
        } catch (final OutOfMemoryError e) {
            // Only the out-of-memory path also queues an error-report event; ordinary exceptions
            // are reported and logged only.
            ErrorReporter2.getInstance().report(e);
            String errorMessage = decrypt_string.decrypt(new int[]{6442, 111, 88, 88, 69, 88, 10, 93, 66, 67, 70, 79, 10, 78, 79, 73, 69, 71, 90, 88, 79, 89, 89, 67, 68, 77, 16}) + e.getMessage();
            IronLog.INTERNAL.error(errorMessage);
            reportError(errorMessage);
        }

        return result;
    }

    /**
     * Compress the given string.
     *
     * @param str is the string to compress.
     * @return the compressed data.
     */
    public static byte[] compress(final String str) throws Exception {
        return compress(str, Deflater.DEFAULT_COMPRESSION);
    }

    /**
     * Compress the given string.
     *
     * @param str           is the string to compress.
     * @param compressLevel is the compression level; values outside 0..9 keep the default level
     * @return the compressed data.
     */
    public static byte[] compress(final String str, int compressLevel) throws Exception {
        // Starts empty so an out-of-memory failure returns a zero-length array instead of null.
        byte[] result = new byte[0];

        try {
            // Sized from the character count as an initial capacity only; the buffer grows as
            // needed.
            ByteArrayOutputStream obj = new ByteArrayOutputStream(str.length());
            // The instance initializer runs after the superclass constructor has created def, so
            // the level is applied before any data is written.
            GZIPOutputStream gzip = new GZIPOutputStream(obj) {
                {
                    // Out-of-range levels, including DEFAULT_COMPRESSION (-1), leave the deflater
                    // at its default.
                    if (compressLevel >= Deflater.NO_COMPRESSION && compressLevel <= Deflater.BEST_COMPRESSION) {
                        def.setLevel(compressLevel);
                    }
                }
            };
            // Uses the platform default charset, so the bytes depend on the device setting.
            gzip.write(str.getBytes());
            // Closing finishes the gzip trailer; reading obj before this would give a truncated
            // stream.
            gzip.close();
            result = obj.toByteArray();
            obj.close();
        } catch (final OutOfMemoryError e) {
            ErrorReporter2.getInstance().report(e);
            String errorMessage = decrypt_string.decrypt(new int[]{8269, 8, 63, 63, 34, 63, 109, 58, 37, 36, 33, 40, 109, 46, 34, 32, 61, 63, 40, 62, 62, 36, 35, 42, 119}) + e.getMessage();
            IronLog.INTERNAL.error(errorMessage);
            reportError(errorMessage);
        }

        // Other exceptions are not caught here and propagate through the declared throws.
        return result;
    }

    /**
     * Sends an error report event.
     *
     * @param message is the error message to report.
     */
    private static void reportError(final String message) {
        // A failure while filling data still sends the event, with whatever fields were set.
        final JSONObject data = new JSONObject();
        try {
            data.put(decrypt_string.decrypt(new int[]{54236, 172, 174, 179, 170, 181, 184, 185, 174}),
                    decrypt_string.decrypt(new int[]{3054, 163, 139, 138, 135, 143, 154, 135, 129, 128}));
            data.put(decrypt_string.decrypt(new int[]{50755, 38, 59, 55, 114}), message);
        } catch (final Exception e) {
            ErrorReporter2.getInstance().report(e);
            IronLog.INTERNAL.error(e.toString());
        }

        final AnalyticsEvent event = new AnalyticsEvent(EventType.ERROR_REPORT, data);
        // Queued on the shared SDK event queue rather than sent directly.
        SdkCore.getInstance().getEventTracker().track(event);
    }
}
