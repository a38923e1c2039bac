/*
 * Acts for an AxClosure9 parent, and only when the loader's loaded map has no entry for the parent
 * request's id. On a miss, it posts a failure event, sets a false flag in the request's JSON and
 * caches it, and stores a session description from the ad tag under that id. It then tells the
 * listener the ad network needs a newer SDK and reports the description through ExceptionLogger.
 * Once the id is in the loaded map, later runs that see the same map pass the check and do
 * nothing. decodeString builds texts the same way as in AxClosure4, but declares
 * UnsupportedEncodingException instead of rethrowing it unchecked.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.ISAdQualityInitError;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AxClosure9x4 extends BaseTask {
    private static char[] encodedChars = {};
    // counters stepped on every call
    private static int seed1;
    private static int seed2 = 1;
    private AxClosure9 parent;

    public AxClosure9x4(final AxClosure9 parent) {
        this.parent = parent;
    }

    private static String decodeString(final boolean complexFlag, final int[] paramArray, final String inputString) throws UnsupportedEncodingException {
        final byte[] inputBytes = (inputString == null) ? null : inputString.getBytes(decrypt_string.decrypt(new int[0]));
        final String s;
        // Shares ShiftState.lock and ShiftState.index with AxClosure4, so texts built in the two
        // classes never step the counter at the same time.
        synchronized (ShiftState.lock) {
            int offset;
            int length;
            int transform;
            int complexShift;
            try {
                offset = paramArray[0];
                length = paramArray[1];
                transform = paramArray[2];
                complexShift = paramArray[3];
            } catch (Throwable e) {
                // A params array with fewer than four entries surfaces here as
                // IllegalMonitorStateException.
                throw new IllegalMonitorStateException();
            }
            char[] array = new char[length];
            System.arraycopy(encodedChars, offset, array, 0, length);
            if (inputBytes != null) {
                // each decoded char depends on the one decoded before it
                final char[] array2 = new char[length];
                char previous = '\0';
                for (ShiftState.index = 0; ShiftState.index < length; ++ShiftState.index) {
                    final int index = ShiftState.index;
                    // Each output is twice the input char, plus one when the mask byte is 1, minus
                    // the previous output. The mask needs at least length bytes.
                    if (inputBytes[index] == 1) {
                        array2[index] = (char) ((array[index] << 1) + 1 - previous);
                    } else {
                        array2[index] = (char) ((array[index] << 1) - previous);
                    }
                    previous = array2[index];
                }
                array = array2;
            }
            if (complexShift > 0) {
                final char[] copy = new char[length];
                System.arraycopy(array, 0, copy, 0, length);
                final int split = length - complexShift;
                System.arraycopy(copy, 0, array, split, complexShift);
                System.arraycopy(copy, complexShift, array, 0, split);
            }
            if (complexFlag) {
                final char[] reversed = new char[length];
                for (ShiftState.index = 0; ShiftState.index < length; ++ShiftState.index) {
                    reversed[ShiftState.index] = array[length - ShiftState.index - 1];
                }
                array = reversed;
            }
            if (transform > 0) {
                for (ShiftState.index = 0; ShiftState.index < length; ++ShiftState.index) {
                    array[ShiftState.index] -= paramArray[2];
                }
            }
            s = new String(array);
        }
        return s;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        seed2 = (seed1 + 49) % 128;
        // The check means the failure handling below runs once per request id, as long as the
        // loaded map keeps its entries.
        if (!AdQualityLoader.getLoadedMap(this.parent.adLoader).containsKey(this.parent.adRequest.getId())) {
            EventQueue.runOnMainThread(new BbClosure3(AdQualityLoader.getAdTag(this.parent.adLoader), this.parent.adRequest.getId(), ReportType.FailureReason.EVENT_C));
            AxClosure9 outer = this.parent;
            JSONObject adJson = AdQualityLoader.getAdJson(outer.adLoader, outer.adRequest);
            final int[] array = new int[0];
            final String flagKey = decrypt_string.decrypt(new int[0]);
            // A JSONException, for example from a null key, is ignored so that caching, the
            // listener call and the report still happen.
            try {
                adJson.put(decodeString(false, array, flagKey).intern(), false);
            }
            catch (JSONException ex) {}
            AdQualityLoader.getCacheMap(this.parent.adLoader).put(this.parent.adRequest.getId(), adJson);
            // The same description is stored in the loaded map and sent with the report.
            final String sessionKey = AdQualityLoader.getAdTag(this.parent.adLoader).describeTask(this.parent.adRequest.getId());
            AdQualityLoader.getLoadedMap(this.parent.adLoader).put(this.parent.adRequest.getId(), sessionKey);
            // The message is built as request name, text, version, text, request source, then
            // text.
            this.parent.adLoader.getListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, this.parent.adRequest.getName() + decodeString(false, new int[0], decrypt_string.decrypt(new int[0])).intern() + this.parent.adRequest.getVersion() + decodeString(true, new int[0], decrypt_string.decrypt(new int[0])).intern() + this.parent.adRequest.getSource() + decodeString(false, new int[0], decrypt_string.decrypt(new int[0])).intern());
            ExceptionLogger.reportFull(decodeString(false, new int[0], decrypt_string.decrypt(new int[0])).intern(), sessionKey, null, true, true, true);
            seed1 = (seed2 + 111) % 128;
        }
        seed1 = (seed2 + 101) % 128;
    }
}
