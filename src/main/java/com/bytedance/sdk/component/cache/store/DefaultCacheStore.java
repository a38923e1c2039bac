/*
 * Concrete store that takes its table name from the loader context's config, accepts entries that
 * pass CacheLog.isKindZeroOne, and reports source type 1 and record type 0. Two static helpers
 * build statement text by concatenating fixed decrypted fragments around a table name.
 */
package com.bytedance.sdk.component.cache.store;

import android.content.Context;

import com.bytedance.sdk.component.eventlog.core.store.source.EventSource;
import com.bytedance.sdk.component.log.CacheLog;
import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.ConfigInfo;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.common.decrypt_string;

public class DefaultCacheStore extends EventReportUploader {
    public DefaultCacheStore(Context context, EventSource quota, LoaderContext logConfig) {
        // Arguments are forwarded in the order context, quota, config, which differs from
        // DbCacheStore's constructor order.
        super(context, quota, logConfig);
    }

    /**
     * The name is inserted once, after the first fragment, and the remaining fragments are
     * appended in fixed order. The name is spliced in as raw text, so it must already be a valid
     * table name.
     */
    public static String buildStatement(String name) {
        String query = decrypt_string.decrypt(new int[]{
                60552, 203, 218, 205, 201, 220, 205, 168, 220, 201, 202, 196, 205, 168, 193, 206, 168, 198, 199, 220, 168, 205, 208, 193, 219, 220, 219, 168
        }) + name + decrypt_string.decrypt(new int[]{
                47761, 177, 185, 206, 248, 245, 177, 216, 223, 197, 212, 214, 212, 195,
                177, 193, 195, 216, 220, 208, 195, 200, 177, 218, 212, 200, 177, 208,
                196, 197, 222, 216, 223, 210, 195, 212, 220, 212, 223, 197, 189
        }) + decrypt_string.decrypt(new int[]{
                22580, 93, 80
        }) + decrypt_string.decrypt(new int[]{
                50138, 250, 142, 159, 130, 142, 250, 143, 148, 147, 139, 143, 159, 246
        }) + decrypt_string.decrypt(new int[]{
                62615, 225, 246, 251, 226, 242
        }) + decrypt_string.decrypt(new int[]{
                44877, 109, 25, 8, 21, 25, 109, 97
        }) + decrypt_string.decrypt(new int[]{
                58244, 227, 225, 234, 219, 240, 237, 233, 225
        }) + decrypt_string.decrypt(new int[]{
                13190, 166, 210, 195, 222, 210, 166, 170, 166
        }) + decrypt_string.decrypt(new int[]{
                38826, 216, 207, 222, 216, 211
        }) + decrypt_string.decrypt(new int[]{
                46426, 122, 19, 20, 14, 31, 29, 31, 8, 122, 62, 63, 60, 59,
                47, 54, 46, 122, 106, 122, 118, 122
        }) + decrypt_string.decrypt(new int[]{
                43957, 208, 219, 214, 199, 204, 197, 193
        }) + decrypt_string.decrypt(new int[]{
                13793, 193, 168, 175, 181, 164, 166, 164, 179, 193, 133, 132, 135, 128, 148, 141, 149, 193, 209
        }) + decrypt_string.decrypt(new int[]{
                9865, 160
        });
        return query;
    }

    public static String buildExtraStatement(String name) {
        // Same pattern as buildStatement: the name is inserted after the first fragment, followed
        // by three more fixed pieces.
        String sql = decrypt_string.decrypt(new int[]{
                18097, 240, 253, 229, 244, 227, 145, 229, 240, 243, 253, 244, 145
        }) + name + decrypt_string.decrypt(new int[]{
                14386, 18, 115, 118, 118, 18, 113, 125, 126, 103, 127, 124, 18
        }) + decrypt_string.decrypt(new int[]{41241, 124, 119, 122, 107, 96, 105, 109}) + decrypt_string.decrypt(new int[]{
                49971, 19, 122, 125, 103, 118, 116, 118, 97, 19, 87, 86, 85, 82, 70, 95, 71, 19, 3
        });
        return sql;
    }

    @Override
    public String getTableName() {
        // Yields null when the loader context has no config, and the database helpers then receive
        // a null table name.
        ConfigInfo info = loaderContext.getConfig();
        return info != null ? info.getTableName() : null;
    }

    @Override
    public boolean accepts(CacheEntry entry) {
        // Decides both which entries enqueue buffers and whether trimOverflow and
        // buildDeleteResult act.
        return CacheLog.isKindZeroOne(entry);
    }

    @Override
    public byte getSourceType() {
        // Fixed type code for this store's source.
        return 1;
    }

    @Override
    public byte getRecordType() {
        // Fixed type code for this store's records.
        return 0;
    }
}
