// Stand-in for the Turing risk SDK's Gooseberry.
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import java.util.HashMap;

public class Gooseberry {
    public static void read(Context context, String text) {
    }

    public static void write(Context context, HashMap<String,String> hashMap) {
    }

    public static String getString(Context context, String text) {
        return null;
    }

    public void putString(Context context, String text, String text2, boolean flag) {
    }

    public static void putStrings(Context context, HashMap<String,String> hashMap) {
    }

    public void setCheckTime(Context context, long time) {
    }

    public long getLong(Context context, String text) {
        return 0L;
    }

    public boolean loadDew(Context context) {
        return false;
    }

    public Gemini loadHistory(Context context, int value) {
        return null;
    }

    public void setUidState(Context context, long time) {
    }

    public void setFailCount(Context context, long time) {
    }

    public void putRecord(Context context, String text, String text2) {
    }

    public void putAll(Context context, HashMap<String,String> hashMap, boolean flag) {
    }
}
