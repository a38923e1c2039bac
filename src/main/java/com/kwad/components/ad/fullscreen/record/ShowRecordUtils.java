/*
 * Keeps a daily show count as a JSON string in SharedPreferences and decides whether a fullscreen
 * ad may be shown. recordShow reads the stored record, updates it for today and writes it back.
 * canShowFullscreen reads the same record and allows a show only when today's count is below the
 * daily limit and the ad template is fullscreen interactive. Any failure while reading counts as
 * having no record.
 */
package com.kwad.components.ad.fullscreen.record;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdMatrixUtils;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class ShowRecordUtils {
    public static void recordShow(Context context) {
        ShowRecord showRecord = readRecord(context);
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a record from yesterday with count 4 becomes today's time with count 1, while a
        // record from today with count 2 becomes 3.
        if (showRecord == null) {
            showRecord = new ShowRecord(currentTimeMillis, 1);
        } else if (!showRecord.isSameDay(currentTimeMillis)) {
            // The time changes only when the day changes, so within one day the stored time stays
            // at that day's first show.
            showRecord.lastShowTime = currentTimeMillis;
            showRecord.showCount = 1;
        } else {
            showRecord.showCount++;
        }
        saveRecord(context, showRecord);
    }

    @Nullable
    private static ShowRecord readRecord(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(decrypt_string.decrypt(new int[]{26057, 162, 186, 168, 173, 186, 173, 162, 150, 175, 188, 165, 165, 186, 170, 187, 172, 172, 167, 150, 165, 166, 170, 168, 165, 150, 168, 173, 150, 170, 166, 188, 167, 189}), 0);
        String key = decrypt_string.decrypt(new int[]{62796, 39, 41, 53, 19, 32, 35, 47, 45, 32, 19, 37, 34, 42, 35});
        // Any exception while reading or parsing, such as a malformed stored string, returns null,
        // and callers treat null as no record.
        try {
            String string = sharedPreferences.getString(key, null);
            JSONObject jsonObject = new JSONObject(string);
            ShowRecord record = new ShowRecord();
            record.parseJson(jsonObject);
            return record;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return null;
        }
    }

    public static boolean canShowFullscreen(Context context, AdTemplate adTemplate) {
        boolean isFullScreenInteractive = true;
        ShowRecord showRecord = readRecord(context);
        // reachedCount ignores the stored day, so a count from an earlier day is skipped here.
        boolean belowLimit = showRecord == null || !showRecord.isSameDay(System.currentTimeMillis()) || !showRecord.reachedCount(com.kwad.components.ad.fullscreen.config.FullscreenConfigHelper.getDailyShowLimit());
        if (!AdMatrixUtils.isFullScreenInteractive(adTemplate)) {
            isFullScreenInteractive = false;
        }
        return (belowLimit && isFullScreenInteractive);
    }

    private static void saveRecord(Context context, ShowRecord showRecord) {
        // A null context or record is logged and nothing is written.
        if (context == null || showRecord == null) {
            Logger2.d(decrypt_string.decrypt(new int[]{11320, 126, 77, 84, 84, 107, 91, 74, 93, 93, 86, 116, 87, 91, 89, 84, 112, 93, 84, 72, 93, 74}), decrypt_string.decrypt(new int[]{31924, 199, 213, 194, 209, 242, 193, 216, 216, 231, 215, 198, 209, 209, 218, 248, 219, 215, 213, 216, 253, 218, 210, 219, 148, 221, 216, 216, 209, 211, 213, 216, 148, 213, 198, 211, 193, 217, 209, 218, 192, 199, 154}));
            return;
        }
        String json = showRecord.toJson().toString();
        SharedPreferences sharedPreferences = context.getSharedPreferences(decrypt_string.decrypt(new int[]{23832, 115, 107, 121, 124, 107, 124, 115, 71, 126, 109, 116, 116, 107, 123, 106, 125, 125, 118, 71, 116, 119, 123, 121, 116, 71, 121, 124, 71, 123, 119, 109, 118, 108}), 0);
        sharedPreferences.edit().putString(decrypt_string.decrypt(new int[]{28814, 229, 235, 247, 209, 226, 225, 237, 239, 226, 209, 231, 224, 232, 225}), json).apply();
    }
}
