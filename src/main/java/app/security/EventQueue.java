package app.security;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.decrypt_string;

// Stores the argument as a string in shared preferences; the key holds the preferences name and the entry name.
public final class EventQueue extends Handlers.NativeHandler {
    @Override
    public Object handleDefault(int command, long dispatchCode, String key, Object argument) throws Throwable {
        Context appContext = AppHolder.current().context();
        String value = (String) argument;
        String[] segments = key.split((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}));
        String prefsName = segments[0];
        String field = segments[1];
        SharedPreferences prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(field, value);
        editor.commit();
        return null;
    }
}
