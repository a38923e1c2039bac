/*
 * Keeps a static flag recording that the platform has created this provider, and on creation
 * registers the shared LifecycleManager with the application. Every data operation is inert:
 * queries, inserts and type lookups return null, and updates and deletes report zero rows.
 */
package com.valnezo.lifecycle;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class IronsourceLifecycleProvider extends ContentProvider {
    private static boolean initialized = false;

    public IronsourceLifecycleProvider() {
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // The flag is set before registering, so listeners added from this point on are accepted
        // by LifecycleManager.addListener.
        initialized = true;
        LifecycleManager.getInstance().register(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
