/*
 * Provider-side handler that turns URI-addressed delete, insert, query and update calls into calls
 * on the database object returned by lb_2.u(context).u(). Each method rejects a null or empty
 * path, splits the path on a decoded separator, requires piece 2 to equal a fixed decoded string
 * and uses piece 3 as the table name. getType is repurposed as a command channel: piece 4 selects
 * one of four actions on the same database object, and it always returns null. The context comes
 * from injectContext, or from ag_2.getContext() when none was injected.
 */
package com.bytedance.sdk.openadsdk.core.multipro.u;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.xz;
import com.bytedance.sdk.openadsdk.ITTProvider;
import com.bytedance.sdk.openadsdk.core.ag_2;
import com.bytedance.sdk.openadsdk.core.lb_2;
import com.common.decrypt_string;

public class f implements ITTProvider
{
    /**
     * Null until injectContext is called; read only through getContext().
     */
    private Context u;

    private Context getContext() {
        if (u == null) {
            return ag_2.getContext();
        }
        return u;
    }

    /**
     * Returns true when the URI must be rejected, so callers bail out on true; it also logs a
     * message in that case.
     */
    private boolean u(final Uri uri) {
        final boolean invalid = uri == null || TextUtils.isEmpty(uri.getPath());
        if (invalid) {
            xz.f(decrypt_string.decrypt(new int[]{7124,  144 , 150 ,  153 , 161 ,  184 , 160 ,  189 ,  132 , 166
                    ,  187 , 162 ,  189 , 176 , 177 ,  166 , 157 ,  185 , 164 , 184}), decrypt_string.decrypt(new int[]{58709,
                    104 , 104 ,  54 , 61 , 48 , 54 , 62 , 117 ,  32 , 39 ,  60 , 117 , 60 ,  38 , 117 ,  59 , 32
                    , 57 ,  57 , 104 ,  104}));
        }
        return invalid;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        // Invalid URIs, too few path pieces or a non-matching piece 2 all yield 0 rows deleted.
        if (u(uri)) {
            return 0;
        }
        final String[] split = uri.getPath().split(decrypt_string.decrypt(new int[]{27634,  221}));
        if (split == null || split.length < 4) {
            return 0;
        }
        // Piece 3 goes straight to the database as the table name, with the caller's selection and
        // arguments unchanged.
        String segment = split[2];
        final String table = split[3];
        if (decrypt_string.decrypt(new int[]{48468,  32 , 32 ,  59 , 36 ,  49 , 58 ,  39 ,  48 , 63 ,  122 , 48 ,
                54}).equals(segment)) {
            return lb_2.u(this.getContext()).u().delete(table, selection, selectionArgs);
        }
        return 0;
    }

    @Override
    public String getTableName() {
        // Fixed decoded name, independent of any URI.
        return decrypt_string.decrypt(new int[]{5495,  3 ,  40 , 19 ,  21});
    }

