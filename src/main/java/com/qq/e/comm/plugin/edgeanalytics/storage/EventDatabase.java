/*
 * Keeps a local SQLite store behind one lazily built, process-wide helper at schema version 2,
 * opened through a DatabaseDirContext wrapper. Writers use getWritableDatabase and readers use
 * getReadableDatabase on that helper, so all callers share one connection. eventToValues flattens
 * ReportEvent objects into ContentValues for insertEvent, jsonToValues turns JSON arrays into rows
 * inside one transaction, and query turns a raw SELECT back into a JSONArray through cursorToJson.
 * Every public method except getInstance catches any Throwable and logs it, returning -1 or an
 * empty array when the database call fails.
 */
package com.qq.e.comm.plugin.edgeanalytics.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.cache.DatabaseDirContext;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.ReportEvent;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.StringUtil;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventDatabase extends SQLiteOpenHelper {
  /**
   * Volatile is needed for the double-checked locking below, so another thread never sees a
   * reference to a partly constructed helper.
   */
  private static volatile EventDatabase instance;

  /**
   * Only the Context passed on the first call builds the helper; contexts passed later are
   * ignored. The second null check inside the lock stops two threads that both passed the first
   * check from creating two helpers.
   */
  public static EventDatabase getInstance(Context context) {
    if (instance == null) {
      synchronized (EventDatabase.class) {
        if (instance == null) {
          instance = new EventDatabase(context);
        }
      }
      
    }
    return instance;
  }

  private EventDatabase(Context context) {
    // Version 2 is the schema level: a file still at version 1 goes through onUpgrade, and a new
    // file goes through onCreate. A null cursor factory gives the default cursors.
    super(new DatabaseDirContext(context), decrypt_string.decrypt(new int[]{51389, 216, 220, 226, 217, 220, 201, 220, 147, 217, 223}), null, 2);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // This runs only when no database file exists, so a new install gets the version-2 schema from
    // these three statements directly, and runUpgradeScript never runs on top of it. Both paths
    // must be edited together to stay in step.
    db.execSQL(decrypt_string.decrypt(new int[]{11068, 95, 78, 89, 93, 72, 89, 28, 72, 93, 94, 80, 89, 28, 85, 90, 28, 82, 83, 72, 28, 89, 68, 85, 79, 72, 79, 28, 72, 99, 89, 74, 89, 82, 72, 79, 20, 85, 88, 28, 85, 82, 72, 89, 91, 89, 78, 28, 76, 78, 85, 81, 93, 78, 69, 28, 87, 89, 69, 28, 93, 73, 72, 83, 85, 82, 95, 78, 89, 81, 89, 82, 72, 16, 93, 85, 88, 28, 72, 89, 68, 72, 16, 93, 88, 72, 28, 85, 82, 72, 89, 91, 89, 78, 16, 76, 85, 88, 28, 72, 89, 68, 72, 16, 72, 85, 88, 28, 72, 89, 68, 72, 16, 89, 85, 88, 28, 85, 82, 72, 89, 91, 89, 78, 28, 82, 83, 72, 28, 82, 73, 80, 80, 16, 89, 78, 95, 28, 85, 82, 72, 89, 91, 89, 78, 16, 89, 82, 95, 28, 85, 82, 72, 89, 91, 89, 78, 16, 76, 72, 28, 85, 82, 72, 89, 91, 89, 78, 16, 78, 72, 28, 85, 82, 72, 89, 91, 89, 78, 16, 95, 72, 28, 85, 82, 72, 89, 91, 89, 78, 16, 72, 89, 85, 88, 28, 72, 89, 68, 72, 16, 72, 79, 28, 85, 82, 72, 89, 91, 89, 78, 28, 82, 83, 72, 28, 82, 73, 80, 80, 16, 82, 72, 28, 85, 82, 72, 89, 91, 89, 78, 28, 82, 83, 72, 28, 82, 73, 80, 80, 16, 76, 78, 85, 88, 28, 72, 89, 68, 72, 16, 93, 88, 89, 68, 72, 28, 72, 89, 68, 72, 16, 74, 88, 28, 85, 82, 72, 89, 91, 89, 78, 28, 82, 83, 72, 28, 82, 73, 80, 80, 28, 88, 89, 90, 93, 73, 80, 72, 28, 12, 16, 89, 68, 72, 78, 93, 28, 72, 89, 68, 72, 21}));
    db.execSQL(decrypt_string.decrypt(new int[]{12989, 222, 207, 216, 220, 201, 216, 157, 201, 220, 223, 209, 216, 157, 212, 219, 157, 211, 210, 201, 157, 216, 197, 212, 206, 201, 206, 157, 201, 226, 220, 218, 218, 149, 212, 217, 157, 212, 211, 201, 216, 218, 216, 207, 157, 205, 207, 212, 208, 220, 207, 196, 157, 214, 216, 196, 157, 220, 200, 201, 210, 212, 211, 222, 207, 216, 208, 216, 211, 201, 145, 220, 217, 201, 157, 212, 211, 201, 216, 218, 216, 207, 145, 205, 212, 217, 157, 201, 216, 197, 201, 145, 216, 212, 217, 157, 212, 211, 201, 216, 218, 216, 207, 157, 211, 210, 201, 157, 211, 200, 209, 209, 145, 216, 207, 222, 157, 212, 211, 201, 216, 218, 216, 207, 145, 216, 211, 222, 157, 212, 211, 201, 216, 218, 216, 207, 145, 205, 201, 157, 212, 211, 201, 216, 218, 216, 207, 145, 207, 201, 157, 212, 211, 201, 216, 218, 216, 207, 145, 222, 201, 157, 212, 211, 201, 216, 218, 216, 207, 145, 201, 216, 212, 217, 157, 201, 216, 197, 201, 145, 201, 206, 157, 212, 211, 201, 216, 218, 216, 207, 157, 211, 210, 201, 157, 211, 200, 209, 209, 145, 203, 220, 140, 157, 212, 211, 201, 216, 218, 216, 207, 157, 211, 210, 201, 157, 211, 200, 209, 209, 157, 217, 216, 219, 220, 200, 209, 201, 157, 141, 145, 203, 220, 143, 157, 212, 211, 201, 216, 218, 216, 207, 157, 211, 210, 201, 157, 211, 200, 209, 209, 157, 217, 216, 219, 220, 200, 209, 201, 157, 141, 145, 211, 201, 157, 212, 211, 201, 216, 218, 216, 207, 157, 211, 210, 201, 157, 211, 200, 209, 209, 145, 205, 207, 212, 217, 157, 201, 216, 197, 201, 145, 220, 217, 216, 197, 201, 157, 201, 216, 197, 201, 145, 203, 217, 157, 212, 211, 201, 216, 218, 216, 207, 157, 211, 210, 201, 157, 211, 200, 209, 209, 157, 217, 216, 219, 220, 200, 209, 201, 157, 141, 145, 216, 197, 201, 207, 220, 157, 201, 216, 197, 201, 148}));
    db.execSQL(decrypt_string.decrypt(new int[]{18080, 195, 210, 197, 193, 212, 197, 128, 212, 193, 194, 204, 197, 128, 201, 198, 128, 206, 207, 212, 128, 197, 216, 201, 211, 212, 211, 128, 212, 255, 210, 197, 211, 213, 204, 212, 211, 136, 201, 196, 128, 201, 206, 212, 197, 199, 197, 210, 128, 208, 210, 201, 205, 193, 210, 217, 128, 203, 197, 217, 128, 193, 213, 212, 207, 201, 206, 195, 210, 197, 205, 197, 206, 212, 140, 203, 128, 212, 197, 216, 212, 140, 214, 128, 212, 197, 216, 212, 140, 208, 200, 128, 212, 197, 216, 212, 140, 212, 211, 128, 201, 206, 212, 197, 199, 197, 210, 128, 206, 207, 212, 128, 206, 213, 204, 204, 140, 197, 216, 212, 210, 193, 128, 212, 197, 216, 212, 137}));
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // The only upgrade step handled is from version 1. Because 2 is the only target version, any
    // other oldVersion leaves the schema as it is.
    if (oldVersion == 1) {
      runUpgradeScript(db);
    }
  }

  /**
   * All six statements run in one transaction, so they succeed or fail together. A failure is
   * logged here and not rethrown.
   */
  private void runUpgradeScript(SQLiteDatabase db) {
    try {
      db.beginTransaction();
      db.execSQL(decrypt_string.decrypt(new int[]{50510, 47, 34, 58, 43, 60, 110, 58, 47, 44, 34, 43, 110, 58, 17, 43, 56, 43, 32, 58, 61, 110, 47, 42, 42, 110, 45, 33, 34, 59, 35, 32, 110, 62, 60, 39, 42, 110, 58, 43, 54, 58}));
      db.execSQL(decrypt_string.decrypt(new int[]{61102, 207, 194, 218, 203, 220, 142, 218, 207, 204, 194, 203, 142, 218, 241, 203, 216, 203, 192, 218, 221, 142, 207, 202, 202, 142, 205, 193, 194, 219, 195, 192, 142, 216, 202, 142, 199, 192, 218, 203, 201, 203, 220, 142, 192, 193, 218, 142, 192, 219, 194, 194, 142, 202, 203, 200, 207, 219, 194, 218, 142, 158}));
      db.execSQL(decrypt_string.decrypt(new int[]{48375, 150, 155, 131, 146, 133, 215, 131, 150, 149, 155, 146, 215, 131, 168, 146, 129, 146, 153, 131, 132, 215, 150, 147, 147, 215, 148, 152, 155, 130, 154, 153, 215, 150, 147, 146, 143, 131, 215, 131, 146, 143, 131}));
      db.execSQL(decrypt_string.decrypt(new int[]{53796, 69, 72, 80, 65, 86, 4, 80, 69, 70, 72, 65, 4, 80, 123, 69, 67, 67, 4, 69, 64, 64, 4, 71, 75, 72, 81, 73, 74, 4, 84, 86, 77, 64, 4, 80, 65, 92, 80}));
      db.execSQL(decrypt_string.decrypt(new int[]{47834, 187, 182, 174, 191, 168, 250, 174, 187, 184, 182, 191, 250, 174, 133, 187, 189, 189, 250, 187, 190, 190, 250, 185, 181, 182, 175, 183, 180, 250, 172, 190, 250, 179, 180, 174, 191, 189, 191, 168, 250, 180, 181, 174, 250, 180, 175, 182, 182, 250, 190, 191, 188, 187, 175, 182, 174, 250, 234}));
      db.execSQL(decrypt_string.decrypt(new int[]{32774, 103, 106, 114, 99, 116, 38, 114, 103, 100, 106, 99, 38, 114, 89, 103, 97, 97, 38, 103, 98, 98, 38, 101, 105, 106, 115, 107, 104, 38, 103, 98, 99, 126, 114, 38, 114, 99, 126, 114}));
      // Success is marked only after all six statements have run, so a throw at any step skips
      // this line and endTransaction rolls every step back.
      db.setTransactionSuccessful();
    } catch (Throwable e) {
      Logger2.error(decrypt_string.decrypt(new int[]{11552, 103, 100, 116, 101, 97, 109, 127, 100, 98}), e.getMessage(), e);
    } finally {
      // endTransaction sits in finally so the transaction is closed on both the success path and
      // the failure path.
      db.endTransaction();
    }
  }

  /**
   * Runs any single statement that returns no rows and gives 0 on success and -1 on failure. The
   * statement's output is not returned, so SELECT belongs in query instead.
   */
  public int execute(String sql) {
    try {
      getWritableDatabase().execSQL(sql);
      Logger2.debugFormat(decrypt_string.decrypt(new int[]{944, 247, 244, 228, 245, 241, 253, 239, 244, 242}), decrypt_string.decrypt(new int[]{54601, 44, 49, 44, 26, 24, 5, 105, 108, 58, 116}), new Object[]{sql});
      return 0;
    } catch (Throwable e) {
      Logger2.error(decrypt_string.decrypt(new int[]{944, 247, 244, 228, 245, 241, 253, 239, 244, 242}), e.getMessage(), e);
      return -1;
    }
  }

  /**
   * whereClause is used as given, with no bound arguments, so any values must already be written
   * into the string. A null clause deletes every row. The result is the count of rows removed, or
   * -1 when the delete throws.
   */
  public int deleteRows(String table, String whereClause) {
    int count = -1;
    try {
      count = getWritableDatabase().delete(table, whereClause, null);
      Logger2.debug(decrypt_string.decrypt(new int[]{56478, 217, 218, 202, 219, 223, 211, 193, 218, 220}), decrypt_string.decrypt(new int[]{27191, 83, 82, 91, 82, 67, 82, 23, 85, 78, 23, 67, 86, 85, 91, 82, 23}) + table + decrypt_string.decrypt(new int[]{32453, 229}) + count);
    } catch (Throwable e) {
      Logger2.error(decrypt_string.decrypt(new int[]{56478, 217, 218, 202, 219, 223, 211, 193, 218, 220}), e.getMessage(), e);
    }
    return count;
  }

  /**
   * The table argument is stored as a column value, not used as the target: the row always goes
   * into one fixed table. The row id from insert is narrowed to int, so ids above
   * Integer.MAX_VALUE would wrap.
   */
  public int insertRecord(String table, String key, String value, long updated) {
    try {
      SQLiteDatabase db = getWritableDatabase();
      ContentValues cv = new ContentValues();
      cv.put(decrypt_string.decrypt(new int[]{53889, 234}), table);
      cv.put(decrypt_string.decrypt(new int[]{51649, 183}), key);
      cv.put(decrypt_string.decrypt(new int[]{62280, 56, 32}), value);
      cv.put(decrypt_string.decrypt(new int[]{61127, 179, 180}), Long.valueOf(updated));
      // SQLiteDatabase.insert returns -1 on a conflict or error instead of throwing, so -1 reaches
      // the caller from either path.
      long result = db.insert(decrypt_string.decrypt(new int[]{19990, 98, 73, 100, 115, 101, 99, 122, 98, 101}), null, cv);
      Logger2.debug(decrypt_string.decrypt(new int[]{54307, 100, 103, 119, 102, 98, 110, 124, 103, 97}), decrypt_string.decrypt(new int[]{6866, 187, 188, 161, 183, 160, 166, 242, 160, 183, 161, 167, 190, 166, 242, 187, 182, 242, 239}) + result);
      return (int) result;
    } catch (Throwable e) {
      Logger2.error(decrypt_string.decrypt(new int[]{54307, 100, 103, 119, 102, 98, 110, 124, 103, 97}), e.getMessage(), e);
      return -1;
    }
  }

  /**
   * An empty array returns -1 without opening the database. The result is the row id of the last
   * insert attempted. For [{"a":1}, {}, {"b":2}] two rows are written and the second row's id is
   * returned. If every entry is null, not an object or empty, nothing is inserted, the transaction
   * still commits and -1 is returned.
   */
  public int insertJsonRows(String table, JSONArray array) {
    String tag = decrypt_string.decrypt(new int[]{24990, 217, 218, 202, 219, 223, 211, 193, 218, 220});
    int count = array.length();
    if (count <= 0) {
      return -1;
    }
    int result = -1;
    // db is declared outside the try so the finally block can end the transaction. It stays null
    // if getWritableDatabase throws, and then endTransaction is skipped.
    SQLiteDatabase db = null;
    try {
      db = getWritableDatabase();
      db.beginTransaction();
      Logger2.debug(tag, decrypt_string.decrypt(new int[]{50402, 139, 140, 145, 135, 144, 150, 194, 150, 131, 128, 142, 135, 194}) + table);
      for (int i = 0; i < count; i++) {
        JSONObject jsonObject = array.optJSONObject(i);
        if (jsonObject != null && jsonObject.length() > 0) {
          // Each insert returns -1 instead of throwing on a bad row, so a failed row in the middle
          // can be masked by a later successful one.
          result = (int) db.insert(table, null, jsonToValues(jsonObject));
        }
      }
      db.setTransactionSuccessful();
      return result;
    } catch (Throwable e) {
      Logger2.error(tag, e.getMessage(), e);
    } finally {
      if (db != null) {
        db.endTransaction();
      }
    }
    return -1;
  }

  /**
   * records[i] is a day count for tables[i], in the fixed order of the array below. An entry of 0
   * or less leaves that table untouched. A null or empty array clears all three tables. Every
   * delete shares one transaction: the method returns 0 on commit and -1 after a rollback.
   */
  public int trimRecords(int[] records) {
    SQLiteDatabase db = null;
    try {
      db = getWritableDatabase();
      db.beginTransaction();
      String[] tables = {decrypt_string.decrypt(new int[]{45172, 0, 43, 17, 2, 17, 26, 0, 7}), decrypt_string.decrypt(new int[]{59015, 243, 216, 230, 224, 224}), decrypt_string.decrypt(new int[]{62020, 48, 27, 54, 33, 55, 49, 40, 48, 55})};
      if (records != null && records.length > 0) {
        // Looping to the shorter length keeps extra records entries, or a short records array,
        // from indexing past either array. Example: {7} trims only the first table.
        for (int i = 0, ii = Math.min(records.length, tables.length); i < ii; i++) {
          if (records[i] > 0) {
            // The cutoff comes from getDayStartMillis(1 - records[i]): a value of 3 passes -2 and
            // a value of 1 passes 0. The result is appended as text to the fixed clause prefix.
            String where = decrypt_string.decrypt(new int[]{57417, 61, 58, 117}) + StringUtil.getDayStartMillis(1 - records[i]);
            db.delete(tables[i], where, null);
          }
        }
        
      }
      else {
        // No limits given: clear every table.
        int ii = tables.length;
        for (int i = 0; i < ii; i++) {
          // A null where clause removes every row of the table but keeps the table itself.
          db.delete(tables[i], null, null);
        }
        
      }
      db.setTransactionSuccessful();
      return 0;
    } catch (Throwable e) {
      Logger2.error(decrypt_string.decrypt(new int[]{55705, 222, 221, 205, 220, 216, 212, 198, 221, 219}), e.getMessage(), e);
    } finally {
      if (db != null) {
        db.endTransaction();
      }
    }
    return -1;
  }

  /**
   * Writes one event into a fixed table and returns the new row id narrowed to int, or -1 if
   * insert fails or the conversion throws.
   */
  public int insertEvent(ReportEvent event) {
    try {
      SQLiteDatabase db = getWritableDatabase();
      long result = db.insert(decrypt_string.decrypt(new int[]{13420, 24, 51, 9, 26, 9, 2, 24, 31}), null, eventToValues(event));
      return (int) result;
    } catch (Throwable e) {
      Logger2.error(decrypt_string.decrypt(new int[]{39344, 247, 244, 228, 245, 241, 253, 239, 244, 242}), e.getMessage(), e);
      return -1;
    }
  }

  /**
   * A null or empty string returns an empty array without opening the database. The query string
   * runs with no bound arguments, and cursorToJson takes ownership of the cursor and closes it.
   */
  public JSONArray query(String selectQuery) {
    if (TextUtils.isEmpty(selectQuery)) {
      return new JSONArray();
    }
    try {
      SQLiteDatabase db = getReadableDatabase();
      Cursor cursor = db.rawQuery(selectQuery, null);
      return cursorToJson(cursor);
    } catch (Throwable e) {
      Logger2.error(decrypt_string.decrypt(new int[]{33710, 233, 234, 250, 235, 239, 227, 241, 234, 236}), e.getMessage(), e);
      return new JSONArray();
    }
  }

  /**
   * Builds the column values for one event row. The fields from ReportInfo and AdInfo3 are added
   * only when those objects are non-null, so in other rows those columns fall back to the table
   * defaults.
   */
  private ContentValues eventToValues(ReportEvent event) {
    ContentValues values = new ContentValues();
    values.put(decrypt_string.decrypt(new int[]{58679, 82, 94, 83}), event.getPageIndex());
    values.put(decrypt_string.decrypt(new int[]{24523, 174, 185, 168}), event.getType());
    values.put(decrypt_string.decrypt(new int[]{46831, 138, 129, 140}), event.getPageSize());
    // The timestamp is taken when the values are built, at insert time, and not read from the
    // event.
    values.put(decrypt_string.decrypt(new int[]{63330, 22, 17}), Long.valueOf(System.currentTimeMillis()));
    ReportInfo reportInfo = event.getParams();
    if (reportInfo != null) {
      values.put(decrypt_string.decrypt(new int[]{41188, 148, 144}), reportInfo.getOrientation());
      values.put(decrypt_string.decrypt(new int[]{2016, 146, 148}), reportInfo.getLayoutType());
      values.put(decrypt_string.decrypt(new int[]{47250, 241, 230}), reportInfo.getClickType());
      values.put(decrypt_string.decrypt(new int[]{23715, 194, 202, 199}), reportInfo.getAdPosId());
      values.put(decrypt_string.decrypt(new int[]{18960, 113, 116, 100}), reportInfo.getCount());
      values.put(decrypt_string.decrypt(new int[]{64424, 216, 193, 204}), reportInfo.getTraceId());
      values.put(decrypt_string.decrypt(new int[]{20000, 84, 73, 68}), reportInfo.getPageTitle());
      values.put(decrypt_string.decrypt(new int[]{16469, 33, 48, 60, 49}), reportInfo.getActionUrl());
      AdInfo3 adInfo3 = reportInfo.getAd();
      if (adInfo3 != null) {
        values.put(decrypt_string.decrypt(new int[]{24857, 105, 107, 112, 125}), adInfo3.getTemplateId());
        values.put(decrypt_string.decrypt(new int[]{11699, 197, 215}), adInfo3.getAdType());
        values.put(decrypt_string.decrypt(new int[]{64038, 71, 66, 67, 94, 82}), adInfo3.getCorporateName());
      }
    }
    // This is read from the global ServiceLocator on every conversion, so it reflects the
    // environment's state when the row is written, not when the event occurred.
    values.put(decrypt_string.decrypt(new int[]{4221, 19, 9}), ServiceLocator.getInstance().getEnvironment().getStatus().getCode());
    ReportParams reportParams = event.getInfo();
    if (reportParams != null) {
      // The params are stored as their toString form, so readers get back a single text value.
      values.put(decrypt_string.decrypt(new int[]{6375, 130, 159, 147, 149, 134}), reportParams.toString());
    }
    return values;
  }

  /**
   * Turns each row into one JSON object keyed by column name. Integer, float and text cells are
   * copied, while NULL and BLOB cells are skipped, so their keys are absent. Example: a row (id=5,
   * name='x', data=NULL) becomes {"id":5,"name":"x"}. The cursor is closed on every path where it
   * is non-null.
   */
  private JSONArray cursorToJson(Cursor cursor) {
    JSONArray array = new JSONArray();
    if (cursor == null) {
      return array;
    }
    // moveToFirst returns false when there are no rows; closing here keeps the cursor from leaking
    // on the empty result.
    if (!cursor.moveToFirst()) {
      cursor.close();
      return array;
    }
    do {
      JsonBuilder jsonBuilder = new JsonBuilder();
      for (int i = 0, ii = cursor.getColumnCount(); i < ii; i++) {
        String columnName = cursor.getColumnName(i);
        switch (cursor.getType(i)) {
          case Cursor.FIELD_TYPE_INTEGER: jsonBuilder.putLong(columnName, cursor.getLong(i));
          break;
          case Cursor.FIELD_TYPE_FLOAT: jsonBuilder.putDouble(columnName, cursor.getDouble(i));
          break;
          case Cursor.FIELD_TYPE_STRING: jsonBuilder.putString(columnName, cursor.getString(i));
          break;
        }
      }
      array.put(jsonBuilder.getJson());
    } while (cursor.moveToNext());
    cursor.close();
    return array;
  }
  
  /**
   * Copies only Integer, Long, String, Float and Double values. Booleans, nested objects or arrays
   * and JSONObject.NULL are dropped silently, so {"a":1,"b":true,"c":null} yields only a. Keys
   * become column names as they stand, so a key with no matching column makes the insert return
   * -1.
   */
  private ContentValues jsonToValues(JSONObject jsonObject) {
    ContentValues values = new ContentValues();
    Iterator<String> iterator = jsonObject.keys();
    while (iterator.hasNext()) {
      String key = iterator.next();
      Object value = jsonObject.opt(key);
      if (value instanceof Integer) {
        values.put(key, (Integer)value);
      }
      else if (value instanceof Long) {
        values.put(key, (Long)value);
      }
      else if (value instanceof String) {
        values.put(key, (String)value);
      }
      else if (value instanceof Float) {
        values.put(key, (Float)value);
      }
      else if (value instanceof Double) {
        values.put(key, (Double)value);
      }
    }
    return values;
  }
}
