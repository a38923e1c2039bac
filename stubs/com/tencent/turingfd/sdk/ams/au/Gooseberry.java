// Stand-in for the Turing risk SDK's key-value store (kept in SharedPreferences).
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.Map;
import java.util.regex.Pattern;

public class Gooseberry {
    private static final String PREFS_NAME = "turingfd_store";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putStrings(Context context, Map<String, String> values) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public void putString(Context context, String key, String value, boolean commit) {
        SharedPreferences.Editor editor = prefs(context).edit().putString(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void putAll(Context context, Map<String, String> values, boolean commit) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void putRecord(Context context, String key, String value) {
        putString(context, key, value, false);
    }

    public long getLong(Context context, String key) {
        try {
            return Long.parseLong(getString(context, key));
        } catch (Throwable t) {
            return 0L;
        }
    }

    // The keys below are the ones the callers read these values back under.
    public void setCheckTime(Context context, long time) {
        putString(context, decrypt_string.decrypt(new int[]{20930, 251, 242, 240}), String.valueOf(time), true);
    }

    public void setFailCount(Context context, long count) {
        putString(context, decrypt_string.decrypt(new int[]{18930, 198, 194, 195}), String.valueOf(count), true);
    }

    public void setUidState(Context context, long state) {
        putString(context, decrypt_string.decrypt(new int[]{58758, 179, 182, 180}), String.valueOf(state), true);
    }

    public Dew loadDew(Context context) {
        String token = getString(context, decrypt_string.decrypt(new int[]{56776, 249, 248, 249}));
        if (TextUtils.isEmpty(token)) {
            return Dew.error(1);
        }
        Dew.Builder builder = new Dew.Builder(0);
        builder.token = token;
        builder.expireTime = getLong(context, decrypt_string.decrypt(new int[]{35859, 34, 35, 33}));
        builder.value104 = getString(context, decrypt_string.decrypt(new int[]{10892, 189, 188, 184}));
        builder.value105 = getString(context, decrypt_string.decrypt(new int[]{35980, 189, 188, 185}));
        builder.value106 = getString(context, decrypt_string.decrypt(new int[]{17359, 254, 255, 249}));
        builder.value108 = getString(context, decrypt_string.decrypt(new int[]{54413, 188, 188, 189}));
        return new Dew(builder);
    }

    public Gemini loadHistory(Context context, int capacity) {
        Gemini history = new Gemini(capacity);
        String saved = getString(context, decrypt_string.decrypt(new int[]{64069, 113, 117, 119}));
        if (!TextUtils.isEmpty(saved)) {
            for (String item : saved.split(Pattern.quote(decrypt_string.decrypt(new int[]{27824, 239})))) {
                try {
                    history.add(Long.parseLong(item));
                } catch (NumberFormatException e) {
                }
            }
        }
        return history;
    }
}
