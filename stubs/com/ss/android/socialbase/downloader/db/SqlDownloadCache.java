// Stand-in for the Pangle downloader's SQLite store: keeps each download record as JSON in one table, by id.
// Chunks and segments stay in the memory cache.
package com.ss.android.socialbase.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.PersistentDownloadCache;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.segment.ProgressRange;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public class SqlDownloadCache implements PersistentDownloadCache {
    private static final String TABLE = "download_records";
    private SQLiteOpenHelper helper;

    private synchronized SQLiteDatabase db() {
        if (helper == null) {
            Context context = Downloader2.getAppContext();
            if (context == null) {
                return null;
            }
            helper = new SQLiteOpenHelper(context, "downloader_records.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, json TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    @Override
    public void init(SparseArray<DownloadInfo> infos, SparseArray<List<DownloadChunk>> chunks, CacheInitCallback callback) {
        SQLiteDatabase db = db();
        if (db != null && infos != null) {
            try (Cursor c = db.query(TABLE, new String[]{"_id", "json"}, null, null, null, null, null)) {
                while (c.moveToNext()) {
                    try {
                        DownloadInfo info = DownloadInfo.fromJson(new JSONObject(c.getString(1)));
                        if (info != null) {
                            infos.put(c.getInt(0), info);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (callback != null) {
            callback.onInitialized();
        }
    }

    @Override
    public void updateDownloadInfo(DownloadInfo info) {
        SQLiteDatabase db = db();
        if (db == null || info == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("_id", info.getId());
        values.put("json", info.toJson().toString());
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void clearData() {
        SQLiteDatabase db = db();
        if (db != null) {
            db.delete(TABLE, null, null);
        }
    }

    @Override
    public void removeDownloadTaskData(int id) {
        removeDownloadInfo(id);
    }

    @Override
    public void removeDownloadInfo(int id) {
        SQLiteDatabase db = db();
        if (db != null) {
            db.delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
        }
    }

    @Override
    public void removeSegments(int id) {
    }

    @Override
    public void removeDownloadChunks(int id) {
    }

    @Override
    public Map<Long, ProgressRange> getSegmentMap(int id) {
        return null;
    }

    @Override
    public void updateSubChunkOffset(int id, int chunkIndex, int subIndex, long offset) {
    }

    @Override
    public void updateChunkHostIndex(int id, int chunkIndex, int subIndex, int hostIndex) {
    }

    @Override
    public void syncDownloadChunks(int id, List<DownloadChunk> chunks) {
    }

    @Override
    public void addDownloadChunk(DownloadChunk chunk) {
    }

    @Override
    public void updateChunkOffset(int id, int chunkIndex, long offset) {
    }

    @Override
    public void updateSegments(int id, Map<Long, ProgressRange> segments) {
    }

    @Override
    public List<ProgressRange> getSegments(int id) {
        return null;
    }
}
