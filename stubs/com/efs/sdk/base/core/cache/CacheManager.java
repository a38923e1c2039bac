// Stand-in for the EFS APM SDK's CacheManager.
package com.efs.sdk.base.core.cache;

import com.efs.sdk.base.core.model.LogDto;
import java.util.List;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }
    public List<LogDto> getLogDto(int value, IFileFilter iFileFilter) {
        return null;
    }

    public List<LogDto> getLogDtoCodeLog(int value, IFileFilter iFileFilter) {
        return null;
    }

    public String getCodeLogList() {
        return null;
    }
}