    /**
     * Never returns a MIME type; it needs at least five path pieces, and an unrecognised action or
     * piece 2 does nothing.
     */
    @Override
    public String getType(final Uri uri) {
        if (this.u(uri)) {
            return null;
        }
        final String[] split = uri.getPath().split(decrypt_string.decrypt(new int[]{13710,  161}));
        if (split == null || split.length < 5) {
            return null;
        }
        final String segment = split[2];
        final String table = split[3];
        final String action = split[4];

        if (decrypt_string.decrypt(new int[]{58003,  231 , 231 ,  252 , 227 , 246 ,  253 ,  224 , 247 , 248 , 189 ,
                247 , 241}).equals(segment)) {
            if (decrypt_string.decrypt(new int[]{36438,  51 , 46 , 51 , 53 , 5 , 7 ,
                    26}).equals(action)) {

                // The client side puts its argument in this query parameter after Uri.encode; an
                // empty or absent value skips the call.
                final String queryParameter = uri.getQueryParameter(decrypt_string.decrypt(new int[]{51532,  63 , 61
                        ,  32}));
                if (!TextUtils.isEmpty(queryParameter)) {
                    lb_2.u(this.getContext()).u().u(Uri.decode(queryParameter));
                }
            }
            else if (decrypt_string.decrypt(new int[]{64709,  177 , 183 ,  164 , 171 , 182 , 164 , 166 , 177 ,
                    172 , 170 , 171 ,  135 , 160 , 162 ,  172 , 171}).equals(action)) {
                // This action and the two after it take no arguments from the URI and call z(),
                // it() and ci() respectively.
                lb_2.u(this.getContext()).u().z();
            }
            else if (decrypt_string.decrypt(new int[]{49819,  239 , 233 ,  250 , 245 , 232 , 250 , 248 , 239 ,
                    242 , 244 , 245 , 200 , 254 , 239 , 200, 238 , 248 , 248 , 254 , 232, 232}).equals(action)) {
                lb_2.u(this.getContext()).u().it();
            }
            else if (decrypt_string.decrypt(new int[]{7385,  173 , 171 , 184 , 183 , 170 , 184 , 186 , 173 , 176,
                    182 , 183 ,  156 , 183 , 189}).equals(action)) {
                lb_2.u(this.getContext()).u().ci();
            }
        }
        return null;
    }

    @Override
    public void injectContext(final Context context) {
        this.u = context;
    }

    /**
     * No setup here; the database object is fetched through lb_2 on every call instead.
     */
    @Override
    public void init() {
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues contentValues) {
        // Always returns null, even when the row is inserted, so callers cannot learn the new
        // row's URI.
        if (this.u(uri)) {
            return null;
        }
        final String[] split = uri.getPath().split(decrypt_string.decrypt(new int[]{25367, 56}));
        if (split == null || split.length < 4) {
            return null;
        }
        final String segment = split[2];
        final String table = split[3];
        if (decrypt_string.decrypt(new int[]{33367,  35 , 35 , 56 , 39 , 50 , 57 , 36 , 51 ,
                60 , 121 , 51 , 53}).equals(segment)) {
            // The result of insert is discarded, and null is passed as its second argument.
            lb_2.u(this.getContext()).u().insert(table, null, contentValues);
        }
        return null;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        // Returns the database's cursor for the table in piece 3, or null when the URI is
        // rejected.
        if (this.u(uri)) {
            return null;
        }
        final String[] split = uri.getPath().split(decrypt_string.decrypt(new int[]{28897 , 206}));
        if (split == null || split.length < 4) {
            return null;
        }
        final String segment = split[2];
        final String table = split[3];

        if (decrypt_string.decrypt(new int[]{4847 ,  155 , 155 ,  128 , 159 , 138 , 129 ,  156 , 139 , 132 , 193 ,
                139 , 141}).equals(segment)) {
            // groupBy and having are always null because the provider query signature carries no
            // such parameters.
            return lb_2.u(this.getContext()).u().query(table, projection, selection, selectionArgs, null, null, sortOrder);
        }
        return null;
    }

    @Override
    public int update(final Uri uri, final ContentValues contentValues, final String selection, final String[] selectionArgs) {
        // Returns the number of rows the database reports as updated, or 0 when the URI is
        // rejected.
        if (this.u(uri)) {
            return 0;
        }
        final String[] split = uri.getPath().split(decrypt_string.decrypt(new int[]{55730 , 157}));
        if (split == null || split.length < 4) {
            return 0;
        }
        final String segment = split[2];
        final String table = split[3];

        if (decrypt_string.decrypt(new int[]{35724 ,  248 , 248 ,  227 , 252 , 233 , 226 ,  255 ,  232 , 231 , 162 ,
                232 , 238}).equals(segment)) {
            return lb_2.u(this.getContext()).u().update(table, contentValues, selection, selectionArgs);
        }
        return 0;
    }
}
