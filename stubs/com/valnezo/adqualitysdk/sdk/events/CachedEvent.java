// Stand-in for the ad quality SDK's HTTP response record.
package com.valnezo.adqualitysdk.sdk.events;

public final class CachedEvent {
    private final String body;
    private final Meta meta;

    public CachedEvent(String body, int statusCode, String message, long elapsed) {
        this.body = body;
        this.meta = new Meta(statusCode, message, elapsed);
    }

    public String getJsonString() {
        return body;
    }

    public Meta getMeta() {
        return meta;
    }

    public static final class Meta {
        private final int statusCode;
        private final String message;
        private final long elapsed;

        Meta(int statusCode, String message, long elapsed) {
            this.statusCode = statusCode;
            this.message = message;
            this.elapsed = elapsed;
        }

        public int getStatusCode() {
            return statusCode;
        }

        // The count reported for a response is its status code.
        public int getCount() {
            return statusCode;
        }

        public String getMessage() {
            return message;
        }

        public long getElapsed() {
            return elapsed;
        }
    }
}
