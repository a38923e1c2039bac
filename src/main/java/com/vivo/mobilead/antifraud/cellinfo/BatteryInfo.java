/*
 * Reads integer extras from the sticky broadcast that matches a decoded intent action and returns
 * them in a map keyed by decoded strings. The context comes from AppContextHolder.context. If that
 * context is null, no intent is returned, or any later step throws, the method returns whatever
 * entries it has added so far, so callers must accept a partial or empty map.
 */
package com.vivo.mobilead.antifraud.cellinfo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.decrypt_string;
import com.vivo.mobilead.antifraud.config.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：电池信息
 */

public final class BatteryInfo {

    public static Map<String, Integer> getBatteryInfo() {
        // Each of the three key strings is decoded once and used both to read an extra and as its
        // map key, so a stored entry has the same name as the extra it came from.
        final String levelScale = decrypt_string.decrypt(new int[]{25909, 70, 86, 84, 89, 80});
        final String level = decrypt_string.decrypt(new int[]{38897, 157, 148, 135, 148, 157});
        final String status = decrypt_string.decrypt(new int[]{12784, 131, 132, 145, 132, 133, 131});
        Map<String, Integer> batteryInfo = new HashMap<>();
        Context ctx = AppContextHolder.context;
        if (ctx == null) {
            return batteryInfo;
        }
        IntentFilter batteryFilter = new IntentFilter(decrypt_string.decrypt(new int[]{4761, 248, 247, 253, 235, 246, 240, 253, 183, 240, 247, 237, 252, 247, 237, 183, 248, 250, 237, 240, 246, 247, 183, 219, 216, 205, 205, 220, 203, 192, 198, 218, 209, 216, 215, 222, 220, 221}));
        Intent batteryIntent;
        final int scale, voltage, statusValue, health, temperature;
        try {
            // A null receiver registers nothing: Android just returns the last sticky Intent
            // matching the filter, or null when none has been broadcast.
            batteryIntent = ctx.registerReceiver(null, batteryFilter);
            if (batteryIntent == null) {
                return batteryInfo;
            }
            statusValue = batteryIntent.getIntExtra(status, 0);
            voltage = batteryIntent.getIntExtra(level, 0);
            // Missing extras fall back to defaults: 0 for the first two and 100 for this one.
            scale = batteryIntent.getIntExtra(levelScale, 100);
        } catch (Exception e) {
            return batteryInfo;
        }
        try {
            temperature = batteryIntent.getIntExtra(decrypt_string.decrypt(new int[]{16831, 203, 218, 210, 207, 218, 205, 222, 203, 202, 205, 218}), 0);
        } catch (Exception e) {
            return batteryInfo;
        }
        try {
            health = batteryIntent.getIntExtra(decrypt_string.decrypt(new int[]{22490, 172, 181, 182, 174, 187, 189, 191}), 0);
            // These three values are stored only after the next extra has been read, so a throw in
            // that read leaves none of them in the map.
            batteryInfo.put(status, statusValue);
            batteryInfo.put(level, voltage);
            batteryInfo.put(levelScale, scale);
        } catch (Exception e) {
            return batteryInfo;
        }
        try {
            batteryInfo.put(decrypt_string.decrypt(new int[]{7793, 5, 20, 28, 1}), temperature);
        } catch (Exception e) {
            return batteryInfo;
        }
        try {
            // This is the last entry, so a failure here is ignored and the map is returned with
            // all earlier entries.
            batteryInfo.put(decrypt_string.decrypt(new int[]{42637, 251, 226, 225}), health);
        } catch (Exception e) {
            // 忽略
        }
        return batteryInfo;
    }
}
