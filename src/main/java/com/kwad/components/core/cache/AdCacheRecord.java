/*
 * Turns an ad response into one cache row per ad template and back again. buildFromResult splits
 * an AdResultData into records that each hold a single-template response JSON plus the scene JSON,
 * ecpm and timing values. toContentValues writes a record as a database row, and fromCursor with
 * readRecord reads rows back. mergeToResult parses a list of records and joins their templates
 * into one AdResultData whose templates are marked as coming from cache. Records order by ecpm,
 * then by create time, through compareTo, so a caller can sort them before merging.
 */
package com.kwad.components.core.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is final and set once in the private constructor, and instances come only from
 * buildFromResult or readRecord.
 */
public final class AdCacheRecord implements CacheRecordValues, Comparable {
    private final String templateId;
    private final String posId;
    private final String responseJson;
    private final int ecpm;
    private final String sceneJson;
    /**
     * Milliseconds from System.currentTimeMillis plus a per-template offset added by
     * buildFromResult; it breaks ecpm ties in compareRecords.
     */
    private final long createTime;
    /**
     * In seconds, not milliseconds: buildFromResult divides the clock by 1000 before adding the
     * expire seconds.
     */
    private final long expireTime;

    /**
     * All records from one call share posId, scene JSON and expireTime; each gets its own
     * templateId, ecpm, createTime and a response JSON rebuilt around that single template.
     */
    public static List<AdCacheRecord> buildFromResult(ServerTimeSource serverTimeSource, AdResultData adResultData) {
        List<AdTemplate> allAdTemplates = adResultData.getProceedTemplateList();
        int count = allAdTemplates.size();
        long currentTime = System.currentTimeMillis();
        // Example: a clock of 12345678 ms and 600 expire seconds give 12345 + 600 = 12945.
        long expireTime = currentTime / 1000 + serverTimeSource.getExpireSeconds();
        List<AdCacheRecord> adCacheRecords = new ArrayList<>();
        final SceneImpl scene = adResultData.getDefaultAdScene();
        for (AdTemplate adTemplate : allAdTemplates) {
            long templateId = AdInfoHelper.getTemplateId(adTemplate);
            long posId = adResultData.getPosId();
            int ecpm = AdInfoHelper.getEcpm(adTemplate);
            String sceneString = adResultData.getDefaultAdScene().toJson().toString();
            // earlier templates get a later create time so they come first when sorted newest first
            AdCacheRecord adCacheRecord = new AdCacheRecord(String.valueOf(templateId),
                    String.valueOf(posId),
                    new AdResultData(adResultData, scene, Collections.singletonList(adTemplate)).getResponseJson(),
                    ecpm,
                    sceneString,
                    currentTime + count,
                    expireTime);
            // With three templates at time T, createTime comes out T+3, T+2, T+1 in list order, so
            // records from one call never tie.
            count--;
            adCacheRecords.add(adCacheRecord);
        }
        return adCacheRecords;
    }

