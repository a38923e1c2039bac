/*
 * Reads cached event rows from a database table, turns them into EventRecord objects, and removes
 * or updates rows in batches through EventDbHelper. queryEntries is the main path: it fetches a
 * bounded number of rows, decrypts and parses each value, stamps status and time into a nested
 * payload, and collects rows with empty values for deletion. For modes 1 and 2 it then hands the
 * result to uploadEvents, which runs sendReport and then deleteStale. delete and
 * reportFailedEvents remove rows by id and then call removeEntries. Subclasses change behavior
 * through accepts, getTableName, getRecordType and getSourceType, which the query and statements
 * here consult at call time.
 */
package com.bytedance.sdk.component.cache.store;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.log.CacheLog;
import com.bytedance.sdk.component.log.ReportMetrics;
import com.bytedance.sdk.component.log.TaggedLogger;
import com.bytedance.sdk.component.eventlog.core.config.ReportTimeUtils;
import com.bytedance.sdk.component.eventlog.core.config.StatsKeys;
import com.bytedance.sdk.component.eventlog.core.store.source.EventSource;
import com.bytedance.sdk.component.events.core.model.record.EventRecord;
import com.bytedance.sdk.component.database.EventDbHelper;
import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.ConfigInfo;
import com.bytedance.sdk.component.eventlog.api.EventCipher;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * Every statement and query here takes its table from getTableName when it runs, so overriding
 * that method redirects all reads and writes.
 */
public class EventReportUploader extends DbCacheStore {

    /**
     * Supplies config, cipher and logging context to every helper call. It is public, and the ad
     * subclass reads its config through it.
     */
    public LoaderContext loaderContext;

    /**
     * Scratch list of ids whose stored value was empty, shared across queryEntries calls on this
     * instance. It is cleared at the start of each query, filled while reading, and cleared again
     * after reportFailedEvents deletes those rows.
     */
    public List<String> emptyEventIds = new ArrayList<String>();

    private final Context appContext;

    /**
     * Supplies the db type that queryAllEntries passes on; the constructor sets it to
     * EventSource.getDefault() when given null.
     */
    private EventSource eventSource;

    /**
     * A null source is replaced by EventSource.getDefault() for both the superclass and the field,
     * so the two agree.
     */
    public EventReportUploader(Context context, EventSource stService, LoaderContext http) {
        super(context, http, stService == null ? EventSource.getDefault() : stService);
        this.appContext = context;
        this.eventSource = stService;
        this.loaderContext = http;
        if (stService == null) {
            this.eventSource = EventSource.getDefault();
        }
    }

    /**
     * Concatenates fixed fragments around the given table name, which is inserted unchanged.
     */
    public static String buildStatement(String table) {
        return decrypt_string.decrypt(new int[]{54931, 210, 223, 199, 214, 193, 179, 199, 210, 209, 223, 214, 179}) + table
                + decrypt_string.decrypt(new int[]{35453, 93, 60, 57, 57, 93, 62, 50, 49, 40, 48, 51, 93})
                + decrypt_string.decrypt(new int[]{17640, 141, 134, 139, 154, 145, 152, 156})
                + decrypt_string.decrypt(new int[]{47576, 248, 145, 150, 140, 157, 159, 157, 138, 248, 188, 189, 190,
                185, 173, 180, 172, 248, 232});
    }

    /**
     * Works like buildStatement with a longer fragment list: the table name follows the first
     * fragment and the rest is fixed text.
     */
    public static String buildExtendedStatement(String table) {
        return decrypt_string.decrypt(new int[]{35158, 21, 4, 19, 23, 2, 19, 118, 2, 23, 20, 26, 19, 118, 31, 16, 118,
                24, 25, 2, 118, 19, 14, 31, 5, 2, 5, 118}) + table + decrypt_string.decrypt(new int[]{17843, 147, 155, 236,
                218, 215, 147, 250, 253, 231, 246, 244, 246, 225, 147, 227, 225, 250, 254, 242, 225, 234, 147, 248, 246,
                234, 147, 242, 230, 231, 252, 250, 253, 240, 225, 246, 254, 246, 253, 231, 159})
                + decrypt_string.decrypt(new int[]{12044, 101, 104})
                + decrypt_string.decrypt(new int[]{20811, 107, 31, 14, 19, 31, 107, 30, 5, 2, 26, 30, 14, 103})
                + decrypt_string.decrypt(new int[]{61083, 237, 250, 247, 238, 254})
                + decrypt_string.decrypt(new int[]{10219, 203, 191, 174, 179, 191, 203, 199})
                + decrypt_string.decrypt(new int[]{49799, 224, 226, 233, 216, 243, 238, 234, 226})
                + decrypt_string.decrypt(new int[]{50504, 104, 28, 13, 16, 28, 104, 100, 104})
                + decrypt_string.decrypt(new int[]{5816, 202, 221, 204, 202, 193})
                + decrypt_string.decrypt(new int[]{9941, 245, 156, 155, 129, 144, 146, 144, 135, 245, 177, 176, 179,
                180, 160, 185, 161, 245, 229, 245, 249, 245})
                + decrypt_string.decrypt(new int[]{39460, 65, 74, 71, 86, 93, 84, 80})
                + decrypt_string.decrypt(new int[]{7603, 147, 250, 253, 231, 246, 244, 246, 225, 147, 215, 214, 213,
                210, 198, 223, 199, 147, 131}) + decrypt_string.decrypt(new int[]{47254, 191});
    }

