/*
 * Shares one private SharedPreferences file with other apps through a ContentProvider. Static
 * helpers on the calling side build ContentValues or projections and go through the
 * ContentResolver, while the provider side maps insert and update onto putValues or setPref, query
 * onto getPref wrapped in a MatrixCursor, and delete onto removePref. Every value is stored as a
 * string, and a null value always removes the key. The preferences field is set only in onCreate,
 * so every instance method needs the provider to have been created first.
 */
package com.valtevio.ydtxcore.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;

import java.util.Iterator;
import java.util.Set;

/**
 *  SharedPreferences数据跨APP共享
 */

public class AcrossAppSPProvider extends ContentProvider {
    public static  final String KEY="key";
    public static final String VALUE="value";
    /**
     * Opened in onCreate with MODE_PRIVATE, so other apps can reach it only through this
     * provider's methods.
     */
    private  SharedPreferences preferences;
    private final String decryptedKey=decrypt_string.decrypt(new int[]{18543, 14, 12, 29, 0, 28, 28, 48, 14, 31, 31, 48,
            28, 31});
    /** 存一个key，值为null*/
    public static Uri insertKey(Context context,@NonNull Uri uri,@NonNull String key){
        // The null value travels through insertPair and insertValues to putValues, which removes
        // the key instead of storing anything.
        return insertPair(context,uri,key,null);
    }
    public static String queryStrValue(Context context,@NonNull Uri uri,@NonNull String key){
        return queryStringOrDefault(context,uri,key,null);
    }

    /** 存一对值*/
    public static Uri insertPair(Context context,@NonNull Uri uri,@NonNull String key,@Nullable String value){
        ContentValues contentValues=new ContentValues(1);
        contentValues.put(key,value);
        return insertValues(context,uri,contentValues);
    }
    public static String queryStringOrDefault(Context context,@NonNull Uri uri,@NonNull String key,@Nullable String defaultVal){
        String value=defaultVal;
        Cursor cursor= queryCursor(context,uri,key);
        // Only the first row and first column are read; the provider never returns more than one
        // row.
        if (cursor!=null && cursor.moveToNext()){
            value=cursor.getString(0);
            // An empty string counts as missing, so a stored "" comes back as defaultVal.
            if(TextUtils.isEmpty(value)){
                value=defaultVal;
            }
        }
        if (cursor!=null) cursor.close();
        return value;
    }
    public static int queryInt(Context context,@NonNull Uri uri,@NonNull String map,int defaultVal){
        int value=defaultVal;
        Cursor cursor= queryCursor(context,uri,map);
        if (cursor!=null && cursor.moveToNext()){
            try {
                // A null cell, such as a key with no stored value, keeps defaultVal; if reading
                // the column as an int throws, the catch also falls back to defaultVal.
                if (!cursor.isNull(0)) value=cursor.getInt(0);
            }catch (Exception e){
                value=defaultVal;
            }
        }
        if (cursor!=null) cursor.close();
        return value;
    }
    private static Cursor queryCursor(Context context,@NonNull Uri uri,@NonNull String... projections){
        // The key is sent as the projection, which sends the provider's query down its projection
        // branch and returns one row with one column per key.
        return context.getContentResolver().query(uri,projections,null,null,null);
    }
    public static Uri insertValues(Context context,@NonNull Uri uri,@Nullable ContentValues contentValues){
        return context.getContentResolver().insert(uri,contentValues);
    }
    public void removePref(String key){
        SharedPreferences.Editor editor=this.preferences.edit();
        editor.remove(key);
        // commit writes synchronously, so a query made after this call sees the removal.
        editor.commit();
    }
    public void putValues(ContentValues contentValues){
        Set<String> values=contentValues.keySet();
        Iterator<String> iterator=values.iterator();
        SharedPreferences.Editor editor=this.preferences.edit();
        while (iterator.hasNext()){
            String key=iterator.next();
            // getAsString turns non-string values into strings, so an Integer 5 is stored as "5".
            String value=contentValues.getAsString(key);
            // Entries with a null or empty key are skipped, and all other entries share one editor
            // and a single commit.
            if(!TextUtils.isEmpty(key)){
                if(value!=null){
                    editor.putString(key,value);
                }else {
                    editor.remove(key);
                }
            }
        }
        editor.commit();
    }
    public String getPref(String key, String defaultVal) {
        return this.preferences.getString(key, defaultVal);
    }

