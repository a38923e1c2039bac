/*
 * Reports activity lifecycle changes by wrapping each foreground or background callback in a task
 * that holds this reporter and the activity, and handing it to EventQueue.runOffMainThread.
 * getActivityInfo builds a JSON object that maps a decoded key to the activity's fully qualified
 * class name. If the put fails, it logs a decoded tag and message through ErrorLogger and returns
 * the object without that entry. decodeString keeps its loop index in PackageNameProbe's shared
 * counters, so it holds PackageNameProbe.lock for the whole decode.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityLifecycleReporter implements ActivityListener {
    private static int statusB;
    private static long key = 799436707019204526L;
    private static int statusA = 1;
    public final AdController adManager;

    public ActivityLifecycleReporter(AdController adController) {
        this.adManager = adController;
    }

    // Decodes an obfuscated string; the first four chars of the permuted buffer are only used as XOR input.
    private static String decodeString(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The loop index lives in PackageNameProbe.counterA and counterB rather than in locals, so
        // two threads decoding at once without this lock would overwrite each other's positions.
        synchronized (PackageNameProbe.lock) {
            char[] decoded = PackageNameProbe.permuteChars(key, chars, seed);
            PackageNameProbe.counterB = 4;
            while (true) {
                int offset = PackageNameProbe.counterB;
                if (offset >= decoded.length) {
                    // The first four chars are dropped, so a permuted buffer of length n yields a
                    // string of n - 4 chars.
                    return new String(decoded, 4, decoded.length - 4);
                }
                offset -= 4;
                PackageNameProbe.counterA = offset;
                int position = PackageNameProbe.counterB;
                // From index 4 on, each char is XORed with one of the first four chars and with
                // (position - 4) * key narrowed to char; at position 5 the mask uses decoded[1]
                // and 1 * key.
                decoded[position] = (char) (int) (decoded[position] ^ decoded[position % 4] ^ PackageNameProbe.counterA * key);
                PackageNameProbe.counterB++;
            }
        }
    }

    public static JSONObject getActivityInfo(Activity activity) {
        int i = statusA + 23;
        statusB = i % 128;
        if (i % 2 != 0) {
            buildActivityInfo(activity);
            throw null;
        }
        return buildActivityInfo(activity);
    }

    private static JSONObject buildActivityInfo(Activity activity) {
        JSONObject json = new JSONObject();
        String encodedName = decrypt_string.decrypt(new int[]{14459, 122274, 122307, 91952, 91181, 114941, 101122, 76549, 82811,
                100086, 116084, 97350});
        try {
            json.put(decodeString(encodedName, -1 - ImageFormat.getBitsPerPixel(0)).intern(), activity.getClass().getName());
        } catch (JSONException e) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String encodedTag = decrypt_string.decrypt(new int[]{41914, 78927, 78862, 106905, 75505, 67161, 109374, 92620,
                    109198, 81995, 100273, 117241, 89176, 67916});
            String encodedMessage = decrypt_string.decrypt(new int[]{22362, 117531, 117598, 73120, 67735, 113276, 74801, 83897,
                    87505, 130106, 109004, 83698, 119636, 128527, 89867, 117531, 124745, 71443, 80331, 93278, 65554,
                    110994, 104580, 101868, 107210, 119546, 97050, 77603, 115607, 95014, 124391});
            // The seed is 1 minus the sign of the global action key timeout: a positive timeout
            // gives 0, zero gives 1 and a negative one gives 2.
            String tag = decodeString(encodedTag, 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The seed is the sign of the scroll friction minus 1: positive friction gives 0, zero
            // gives -1 and negative gives -2.
            ErrorLogger.log(tag, decodeString(encodedMessage, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern());
            // On this path the caller still gets a JSON object, just one without the class-name
            // entry.
            return json;
        }
        statusA = (statusB + 111) % 128;
        return json;
    }

    @Override // com.valnezo.adqualitysdk.sdk.events.ActivityListener
    public final void onBackground(Activity activity) {
        // Only the task is queued here, so the report work is not done inside this callback.
        EventQueue.runOffMainThread(new FallbackReportTask(this, activity));
        statusA = (statusB + 29) % 128;
    }

    @Override // com.valnezo.adqualitysdk.sdk.events.ActivityListener
    public final void onForeground(Activity activity) {
        EventQueue.runOffMainThread(new ForegroundReportTask(this, activity));
        statusA = (statusB + 63) % 128;
    }
}