    /**
     * Record type 0 is stamped onto each EventRecord that queryEntries builds; the ad subclass
     * overrides it with 3.
     */
    public byte getRecordType() {
        return 0;
    }

    @Override
    public boolean accepts(CacheEntry cacheEntry) {
        // Decides which cache entries this store handles by delegating to CacheLog.isKindZeroTwo.
        return CacheLog.isKindZeroTwo(cacheEntry);
    }

    /**
     * Source type 2 is stamped onto each record next to getRecordType.
     */
    public byte getSourceType() {
        return 2;
    }

    @Override
    public List<CacheEntry> queryAllEntries(String orderBy, int mode) {
        // Without a source there is no db type to pass on, so an empty list is returned and no
        // query runs.
        if (this.eventSource == null) {
            return new ArrayList();
        }
        return queryEntries(this.eventSource.getDbType(), orderBy, mode);
    }

    @Override
    public String getTableName() {
        // Returns null when the loader has no config.
        ConfigInfo config = this.loaderContext.getConfig();
        if (config != null) {
            return config.getEventTableName();
        }
        return null;
    }

    /**
     * An empty or null list returns a fixed message without touching the database. Otherwise
     * CacheLog.reportResponse is called for every entry before the batched delete, and removeEntries runs
     * after it.
     */
    @Override
    public String delete(List<CacheEntry> list) {
        if (list == null || list.size() == 0) {
            return decrypt_string.decrypt(new int[]{25871, 99, 102, 124, 123, 47, 102, 124, 47, 106, 98, 127, 123, 118});
        }
        // Ids are gathered in the input order, so the batched clause and removeEntries see the
        // same sequence.
        List ids = new LinkedList();
        for (CacheEntry cacheEntry : list) {
            ids.add(cacheEntry.getId());
            // Reported once per entry before any row is deleted, and the call happens even if the
            // delete later fails.
            CacheLog.reportResponse(cacheEntry, this.loaderContext);
        }
        // The log message carries the table name and the number of ids about to be removed.
        String message = getTableName() + decrypt_string.decrypt(new int[]{1148, 92, 29, 24, 25, 10, 25, 18, 8, 92, 14,
                25, 12, 19, 92, 24, 25, 16, 25, 8, 25, 70, 92}) + ids.size();
        TaggedLogger.logTagged(decrypt_string.decrypt(new int[]{46811, 139, 154, 159, 151, 143}),
                message,
                this.loaderContext);
        StringBuilder sql = new StringBuilder();
        sql.append(decrypt_string.decrypt(new int[]{50013, 25, 24, 17, 24, 9, 24, 125, 27, 15, 18, 16, 125}));
        sql.append(getTableName());
        sql.append(decrypt_string.decrypt(new int[]{50183, 39, 80, 79, 66, 85, 66, 39}));
        // Ids are split into groups of at most 1000. For example, 2500 ids give three groups of
        // 1000, 1000 and 500, joined by the include-mode joiner.
        sql.append(buildBatchedClause(decrypt_string.decrypt(new int[]{16129, 104, 101}), ids, 1000, true));
        // The helper's result string is what delete returns.
        String result = EventDbHelper.execSql(getContext(), sql.toString(), this.loaderContext);
        // Called after execSql, whatever result string it returned.
        removeEntries(ids);
        return result;
    }