    /**
     * Reads the row at the cursor's current position by column name; any exception thrown here is
     * caught by fromCursor, which logs it and skips that row.
     */
    @SuppressLint("Range")
    private static synchronized AdCacheRecord readRecord(@NonNull Cursor cursor) {
        String templateId = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{13183, 28, 13, 26, 30, 11, 22, 9, 26, 54, 27})));
        String posId = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{8529, 33, 62, 34, 24, 53})));
        String responseJson = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{33870, 47, 42, 4, 61, 33, 32})));
        int ecpm = cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{36436, 49, 55, 36, 57})));
        String sceneJson = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{49129, 136, 141, 186, 140, 135, 154, 140, 163, 154, 134, 135})));
        long createTime = cursor.getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{37074, 177, 160, 183, 179, 166, 183, 134, 187, 191, 183})));
        long expireTime = cursor.getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{33367, 50, 47, 39, 62, 37, 50, 3, 62, 58, 50})));
        return new AdCacheRecord(templateId, posId, responseJson, ecpm, sceneJson, createTime, expireTime);
    }

    /**
     * Higher ecpm sorts first, and on equal ecpm the larger createTime sorts first. Example: this
     * ecpm 50, other 30 gives 30 - 50 = -20, so this record comes before other.
     */
    private int compareRecords(AdCacheRecord other) {
        if (other.getEcpm() == this.getEcpm()) {
            return (int) (other.getCreateTime() - this.getCreateTime());
        }
        return other.getEcpm() - this.getEcpm();
    }

    /**
     * Returns null for a null or empty list. Records that fail to parse are skipped, templates are
     * appended in list order, and the scene of the first record that parses is used for the whole
     * result.
     */
    public static AdResultData mergeToResult(List<AdCacheRecord> adCacheRecs) {
        SceneImpl scene = null;
        List<AdTemplate> adTemplates = new ArrayList<>();
        AdResultData lastResult = null;
        if (adCacheRecs != null && adCacheRecs.size() != 0)  {
            for (AdCacheRecord record : adCacheRecs) {
                lastResult = parseRecord(record);
                if (lastResult != null) {
                    if (scene == null) {
                        scene = lastResult.getDefaultAdScene();
                    }
                    adTemplates.addAll(lastResult.getProceedTemplateList());
                }
            }
            // lastResult is the parse of the final record in the list, and is null when that
            // record failed to parse.
            return new AdResultData(lastResult, scene, adTemplates);
        } else {
            return null;
        }
    }

    private String getResponseJson() {
        return responseJson;
    }

    private int getEcpm() {
        return ecpm;
    }

    private long getCreateTime() {
        return createTime;
    }

    private AdCacheRecord(String templateId, String posId, String responseJson, int ecpm, String sceneJson, long createTime, long expireTime) {
        this.templateId = templateId;
        this.posId = posId;
        this.responseJson = responseJson;
        this.ecpm = ecpm;
        this.sceneJson = sceneJson;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }

    private String getSceneJson() {
        return sceneJson;
    }

    /**
     * Casts without a type check, so comparing against anything other than an AdCacheRecord throws
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object other) {
        return compareRecords((AdCacheRecord) other);
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(decrypt_string.decrypt(new int[]{45423, 12, 29, 10, 14, 27, 6, 25, 10, 38, 11}), templateId);
        values.put(decrypt_string.decrypt(new int[]{47914, 90, 69, 89, 99, 78}), posId);
        values.put(decrypt_string.decrypt(new int[]{36107, 106, 111, 65, 120, 100, 101}), responseJson);
        values.put(decrypt_string.decrypt(new int[]{20717, 136, 142, 157, 128}), ecpm);
        values.put(decrypt_string.decrypt(new int[]{47398, 71, 66, 117, 67, 72, 85, 67, 108, 85, 73, 72}), sceneJson);
        values.put(decrypt_string.decrypt(new int[]{27641, 154, 139, 156, 152, 141, 156, 173, 144, 148, 156}), createTime);
        values.put(decrypt_string.decrypt(new int[]{56354, 71, 90, 82, 75, 80, 71, 118, 75, 79, 71}), expireTime);
        // An eighth column is put explicitly as null, so inserts and updates built from these
        // values store NULL there.
        values.put(decrypt_string.decrypt(new int[]{13315, 115, 111, 98, 122, 66, 100, 98, 106, 109, 73, 112, 108, 109}), (String) null);
        return values;
    }

    public final String getPosId() {
        return posId;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final String getTemplateId() {
        return templateId;
    }

    /**
     * Rebuilds the scene from its JSON first, then parses the response JSON against that scene; a
     * null record, a missing JSON string or a JSONException each yield null.
     */
    @Nullable
    private static AdResultData parseRecord(AdCacheRecord record) {
        if (record == null) {
            return null;
        } else if (record.getResponseJson() == null || record.getSceneJson() == null) {
            Logger2.w(decrypt_string.decrypt(new int[]{55965, 222, 252, 254, 245, 248, 249, 220, 249}), decrypt_string.decrypt(new int[]{299, 72, 89, 78, 74, 95, 78, 106, 79, 121, 78, 88, 94, 71, 95, 111, 74, 95, 74, 11, 72, 74, 72, 67, 78, 79, 106, 79, 11, 79, 74, 95, 74, 11, 66, 71, 71, 78, 76, 74, 71}));
            return null;
        } else {
            try {
                JSONObject sceneJsonObj = new JSONObject(record.getSceneJson());
                SceneImpl scene = new SceneImpl();
                scene.parseJson(sceneJsonObj);
                AdResultData resultData = AdResultData.createFromResponseJson(record.getResponseJson(), scene);
                for (AdTemplate template : resultData.getProceedTemplateList()) {
                    // Sets fromCache on every template, so the result built by mergeToResult
                    // carries that flag.
                    template.fromCache = true;
                }
                return resultData;
            } catch (JSONException e) {
                Logger2.printStackTraceOnly(e);
                return null;
            }
        }
    }

    /**
     * Returns null, not an empty list, for a null cursor. It reads from the cursor's current
     * position onward and never closes it, so the caller keeps ownership of the cursor.
     */
    public static List<AdCacheRecord> fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<AdCacheRecord> records = new ArrayList<>();
        while (cursor.moveToNext()) {
            try {
                records.add(readRecord(cursor));
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        return records;
    }
}
