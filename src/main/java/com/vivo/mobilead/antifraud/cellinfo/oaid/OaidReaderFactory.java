/*
 * Chooses one OAID reader for the device and exposes its result, plus a helper that snapshots
 * integer extras from a sticky broadcast. The Context constructor lowercases Build.MANUFACTURER
 * and tests it against an ordered chain of substrings, keeping the reader for the first match.
 * fetchOaid then passes TIMEOUT_MS to that reader. The reader is set only at construction, so a
 * factory keeps asking the same reader, and a factory without a context or an unmatched
 * manufacturer answers with a constant fallback string. readStickyExtras is static and separate,
 * taking its Context from AppContextHolder.
 */
package com.vivo.mobilead.antifraud.cellinfo.oaid;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.common.decrypt_string;
import com.vivo.mobilead.antifraud.config.AppContextHolder;
import com.vivo.mobilead.antifraud.oaid.BinderOaidReader;
import com.vivo.mobilead.antifraud.oaid.BundleOaidReader;
import com.vivo.mobilead.antifraud.oaid.FileOaidReader;
import com.vivo.mobilead.antifraud.oaid.OaidReader;
import com.vivo.mobilead.antifraud.oaid.OaidServiceClient;
import com.vivo.mobilead.antifraud.oaid.PropertyOaidReader;
import com.vivo.mobilead.antifraud.oaid.ProviderOaidReader;
import com.vivo.mobilead.antifraud.oaid.ServiceOaidReader;
import com.vivo.mobilead.antifraud.oaid.SettingsOaidReader;
import com.vivo.mobilead.antifraud.oaid.SystemOaidReader;

import java.util.HashMap;
import java.util.Map;

public class OaidReaderFactory {
    /**
     * Passed to fetchWithTimeout on every fetchOaid call that has a reader; the name gives the
     * unit as milliseconds.
     */
    private static final long TIMEOUT_MS = 150L;
    /**
     * Assigned only in the Context constructor; null makes fetchOaid return its fallback without
     * asking any reader.
     */
    private OaidReader reader;
    /**
     * Read only by createReader; fetchOaid does not use it.
     */
    private Context context;

    /**
     * Leaves reader and context null, so fetchOaid on such an instance always returns the fallback
     * string.
     */
    public OaidReaderFactory() {}

    public OaidReaderFactory(Context context) {
        this.reader = null;
        this.context = context;
        // With a null context no reader is built, and fetchOaid falls back.
        if (context == null) {
            return;
        }
        // Each test below is a substring check on the lowercased manufacturer, and the first match
        // returns at once, so the order decides the winner when several candidates are contained.
        String model = Build.MANUFACTURER.toLowerCase();
        if (model.contains(decrypt_string.decrypt(new int[]{57445, 4, 22, 16, 22}))) {
            this.reader = new BinderOaidReader(context);
            return;
        }
        if (model.contains(decrypt_string.decrypt(new int[]{36576, 136, 149, 129, 151, 133, 137}))) {
            this.reader = new ProviderOaidReader(context);
            return;
        }
        if (model.contains(decrypt_string.decrypt(new int[]{55679, 19, 26, 17, 16, 9, 16}))) {
            this.reader = new ServiceOaidReader(context);
            return;
        }
        if (model.contains(decrypt_string.decrypt(new int[]{2258, 191, 183, 187, 168, 167}))) {
            this.reader = new OaidServiceClient(context);
            return;
        }
        if (model.contains(decrypt_string.decrypt(new int[]{64576, 46, 53, 34, 41, 33}))) {
            this.reader = new BundleOaidReader(context);
            return;
        }
        if (model.contains(decrypt_string.decrypt(new int[]{31837, 50, 51, 56, 45, 49, 40, 46}))) {
            this.reader = new SystemOaidReader(context);
            return;
        }
        if (model.contains(decrypt_string.decrypt(new int[]{48211, 60, 35, 35, 60}))) {
            this.reader = new SettingsOaidReader(context);
            return;
        }
        if (model.contains(decrypt_string.decrypt(new int[]{26147, 80, 66, 78, 80, 86, 77, 68}))) {
            this.reader = new FileOaidReader(context);
            return;
        }
        if (model.contains(decrypt_string.decrypt(new int[]{49170, 100, 123, 100, 125}))) {
            this.reader = new UriOaidReader(context);
            return;
        }
        if (model.contains(decrypt_string.decrypt(new int[]{23964, 228, 245, 253, 243, 241, 245}))) {
            this.reader = new ReflectionOaidReader(context);
            return;
        }
        // Last candidate: with no match at all, reader stays null.
        if (model.contains(decrypt_string.decrypt(new int[]{27034, 224, 238, 255}))) {
            this.reader = new PropertyOaidReader(context);
        }
    }

