// Stand-in for the ad quality SDK's config fetch request.
package com.valnezo.adqualitysdk.sdk.events;

public class AdRequest3 {
    private final String id;
    private final String token;
    private boolean started;

    public AdRequest3(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPath() {
        return id + "/" + token;
    }

    public String getKey() {
        return id + "_" + token;
    }

    public void markStarted() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public static final class Builder extends AdRequest3 {
        public Builder(String id, String token) {
            super(id, token);
        }
    }
}
