/*
 * Stores cached ad results as rows reached through ProviderClient, grouped by a tag string, and
 * implements the AdCacheStorage operations over those rows. Table names, selections, column names
 * and sort orders are all built at runtime by decrypt_string.decrypt. Every query closes its
 * Cursor before the method returns. add keeps a per-tag row cap by deleting one row before it
 * inserts. hasAvailable and getBest read rows using the current time as a selection argument. In
 * several methods the query's filterByVersion flag picks between two selections, and the longer
 * one also binds the constant 6466.
 */
package com.bytedance.sdk.openadsdk.core.cache2;

import android.content.ContentValues;
import android.database.Cursor;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.u.ProviderClient;
import com.common.decrypt_string;

/**
 * 广告本地缓存的存取实现.
 */
public class ProviderAdCacheStore implements AdCacheStorage {
    /***
     * 移除所有的过期的缓存.
     */
    @Override
    public void removeExpired(String tag,AdCache.AdCacheQuery query) {
        // The clock is read once, before branching, and passed as the last selection argument in
        // both branches.
        long now = System.currentTimeMillis();
        if(query.filterByVersion()){
            // With version filtering three arguments are bound in the order tag, 6466 as a string,
            // now, and this order must match the placeholders of the decrypted selection.
            ProviderClient.delete(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{55895, 58, 50, 35, 54, 8, 52, 54, 52, 63, 50}), decrypt_string.decrypt(new int[]{20901, 215, 204, 209, 133, 152, 154, 133, 228, 235, 225, 133, 141, 214, 196, 211, 192, 250, 211, 192, 215, 214, 204, 202, 203, 132, 152, 154, 133, 234, 247, 133, 192, 221, 213, 204, 215, 192, 250, 209, 204, 200, 192, 133, 153, 154, 140}), new String[]{tag, String.valueOf(6466),String.valueOf(now)});
        }else{
            // Without version filtering only tag and now are bound, so this selection takes
            // exactly two arguments.
            ProviderClient.delete(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{55895, 58, 50, 35, 54, 8, 52, 54, 52, 63, 50}), decrypt_string.decrypt(new int[]{48962, 48, 43, 54, 98, 127, 125, 98, 3, 12, 6, 98, 39, 58, 50, 43, 48, 39, 29, 54, 43, 47, 39, 98, 126, 125}), new String[]{tag, String.valueOf(now)});
        }
    }

    /**
     * 插入一条数据到缓存表.
     */
    @Override
    public void add(String tag,AdCache.AdCacheResult adCacheResult,boolean isLast,long expireTime,AdCache.AdCacheQuery query) {
        // A cap of zero or less makes the call do nothing: it returns before any query, delete or
        // insert.
        if (query.getMaxCount() <= 0){
            return;
        }
        // Reads every row for tag, sorted by the decrypted order clause, so the first row is the
        // one the cap check removes.
        Cursor cursor = ProviderClient.query(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{19954, 159, 151, 134, 147, 173, 145, 147, 145, 154, 151}), null, decrypt_string.decrypt(new int[]{10627, 241, 234, 247, 163, 190, 188}), new String[]{tag}, null, null, decrypt_string.decrypt(new int[]{8840, 235, 250, 237, 233, 252, 237, 215, 252, 225, 229, 237, 168, 201, 219, 203}));
        // Table name, log tag and the value column name are decrypted once here and reused for the
        // delete, the log calls and the insert below.
        String TABLE_CACHE = decrypt_string.decrypt(new int[]{27048, 197, 205, 220, 201, 247, 203, 201, 203, 192, 205});
        String logTag = decrypt_string.decrypt(new int[]{51705, 171, 156, 142, 152, 139, 157, 191, 140, 149, 149, 181, 150, 152, 157, 180, 152, 151, 152, 158, 156, 139, 212, 189, 187});
        String key_value = decrypt_string.decrypt(new int[]{10750, 139, 139, 151, 154});
        if (cursor != null) {
        //    缓存数量达到上限时先移除一条数据
            if(query.getMaxCount() > 0 && cursor.getCount() >= query.getMaxCount()){
                cursor.moveToFirst();
                // The value read from the first sorted row is bound together with tag as the
                // delete's selection arguments.
                String value = cursor.getString(cursor.getColumnIndex(key_value));
                LogUtils.log(logTag, decrypt_string.decrypt(new int[]{45843, 119, 113, 51, 51, 97, 118, 99, 127, 114, 112, 118, 41, 51}) + value);
                ProviderClient.delete(AdSdkContext.getContext(), TABLE_CACHE, decrypt_string.decrypt(new int[]{34041, 139, 144, 141, 196, 198, 217, 184, 183, 189, 217, 140, 140, 144, 157, 196, 198}), new String[]{tag, value});
            }
            // The cursor is closed whether or not a row was removed; a null cursor skips the cap
            // check, but the insert below still runs.
            cursor.close();
        }
        // Builds the new row from adCacheResult's value, createTime, adKey, count and expireTime
        // fields, the query name, isLast stored as 1 or 0, and the expireTime argument, which is
        // written separately from adCacheResult.expireTime.
        ContentValues contentValues = new ContentValues();
        contentValues.put(decrypt_string.decrypt(new int[]{9636, 214, 205, 208}), tag);
        contentValues.put(key_value, adCacheResult.value);
        contentValues.put(decrypt_string.decrypt(new int[]{44145, 18, 3, 20, 16, 5, 20, 46, 5, 24, 28, 20}), adCacheResult.createTime);
        contentValues.put(decrypt_string.decrypt(new int[]{54703, 194, 202, 219, 206, 240, 203, 206, 219, 206}), adCacheResult.adKey);
        contentValues.put(decrypt_string.decrypt(new int[]{37024, 211, 193, 214, 197, 255, 214, 197, 210, 211, 201, 207, 206}), adCacheResult.count);
        contentValues.put(decrypt_string.decrypt(new int[]{53992, 141, 144, 152, 129, 154, 141, 183, 156, 129, 133, 141}), adCacheResult.expireTime);
        contentValues.put(decrypt_string.decrypt(new int[]{3602, 97, 126, 125, 102, 77, 102, 107, 98, 119}), query.getName());
        contentValues.put(decrypt_string.decrypt(new int[]{64240, 153, 131, 175, 133, 131, 153, 158, 151}), isLast ? 1 : 0);
        contentValues.put(decrypt_string.decrypt(new int[]{64338, 34, 32, 59, 61, 32, 59, 38, 43}), expireTime);
        LogUtils.log(logTag, decrypt_string.decrypt(new int[]{32862, 58, 60, 126, 45, 63, 40, 59, 126, 100, 126}) + adCacheResult.value);
        // Reached on every call whose cap is positive, after the removal step.
        ProviderClient.insert(AdSdkContext.getContext(), TABLE_CACHE, contentValues);
    }

    @Override
    public boolean hasAvailable(String tag,AdCache.AdCacheQuery query) {
        // Stays false when the query returns null.
        boolean isExist = false;
        Cursor cursor;
        long now = System.currentTimeMillis();
        if(query.filterByVersion()){
            // Arguments are bound as now, tag, then 6466, which is not the order removeExpired
            // uses; each array follows its own selection's placeholders.
            cursor = ProviderClient.query(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{47902, 115, 123, 106, 127, 65, 125, 127, 125, 118, 123}), null, decrypt_string.decrypt(new int[]{29882, 223, 194, 202, 211, 200, 223, 229, 206, 211, 215, 223, 154, 132, 133, 154, 251, 244, 254, 154, 200, 211, 206, 154, 135, 133, 154, 251, 244, 254, 154, 201, 219, 204, 223, 229, 204, 223, 200, 201, 211, 213, 212, 154, 135, 133, 154, 251, 244, 254, 154, 211, 201, 229, 207, 201, 211, 212, 221, 154, 135, 154, 138}), new String[]{String.valueOf(now),tag, String.valueOf(6466) }, null, null, null);

        }else{
            cursor = ProviderClient.query(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{610, 15, 7, 22, 3, 61, 1, 3, 1, 10, 7}), null, decrypt_string.decrypt(new int[]{7665, 148, 137, 129, 152, 131, 148, 174, 133, 152, 156, 148, 209, 207, 206, 209, 176, 191, 181, 209, 131, 152, 133, 209, 204, 206, 209, 176, 191, 181, 209, 152, 130, 174, 132, 130, 152, 159, 150, 209, 204, 209, 193}), new String[]{String.valueOf(now),tag }, null, null, null);

        }
        if (cursor != null) {
            // True when at least one row matches; only the row count is read, no column values.
            isExist = !(cursor.getCount() <= 0);
            cursor.close();
        }
        return isExist;
    }


    //把该tag下数据的标记置为0
    @Override
    public void resetAll(String tag){
        ContentValues contentValues = new ContentValues();
        contentValues.put(decrypt_string.decrypt(new int[]{48052, 221, 199, 235, 193, 199, 221, 218, 211}), 0);
        // mRet is the row count the update returns, and it is only logged.
        int mRet = ProviderClient.update(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{64960, 173, 165, 180, 161, 159, 163, 161, 163, 168, 165}), contentValues,decrypt_string.decrypt(new int[]{1030, 116, 111, 114, 38, 59, 57}), new String[]{tag});
        String log = decrypt_string.decrypt(new int[]{1770, 142, 136, 202, 152, 143, 137, 133, 156, 143, 152, 147, 202, 137, 133, 159, 132, 158, 208}) + mRet;
        LogUtils.log(decrypt_string.decrypt(new int[]{38191, 125, 74, 88, 78, 93, 75, 105, 90, 67, 67, 99, 64, 78, 75, 98, 78, 65, 78, 72, 74, 93, 2, 107, 109}), log);
    }
    /**
     * 查询一条数据.
     */
    @Override
    public  AdCache.AdCacheResult getBest(String tag,AdCache.AdCacheQuery query) {
        Cursor cursor;
        long now = System.currentTimeMillis();
        // 按查询配置选择排序方式
        switch (query.getOrderType()) {
            case ORDER_BY_EXPIRE:
                if(query.filterByVersion()){
                    // Selection arguments follow hasAvailable: now, tag and, with version
                    // filtering, 6466.
                    cursor = ProviderClient.query(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{30854, 235, 227, 242, 231, 217, 229, 231, 229, 238, 227}), null, decrypt_string.decrypt(new int[]{39361, 164, 185, 177, 168, 179, 164, 158, 181, 168, 172, 164, 225, 255, 254, 225, 128, 143, 133, 225, 179, 168, 181, 225, 252, 254, 225, 128, 143, 133, 225, 178, 160, 183, 164, 158, 183, 164, 179, 178, 168, 174, 175, 225, 252, 254, 225, 128, 143, 133, 225, 168, 178, 158, 180, 178, 168, 175, 166, 225, 252, 225, 241}), new String[]{String.valueOf(now),tag, String.valueOf(6466) }, null, null, decrypt_string.decrypt(new int[]{11879, 23, 21, 14, 8, 21, 14, 19, 30, 71, 35, 34, 52, 36}));
                }else{
                    cursor = ProviderClient.query(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{25790, 211, 219, 202, 223, 225, 221, 223, 221, 214, 219}), null, decrypt_string.decrypt(new int[]{61020, 57, 36, 44, 53, 46, 57, 3, 40, 53, 49, 57, 124, 98, 99, 124, 29, 18, 24, 124, 46, 53, 40, 124, 97, 99, 124, 29, 18, 24, 124, 53, 47, 3, 41, 47, 53, 50, 59, 124, 97, 124, 108}), new String[]{String.valueOf(now),tag }, null, null, decrypt_string.decrypt(new int[]{51369, 217, 219, 192, 198, 219, 192, 221, 208, 137, 237, 236, 250, 234}));
                }
                break;
            case ORDER_BY_CREATE:
                if(query.filterByVersion()){
                    cursor = ProviderClient.query(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{34764, 161, 169, 184, 173, 147, 175, 173, 175, 164, 169}), null, decrypt_string.decrypt(new int[]{37617, 148, 137, 129, 152, 131, 148, 174, 133, 152, 156, 148, 209, 207, 206, 209, 176, 191, 181, 209, 131, 152, 133, 209, 204, 206, 209, 176, 191, 181, 209, 130, 144, 135, 148, 174, 135, 148, 131, 130, 152, 158, 159, 209, 204, 206, 209, 176, 191, 181, 209, 152, 130, 174, 132, 130, 152, 159, 150, 209, 204, 209, 193}), new String[]{String.valueOf(now),tag, String.valueOf(6466) }, null, null, decrypt_string.decrypt(new int[]{34637, 46, 63, 40, 44, 57, 40, 18, 57, 36, 32, 40, 109, 9, 8, 30, 14}));
                }else{
                    cursor = ProviderClient.query(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{9305, 52, 60, 45, 56, 6, 58, 56, 58, 49, 60}), null, decrypt_string.decrypt(new int[]{33410, 231, 250, 242, 235, 240, 231, 221, 246, 235, 239, 231, 162, 188, 189, 162, 195, 204, 198, 162, 240, 235, 246, 162, 191, 189, 162, 195, 204, 198, 162, 235, 241, 221, 247, 241, 235, 236, 229, 162, 191, 162, 178}), new String[]{String.valueOf(now),tag }, null, null, decrypt_string.decrypt(new int[]{350, 61, 44, 59, 63, 42, 59, 1, 42, 55, 51, 59, 126, 26, 27, 13, 29}));
                }
                break;
            default:
                if(query.filterByVersion()){
                    cursor = ProviderClient.query(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{853, 56, 48, 33, 52, 10, 54, 52, 54, 61, 48}), null, decrypt_string.decrypt(new int[]{12878, 43, 54, 62, 39, 60, 43, 17, 58, 39, 35, 43, 110, 112, 113, 110, 15, 0, 10, 110, 60, 39, 58, 110, 115, 113, 110, 15, 0, 10, 110, 61, 47, 56, 43, 17, 56, 43, 60, 61, 39, 33, 32, 110, 115, 113, 110, 15, 0, 10, 110, 39, 61, 17, 59, 61, 39, 32, 41, 110, 115, 110, 126}), new String[]{String.valueOf(now),tag, String.valueOf(6466) }, null, null, null);
                }else{
                    cursor = ProviderClient.query(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{61957, 104, 96, 113, 100, 90, 102, 100, 102, 109, 96}), null, decrypt_string.decrypt(new int[]{16516, 225, 252, 244, 237, 246, 225, 219, 240, 237, 233, 225, 164, 186, 187, 164, 197, 202, 192, 164, 246, 237, 240, 164, 185, 187, 164, 197, 202, 192, 164, 237, 247, 219, 241, 247, 237, 234, 227, 164, 185, 164, 180}), new String[]{String.valueOf(now),tag }, null, null, null);
                }
                break;
        }
        // Only the first row of the sorted result becomes a result; any later rows are ignored.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Four columns are read from that row, value and key as strings and createTime and
                // expiredTime as longs, then passed to the AdCacheResult constructor in the order
                // value, createTime, expiredTime, key.
                String value = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{60637, 176, 184, 169, 188, 130, 185, 188, 169, 188})));
                long createTime = cursor.getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{28036, 231, 246, 225, 229, 240, 225, 219, 240, 237, 233, 225})));
                long expiredTime = cursor.getLong(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{7162, 159, 130, 138, 147, 136, 159, 165, 142, 147, 151, 159})));
                String key = cursor.getString(cursor.getColumnIndex(decrypt_string.decrypt(new int[]{13323, 126, 126, 98, 111})));
                String log = decrypt_string.decrypt(new int[]{21931, 207, 201, 139, 204, 206, 223, 145, 139}) + key;
                LogUtils.log(decrypt_string.decrypt(new int[]{52511, 77, 122, 104, 126, 109, 123, 89, 106, 115, 115, 83, 112, 126, 123, 82, 126, 113, 126, 120, 122, 109, 50, 91, 93}), log);
                // Closed before returning the row, and again on the empty path below, so no branch
                // leaves the cursor open.
                cursor.close();
                return new AdCache.AdCacheResult(value, createTime, expiredTime, key);
            }
            cursor.close();
        }
        // null means no row matched or the query returned null, so callers must handle it.
        return null;
    }

    // 从缓存表中移除数据.
    @Override
    public void clear(String tag) {

        // Binds only tag, with no time or version argument.
        ProviderClient.delete(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{51592, 229, 237, 252, 233, 215, 235, 233, 235, 224, 237}), decrypt_string.decrypt(new int[]{36274, 192, 219, 198, 146, 143, 141}), new String[]{tag});
    }

    @Override
    public void clearAll(AdCache.AdCacheQuery query){
        // Unlike clear, this binds the query's name rather than a tag, the same value add stores
        // in each inserted row.
        ProviderClient.delete(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{132, 233, 225, 240, 229, 219, 231, 229, 231, 236, 225}), decrypt_string.decrypt(new int[]{22311, 84, 75, 72, 83, 120, 83, 94, 87, 66, 7, 26, 24}), new String[]{query.getName()});
    }

    /**
     * 清除某个cache的某个value
     */
    @Override
    public void remove(String key,String value){
        String log = decrypt_string.decrypt(new int[]{57299, 183, 177, 243, 161, 182, 190, 188, 165, 182, 243, 233, 243}) + value;
        LogUtils.log(decrypt_string.decrypt(new int[]{47185, 3, 52, 38, 48, 35, 53, 23, 36, 61, 61, 29, 62, 48, 53, 28, 48, 63, 48, 54, 52, 35, 124, 21, 19}), log);
        // key is bound as the first selection argument and value as the second, the same order add
        // uses when it removes a row at the cap.
        ProviderClient.delete(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{55230, 211, 219, 202, 223, 225, 221, 223, 221, 214, 219}), decrypt_string.decrypt(new int[]{13651, 33, 58, 39, 115, 110, 108, 115, 18, 29, 23, 115, 38, 38, 58, 55, 115, 110, 108}), new String[]{key,value});
    }

    //修改数据的标识.
    @Override
    public void setEnabled(String tag,String value,boolean isExit) {
        ContentValues contentValues = new ContentValues();
        // Unlike resetAll, which writes 0 to every row of the tag, this writes the boolean to the
        // rows matched by tag and value only.
        contentValues.put(decrypt_string.decrypt(new int[]{11227, 178, 168, 132, 174, 168, 178, 181, 188}), isExit);
        String log = decrypt_string.decrypt(new int[]{30868, 240, 246, 180, 231, 224, 245, 224, 225, 231, 180, 174, 180}) + isExit + decrypt_string.decrypt(new int[]{25689, 117, 121, 44, 44, 48, 61, 121, 99, 121}) + value;
        LogUtils.log(decrypt_string.decrypt(new int[]{62068, 38, 17, 3, 21, 6, 16, 50, 1, 24, 24, 56, 27, 21, 16, 57, 21, 26, 21, 19, 17, 6, 89, 48, 54}), log);
        // The update's return value is not kept, unlike resetAll, which logs the affected row
        // count.
        ProviderClient.update(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{2300, 145, 153, 136, 157, 163, 159, 157, 159, 148, 153}), contentValues, decrypt_string.decrypt(new int[]{17022, 12, 23, 10, 94, 67, 65, 94, 63, 48, 58, 94, 11, 11, 23, 26, 94, 67, 65}), new String[]{tag,value});
    }
}