    /**
     * Runs a manufacturer substring chain like the constructor's but returns the reader instead of
     * storing it. It yields null when context is null, which includes factories from the no-arg
     * constructor, or when no candidate matches.
     */
    private OaidReader createReader() {
        if (this.context == null) {
            return null;
        }
        String model = Build.MANUFACTURER.toLowerCase();
        if (model.contains(decrypt_string.decrypt(new int[]{25224, 233, 251, 253, 251}))) {
            return new BinderOaidReader(context);
        }
        if (model.contains(decrypt_string.decrypt(new int[]{27964, 84, 73, 93, 75, 89, 85}))) {
            return new ProviderOaidReader(context);
        }
        if (model.contains(decrypt_string.decrypt(new int[]{443, 215, 222, 213, 212, 205, 212}))) {
            return new ServiceOaidReader(context);
        }
        if (model.contains(decrypt_string.decrypt(new int[]{53815, 90, 82, 94, 77, 66}))) {
            return new OaidServiceClient(context);
        }
        if (model.contains(decrypt_string.decrypt(new int[]{54165, 251, 224, 247, 252, 244}))) {
            return new BundleOaidReader(context);
        }
        if (model.contains(decrypt_string.decrypt(new int[]{45861, 74, 75, 64, 85, 73, 80, 86}))) {
            return new SystemOaidReader(context);
        }
        if (model.contains(decrypt_string.decrypt(new int[]{33568, 79, 80, 80, 79}))) {
            return new SettingsOaidReader(context);
        }
        if (model.contains(decrypt_string.decrypt(new int[]{29150, 173, 191, 179, 173, 171, 176, 185}))) {
            return new FileOaidReader(context);
        }
        if (model.contains(decrypt_string.decrypt(new int[]{43850, 60, 35, 60, 37}))) {
            return new UriOaidReader(context);
        }
        if (model.contains(decrypt_string.decrypt(new int[]{43638, 14, 31, 23, 25, 27, 31}))) {
            return new ReflectionOaidReader(context);
        }
        if (model.contains(decrypt_string.decrypt(new int[]{53235, 137, 135, 150}))) {
            return new PropertyOaidReader(context);
        }
        return null;
    }

    /**
     * The returned map is either empty (no AppContextHolder.context, no matching sticky broadcast,
     * or an exception while reading) or holds all five entries, because every put comes after
     * every read.
     */
    public static Map<String, Integer> readStickyExtras() {
        String thirdKey = decrypt_string.decrypt(new int[]{279, 100, 116, 118, 123, 114});
        String secondKey = decrypt_string.decrypt(new int[]{758, 154, 147, 128, 147, 154});
        String firstKey = decrypt_string.decrypt(new int[]{63669, 198, 193, 212, 193, 192, 198});
        Map<String, Integer> result = new HashMap<>();
        Context appContext = AppContextHolder.context;
        if (appContext == null) {
            return result;
        }
        try {
            // A null receiver registers nothing and only returns the current sticky Intent
            // matching the filter, or null if there is none.
            Intent intent = appContext.registerReceiver(
                    null,
                    new IntentFilter(decrypt_string.decrypt(new int[]{8948, 149, 154, 144, 134, 155, 157, 144, 218,
                            157, 154, 128, 145, 154, 128, 218, 149, 151, 128, 157, 155, 154, 218, 182, 181, 160, 160,
                            177, 166, 173, 171, 183, 188, 181, 186, 179, 177, 176}))
            );
            if (intent == null) {
                return result;
            }
            // Missing extras default to 0, except the third, which defaults to 100, so an absent
            // extra still produces an entry.
            int firstValue = intent.getIntExtra(firstKey, 0);
            int secondValue = intent.getIntExtra(secondKey, 0);
            int thirdValue = intent.getIntExtra(thirdKey, 100);
            int fourthValue = intent.getIntExtra(decrypt_string.decrypt(new int[]{44683, 255, 238, 230, 251, 238, 249,
                    234, 255, 254, 249, 238}), 0);
            int fifthValue = intent.getIntExtra(decrypt_string.decrypt(new int[]{2683, 13, 20, 23, 15, 26, 28, 30}), 0);
            // The first three entries reuse the keys they were read with. The last two are stored
            // under keys different from the ones read, so callers must look them up by the put
            // keys.
            result.put(firstKey, firstValue);
            result.put(secondKey, secondValue);
            result.put(thirdKey, thirdValue);
            result.put(decrypt_string.decrypt(new int[]{17089, 181, 164, 172, 177}), fourthValue);
            result.put(decrypt_string.decrypt(new int[]{38224, 38, 63, 60}), fifthValue);
        } catch (Exception e) {
            // Keep whatever was collected before the failure
        }
        return result;
    }

    /**
     * Returns a constant fallback string rather than null when no reader was chosen.
     */
    public final String fetchOaid() {
        if (this.reader == null) {
            return decrypt_string.decrypt(new int[]{43022});
        }
        return this.reader.fetchWithTimeout(TIMEOUT_MS);
    }
}
