/*
 * Lazily compiles four SQLiteStatements for one table from its name, column names and key columns
 * through QueryBuilder, and caches each one for reuse. Each getter compiles outside the lock and
 * then publishes under a lock, keeping the first statement stored. A thread that loses that race
 * closes the statement it compiled. Later calls return the same shared statement object.
 */
package com.ss.android.socialbase.downloader.ipc;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.query.QueryBuilder;

public class SqlStatementCache {

    /**
     * Used only to compile statements; every cached statement belongs to this database.
     */
    private final SQLiteDatabase database;
    private final String tableName;
    private final String[] columnNames;
    private final String[] keyColumns;
    private SQLiteStatement insertStatement;
    private SQLiteStatement updateStatement;
    private SQLiteStatement deleteStatement;
    private SQLiteStatement queryStatement;

    /**
     * The arrays are kept as given, and the SQL is built from them only on first use of each
     * getter.
     */
    public SqlStatementCache(SQLiteDatabase db, String tableName, String[] columnNames, String[] keyColumns) {
        this.database = db;
        this.tableName = tableName;
        this.columnNames = columnNames;
        this.keyColumns = keyColumns;
    }

    /**
     * Built from tableName and keyColumns only; columnNames is not passed to this builder.
     */
    public SQLiteStatement getInsertStatement() {
        if (insertStatement == null) {
            String sql = QueryBuilder.buildFunctionCall(tableName, keyColumns);
            SQLiteStatement stmt = database.compileStatement(sql);
            // The second null check under the lock decides which compiled statement wins when two
            // threads compile at once.
            synchronized (this) {
                if (insertStatement == null) {
                    insertStatement = stmt;
                }
            }
            // A thread whose statement was not stored closes it, so only the cached statement
            // stays open.
            if (insertStatement != stmt) {
                stmt.close();
            }
        }
        return insertStatement;
    }

    /**
     * Compiled from QueryBuilder.buildSelectStatement with table, columns and key columns, using
     * the same compile-then-publish pattern.
     */
    public SQLiteStatement getUpdateStatement() {
        if (updateStatement == null) {
            String sql = QueryBuilder.buildSelectStatement(tableName, columnNames, keyColumns);
            SQLiteStatement stmt = database.compileStatement(sql);
            synchronized (this) {
                if (updateStatement == null) {
                    updateStatement = stmt;
                }
            }
            if (updateStatement != stmt) {
                stmt.close();
            }
        }
        return updateStatement;
    }


    /**
     * Compiled from QueryBuilder.buildInsertStatement with a fixed leading string, the table name
     * and the columns; no key columns are passed.
     */
    public SQLiteStatement getDeleteStatement() {
        if (deleteStatement == null) {
            String sql = QueryBuilder.buildInsertStatement(decrypt_string.decrypt(new int[]{
                    24676,
                    45,
                    42,
                    55,
                    33,
                    54,
                    48,
                    68,
                    45,
                    42,
                    48,
                    43,
                    68
            }), tableName, columnNames);
            SQLiteStatement stmt = database.compileStatement(sql);
            synchronized (this) {
                if (deleteStatement == null) {
                    deleteStatement = stmt;
                }
            }
            if (deleteStatement != stmt) {
                stmt.close();
            }
        }
        return deleteStatement;
    }

    /**
     * Compiled from QueryBuilder.buildUpsertStatement with table, columns and key columns.
     */
    public SQLiteStatement getQueryStatement() {
        if (queryStatement == null) {
            String sql = QueryBuilder.buildUpsertStatement(tableName, columnNames, keyColumns);
            SQLiteStatement stmt = database.compileStatement(sql);
            synchronized (this) {
                if (queryStatement == null) {
                    queryStatement = stmt;
                }
            }
            if (queryStatement != stmt) {
                stmt.close();
            }
        }
        return queryStatement;
    }
}
