/*
 * Client-side static helpers that forward delete, insert, query and update to the ContentResolver,
 * using a URI made from a fixed prefix followed by the caller's type string. Each helper returns
 * 0, null or nothing for an empty type, a missing resolver or any Throwable, so failures never
 * reach the caller. The last helper sends a command through getType, with its argument URL-encoded
 * into a query parameter.
 */
package com.bytedance.sdk.openadsdk.core.multipro.u;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.ag_2;
import com.bytedance.sdk.openadsdk.core.multipro.ci;
import com.common.decrypt_string;

public class u {

    /**
     * Returns the row count from the resolver; an empty type or any failure gives 0.
     */
    public static int delete(Context context, String type, String where, String[] selectionArgs){
        if(TextUtils.isEmpty(type)) {
            return 0;
        }
        try {
            final ContentResolver resolver = u(context);
            if (resolver != null) {
                return resolver.delete(Uri.parse(u() + type), where, selectionArgs);
            }
        }catch (Throwable ignored){
        }

        return 0;
    }

    /**
     * A null ContentValues or empty type is ignored; the returned URI is not used.
     */
    public static void insert(Context context, String type, ContentValues contentValues){
        if(contentValues == null || TextUtils.isEmpty(type)) {
            return;
        }
        try {
            final ContentResolver resolver = u(context);
            if(resolver != null) {
                resolver.insert(Uri.parse(u() + type), contentValues);
            }
        }catch (Throwable ignored){
        }
    }

    /**
     * groupBy and having are accepted but dropped, since ContentResolver.query takes only a sort
     * order; the caller must close a returned cursor.
     */
    public static Cursor query(Context context, String type, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String orderBy){
        if(TextUtils.isEmpty(type)) {
            return null;
        }
        try {
            final ContentResolver resolver = u(context);
            if(resolver != null) {
                return resolver.query(Uri.parse(u() + type), projection, selection, selectionArgs, orderBy);
            }
        }catch (Throwable ignored){
        }
       return null;
    }

    /**
     * Returns the updated row count, or 0 for null values, an empty type or any failure.
     */
    public static int update(Context context, String type, ContentValues contentValues, String where, String[] selectionArgs){
        if(contentValues == null || TextUtils.isEmpty(type)) {
            return 0;
        }
        try {
            final ContentResolver resolver = u(context);
            if(resolver != null) {
                return resolver.update(Uri.parse(u() + type), contentValues, where, selectionArgs);
            }
        }catch (Throwable ignored){
        }
        return 0;
    }

    /**
     * A null context falls back to ag_2.getContext(); if that is also null, the call throws and
     * the catch returns null.
     */
    private static ContentResolver u(Context context){
        try {
            if(context == null){
                context = ag_2.getContext();
            }
            return context.getContentResolver();
        }catch (Throwable ignored){
        }
        return null;
    }

    /**
     * Builds the fixed prefix from ci.f and four decoded pieces; callers append type directly, so
     * type becomes the path piece that follows this prefix.
     */
    private static String u(){
        return ci.f + decrypt_string.decrypt(new int[]{43496 ,  199}) +
                decrypt_string.decrypt(new int[]{53521 ,  101 , 78 , 117 , 115}) +
                decrypt_string.decrypt(new int[]{21572 ,  48 , 48 , 43 , 52 , 33 , 42 , 55 , 32 , 47 , 106 ,
                        32 , 38}) + decrypt_string.decrypt(new int[]{43496 ,  199});
    }

    // Sends a getType request to the provider; the result is ignored.
    public static void u(Context context, String type) {
        // An empty type skips the request entirely.
        if(TextUtils.isEmpty(type)) {
            return;
        }
        try {
            final ContentResolver resolver = u(context);
            if (resolver == null) {
                return;
            }
            // After the prefix come more fixed path pieces and a query string ending in the
            // encoded type, which the provider reads back as a query parameter.
            resolver.getType(Uri.parse(u() +
                    decrypt_string.decrypt(new int[]{7066 ,  239 , 244 , 241 , 244 , 245 , 237 , 244}) +
                    decrypt_string.decrypt(new int[]{25121 ,  14}) +
                    decrypt_string.decrypt(new int[]{14944 ,
                            5 , 24 , 5 , 3 , 51 , 49 , 44}) + decrypt_string.decrypt(new int[]{46431 ,  96
                    , 44 , 46 , 51 , 98}) + Uri.encode(type)));
        }catch (Throwable ignored) {
        }
    }
}