    public void setPref(String key, String val) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (val != null) {
            editor.putString(key, val);
        } else {
            editor.remove(key);
        }

        editor.commit();
    }
    public Cursor singleRowCursor(String key, String val) {
        MatrixCursor cursor=new MatrixCursor(new String[]{key}, 1);
        // When the value is null or empty the cursor has no rows, so the caller's moveToNext
        // returns false and its default applies.
        if(!TextUtils.isEmpty(val)){
            cursor.addRow(new Object[]{val});
        }
        return cursor;
    }
    public Cursor rowCursor(String[] keys,String[] values){
        MatrixCursor matrixCursor=new MatrixCursor(keys,1);
        // Always exactly one row; a key with no stored value gives a null cell, which queryInt
        // detects with isNull.
        matrixCursor.addRow(values);
        return matrixCursor;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String key, @Nullable String[] selectionArgs) {
        //selection不为空时，从uri参数中获取要删除的key
        if(key!=null){
            // A non-null selection is replaced by the key taken from a URI query parameter; with a
            // null selection the key stays null and 0 is returned.
            key=uri.getQueryParameter(decrypt_string.decrypt(new int[]{64637, 22, 24, 4}));
        }
        if (!TextUtils.isEmpty(key)) {
            this.removePref(key);
            return 1;
        } else {
            return 0;
        }
    }
    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return decrypt_string.decrypt(new int[]{27191});
    }
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        // Non-empty ContentValues take priority, and the URI query parameters are read only when
        // no values were passed.
        if (contentValues != null && contentValues.size() > 0) {
            this.putValues(contentValues);
        } else {
            //获取key
            String key = uri.getQueryParameter(decrypt_string.decrypt(new int[]{56195, 232, 230, 250}));
            //获取value
            String value = uri.getQueryParameter(decrypt_string.decrypt(new int[]{37618, 132, 147, 158, 135,
                    151}));
            if (!TextUtils.isEmpty(key)) {
                // A missing value parameter gives null, and setPref then removes the key.
                this.setPref(key, value);
            }
        }

        // Always null, whether or not anything was written.
        return null;
    }

    @Override
    public boolean onCreate() {
        this.preferences = this.getContext().getSharedPreferences(decrypt_string.decrypt(new int[]{11510, 151, 149, 132, 153, 133, 133, 169, 151,
                134, 134, 169, 133, 134}), Context.MODE_PRIVATE);
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // A null or empty projection falls back to reading a single key from a URI query
        // parameter.
        int length = projection == null ? 0 : projection.length;

        if (length > 0) {
            String[] values = new String[length];

            for(int i = 0; i < length; ++i) {
                // A missing key maps to null rather than a default: projection {"a","b"} with only
                // "a" stored gives the row {stored value of a, null}.
                values[i] = this.getPref(projection[i], null);
            }
            return rowCursor(projection, values);
        } else {
            String key = uri.getQueryParameter(decrypt_string.decrypt(new int[]{27938, 73, 71, 91}));
            String value = !TextUtils.isEmpty(key) ? this.getPref(key, null) : null;
            return this.singleRowCursor(key, value);
        }
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (contentValues != null && contentValues.size() > 0) {
            this.putValues(contentValues);
            // The count is the number of entries passed in, including entries skipped for an empty
            // key or removed for a null value.
            return contentValues.size();
        } else {
            //获取key
            String key = uri.getQueryParameter(decrypt_string.decrypt(new int[]{56110, 69, 75, 87}));
            String value = uri.getQueryParameter(decrypt_string.decrypt(new int[]{19613, 235, 252, 241, 232, 248}));
            if (!TextUtils.isEmpty(key)) {
                this.setPref(key, value);
                return  1;
            } else {
                return 0;
            }
        }
    }

}
