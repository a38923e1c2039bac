// Stand-in for the mediation SDK's public API LevelPlayInitRequest.
package com.unity3d.mediation;

import java.util.ArrayList;
import java.util.List;

public class LevelPlayInitRequest {
    private final String appKey;
    private final String userId;
    private final List<LevelPlay.AdFormat> legacyAdFormats;

    public LevelPlayInitRequest(String appKey, String userId, List<LevelPlay.AdFormat> legacyAdFormats) {
        this.appKey = appKey;
        this.userId = userId;
        this.legacyAdFormats = legacyAdFormats != null ? legacyAdFormats : new ArrayList<>();
    }

    public String getAppKey() { return appKey; }
    public String getUserId() { return userId; }
    public List<LevelPlay.AdFormat> getLegacyAdFormats() { return legacyAdFormats; }

    public static class Builder {
        private final String appKey;
        private String userId;
        private final List<LevelPlay.AdFormat> legacyAdFormats = new ArrayList<>();

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder withLegacyAdFormats(List<LevelPlay.AdFormat> formats) {
            legacyAdFormats.addAll(formats);
            return this;
        }

        public LevelPlayInitRequest build() {
            return new LevelPlayInitRequest(appKey, userId, legacyAdFormats);
        }
    }
}
