// Stand-in for the Pangle downloader's EventModel.
package com.ss.android.download.api.model;

public class EventModel {
    public static class Builder {
    }

    public boolean isEnabled() {
        return false;
    }
}
