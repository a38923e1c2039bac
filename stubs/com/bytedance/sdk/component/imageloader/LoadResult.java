// Stand-in for the Pangle image loader's load result.
package com.bytedance.sdk.component.imageloader;

import java.util.Map;

public class LoadResult<T> {
    private T result;
    private Object raw;
    private Map<String, String> headers;
    private boolean animated;
    private String url;

    public LoadResult(T result, Object raw, Map<String, String> headers, boolean animated, String url) {
        this.result = result;
        this.raw = raw;
        this.headers = headers;
        this.animated = animated;
        this.url = url;
    }

    public T getResult() {
        return result;
    }

    @SuppressWarnings("unchecked")
    public void setResult(Object result) {
        this.result = (T) result;
    }

    public Object getRaw() {
        return raw;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isAnimated() {
        return animated;
    }

    public String getUrl() {
        return url;
    }

    private boolean fromCache;
    private Timing timing;

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public Timing getTiming() {
        return timing;
    }

    public void setTiming(Timing timing) {
        this.timing = timing;
    }

    public static class Timing {
        private final long startTime;
        private final long endTime;

        public Timing(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getDuration() {
            return endTime - startTime;
        }
    }
}
