/*
 * Stores and reads cached event entries in a database table whose name comes from storeConfig's
 * table info. queryEntries reads key, payload and flag columns under a capped row count, decodes
 * the payload through the config's encoder when the flag is 1, and turns each non-empty payload
 * into an EventRecord. Keys whose payload comes out empty are gathered in emptyKeys and handed to
 * recordFailed, which runs a keyed statement, counts them and calls removeEntries. delete,
 * recordFailed and scheduleRemoval all build their key conditions with buildInClause and run the
 * SQL through EventDbHelper.resolveUri; in modes 1 and 2 queryEntries also passes its results to
 * discardRecords.
 */
package com.bytedance.sdk.component.cache.store;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.payload.json.EventRecord;
import com.bytedance.sdk.component.eventlog.core.store.source.EventSource;
import com.bytedance.sdk.component.log.CacheLog;
import com.bytedance.sdk.component.log.ReportMetrics;
import com.bytedance.sdk.component.log.TaggedLogger;
import com.bytedance.sdk.component.database.EventDbHelper;
import com.bytedance.sdk.component.eventlog.core.config.ReportTimeUtils;
import com.bytedance.sdk.component.eventlog.core.config.StatsKeys;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class TriggerSqlProvider extends DbCacheStore {
    /**
     * Holds the keys with empty payloads found by the current queryEntries call; it is cleared
     * when that call starts and again after recordFailed handles them.
     */
    public List<String> emptyKeys = new ArrayList<>();
    /**
     * Not null once the constructor returns, because a null argument is replaced by
     * EventSource.getDefault().
     */
    private EventSource settings;
    public LoaderContext storeConfig;

    public TriggerSqlProvider(
        final Context context,
        final EventSource settings1,
        final LoaderContext storeConfig) {
        // The same fallback is computed inline here because the field cannot be assigned before
        // the super call.
        super(context, storeConfig, settings1 != null ? settings1 : EventSource.getDefault());
        this.settings = settings1;
        this.storeConfig = storeConfig;

        if (settings1 == null) {
            this.settings = EventSource.getDefault();
        }
    }

    /**
     * Static, and uses no instance state: the result is fixed fragments from
     * decrypt_string.decrypt with the table name spliced in after the first one.
     */
    public static String buildTableSql(final String table) {
        return decrypt_string.decrypt(new int[]{11101, 30, 15, 24, 28, 9, 24, 125, 9, 28, 31, 17, 24, 125, 20, 27,
            125, 19, 18, 9, 125, 24, 5, 20, 14, 9, 14, 125}) +
            table +
            decrypt_string.decrypt(new int[]{
                41624, 184, 176, 199, 241, 252, 184, 209, 214, 204, 221, 223, 221, 202, 184, 200, 202, 209, 213,
                217, 202, 193, 184, 211, 221, 193, 184, 217, 205, 204, 215, 209, 214, 219, 202, 221, 213, 221,
                214, 204, 180
            }) +
            decrypt_string.decrypt(new int[]{17280, 233, 228}) +
            decrypt_string.decrypt(new int[]{
                16871, 199, 179, 162, 191, 179, 199, 178, 169, 174, 182, 178,
                162, 203
            }) +
            decrypt_string.decrypt(new int[]{25886, 104, 127, 114, 107, 123}) +
            decrypt_string.decrypt(new int[]{43015, 39, 83, 66, 95, 83, 39, 43}) +
            decrypt_string.decrypt(new int[]{36887, 112, 114, 121, 72, 99, 126, 122, 114}) +
            decrypt_string.decrypt(new int[]{35906, 98, 22, 7, 26, 22, 98, 110, 98}) +
            decrypt_string.decrypt(new int[]{61074, 224, 247, 230, 224, 235}) +
            decrypt_string.decrypt(new int[]{
                14545, 241, 152, 159, 133, 148, 150, 148, 131, 241, 181, 180,
                183, 176, 164, 189, 165, 241, 225, 241, 253, 241
            }) +
            decrypt_string.decrypt(new int[]{22420, 241, 250, 247, 230, 237, 228, 224}) +
            decrypt_string.decrypt(new int[]{
                48713, 105, 0, 7, 29, 12, 14, 12, 27, 105, 45, 44, 47, 40,
                60, 37, 61, 105, 121
            }) +
            decrypt_string.decrypt(new int[]{60633, 240});
    }

    /**
     * Like buildTableSql, it splices the table name in between fixed fragments and reads no
     * instance state.
     */
    public static String quoteTable(final String table) {
        return decrypt_string.decrypt(new int[]{49167, 78, 67, 91, 74, 93, 47, 91, 78, 77, 67, 74, 47}) +
            table +
            decrypt_string.decrypt(new int[]{
                14577, 209, 176, 181, 181, 209, 178, 190, 189, 164, 188, 191,
                209
            }) +
            decrypt_string.decrypt(new int[]{60631, 178, 185, 180, 165, 174, 167, 163}) +
            decrypt_string.decrypt(new int[]{
                42744, 216, 177, 182, 172, 189, 191, 189, 170, 216, 156, 157, 158, 153,
                141, 148, 140, 216, 200
            });
    }

    /**
     * Collects the keys in list order and runs one statement on this table through resolveUri,
     * with the key condition from buildInClause. Unlike delete, it does not call removeEntries.
     */
    private void scheduleRemoval(final List<CacheEntry> items) {
        final List<String> keys = new LinkedList<>();
        for (final CacheEntry item : items) {
            keys.add(item.getKey());
        }
        final String column = decrypt_string.decrypt(new int[]{5225, 27, 12, 29, 27, 16});
        final String sql =
            decrypt_string.decrypt(new int[]{40575, 42, 47, 59, 62, 43, 58, 95}) +
                this.getTableName() +
                decrypt_string.decrypt(new int[]{54412, 172, 223, 201, 216, 172}) +
                column +
                decrypt_string.decrypt(new int[]{58185, 105, 116, 105}) +
                column +
                decrypt_string.decrypt(new int[]{56518, 237, 247}) +
                decrypt_string.decrypt(new int[]{15466, 74, 61, 34, 47, 56, 47, 74}) +
                buildInClause(decrypt_string.decrypt(new int[]{41786, 83, 94}), keys, 1000, true);
        EventDbHelper.resolveUri(
            this.getContext(),
            sql,
            this.storeConfig);
    }

    private void deleteOlderThan(final int source, final long timestamp) {
        // Cutoff time. With the seven-day age from queryEntries, m is now minus 604,800,000 ms.
        final long m = System.currentTimeMillis() - timestamp;
        // Both where-arguments are passed as strings, each built by appending the same one-element
        // fragment to the number.
        EventDbHelper.delete(
            this.getContext(),
            this.getTableName(),
            decrypt_string.decrypt(new int[]{
                23852, 75, 73, 66, 115, 88, 69, 65, 73, 12, 16, 19, 12, 99, 126,
                12, 94, 73, 88, 94, 85, 12, 18, 19
            }),
            new String[]{m + decrypt_string.decrypt(new int[]{10262}), source + decrypt_string.decrypt(new int[]{10262})},
            this.storeConfig);
    }

    /**
     * Null or empty input does nothing. scheduleRemoval runs before deleteOlderThan, so an
     * exception in the first skips the second; every exception is swallowed, so callers see no
     * failure.
     */
    public void discardRecords(final List<CacheEntry> items, final int source, final long timestamp) {
        if (items == null || items.size() == 0) {
            return;
        }

        try {
            this.scheduleRemoval(items);
            this.deleteOlderThan(source, timestamp);
        } catch (final Exception ignored) {
        }
    }

    /**
     * Fixed value that queryEntries stamps as the flags on every EventRecord it builds.
     */
    public byte getEntryFlags() {
        return 1;
    }

    /**
     * Fixed value that queryEntries stamps as the priority on every EventRecord it builds.
     */
    public byte getEntryPriority() {
        return 2;
    }

    // Splits the values into groups of at most 1000 and joins one condition per group.
    private static String buildInClause(
        final String column,
        final List<?> values,
        final int maxSize,
        final boolean firstVariant) {
        // firstVariant selects the keyword placed between the column and the value list; every
        // caller in this class passes true.
        final String keyword =
            firstVariant ? decrypt_string.decrypt(new int[]{1015, 215, 190, 185, 215}) : decrypt_string.decrypt(new int[]{
            24827, 219, 181,
            180, 175, 219, 178, 181, 219
        });
        // Delimiter placed only between group conditions, never before the first.
        final String delimiter =
            firstVariant ? decrypt_string.decrypt(new int[]{6239, 127, 16, 13, 127}) : decrypt_string.decrypt(new int[]{
                3277,
                237, 140, 131, 137, 237
            });
        // The group size is capped at 1000 even when a larger maxSize is passed. maxSize must be
        // positive, because limit is used as a divisor.
        final int limit = Math.min(maxSize, 1000);
        final int n = values.size();
        // Ceiling division. For example, n = 2500 and limit = 1000 give 2500 % 1000 = 500, so 2 +
        // 1 = 3 groups covering 0–1000, 1000–2000 and 2000–2500. For n = 0 there are no groups.
        final int groups = (n % limit == 0) ? (n / limit) : (n / limit + 1);

        final StringBuilder builder = new StringBuilder();
        for (int g = 0; g < groups; g++) {
            final int from = g * limit;
            final int to = Math.min(from + limit, n);
            // subList is a view of the caller's list, so the list must not change while the clause
            // is being built.
            final List<?> subList = values.subList(from, to);

            final String joined =
                TextUtils.join(decrypt_string.decrypt(new int[]{8221, 58, 49, 58}), subList);
            // A group can join to an empty string, for example a single empty key; that group then
            // gets the fixed fallback fragment.
            final String safeJoined = defaultIfEmpty(joined, decrypt_string.decrypt(new int[]{46278}));

            if (g != 0) {
                builder.append(delimiter);
            }
            builder.append(column).append(keyword)
                .append(decrypt_string.decrypt(new int[]{39621, 237, 226}))
                .append(safeJoined)
                .append(decrypt_string.decrypt(new int[]{43809, 6, 8}));
        }

        // Reached with an empty builder only when values is empty, so an empty key list still
        // yields a complete condition.
        return defaultIfEmpty(builder.toString(), column + keyword + decrypt_string.decrypt(new int[]{
            52595, 91, 84, 84, 90
        }));
    }

    private static String defaultIfEmpty(final String s, final String backup) {
        return TextUtils.isEmpty(s) ? backup : s;
    }

    @Override
    public String delete(final List<CacheEntry> records) {
        // Null or empty input returns a fixed message without touching the database.
        if (records == null || records.size() == 0) {
            return decrypt_string.decrypt(new int[]{
                65417, 229, 224, 250, 253, 169, 224, 250, 169, 236, 228, 249,
                253, 240
            });
        }

        final List<String> keysToDelete = new LinkedList<>();
        for (final CacheEntry request : records) {
            keysToDelete.add(request.getKey());
            // Each record is reported through CacheLog.reportResponse before the delete SQL runs.
            CacheLog.reportResponse(request, this.storeConfig);
        }

        TaggedLogger.logDebug(
            decrypt_string.decrypt(new int[]{50679, 167, 182, 179, 187, 163}),
            this.getTableName() +
                decrypt_string.decrypt(new int[]{
                    7359, 159, 204, 203, 222, 203, 204, 159, 205, 218, 207,
                    208, 159, 219, 218, 211, 218, 203, 218, 133, 159
                }) +
                keysToDelete.size(),
            this.storeConfig);

        final String sql =
            decrypt_string.decrypt(new int[]{22956, 232, 233, 224, 233, 248, 233, 140, 234, 254, 227, 225, 140}) +
                this.getTableName() +
                decrypt_string.decrypt(new int[]{39322, 186, 205, 210, 223, 200, 223, 186}) +
                buildInClause(decrypt_string.decrypt(new int[]{38463, 86, 91}), keysToDelete, 1000, true);

        // The string from resolveUri is what delete returns. removeEntries runs after the SQL,
        // with the same keys.
        final String result = EventDbHelper.resolveUri(
            this.getContext(),
            sql,
            this.storeConfig);

        this.removeEntries(keysToDelete);
        return result;
    }

    @Override
    public boolean accepts(final CacheEntry entry) {
        // Acceptance is decided entirely by CacheLog.isKindOneTwo.
        return CacheLog.isKindOneTwo(entry);
    }

    /**
     * queryEntries calls this from its finally block, passing emptyKeys itself; the caller clears
     * that list after this returns.
     */
    public void recordFailed(final List<String> failedKeys) {
        TaggedLogger.logDebug(
            decrypt_string.decrypt(new int[]{35347, 67, 82, 87, 95, 71}),
            this.getTableName() +
                decrypt_string.decrypt(new int[]{
                    34982, 134, 213, 210, 199, 210, 213, 134, 212, 195, 214, 201,
                    134, 194, 195, 202, 195, 210, 195, 156, 134
                }) +
                failedKeys.size(),
            this.storeConfig);

        final String sql =
            decrypt_string.decrypt(new int[]{
                13252, 128, 129, 136, 129, 144, 129, 228, 130, 150, 139, 137,
                228
            }) +
                this.getTableName() +
                decrypt_string.decrypt(new int[]{43477, 245, 130, 157, 144, 135, 144, 245}) +
                buildInClause(decrypt_string.decrypt(new int[]{34486, 223, 210}), failedKeys, 1000, true);
        EventDbHelper.resolveUri(
            this.getContext(),
            sql,
            this.storeConfig);

        // The metric is counted after the SQL runs and before removeEntries.
        ReportMetrics.recordCount(StatsKeys.ReportContext.emptyRecordsKey(), failedKeys.size(), this.storeConfig);
        this.removeEntries(failedKeys);
    }

    @Override
    public String getTableName() {
        // storeConfig must be non-null here, because the constructor does not check it.
        return storeConfig.getTableInfo().getName();
    }

    @Override
    public List<CacheEntry> queryEntries(final int source, final String whereClause, final int mode) {
        final List<CacheEntry> results = new ArrayList<>();

        final long requestLimit = ReportTimeUtils.getQueryLimit(source, this.getContext(), this.storeConfig);
        // A positive limit is capped at 100, and zero or a negative limit becomes 1. For example,
        // 250 gives 100, 30 gives 30 and 0 gives 1.
        final long bounded = (requestLimit > 0) ? Math.min(requestLimit, 100L) : 1L;

        // The caller's whereClause and the bounded count are joined into one string, which is
        // passed as a single argument to EventDbHelper.query.
        final String finalWhereWithLimit =
            whereClause + decrypt_string.decrypt(new int[]{
                10970, 250, 158, 159, 137, 153, 250, 182, 179, 183, 179, 174, 250
            }) +
                bounded;

        // Clears leftovers so that only keys found by this call reach recordFailed.
        this.emptyKeys.clear();
        Cursor cursor = null;
        try {
            // The three column names requested here are the same fragments used with
            // getColumnIndex below.
            cursor = EventDbHelper.query(
                this.getContext(),
                getTableName(),
                new String[]{
                    decrypt_string.decrypt(new int[]{54326, 95, 82}),
                    decrypt_string.decrypt(new int[]{11737, 175, 184, 181, 172, 188}),
                    decrypt_string.decrypt(new int[]{16615, 130, 137, 132, 149, 158, 151, 147})
                },
                null,
                null,
                null,
                null,
                finalWhereWithLimit,
                this.storeConfig);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    try {
                        final String key =
                            cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{
                                54326, 95, 82
                            })));
                        final String requestData =
                            cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{
                                11737, 175, 184, 181, 172, 188
                            })));
                        final int storedFlag =
                            cursor.getInt(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{
                                16615, 130, 137, 132, 149, 158, 151, 147
                            })));

                        // A stored flag of 1 means the payload goes through the config's encoder;
                        // any other flag uses the raw text.
                        final String resolved =
                            storedFlag == 1 ? this.storeConfig.getEncoder().decode(requestData) : requestData;

                        // An empty payload is tested before the size check, so empty rows keep
                        // being collected until the loop stops.
                        if (TextUtils.isEmpty(resolved)) {
                            this.emptyKeys.add(key);
                        } else if (results.size() > 100) {
                            break;
                        } else {
                            // A payload that fails to parse as JSON throws into the per-row catch,
                            // so that row is skipped without being added to emptyKeys.
                            final JSONObject json = new JSONObject(resolved);
                            final EventRecord entry = new EventRecord(key, json);
                            entry.setPriority(this.getEntryPriority());
                            entry.setFlags(this.getEntryFlags());
                            results.add(entry);
                        }
                    } catch (final Throwable ignored) {
                    }
                }
            }
        } finally {
            // Cleanup order: close the cursor, then purge the empty keys, then discard. An
            // exception in any step skips the steps after it and is swallowed.
            try {
                if (cursor != null) {
                    cursor.close();
                }

                if (!this.emptyKeys.isEmpty()) {
                    this.recordFailed(this.emptyKeys);
                    this.emptyKeys.clear();
                }
                // In modes 1 and 2 the returned records are passed to discardRecords with source 5
                // and a seven-day age, yet the caller still receives them.
                if (mode == 2 || mode == 1) {
                    this.discardRecords(results, 5, 7L * 24L * 60L * 60L * 1000L);
                }
            } catch (final Exception ignored) {
            }
        }
        return results;
    }

    @Override
    public List<CacheEntry> queryAllEntries(final String whereClause, final int mode) {
        final EventSource currentSettings = this.settings;
        // Normally unreachable, because the constructor never leaves settings null; an empty list
        // is returned if it is.
        if (currentSettings == null) {
            return new ArrayList<>();
        }

        // The source passed to queryEntries is the settings' database type, which also feeds the
        // row limit.
        final int sourceType = currentSettings.getDbType();

        return this.queryEntries(sourceType, whereClause, mode);
    }
}
