/*
 * Holds one ad position's cache settings: strategy, size, lifetime in seconds and an on/off
 * switch. It converts them to and from database rows and builds them from an ad template's base
 * info. getConfig returns the stored settings for a position or falls back to one shared default
 * instance, and isDefault checks for that instance. AdLoadManager uses the strategy to pick a
 * loader and the size to query records, then saves a new config built from each response's first
 * template.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class ServerTimeSource implements CacheRecordValues {
    /**
     * Shared default with no position id, returned whenever no stored config exists.
     */
    private static volatile ServerTimeSource instance;
    /**
     * Field defaults are strategy 0, size 1, 1800 seconds and switch off, which the shared default
     * instance carries.
     */
    private int cacheStrategy = 0;
    private int cacheSize = 1;
    private long cacheSeconds = 1800;
    private boolean cacheSwitch = false;
    @Nullable
    private String posId;

    private ServerTimeSource() {
    }

    private ServerTimeSource(long posId) {
        this.posId = String.valueOf(posId);
    }

    @NonNull
    private static ServerTimeSource getDefaultConfig() {
        if (instance == null) {
            synchronized (ServerTimeSource.class) {
                if (instance == null) {
                    instance = new ServerTimeSource();
                }
            }
        }
        return instance;
    }

    // Stored config for the position, or the shared default.
    @NonNull
    @WorkerThread
    public static ServerTimeSource getConfig(long posId) {
        ServerTimeSource result = getDefaultConfig();
        AdCacheStore cacheStore = AdCacheStore.getInstance();
        // Without a store, every position gets the shared default.
        if (cacheStore == null) {
            return result;
        }
        ServerTimeSource store = cacheStore.queryConfig(String.valueOf(posId));
        return store != null ? store : result;
    }

    public final boolean isDefault() {
        // The class does not override equals, so this is an identity check: true only for the
        // shared default, even when a stored config has identical values.
        return equals(getDefaultConfig());
    }

    public final boolean isEnable() {
        return cacheSwitch;
    }

    public final long getCacheSeconds() {
        return cacheSeconds;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        // Writes the five fields under column names produced by decrypt_string; the switch is
        // stored as the integer 1 or 0.
        contentValues.put(decrypt_string.decrypt(new int[]{30170, 170, 181, 169, 147, 190}), posId);
        contentValues.put(decrypt_string.decrypt(new int[]{36157, 78, 73, 79, 92, 73, 88, 90, 68, 126, 82, 89, 88}), cacheStrategy);
        contentValues.put(decrypt_string.decrypt(new int[]{45287, 132, 134, 132, 143, 130, 180, 142, 157, 130}), cacheSize);
        contentValues.put(decrypt_string.decrypt(new int[]{18330, 249, 251, 249, 242, 255, 201, 255, 249, 245, 244, 254}), cacheSeconds);
        contentValues.put(decrypt_string.decrypt(new int[]{42492, 153, 146, 157, 158, 144, 153}), cacheSwitch ? 1 : 0);
        return contentValues;
    }

    public static ServerTimeSource fromTemplate(AdTemplate adTemplate) {
        // A null template yields null instead of a config.
        if (adTemplate == null) {
            return null;
        }
        long posId = adTemplate.posId;
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        ServerTimeSource config = new ServerTimeSource(posId);
        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        config.cacheStrategy = adBaseInfo.adCacheStrategy;
        config.cacheSeconds = adBaseInfo.adCacheSecond;
        config.cacheSize = adBaseInfo.adCacheSize;
        // Only a switch value of exactly 1 turns caching on; 0, 2 or any other value leaves it
        // off.
        config.cacheSwitch = adBaseInfo.adCacheSwitch == 1;
        return config;
    }

    public final int getCacheStrategy() {
        return cacheStrategy;
    }

    public final int getCacheSize() {
        return cacheSize;
    }

    /**
     * The synchronized method, its inner block and readRow all lock the same class object, and the
     * lock is reentrant, so the nesting does not block.
     */
    public static synchronized List<ServerTimeSource> fromCursor(Cursor cursor) {
        List<ServerTimeSource> arrayList;
        synchronized (ServerTimeSource.class) {
            // A null cursor gives null, not an empty list.
            if (cursor == null) {
                arrayList = null;
            } else {
                arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    try {
                        arrayList.add(readRow(cursor));
                    } catch (Exception e2) {
                        Logger2.printStackTrace(e2);
                    }
                }
            }
        }
        return arrayList;
    }

    private static ServerTimeSource readRow(Cursor cursor) {
        ServerTimeSource config;
        synchronized (ServerTimeSource.class) {
            config = new ServerTimeSource();
            config.posId = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{51690, 154, 133, 153, 163, 142})));
            config.cacheStrategy = cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{15679, 76, 75, 77, 94, 75, 90, 88, 70, 124, 80, 91, 90})));
            config.cacheSize = cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{37373, 158, 156, 158, 149, 152, 174, 148, 135, 152})));
            config.cacheSeconds = cursor.getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{45269, 182, 180, 182, 189, 176, 134, 176, 182, 186, 187, 177})));
            // Only a stored value of 1 means the switch is on.
            config.cacheSwitch = cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{32232, 141, 134, 137, 138, 132, 141}))) == 1;
        }
        return config;
    }
}
