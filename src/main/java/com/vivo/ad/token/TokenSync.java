/*
 * Issues a new token and reports it to a content provider off the calling thread. requestToken
 * draws a random integer and saves it as decimal text with the given time. It then queues a
 * provider call on a single-threaded executor and returns the token without waiting. The
 * provider's reply, a JSON string, can carry a new time-to-live and refresh interval. These are
 * written back through TokenPrefs and take effect on later TokenManager.getToken calls.
 */
package com.vivo.ad.token;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenSync {
    /**
     * Created lazily inside requestToken and kept for the rest of the process.
     */
    private static ExecutorService executor;

    public static String requestToken(final Context context, final TokenPrefs prefs, final long timestamp) {
        final String token = Integer.toString(Math.abs(new SecureRandom().nextInt()));
        // The token is saved before the query is queued, so it is stored even if the provider call
        // later fails.
        prefs.saveToken(token, timestamp);
        if (executor == null) {
            // Core size 0, maximum 1 and an unbounded queue mean queries run one at a time, in
            // submission order. The single thread exits after 3 idle seconds.
            executor = new ThreadPoolExecutor(0, 1, 3, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                query(context, token, prefs);
            }
        });
        return token;
    }

    /**
     * Runs the provider query on the calling thread. requestToken reaches it from the executor.
     */
    public static void query(Context context, String token, TokenPrefs prefs) {
        queryProvider(context, token, prefs);
    }


    private static void queryProvider(Context context, String token, TokenPrefs prefs) {
        // Becomes true only when the provider returns a non-empty result string. It stays false
        // when the call returns null, throws, or the bundle lacks that value.
        boolean available = false;
        String TAG = decrypt_string.decrypt(new int[]{48780, 196, 229, 232, 233, 223, 233, 239, 249, 254, 233, 218, 237, 224, 249, 233, 207, 227, 226, 226, 233, 239, 248});
        String PROVIDER_URI = decrypt_string.decrypt(new int[]{553, 74, 70, 71, 93, 76, 71, 93, 19, 6, 6, 74, 70, 68, 7, 75, 75, 66, 7, 72, 89, 89, 90, 93, 70, 91, 76, 7, 89, 91, 70, 95, 64, 77, 76, 91, 7, 72, 89, 89, 90, 93, 72, 93, 92, 90});
        try {
            Uri uri = Uri.parse(PROVIDER_URI);
            Bundle arg = new Bundle();
            arg.putString(decrypt_string.decrypt(new int[]{57013, 195, 212, 217, 192, 208}), token);
            // ContentResolver.call sends the token in a Bundle to the provider at the fixed URI.
            // If that provider cannot be found, the call throws, and the outer catch only logs it.
            Bundle bundle = context.getContentResolver().call(uri, decrypt_string.decrypt(new int[]{48044, 217, 220, 200, 205, 216, 201, 255, 201, 207, 217, 222, 201, 250, 205, 192, 217, 201}), null, arg);
            if (bundle != null) {
                String result = bundle.getString(decrypt_string.decrypt(new int[]{47848, 154, 141, 155, 157, 132, 156, 162, 155, 135, 134}));
                DebugLog.info(TAG, decrypt_string.decrypt(new int[]{21795, 81, 70, 80, 86, 79, 87, 105, 80, 76, 77, 25}) + result);
                if (!TextUtils.isEmpty(result)) {
                    available = true;
                    try {
                        // A reply that is not valid JSON is logged and leaves the stored limits
                        // unchanged, yet it still counts as available.
                        JSONObject json = new JSONObject(result);
                        int functionCode = json.optInt(decrypt_string.decrypt(new int[]{52771, 64, 76, 71, 70}));
                        String serverTime = json.optString(decrypt_string.decrypt(new int[]{50405, 136, 128, 150, 150, 132, 130, 128}));
                        // A missing field defaults to -1, which saveTimes ignores. A reply
                        // carrying only the refresh field therefore updates just that limit.
                        long tokenTtl = json.optLong(decrypt_string.decrypt(new int[]{32142, 250, 250, 226, 221, 235, 237, 225, 224, 234}), -1);
                        long refreshInterval = json.optLong(decrypt_string.decrypt(new int[]{28482, 55, 50, 38, 35, 54, 39, 14, 43, 47, 43, 54}), -1);
                        prefs.saveTimes(tokenTtl, refreshInterval);
                        DebugLog.info(decrypt_string.decrypt(new int[]{63044, 37, 52, 52, 13, 42, 34, 43}), new StringBuilder().append(decrypt_string.decrypt(new int[]{10581, 54, 58, 49, 48, 111})).append(functionCode).append(decrypt_string.decrypt(new int[]{21411, 143, 206, 198, 208, 208, 194, 196, 198, 153})).append(serverTime).append(decrypt_string.decrypt(new int[]{42148, 136, 208, 208, 200, 158})).append(tokenTtl).append(decrypt_string.decrypt(new int[]{43325, 17, 72, 77, 89, 92, 73, 88, 113, 84, 80, 84, 73, 7})).append(refreshInterval).toString());
                    } catch (JSONException ex) {
                        DebugLog.error(TAG, decrypt_string.decrypt(new int[]{6037, 211, 244, 252, 249, 167}), ex);
                    }
                }
            }

        } catch (Exception ex) {
            DebugLog.error(TAG, decrypt_string.decrypt(new int[]{56382, 120, 95, 87, 82, 15}), ex);
        }
        // Reached on every failure path, and also after a null bundle, where nothing else was
        // logged.
        if (!available) {
            DebugLog.info(TAG, decrypt_string.decrypt(new int[]{4915, 71, 65, 82, 93, 64, 85, 86, 65, 19, 117, 82, 90, 95}));
        }
    }
}
