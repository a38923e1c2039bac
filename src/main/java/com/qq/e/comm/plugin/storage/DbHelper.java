/*
 * Opens a SQLite database at schema version 2 through a DatabaseDirContext wrapper. It owns two
 * record stores keyed by table name: one rebuilds EventRecord objects and the other rebuilds
 * ReportItem objects from a stored id and content. getInstance hands out one process-wide helper.
 * On first creation every store creates its table inside one transaction. On any version change,
 * up or down, all tables are dropped and recreated, so stored rows do not survive the change.
 */
package com.qq.e.comm.plugin.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.cache.DatabaseDirContext;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.HashMap;
import java.util.Map;

public class DbHelper extends SQLiteOpenHelper {

  /**
   * Declared volatile so that the double-checked locking in getInstance publishes a fully
   * constructed helper to other threads.
   */
  private static volatile DbHelper instance = null;
  private Map<String, RecordStore> uploaders;

  private DbHelper(Context cx) {
    // SQLiteOpenHelper compares version 2 with the stored database version to choose between
    // onCreate, onUpgrade and onDowngrade. The null factory selects the default cursor factory.
    super(new DatabaseDirContext(cx), decrypt_string.decrypt(new int[]{9047, 48, 51, 35, 8, 36, 35, 54, 35, 121, 51, 53}), null, 2);
    // Filled only in this constructor and only read afterwards. The capacity hint of 5 is more
    // than the two entries added.
    uploaders = new HashMap<String, RecordStore>(5);

    RecordStore.RecordFactory<EventRecord> eventFactory =
        new RecordStore.RecordFactory<EventRecord>() {
          @Override
          public EventRecord create(int id, String content) {
            return EventUtil.newEvent(id, content);
          }
        };
    // The decrypted name is both the map key and the table name given to the store. getEventTable
    // and getLogTable find a store only if the string they decrypt equals the key used here.
    final String tableNameEvent = decrypt_string.decrypt(new int[]{37012, 241, 226, 241, 250, 224});
    uploaders.put(tableNameEvent, new RecordStore<EventRecord>(tableNameEvent, eventFactory));

    RecordStore.RecordFactory<ReportItem> accessFactory =
        new RecordStore.RecordFactory<ReportItem>() {
          @Override
          public ReportItem create(int id, String content) {
            return ItemUtil.newItem(id, content);
          }
        };
    final String tableNameLog = decrypt_string.decrypt(new int[]{29066, 250, 239, 248, 236, 229, 248, 231, 235, 228, 233, 239});
    uploaders.put(tableNameLog, new RecordStore<ReportItem>(tableNameLog, accessFactory));
  }

  /**
   * The outer check skips locking once the helper exists. The inner check stops two threads that
   * both passed the outer check from building two helpers. The context passed on any later call is
   * ignored.
   */
  public static DbHelper getInstance(Context cx) {
    if (instance == null) {
      synchronized (DbHelper.class) {
        if (instance == null) {
          instance = new DbHelper(cx);
        }
      }
    }
    return instance;
  }

  /**
   * A null database is only logged. If any createTable throws, the throwable is logged and
   * setTransactionSuccessful is skipped, so endTransaction in finally rolls back every table
   * created so far.
   */
  private void createTables(SQLiteDatabase db) {
    if (db == null) {
      Logger2.log(decrypt_string.decrypt(new int[]{53495, 185, 152, 215, 132, 131, 150, 131, 215, 147, 149, 214}));
    } else {
      try {
        db.beginTransaction();
        for (RecordStore store : uploaders.values()) {
          store.createTable(db);
        }
        db.setTransactionSuccessful();
        Logger2.logFormat(decrypt_string.decrypt(new int[]{55904, 35, 18, 5, 1, 20, 5, 64, 19, 20, 1, 20, 64, 4, 2, 64,
            19, 21, 3, 3, 5, 19, 19}), new Object[0]);
      } catch (Throwable e) {
        Logger2.logThrowable(decrypt_string.decrypt(new int[]{59973, 6, 55, 32, 36, 49, 32, 101, 54, 49, 36, 49, 101, 49, 36,
            39, 41, 32, 101, 35, 36, 44, 41, 32, 33, 100}), e);
      } finally {
        db.endTransaction();
      }
    }
  }

  /**
   * Drops every store's table in one transaction. If any drop throws, the whole transaction is
   * rolled back.
   */
  private void dropTables(SQLiteDatabase db) {
    if (db == null) {
      Logger2.log(decrypt_string.decrypt(new int[]{55704, 214, 247, 184, 235, 236, 249, 236, 184, 252, 250, 185}));
    } else {
      try {
        db.beginTransaction();
        for (RecordStore store : uploaders.values()) {
          store.dropTable(db);
        }
        db.setTransactionSuccessful();
        Logger2.logFormat(decrypt_string.decrypt(new int[]{52687, 139, 189, 160, 191, 239, 188, 187, 174, 187, 239,
            171, 173, 239, 188, 186, 172, 172, 170, 188, 188}), new Object[0]);
      } catch (Throwable e) {
        Logger2.logThrowable(decrypt_string.decrypt(new int[]{64983, 147, 165, 184, 167, 247, 164, 163, 182, 163, 247, 163,
            182, 181, 187, 178, 247, 177, 182, 190, 187, 178, 179, 246}), e);
      } finally {
        db.endTransaction();
      }
    }
  }

  public RecordStore getEventTable() {
    return uploaders.get(decrypt_string.decrypt(new int[]{28412, 153, 138, 153, 146, 136}));
  }

  public RecordStore getLogTable() {
    return uploaders.get(decrypt_string.decrypt(new int[]{53328, 32, 53, 34, 54, 63, 34, 61, 49, 62, 51, 53}));
  }

  /**
   * Each store receives this helper in turn. HashMap iteration order is unspecified, so the stores
   * cannot rely on opening in a fixed order.
   */
  public void upgradeAll() {
    for (RecordStore store : uploaders.values()) {
      store.open(this);
    }
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    createTables(db);
  }

  /**
   * Neither version number is used. Downgrade and upgrade both discard every table with its rows
   * and rebuild the schema from scratch.
   */
  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    dropTables(db);
    createTables(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    dropTables(db);
    createTables(db);
  }

}
