/*
 * Specializes the inherited event-cache reader and uploader for a second kind of cache entry by
 * overriding only its selection and tagging hooks. accepts filters entries through
 * CacheLog.isKindOneThree, and getTableName reads the ad table name from the loader's config. The
 * record and source type getters return 3 and 1. The inherited queryEntries, delete and upload
 * paths call these hooks, so rows read through this class come from that table and each
 * EventRecord built carries these type codes.
 */
package com.bytedance.sdk.component.cache.store;

import android.content.Context;

import com.bytedance.sdk.component.log.CacheLog;
import com.bytedance.sdk.component.eventlog.core.store.source.EventSource;
import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.common.decrypt_string;

public class AdEventUploader extends EventReportUploader {

    public AdEventUploader(Context c, EventSource stEventSource, LoaderContext ac) {
        super(c, stEventSource, ac);
    }

    /**
     * Concatenates fixed text fragments around the given table name. The table argument is
     * inserted unchanged after the first fragment, so the caller must supply a usable name.
     */
    public static String buildAdExtendedStatement(String table) {
        return decrypt_string.decrypt(new int[]{10757, 70, 87, 64, 68, 81, 64, 37, 81, 68, 71, 73, 64, 37, 76, 67, 37,
                75, 74, 81, 37, 64, 93, 76, 86, 81, 86, 37}) + table + decrypt_string.decrypt(new int[]{14518, 150, 158,
                233, 223, 210, 150, 255, 248, 226, 243, 241, 243, 228, 150, 230, 228, 255, 251, 247, 228, 239, 150, 253,
                243, 239, 150, 247, 227, 226, 249, 255, 248, 245, 228, 243, 251, 243, 248, 226, 154})
                + decrypt_string.decrypt(new int[]{60650, 131, 142}) + decrypt_string.decrypt(new int[]{33255, 199, 179,
                162, 191, 179, 199, 178, 169, 174, 182, 178, 162, 203})
                + decrypt_string.decrypt(new int[]{37833, 191, 168, 165, 188, 172})
                + decrypt_string.decrypt(new int[]{7711, 63, 75, 90, 71, 75, 63, 51})
                + decrypt_string.decrypt(new int[]{17189, 66, 64, 75, 122, 81, 76, 72, 64})
                + decrypt_string.decrypt(new int[]{21352, 72, 60, 45, 48, 60, 72, 68, 72})
                + decrypt_string.decrypt(new int[]{41683, 161, 182, 167, 161, 170})
                + decrypt_string.decrypt(new int[]{5955, 99, 10, 13, 23, 6, 4, 6, 17, 99, 39, 38, 37, 34, 54, 47, 55,
                99, 115, 99, 111, 99}) + decrypt_string.decrypt(new int[]{50698, 111, 100, 105, 120, 115, 122, 126})
                + decrypt_string.decrypt(new int[]{41406, 158, 247, 240, 234, 251, 249, 251, 236, 158, 218, 219, 216,
                223, 203, 210, 202, 158, 142}) + decrypt_string.decrypt(new int[]{21689, 144});
    }

    /**
     * Follows the same pattern as buildAdExtendedStatement with a shorter list: one fragment, the
     * table name, then three more fragments.
     */
    public static String buildAdStatement(String table) {
        return decrypt_string.decrypt(new int[]{34467, 226, 239, 247, 230, 241, 131, 247, 226, 225, 239, 230, 131}) + table
                + decrypt_string.decrypt(new int[]{20609, 161, 192, 197, 197, 161, 194, 206, 205, 212, 204, 207, 161})
                + decrypt_string.decrypt(new int[]{48535, 242, 249, 244, 229, 238, 231, 227})
                + decrypt_string.decrypt(new int[]{41550, 110, 7, 0, 26, 11, 9, 11, 28, 110, 42, 43, 40, 47, 59, 34, 58,
                110, 126});
    }

    @Override
    public boolean accepts(CacheEntry cacheEntry) {
        return CacheLog.isKindOneThree(cacheEntry);
    }

    @Override
    public byte getSourceType() {
        // Replaces the parent's 2; the inherited queryEntries stamps this onto every EventRecord
        // it creates.
        return 1;
    }

    @Override
    public String getTableName() {
        // Reads the ad-specific table name from the same ConfigInfo that the parent uses for its
        // event table.
        return this.loaderContext.getConfig().getAdEventTableName();
    }

    @Override
    public byte getRecordType() {
        // Replaces the parent's 0 and is stamped onto each record next to the source type.
        return 3;
    }
}
