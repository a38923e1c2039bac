/*
 * Keeps records of one type in a single SQLite table whose name is given at construction, and
 * turns rows back into objects through a RecordFactory. open must run first: it stores the
 * DbHelper that insertAll, removeByIds and loadAll use to get a database, and it seeds the cached
 * recordCount from a full load. Each later write changes that cached count by the rows it added or
 * deleted instead of counting again, and createTable and dropTable reset it to zero. Every data
 * method catches its own failures, logs them and closes the database it opened.
 */
package com.qq.e.comm.plugin.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RecordStore<DataType extends Record> {
    private final String tableName;
    /**
     * Built once in the constructor from two fixed fragments around tableName; createTable
     * executes it as is.
     */
    private final String clearSql;
    /**
     * Where clause passed to delete after every batch insert; it puts tableName and the literal
     * 1000 between fixed fragments.
     */
    private final String trimWhere;
    /**
     * Loaded once in open, then changed only by this instance's own inserts and deletes, so writes
     * made elsewhere do not show up in it.
     */
    private int recordCount = 0;
    /**
     * Null until open is called; the data methods use it inside their try blocks, so calling them
     * earlier only logs an error, and loadAll then returns an empty list.
     */
    private DbHelper dbHelper;
    private RecordFactory<DataType> factory;

    public RecordStore(String tableName, RecordFactory<DataType> factory) {
        this.tableName = tableName;
        this.clearSql = decrypt_string.decrypt(new int[] {11609 ,58 ,43 ,60 ,56 ,45 ,60 ,121 ,45 ,56 ,59 ,53 ,60 ,121}) + tableName + decrypt_string.decrypt(new int[] {40217 ,49 ,112 ,125 ,57 ,112 ,119 ,109 ,124 ,126 ,124 ,107 ,57 ,105 ,107 ,112 ,116 ,120 ,107 ,96 ,57 ,114 ,124 ,96 ,57 ,120 ,108 ,109 ,118 ,112 ,119 ,122 ,107 ,124 ,116 ,124 ,119 ,109 ,53 ,122 ,118 ,119 ,109 ,124 ,119 ,109 ,57 ,109 ,124 ,97 ,109 ,57 ,119 ,118 ,109 ,57 ,119 ,108 ,117 ,117 ,53 ,109 ,106 ,57 ,117 ,118 ,119 ,126 ,57 ,119 ,118 ,109 ,57 ,119 ,108 ,117 ,117 ,48});
        this.trimWhere = decrypt_string.decrypt(new int[] {49419 ,98 ,111 ,43 ,101 ,100 ,127 ,43 ,98 ,101 ,43 ,35 ,120 ,110 ,103 ,110 ,104 ,127 ,43 ,98 ,111 ,43 ,109 ,121 ,100 ,102 ,43}) + tableName + decrypt_string.decrypt(new int[] {56772 ,228 ,171 ,182 ,160 ,161 ,182 ,228 ,166 ,189 ,228 ,176 ,183 ,228 ,160 ,161 ,183 ,167 ,228 ,168 ,173 ,169 ,173 ,176 ,228}) + "1000" + decrypt_string.decrypt(new int[] {57423 ,102});
        this.factory = factory;
    }

    /**
     * Widens the cached int; no query is run.
     */
    public long getRecordCount() {
        return recordCount;
    }

    /**
     * Runs the table statement kept in clearSql (the DbHelper creates every table through it) and
     * resets the cached count; a throw from execSQL leaves the count unchanged.
     */
    public void createTable(SQLiteDatabase db) throws Throwable {
        db.execSQL(clearSql);
        recordCount = 0;
    }

    public void open(DbHelper helper) {
        this.dbHelper = helper;
        // Counts by loading and building every record, so rows the factory rejects with null are
        // not counted.
        recordCount = loadAll().size();
        Logger2.debug(decrypt_string.decrypt(new int[] {58266 ,201 ,238 ,251 ,238 ,186 ,254 ,248 ,186 ,243 ,244 ,243 ,238 ,160 ,186 ,238 ,245 ,238 ,251 ,246 ,186}) + tableName + decrypt_string.decrypt(new int[] {32329 ,105 ,42 ,38 ,60 ,39 ,61 ,116}) + recordCount, new Object[0]);
    }

    /**
     * A null or empty list does nothing. The whole list is written with a single execSQL statement
     * and the table is then trimmed, both in one transaction: if either step throws,
     * setTransactionSuccessful is skipped, endTransaction rolls both back and recordCount keeps
     * its old value.
     */
    public void insertAll(List<DataType> recordList) {
        // Fragment placed between each record's quoted content and its id.
        String split = decrypt_string.decrypt(new int[] {46589 ,218 ,209 ,221});
        SQLiteDatabase sqLiteDatabase = null;
        if (recordList != null && recordList.size() > 0) {
            try {
                sqLiteDatabase = this.dbHelper.getWritableDatabase();
                sqLiteDatabase.beginTransaction();
                StringBuilder stringBuilder = new StringBuilder(decrypt_string.decrypt(new int[] {38191 ,70 ,65 ,92 ,74 ,93 ,91 ,15 ,70 ,65 ,91 ,64 ,15}));
                stringBuilder.append(this.tableName);
                stringBuilder.append(decrypt_string.decrypt(new int[] {31945 ,233 ,225}));
                stringBuilder.append(decrypt_string.decrypt(new int[] {9702 ,133 ,137 ,136 ,146 ,131 ,136 ,146}));
                stringBuilder.append(decrypt_string.decrypt(new int[] {34707 ,191 ,179}));
                stringBuilder.append(decrypt_string.decrypt(new int[] {35425 ,21 ,18}));
                stringBuilder.append(decrypt_string.decrypt(new int[] {56033 ,200 ,193}));
                // The first record gets a different leading fragment than the rest, so the loop
                // below starts at index 1.
                Record record = recordList.get(0);
                stringBuilder.append(decrypt_string.decrypt(new int[] {5325 ,190 ,168 ,161 ,168 ,174 ,185 ,237 ,234}));
                // Content is escaped by quoteLiteral before it is spliced into the statement; ids
                // are appended as numbers.
                stringBuilder.append(quoteLiteral(record.getContent()));
                stringBuilder.append(split);
                stringBuilder.append(record.getId());
                int size = recordList.size();
                for (int i = 1; i < size; i++) {
                    Record record2 = recordList.get(i);
                    stringBuilder.append(decrypt_string.decrypt(new int[] {21796 ,4 ,81 ,74 ,77 ,75 ,74 ,4 ,69 ,72 ,72 ,4 ,87 ,65 ,72 ,65 ,71 ,80 ,4 ,3}));
                    stringBuilder.append(quoteLiteral(record2.getContent()));
                    stringBuilder.append(split);
                    stringBuilder.append(record2.getId());
                }
                sqLiteDatabase.execSQL(stringBuilder.toString());
                // Runs the trim condition in the same transaction right after the insert and
                // returns how many rows it removed.
                int delete = sqLiteDatabase.delete(this.tableName, this.trimWhere, null);
                int size2 = recordList.size();
                Logger2.debug(new StringBuilder().append(decrypt_string.decrypt(new int[] {39867 ,242 ,213 ,200 ,222 ,201 ,207 ,155 ,200 ,207 ,218 ,207 ,129})).append(recordList.size()).append(decrypt_string.decrypt(new int[] {12375 ,123 ,119 ,51 ,50 ,59 ,50 ,35 ,50 ,119 ,36 ,35 ,54 ,35 ,109 ,119})).append(delete).append(decrypt_string.decrypt(new int[] {62100 ,180 ,242 ,230 ,251 ,249 ,180 ,224 ,245 ,246 ,248 ,241 ,174 ,180})).append(this.tableName).toString(), new Object[0]);
                sqLiteDatabase.setTransactionSuccessful();
                // Net change, for example a count of 5 with 3 inserted and 2 trimmed gives 5 + 3 -
                // 2 = 6.
                this.recordCount += size2 - delete;
            } catch (Throwable th) {
                Logger2.error(decrypt_string.decrypt(new int[] {4060 ,149 ,178 ,175 ,185 ,174 ,168 ,252 ,175 ,168 ,189 ,168 ,252 ,184 ,190 ,252 ,186 ,189 ,181 ,176 ,185 ,184}), th);
            } finally {
                // Null only when getting the database failed, in which case no transaction was
                // started.
                if (sqLiteDatabase != null) {
                    try {
                        sqLiteDatabase.endTransaction();
                        sqLiteDatabase.close();
                    } catch (Throwable th3) {
                    }
                }
            }
        }
    }

    /**
     * Doubles every single quote, so it's becomes it''s, the standard escape inside an SQL string
     * literal; a null value stays null, and StringBuilder.append then writes the text null.
     */
    private static String quoteLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * A null or empty set does nothing. The ids are joined in iteration order with a separator
     * fragment and wrapped in opening and closing fragments. The result, after a leading fragment,
     * is the where clause of a single delete.
     */
    public void removeByIds(Set<Integer> idSet) {
        if (idSet != null && idSet.size() != 0) {
            Iterator<Integer> iterator = idSet.iterator();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(decrypt_string.decrypt(new int[] {27547 ,179}));
            if (iterator.hasNext()) {
                stringBuilder.append(iterator.next());
            }
            while (iterator.hasNext()) {
                stringBuilder.append(decrypt_string.decrypt(new int[] {33977 ,149}));
                stringBuilder.append(iterator.next());
            }
            stringBuilder.append(decrypt_string.decrypt(new int[] {62398 ,151}));
            SQLiteDatabase sQLiteDatabase = null;
            try {
                sQLiteDatabase = this.dbHelper.getWritableDatabase();
                int delete = sQLiteDatabase.delete(this.tableName, new StringBuilder().append(decrypt_string.decrypt(new int[] {12641 ,8 ,5 ,65 ,8 ,15 ,65})).append(stringBuilder.toString()).toString(), null);
                Logger2.debug(new StringBuilder().append(decrypt_string.decrypt(new int[] {57063 ,163 ,130 ,139 ,130 ,147 ,130 ,199 ,148 ,147 ,134 ,147 ,199 ,132 ,136 ,146 ,137 ,147 ,221 ,199})).append(delete).append(decrypt_string.decrypt(new int[] {7892 ,244 ,178 ,166 ,187 ,185 ,244 ,160 ,181 ,182 ,184 ,177 ,238 ,244})).append(this.tableName).toString(), new Object[0]);
                // Subtracts the rows actually deleted, not the size of the set, so ids missing
                // from the table change nothing; the clamp below keeps the count from going
                // negative, for example 2 - 3 = -1 becomes 0.
                this.recordCount -= delete;
                if (this.recordCount < 0) {
                    this.recordCount = 0;
                }
            } catch (Throwable th2) {
                Logger2.error(decrypt_string.decrypt(new int[] {48441 ,125 ,92 ,85 ,92 ,77 ,92 ,25 ,74 ,77 ,88 ,77 ,25 ,93 ,91 ,25 ,95 ,88 ,80 ,85 ,92 ,93}), th2);
            } finally {
                if (sQLiteDatabase != null) {
                    try {
                        sQLiteDatabase.close();
                    } catch (Throwable th) {
                    }
                }
            }
        }
    }

    /**
     * Reads the id and content columns of every row, with an ordering argument, and hands each
     * pair to the factory; rows for which it returns null are dropped. Any failure is logged and
     * the records built so far are returned, so the list may be partial or empty but is never
     * null.
     */
    public List<DataType> loadAll() {
        String contentColumn = decrypt_string.decrypt(new int[] {3760 ,211 ,223 ,222 ,196 ,213 ,222 ,196});
        String idColumn = decrypt_string.decrypt(new int[] {10929 ,216 ,213});
        List<DataType> records = new ArrayList<>();
        Cursor query = null;
        SQLiteDatabase sQLiteDatabase = null;
        try {
            sQLiteDatabase = this.dbHelper.getReadableDatabase();
            query = sQLiteDatabase.query(this.tableName, new String[]{idColumn, contentColumn}, null, null, null, null, decrypt_string.decrypt(new int[]{5780 ,224 ,231}));
            // A missing or empty cursor only logs, and the list stays empty.
            if (query != null && query.getCount() > 0) {
                while (query.moveToNext()) {
                    // Column positions are looked up by name for each row.
                    DataType create = this.factory.create(query.getInt(query.getColumnIndex(idColumn)), query.getString(query.getColumnIndex(contentColumn)));
                    if (create != null) {
                        records.add(create);
                    }
                }
            } else {
                Logger2.debug(new StringBuilder().append(decrypt_string.decrypt(new int[] {3085 ,95 ,104 ,108 ,105 ,45 ,126 ,121 ,108 ,121 ,45 ,61 ,45 ,107 ,127 ,98 ,96 ,45 ,121 ,108 ,111 ,97 ,104 ,55 ,45})).append(this.tableName).toString(), new Object[0]);
            }
        } catch (Throwable th2) {
            Logger2.error(decrypt_string.decrypt(new int[] {12333 ,127 ,72 ,76 ,73 ,13 ,94 ,89 ,76 ,89 ,13 ,73 ,79 ,13 ,75 ,76 ,68 ,65 ,72 ,73}), th2);
        } finally {
            // The cursor is closed before the database it came from.
            if (query != null) {
                query.close();
            }
            if (sQLiteDatabase != null) {
                try {
                    sQLiteDatabase.close();
                } catch (Throwable th3) {
                }
            }
        }
        Logger2.debug(new StringBuilder().append(decrypt_string.decrypt(new int[] {41429 ,135 ,176 ,180 ,177 ,245 ,166 ,161 ,180 ,161 ,245 ,177 ,180 ,161 ,180 ,239 ,245})).append(records.size()).append(decrypt_string.decrypt(new int[] {30418 ,242 ,180 ,160 ,189 ,191 ,242 ,166 ,179 ,176 ,190 ,183 ,232 ,242})).append(this.tableName).toString(), new Object[0]);
        return records;
    }

    /**
     * The statement is a fixed fragment followed by tableName; a throw propagates and leaves
     * recordCount as it was, since the reset comes after it.
     */
    public void dropTable(SQLiteDatabase db) throws Throwable {
        db.execSQL(decrypt_string.decrypt(new int[] {5546 ,206 ,216 ,197 ,218 ,138 ,222 ,203 ,200 ,198 ,207 ,138 ,195 ,204 ,138 ,207 ,210 ,195 ,217 ,222 ,217 ,138}) + this.tableName);
        this.recordCount = 0;
    }

    /**
     * Turns one stored id and content pair into a record; returning null makes loadAll skip that
     * row, which also leaves it out of the count that open takes.
     */
    public interface RecordFactory<DataType> {
        DataType create(int id, String content);
    }
}
