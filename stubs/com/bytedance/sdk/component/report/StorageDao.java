// Stand-in for the Pangle SDK's StorageDao.
package com.bytedance.sdk.component.report;

public interface StorageDao {
    void delete(com.bytedance.sdk.component.report.StorageRecord record);

    void insert(com.bytedance.sdk.component.report.StorageRecord record);

    java.util.List<com.bytedance.sdk.component.report.StorageRecord> queryAll();

    void update(com.bytedance.sdk.component.report.StorageRecord record);
}
