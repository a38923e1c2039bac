// Stand-in for the EFS APM SDK's queue of logs waiting for upload.
package com.efs.sdk.base.core.cache;

import com.efs.sdk.base.core.model.LogDto;

import java.util.ArrayList;
import java.util.List;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final List<LogDto> logs = new ArrayList<LogDto>();
    private final List<LogDto> codeLogs = new ArrayList<LogDto>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void put(LogDto logDto, boolean codeLog) {
        (codeLog ? codeLogs : logs).add(logDto);
    }

    /** Takes at most batchSize queued logs. */
    public synchronized List<LogDto> getLogDto(int batchSize, IFileFilter filter) {
        return take(logs, batchSize);
    }

    public synchronized List<LogDto> getLogDtoCodeLog(int batchSize, IFileFilter filter) {
        return take(codeLogs, batchSize);
    }

    public synchronized List<LogDto> getCodeLogList() {
        return new ArrayList<LogDto>(codeLogs);
    }

    private static List<LogDto> take(List<LogDto> source, int batchSize) {
        List<LogDto> batch = new ArrayList<LogDto>();
        while (!source.isEmpty() && batch.size() < batchSize) {
            batch.add(source.remove(0));
        }
        return batch;
    }
}