    @Override
    public List<CacheEntry> queryEntries(int dbType, String orderBy, int mode) {
        // Key of the nested payload inside each row's JSON; that payload is itself stored as a
        // JSON string.
        String payloadKey = decrypt_string.decrypt(new int[]{44546, 99, 102, 93, 103, 122, 118, 112, 99, 93, 102, 99,
                118, 99});
        // The batch size depends on the db type. The log below shows this raw value, before
        // clamping.
        long limit = ReportTimeUtils.getBatchSize(dbType, getContext(), this.loaderContext);
        String logPrefix = decrypt_string.decrypt(new int[]{46503});
        TaggedLogger.logInfo(logPrefix + getTableName() + decrypt_string.decrypt(new int[]{24290, 194, 147, 151, 135,
                144, 155, 194, 134, 128, 194, 143, 131, 154, 194, 216}) + limit
                + decrypt_string.decrypt(new int[]{15716, 68, 8, 13, 9, 13, 16, 94}) + dbType,
                this.loaderContext);
        // Keep the row limit between 1 and 100
        if (limit <= 0) {
            // For example, a configured size of 0 becomes 1, 250 becomes 100, and 40 stays 40.
            limit = 1;
        } else if (limit > 100) {
            limit = 100;
        }
        // The clamped limit is appended after a fixed fragment to the caller's ordering text, and
        // the combined string is passed as the query's order argument.
        String limitedOrderBy = orderBy + decrypt_string.decrypt(new int[]{18470, 6, 98, 99, 117, 101, 6, 74, 79, 75,
                79, 82, 6}) + limit;
        List events = new ArrayList<CacheEntry>();
        // Clearing here drops ids left over from a previous call on this instance.
        this.emptyEventIds.clear();
        String idColumn = decrypt_string.decrypt(new int[]{46163, 58, 55});
        String valueColumn = decrypt_string.decrypt(new int[]{45691, 13, 26, 23, 14, 30});
        String encryptedColumn = decrypt_string.decrypt(new int[]{39829, 240, 251, 246, 231, 236, 229, 225});
        String statusColumn = decrypt_string.decrypt(new int[]{54008, 138, 157, 140, 138, 129});
        // Reads only the four columns named by the strings above, with no selection, so any row in
        // the table is eligible up to the limit.
        Cursor query = EventDbHelper.query(getContext(),
                getTableName(),
                new String[]{idColumn, valueColumn, encryptedColumn, statusColumn},
                null, null, null, null,
                limitedOrderBy, this.loaderContext);
        // A null cursor skips reading, cleanup and upload, so the method returns an empty list.
        if (query != null) {
            try {
                EventCipher cipher = this.loaderContext.getCipher();
                while (query.moveToNext()) {
                    try {
                        String eventId = query.getString(query.getColumnIndex(idColumn));
                        String value = query.getString(query.getColumnIndex(valueColumn));
                        int encrypted = query.getInt(query.getColumnIndex(encryptedColumn));
                        int status = query.getInt(query.getColumnIndex(statusColumn));
                        // Only a flag of exactly 1 triggers decryption with the loader's cipher;
                        // any other value is used as stored.
                        if (encrypted == 1) {
                            value = cipher.decrypt(value);
                        }
                        // Emptiness is checked after decryption. Empty values are not turned into
                        // records; their ids are collected so the finally block can delete those
                        // rows.
                        if (TextUtils.isEmpty(value)) {
                            TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{50721, 77, 78, 70, 126, 82, 73, 78,
                                    86, 126, 80, 84, 68, 83, 88, 1, 27, 1, 87, 64, 77, 84, 68, 1, 72, 82, 1, 79, 84,
                                    77, 77}), this.loaderContext);
                            this.emptyEventIds.add(eventId);
                            continue;
                        }
                        // The check comes before the add, so the loop stops only once more than
                        // 100 records are held, allowing up to 101.
                        if (events.size() > 100) {
                            break;
                        }
                        // A value that is not valid JSON throws here. The per-row catch logs it
                        // and moves on, and that row is neither returned nor deleted.
                        JSONObject json = new JSONObject(value);
                        String payload = json.optString(payloadKey);
                        // When the payload text is present, it is parsed, given the row's status
                        // and the current time in milliseconds, and written back as a string under
                        // the same key. A payload that fails to parse drops the row through the
                        // same catch.
                        if (!TextUtils.isEmpty(payload)) {
                            JSONObject payloadJson = new JSONObject(payload);
                            payloadJson.put(decrypt_string.decrypt(new int[]{60427, 121, 110, 127, 121, 114, 84, 104,
                                    100, 126, 101, 127}), status);
                            payloadJson.put(decrypt_string.decrypt(new int[]{1538, 102, 96, 93, 112, 102}),
                                    System.currentTimeMillis());
                            json.put(payloadKey,
                                    payloadJson.toString());
                        }
                        // The record wraps the possibly updated JSON, and the overridable type
                        // getters let subclasses tag records differently.
                        EventRecord stEvent = new EventRecord(eventId, json);
                        stEvent.setRecordType(getRecordType());
                        stEvent.setSourceType(getSourceType());
                        // Receives the JSON after the payload update, together with the raw status
                        // column.
                        CacheLog.logStatusDetail(json, stEvent, this.loaderContext, status);
                        events.add(stEvent);
                    } catch (Throwable error) {
                        // Per-row failures are only logged, so one bad row does not stop the rest.
                        TaggedLogger.logError(error.getMessage(), this.loaderContext);
                    }
                }
            } finally {
                // Runs even if reading threw: the cursor is closed first, then empty rows are
                // deleted, then the upload step runs. Any exception here is swallowed, so the
                // collected events are still returned.
                try {
                    query.close();
                    if (!this.emptyEventIds.isEmpty()) {
                        reportFailedEvents(this.emptyEventIds);
                        this.emptyEventIds.clear();
                    }
                    // Only modes 1 and 2 trigger the upload; other modes just return the records.
                    // The call passes a threshold of 5 and a maximum age of 604800000 ms, which is
                    // seven days.
                    if (mode == 2 || mode == 1) {
                        uploadEvents(events, 5, 604800000L);
                    }
                } catch (Exception e) {
                }
            }
        }
        // Logs the number of records returned, which includes records already passed to
        // uploadEvents.
        TaggedLogger.logInfo(logPrefix + getTableName() + decrypt_string.decrypt(new int[]{38989, 109, 60, 56, 40,
                63, 52, 109, 41, 47, 109, 44, 46, 57, 56, 44, 33, 33, 52, 109, 62, 36, 55, 40, 109, 119})
                + events.size(), this.loaderContext);
        return events;
    }

    /**
     * Builds one statement over all given ids: the same column name goes on both sides of a fixed
     * fragment, restricted by the batched id clause. The statement runs and its result string is
     * ignored.
     */
    private void sendReport(List<CacheEntry> list) {
        LinkedList ids = new LinkedList();
        for (CacheEntry cacheEntry : list) {
            ids.add(cacheEntry.getId());
        }
        StringBuilder sql = new StringBuilder();
        sql.append(decrypt_string.decrypt(new int[]{39044, 209, 212, 192, 197, 208, 193, 164}));
        sql.append(getTableName());
        sql.append(decrypt_string.decrypt(new int[]{39102, 158, 237, 251, 234, 158}));
        String column = decrypt_string.decrypt(new int[]{29101, 223, 200, 217, 223, 212});
        sql.append(column);
        sql.append(decrypt_string.decrypt(new int[]{3280, 240, 237, 240}));
        sql.append(column);
        sql.append(decrypt_string.decrypt(new int[]{25348, 47, 53}));
        sql.append(decrypt_string.decrypt(new int[]{56601, 57, 78, 81, 92, 75, 92, 57}));
        // Uses the same chunking as delete, with at most 1000 ids per group.
        sql.append(buildBatchedClause(decrypt_string.decrypt(new int[]{23534, 135, 138}), ids, 1000, true));
        EventDbHelper.execSql(getContext(), sql.toString(), this.loaderContext);
    }

    private void deleteStale(int threshold, long maxAgeMillis) {
        // With a maximum age of 604800000 ms and a current time of 1,000,000,000,000, the cutoff
        // is 999,395,200,000.
        long cutoff = System.currentTimeMillis() - maxAgeMillis;
        String suffix = decrypt_string.decrypt(new int[]{24036});
        // The cutoff and threshold are turned into strings with the same suffix appended. They are
        // bound in that order as the two selection arguments of the fixed where fragment.
        EventDbHelper.delete(getContext(), getTableName(),
                decrypt_string.decrypt(new int[]{26602, 141, 143, 132, 181, 158, 131, 135, 143, 202, 214, 213, 202, 165,
                        184, 202, 152, 143, 158, 152, 147, 202, 212, 213}),
                new String[]{cutoff + suffix, threshold + suffix}, this.loaderContext);
    }

    // Joins the values in chunks of at most batchSize (capped at 1000)
    private static String buildBatchedClause(String column, List<?> values, int batchSize, boolean include) {
        // The include flag selects which operator fragment follows the column and which joiner
        // fragment separates groups.
        String operator;
        if (include) {
            operator = decrypt_string.decrypt(new int[]{23786, 202, 163, 164, 202});
        } else {
            operator = decrypt_string.decrypt(new int[]{60289, 161, 207, 206, 213, 161, 200, 207, 161});
        }
        String joiner = include ? decrypt_string.decrypt(new int[]{50582, 182, 217, 196, 182})
                : decrypt_string.decrypt(new int[]{29117, 157, 252, 243, 249, 157});
        int min = Math.min(batchSize, 1000);
        int size = values.size();
        // Ceiling division: 2500 values with a chunk size of 1000 give 2 + 1 = 3 chunks, and 2000
        // values give exactly 2.
        int chunks = size % min == 0 ? size / min : (size / min) + 1;
        StringBuilder sb = new StringBuilder();
        for (int chunk = 0; chunk < chunks; chunk++) {
            int start = chunk * min;
            // The last chunk ends at size, so 2500 values yield sublists [0,1000), [1000,2000) and
            // [2000,2500).
            List<?> subList = values.subList(start, Math.min(start + min, size));
            // Values are joined with a fixed separator. If a chunk joins to empty text, a fixed
            // fallback fragment is used instead.
            String joined = firstNonEmpty(TextUtils.join(decrypt_string.decrypt(new int[]{34271, 248, 243, 248}), subList),
                    decrypt_string.decrypt(new int[]{11928}));
            // The joiner goes only between groups, never before the first.
            if (chunk != 0) {
                sb.append(joiner);
            }
            // Each group is the column, operator, opening fragment, joined values and closing
            // fragment.
            sb.append(column);
            sb.append(operator);
            sb.append(decrypt_string.decrypt(new int[]{52264, 0, 15}));
            sb.append(joined);
            sb.append(decrypt_string.decrypt(new int[]{35178, 77, 67}));
        }
        // An empty list produces no chunks and an empty builder, so the fallback clause of column,
        // operator and a fixed fragment is returned.
        return firstNonEmpty(sb.toString(), column + operator + decrypt_string.decrypt(new int[]{4255, 183, 184, 184, 182}));
    }

    /**
     * Null or empty text yields the fallback; anything else is returned unchanged.
     */
    private static String firstNonEmpty(String value, String fallback) {
        if (TextUtils.isEmpty(value)) {
            value = fallback;
        }
        return value;
    }

    public void uploadEvents(List<CacheEntry> list, int threshold, long maxAgeMillis) {
        // Skips both steps for a null or empty list. deleteStale runs only if sendReport did not
        // throw, and exceptions from either are swallowed.
        if (list != null && list.size() != 0) {
            try {
                sendReport(list);
                deleteStale(threshold, maxAgeMillis);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Deletes the rows with the given ids, records the count under the report-context metric, and
     * then calls removeEntries. The list must not be null, because its size is read first.
     */
    public String reportFailedEvents(List<String> list) {
        // The log carries the table name and how many ids are being deleted.
        TaggedLogger.logTagged(decrypt_string.decrypt(new int[]{6135, 167, 182, 179, 187, 163}),
                getTableName() + decrypt_string.decrypt(new int[]{59379, 211, 146, 151, 150, 133, 150, 157, 135, 211,
                        129, 150, 131, 156, 211, 151, 150, 159, 150, 135, 150, 201, 211}) + list.size(),
                this.loaderContext);
        // Ids are chunked at up to 1000 per group, as in delete.
        String sql = decrypt_string.decrypt(new int[]{40511, 123, 122, 115, 122, 107, 122, 31, 121, 109, 112, 114, 31})
                + getTableName()
                + decrypt_string.decrypt(new int[]{32046, 14, 121, 102, 107, 124, 107, 14})
                + buildBatchedClause(decrypt_string.decrypt(new int[]{28124, 181, 184}), list, 1000, true);
        String result = EventDbHelper.execSql(getContext(), sql, this.loaderContext);
        // The count recorded is the size of the list passed in, not a count of rows the statement
        // actually removed.
        ReportMetrics.record(StatsKeys.ReportContext.metricKey(), list.size(), this.loaderContext);
        // Called after the statement whatever its result. When queryEntries is the caller, the
        // same list is cleared right after this returns.
        removeEntries(list);
        return result;
    }
}
