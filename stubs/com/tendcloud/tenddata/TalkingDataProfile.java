// Stand-in for the TalkingData analytics SDK's user profile.
package com.tendcloud.tenddata;

public class TalkingDataProfile {
    private TalkingDataProfileType type;

    public static TalkingDataProfile createProfile() {
        return new TalkingDataProfile();
    }

    public void setType(TalkingDataProfileType type) {
        this.type = type;
    }

    public TalkingDataProfileType getType() {
        return type;
    }
}
