/*
 * Moves SQLite database files out of the platform's default databases directory and into a named
 * sub-directory of the app's files directory. getDatabasePath builds that location, creating the
 * sub-directory and an empty file as needed. It falls back to the wrapped context's default path
 * when there is no files dir or when creating the file fails. Both openOrCreateDatabase overloads
 * resolve their path through getDatabasePath, so anything that opens databases through this
 * context reads and writes files at that location.
 */
package com.qq.e.comm.plugin.cache;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.File;
import java.io.IOException;

/**
 * Context wrapper that keeps database files in a sub-directory of the files dir.
 */
public class DatabaseDirContext extends ContextWrapper {

   /**
    * Sub-directory under the files dir; when null, database files go straight into the files dir.
    */
   private String dirName;

   public DatabaseDirContext(Context context) {
      // Supplies a built-in directory name that is decoded at runtime.
      this(context, decrypt_string.decrypt(new int[]{41320, 15, 12, 28, 55, 12, 9, 28, 9, 10, 9, 27, 13}));
   }

   public DatabaseDirContext(Context context, String dirName) {
      super(context);
      this.dirName = dirName;
   }

   @Override
   public File getDatabasePath(String fileName) {
      File baseDir = this.getFilesDir();
      String logSeparator = decrypt_string.decrypt(new int[]{46898, 27, 18, 15, 18});
      String logPrefix = decrypt_string.decrypt(new int[]{15174, 33, 35, 50, 2, 39, 50, 39, 36, 39, 53, 35, 22, 39, 50, 46, 110});
      File dbFile;
      // With no files dir, the method defers entirely to the platform's default database path.
      if(baseDir == null) {
         File defaultPath = super.getDatabasePath(fileName);
         Logger2.debug(logPrefix + fileName + logSeparator + (defaultPath != null?defaultPath.getPath():null), new Object[0]);
         return defaultPath;
      } else {
         if(this.dirName != null) {
            File subDir = new File(baseDir, this.dirName);
            // If the sub-directory neither exists nor can be made, the files dir itself is used
            // instead of failing.
            if(subDir.exists() || subDir.mkdir()) {
               baseDir = subDir;
            }
         }

         dbFile = new File(baseDir, fileName);
         // A missing file is created empty here. If creation returns false or throws, the platform
         // default path is returned instead, so the caller still gets a location.
         if(!dbFile.exists()) {
            Object[] logArgs = new Object[0];
            Logger2.debug(decrypt_string.decrypt(new int[]{46151, 36, 53, 34, 38, 51, 34, 103, 35, 38, 51, 38, 37, 38, 52, 34, 103, 33, 46, 43, 34}), logArgs);

            try {
               boolean created = dbFile.createNewFile();
               if(!created) {
                  dbFile = super.getDatabasePath(fileName);
               }
            } catch (IOException e) {
               e.printStackTrace();
               dbFile = super.getDatabasePath(fileName);
            }
         }

         StringBuilder logBuilder = (new StringBuilder()).append(logPrefix).append(fileName).append(logSeparator);
         String dbFilePath;
         if(dbFile != null) {
            dbFilePath = dbFile.getPath();
         } else {
            dbFilePath = null;
         }

         Logger2.debug(logBuilder.append(dbFilePath).append(decrypt_string.decrypt(new int[]{23594, 6, 10, 94, 66, 67, 89, 16})).append(this).toString(), new Object[0]);
         return dbFile;
      }
   }

   @Override
   public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
      // Passes a null error handler so both overloads share the four-argument path.
      return this.openOrCreateDatabase(name, mode, factory, null);
   }

   @Override
   public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
      // mode bit 8 asks for write-ahead logging; 0x10000000 creates the file if missing, 0x20000000 enables WAL
      int openFlags;
      // Worked values: mode 8 on API 16 or later gives 805306368, which is 0x30000000 (create plus
      // WAL); any other mode gives 268435456, which is 0x10000000 (create only).
      if((mode & 8) != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
         openFlags = 805306368;
      } else {
         openFlags = 268435456;
      }

      SQLiteDatabase database;
      // API 11 and later open with explicit flags and the error handler, and a null path yields a
      // null database. Older platforms use the two-argument call, which ignores both the flags and
      // the handler.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
         File databasePath = this.getDatabasePath(name);
         if(databasePath != null) {
            database = SQLiteDatabase.openDatabase(databasePath.getPath(), factory, openFlags, errorHandler);
         } else {
            database = null;
         }
      } else {
         database = SQLiteDatabase.openOrCreateDatabase(this.getDatabasePath(name), factory);
      }

      StringBuilder logBuilder = (new StringBuilder()).append(decrypt_string.decrypt(new int[]{22232, 183, 168, 189, 182, 151, 170, 155, 170, 189, 185, 172, 189, 156, 185, 172, 185, 186, 185, 171, 189, 240}));
      String openedPath;
      if(database != null) {
         openedPath = database.getPath();
      } else {
         openedPath = null;
      }

      // Logs the requested name with the opened path, or with null when nothing was opened.
      Logger2.debug(logBuilder.append(name).append(decrypt_string.decrypt(new int[]{20763, 55, 55, 50, 59, 38, 59})).append(openedPath).toString(), new Object[0]);
      return database;
   }
}
