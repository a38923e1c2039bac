/*
 * Handles the server's answer to one upload sent by EventUploadListener. A 2xx status logs the
 * batch, removes each record's request id from the controller's store and posts UploadSuccessTask.
 * A 403 posts a RetryTask for each pending completion; any other status is logged with its code
 * and message, and both of these paths then post an ErrorReportTask. The two-argument onSuccess
 * posts a SendFailureTask, and log strings come from a table decoder that shares TableDecoder's
 * fields under its lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.io.UnsupportedEncodingException;
import java.util.List;

public final class UploadResponseHandler implements ResponseCallback {

    /**
     * Through this listener the handler reaches the controller, the sent events, their records and
     * the final callback.
     */
    public final EventUploadListener outer;

    public UploadResponseHandler(EventUploadListener listener) {
        outer = listener;
    }

    @Override
    public final void onSuccess(CachedEvent response)
            throws UnsupportedEncodingException {
        int statusCode = response.getMeta().getStatusCode();
        String message = response.getMeta().getMessage();
        // Both bounds are inclusive, so 200 and 299 count as success; anything else falls through
        // to the error paths.
        if (statusCode >= 200 && statusCode <= 299) {
            Logger2.log(decode(126 - TextUtils.indexOf(decrypt_string.decrypt(new int[]{}), '0'), null, null,
                            decrypt_string.decrypt(new int[]{})).intern(),
                    decode(TextUtils.getOffsetBefore(decrypt_string.decrypt(new int[]{}), 0) + 127, null, null,
                            decrypt_string.decrypt(new int[]{})).intern(), outer.events);
            // Each record's request id is removed before UploadSuccessTask is posted.
            for (AdRecord record : (List<AdRecord>) outer.listeners) {
                AdController.getStore(outer.controller).remove(record.getRequestId());
            }
            EventQueue.runOnMainThread(new UploadSuccessTask(this, response));
            // Returning here keeps a success from also posting an ErrorReportTask.
            return;
        }
        if (statusCode == 403) {
            // The loop holds the controller's monitor, so code that also synchronizes on the
            // controller cannot change the pending list while it runs.
            synchronized (outer.controller) {
                for (AsyncStore.Completion completion : AdController.getPendingCompletions(outer.controller)) {
                    EventQueue.runOnMainThread(new RetryTask(completion));
                }
            }
        } else {
            // Color.red(0) is 0, so this tag is decoded with offset 127. The message is a decoded
            // prefix, the status code, a decoded separator and the server message.
            Logger2.log(decode(Color.red(0) + 127, null, null,
                            decrypt_string.decrypt(new int[]{})).intern(),
                    new StringBuilder()
                            .append(decode((ViewConfiguration.getTapTimeout() >> 16) + 127, null, null,
                                    decrypt_string.decrypt(new int[]{})).intern()).append(statusCode)
                            .append(decode((ViewConfiguration.getLongPressTimeout() >> 16) + 127, null, null,
                                    decrypt_string.decrypt(new int[]{})).intern()).append(message).toString());
        }
        // This runs for 403 and for every other non-2xx status.
        EventQueue.runOnMainThread(new ErrorReportTask(this, response, statusCode, message));
    }

    @Override
    public final void onSuccess(CachedEvent response, String message) {
        EventQueue.runOnMainThread(new SendFailureTask(this, response, message));
        int counter = branchSeed + 105;
        branchState = counter % 128;
        if (counter % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
    }

    // Decodes an obfuscated string literal through the lookup table.
    private static String decode(int offset, int[] codes, String encodedChars, String encodedBytes)
            throws UnsupportedEncodingException {
        // The charset name for the bytes is obtained at run time; if it is not supported, the call
        // throws the UnsupportedEncodingException the method declares.
        byte[] bytes = encodedBytes != null
                ? encodedBytes.getBytes(decrypt_string.decrypt(new int[]{}))
                : null;
        char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
        String result;
        synchronized (TableDecoder.lock) {
            char[] alphabet = table;
            int key = UploadResponseHandler.key;
            // The static flags pick the path in this order: byte table, then char table, then the
            // int array. With both flags true, only encodedBytes is read.
            if (useByteTable) {
                char[] decoded = new char[TableDecoder.length = bytes.length];
                TableDecoder.index = 0;
                while (TableDecoder.index < TableDecoder.length) {
                    int position = TableDecoder.index;
                    // Input is read back to front, so output i uses input length-1-i. The byte is
                    // added to offset, then key is subtracted from the table entry. For example,
                    // offset 127 and byte -100 read table entry 27, minus 96.
                    decoded[position] = (char) (alphabet[bytes[TableDecoder.length - 1 - position] + offset] - key);
                    TableDecoder.index = position + 1;
                }
                return new String(decoded);
            }
            if (useCharTable) {
                char[] decoded = new char[TableDecoder.length = chars.length];
                TableDecoder.index = 0;
                while (TableDecoder.index < TableDecoder.length) {
                    int position = TableDecoder.index;
                    // Unlike the byte path, the char and int paths subtract offset from the input
                    // value before indexing the table.
                    decoded[position] = (char) (alphabet[chars[TableDecoder.length - 1 - position] - offset] - key);
                    TableDecoder.index = position + 1;
                }
                return new String(decoded);
            }
            char[] decoded = new char[TableDecoder.length = codes.length];
            TableDecoder.index = 0;
            while (TableDecoder.index < TableDecoder.length) {
                int position = TableDecoder.index;
                decoded[position] = (char) (alphabet[codes[TableDecoder.length - 1 - position] - offset] - key);
                TableDecoder.index = position + 1;
            }
            result = new String(decoded);
        }
        return result;
    }

    private static int branchState = 1;

    private static int branchSeed;

    /**
     * useCharTable and useByteTable together choose which of the three input paths decode uses.
     */
    private static boolean useCharTable = true;

    private static boolean useByteTable = true;

    /**
     * key is subtracted from every table entry that decode reads.
     */
    private static int key = 96;

    private static char[] table = {};
}
