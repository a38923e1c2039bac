/*
 * Opens a readable or writable database from the given helper under one lock shared by all
 * instances, so only one open call runs at a time.
 */
package com.valnezo

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SqliteDatabaseProvider {

    companion object {
        private val lock = Any()
    }

    @JvmOverloads
    fun getDatabase(
        write: Boolean = false,
        sqliteOpenHelper:SQLiteOpenHelper,
    ): SQLiteDatabase {
        return synchronized(lock) {
            if (write) {
                sqliteOpenHelper.writableDatabase
            } else {
                sqliteOpenHelper.readableDatabase
            }
        }
    }
}
